package com.talrinor.qiang.stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the payment gateway, a billing service that cannot run here. /query answers
 * UNPAID for every order unless the caller's own markPaid made it PAID; /refund answers SUCCESS
 * (and the order reads REFUNDED) only for an order marked paid, else FAIL.
 */
public class PaymentGatewayStub extends StubServer {

	private final Map<String, String> states = new ConcurrentHashMap<>();

	public PaymentGatewayStub() {
		answer("/query", "orderNo", orderNo -> states.getOrDefault(orderNo, "UNPAID"));
		answer("/refund", "orderNo", orderNo -> states.replace(orderNo, "PAID", "REFUNDED") ? "SUCCESS" : "FAIL");
	}

	public void markPaid(String orderNo) {
		states.put(orderNo, "PAID");
	}
}
