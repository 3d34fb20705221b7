package com.talrinor.qiang.service;

import org.mariadb.jdbc.MariaDbPoolDataSource;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.Properties;

/**
 * Builds every service from the settings (qiang.properties on the classpath by default).
 */
public class QiangServices {

	private final DatabaseApiImpl database;
	private final RedisUtilApiImpl redis;

	public QiangServices() {
		this(settings());
	}

	public QiangServices(Properties settings) {
		try {
			MariaDbPoolDataSource dataSource = new MariaDbPoolDataSource(settings.getProperty("jdbc.url"));
			dataSource.setUser(settings.getProperty("jdbc.user"));
			dataSource.setPassword(settings.getProperty("jdbc.password"));
			database = new DatabaseApiImpl(dataSource);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		redis = new RedisUtilApiImpl(settings.getProperty("redis.host"),
				Integer.parseInt(settings.getProperty("redis.port")));
	}

	/** The settings in qiang.properties. */
	public static Properties settings() {
		Properties settings = new Properties();
		try (InputStream in = QiangServices.class.getResourceAsStream("/qiang.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return settings;
	}

	public DatabaseApiImpl getDatabase() {
		return database;
	}

	public RedisUtilApiImpl getRedis() {
		return redis;
	}
}
