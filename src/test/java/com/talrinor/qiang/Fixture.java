/*
 * Shared static setup for the integration tests. It starts a payment gateway stub and a recharge
 * channel stub, points the pay.url and recharge.url settings at them, and builds one QiangServices
 * that every subclass uses. The static block runs once, so all tests share these services and
 * their database.
 */
package com.talrinor.qiang;

import com.talrinor.qiang.service.QiangServices;
import com.talrinor.qiang.stubs.PaymentGatewayStub;
import com.talrinor.qiang.stubs.RechargeChannelStub;

import java.util.Properties;
import java.util.UUID;

public abstract class Fixture {

	protected static final PaymentGatewayStub gateway = new PaymentGatewayStub();
	protected static final RechargeChannelStub channel = new RechargeChannelStub();
	protected static final QiangServices services;

	static {
		Properties settings = QiangServices.settings();
		settings.setProperty("pay.url", gateway.url());
		settings.setProperty("recharge.url", channel.url());
		services = new QiangServices(settings);
	}

	/** A fresh id, so tests never see each other's rows. */
	protected static String uid() {
		// 16 hex characters of a random UUID.
		return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
	}
}
