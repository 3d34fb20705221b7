package com.talrinor.qiang.stubs;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the phone recharge channel, an outside server that cannot run here. /status answers
 * PROCESSING for every recharge number unless the caller's own set call gave it SUCCESS or FAIL.
 */
public class RechargeChannelStub extends StubServer {

	private final Map<String, String> states = new ConcurrentHashMap<>();

	public RechargeChannelStub() {
		answer("/status", "rechargeNo", rechargeNo -> states.getOrDefault(rechargeNo, "PROCESSING"));
	}

	public void set(String rechargeNo, String state) {
		states.put(rechargeNo, state);
	}
}
