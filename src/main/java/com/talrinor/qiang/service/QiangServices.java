/*
 * Builds one shared instance of every service from a Properties object. The constructor opens a
 * pooled MariaDB data source and a Redis client first. It then creates the services in dependency
 * order, each receiving the ones already built. The compiler rejects reading a final field before
 * it is assigned, so each service must stay below those it takes. Every instance is exposed as a
 * public final field for callers to share.
 */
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

	public final DatabaseApiImpl database;
	public final RedisUtilApiImpl redis;
	public final MemberServiceImpl members;
	public final CertificateServiceImpl certificates;
	public final MemberPhoneInfoServiceImpl memberPhones;
	public final SysMemberServiceImpl sysMembers;
	public final ProductDetailServiceImpl productDetails;
	public final PromotionServiceImpl promotions;
	public final ProductServiceImpl products;
	public final ProductCodeServiceImpl productCodes;
	public final OrderServiceImpl orders;
	public final UserAddressServiceImpl addresses;
	public final TalrinorServiceImpl payments;
	public final ConfigServiceImpl config;
	public final PromotionCheckImpl promotionCheck;
	public final PhoneRechargeRecordServcieImpl rechargeRecords;
	public final PhoneRechargeRecordScanningServiceImpl rechargeScanning;
	public final FinancialLedgerServiceImpl ledger;
	public final FinancialAccountServiceImpl accounts;

	public QiangServices() {
		// The no-argument form reads the bundled settings file.
		this(settings());
	}

	public QiangServices(Properties settings) {
		try {
			// Pool URL, user and password come from the jdbc.* keys; the pool's SQLException is
			// rethrown unchecked.
			MariaDbPoolDataSource dataSource = new MariaDbPoolDataSource(settings.getProperty("jdbc.url"));
			dataSource.setUser(settings.getProperty("jdbc.user"));
			dataSource.setPassword(settings.getProperty("jdbc.password"));
			database = new DatabaseApiImpl(dataSource);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
		// redis.port must be numeric. Integer.parseInt throws NumberFormatException otherwise,
		// including when the key is missing.
		redis = new RedisUtilApiImpl(settings.getProperty("redis.host"),
				Integer.parseInt(settings.getProperty("redis.port")));
		members = new MemberServiceImpl(database);
		certificates = new CertificateServiceImpl(members);
		memberPhones = new MemberPhoneInfoServiceImpl(database);
		sysMembers = new SysMemberServiceImpl(database);
		productDetails = new ProductDetailServiceImpl(database);
		promotions = new PromotionServiceImpl(database);
		products = new ProductServiceImpl(database, redis, productDetails, promotions);
		productCodes = new ProductCodeServiceImpl(database);
		orders = new OrderServiceImpl(database, redis, products);
		addresses = new UserAddressServiceImpl(database);
		// The payment service takes its endpoint and merchant key straight from the settings.
		payments = new TalrinorServiceImpl(orders, settings.getProperty("pay.url"),
				settings.getProperty("pay.merchantKey"));
		config = new ConfigServiceImpl(database);
		promotionCheck = new PromotionCheckImpl(database, promotions, products, orders, certificates, config);
		rechargeRecords = new PhoneRechargeRecordServcieImpl(database, orders);
		// Takes rechargeRecords, so it has to come after it.
		rechargeScanning = new PhoneRechargeRecordScanningServiceImpl(database, rechargeRecords,
				settings.getProperty("recharge.url"));
		ledger = new FinancialLedgerServiceImpl(database);
		accounts = new FinancialAccountServiceImpl(ledger);
	}

	public static Properties settings() {
		Properties settings = new Properties();
		// Read from the classpath root and closed by try-with-resources; IO failures become
		// IllegalStateException.
		try (InputStream in = QiangServices.class.getResourceAsStream("/qiang.properties")) {
			settings.load(in);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return settings;
	}
}
