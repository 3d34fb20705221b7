package com.talrinor.qiang.service;

import com.talrinor.qiang.api.CertificateService;
import com.talrinor.qiang.api.ConfigService;
import com.talrinor.qiang.api.MemberPhoneInfoService;
import com.talrinor.qiang.api.MemberService;
import com.talrinor.qiang.api.OrderService;
import com.talrinor.qiang.api.ProductCodeService;
import com.talrinor.qiang.api.ProductDetailService;
import com.talrinor.qiang.api.ProductService;
import com.talrinor.qiang.api.PromotionCheck;
import com.talrinor.qiang.api.PromotionService;
import com.talrinor.qiang.api.SysMemberService;
import com.talrinor.qiang.api.TalrinorService;
import com.talrinor.qiang.api.UserAddressService;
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
	private final MemberService members;
	private final CertificateService certificates;
	private final MemberPhoneInfoService memberPhones;
	private final SysMemberService sysMembers;
	private final ProductDetailService productDetails;
	private final PromotionService promotions;
	private final ProductService products;
	private final ProductCodeService productCodes;
	private final OrderService orders;
	private final UserAddressService addresses;
	private final TalrinorService payments;
	private final ConfigService config;
	private final PromotionCheck promotionCheck;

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
		payments = new TalrinorServiceImpl(orders, settings.getProperty("pay.url"),
				settings.getProperty("pay.merchantKey"));
		config = new ConfigServiceImpl(database);
		promotionCheck = new PromotionCheckImpl(database, promotions, products, orders, certificates, config);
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

	public MemberService getMembers() {
		return members;
	}

	public CertificateService getCertificates() {
		return certificates;
	}

	public MemberPhoneInfoService getMemberPhones() {
		return memberPhones;
	}

	public SysMemberService getSysMembers() {
		return sysMembers;
	}

	public ProductDetailService getProductDetails() {
		return productDetails;
	}

	public ProductService getProducts() {
		return products;
	}

	public ProductCodeService getProductCodes() {
		return productCodes;
	}

	public OrderService getOrders() {
		return orders;
	}

	public UserAddressService getAddresses() {
		return addresses;
	}

	public TalrinorService getPayments() {
		return payments;
	}

	public PromotionService getPromotions() {
		return promotions;
	}

	public ConfigService getConfig() {
		return config;
	}

	public PromotionCheck getPromotionCheck() {
		return promotionCheck;
	}
}
