/*
 * Talks to the payment gateway. It builds signed pay requests, queries payment state, requests
 * refunds and checks the gateway's asynchronous pay notice before OrderService marks the order
 * paid. Every signature, outgoing or incoming, goes through sign, which sorts the fields by name
 * and appends the merchant key. Refunds first check the order's status through OrderService and
 * change the order only when the gateway answers exactly SUCCESS.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.OrderService;
import com.talrinor.qiang.api.TalrinorService;
import com.talrinor.qiang.model.Orders;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.talrinor.WebPayReqDto;
import com.talrinor.qiang.utils.HttpUtil;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import static com.talrinor.qiang.utils.ConstantUtils.ORDER_REFUND_IN;

/**
 * The gateway at pay.url answers GET /query and /refund (orderNo) with PAID / UNPAID and SUCCESS /
 * FAIL. A signature is sha256 of "a=1&b=2&key={merchant key}", the parameters sorted by name.
 */
public class TalrinorServiceImpl implements TalrinorService {

	private final OrderService orders;
	private final String payUrl;
	private final String merchantKey;

	public TalrinorServiceImpl(OrderService orders, String payUrl, String merchantKey) {
		this.orders = orders;
		this.payUrl = payUrl;
		this.merchantKey = merchantKey;
	}

	public WebPayReqDto getPayReqDTO(String orderNo, String customerId, String productId, float amount,
			String callback, String notifyUrl) {
		WebPayReqDto dto = new WebPayReqDto();
		dto.setOrderNo(orderNo);
		dto.setCustomerId(customerId);
		dto.setProductId(productId);
		dto.setAmount(amount);
		dto.setCallback(callback);
		dto.setNotifyUrl(notifyUrl);
		Map<String, String> params = new TreeMap<>();
		params.put("orderNo", orderNo);
		params.put("customerId", customerId);
		params.put("productId", productId);
		// String.valueOf turns 8f into "8.0", so the other side must render the amount the same
		// way or the signature will not match.
		params.put("amount", String.valueOf(amount));
		params.put("callback", callback);
		params.put("notifyUrl", notifyUrl);
		// The signature covers exactly these six fields. Any field added to the DTO is unsigned
		// unless it is also put into params.
		dto.setSign(sign(params));
		return dto;
	}

	public String sign(Map<String, String> params) {
		StringBuilder text = new StringBuilder();
		// Copying into a TreeMap makes the order fixed whatever map the caller passes, such as
		// Map.of. orderNo, payInfo and tradeNumber sign as
		// "orderNo=1&payInfo=card&tradeNumber=T1&key=K". A null value is appended as the text
		// "null".
		for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
			text.append(e.getKey()).append('=').append(e.getValue()).append('&');
		}
		// The loop leaves a trailing '&', so the key joins as the last pair; an empty map signs
		// just "key=" plus the merchant key.
		return DigestUtils.sha256Hex(text.append("key=").append(merchantKey).toString());
	}

	public IResult query(String orderNo) {
		try {
			// The data is the gateway's trimmed body, such as PAID or UNPAID. A network failure
			// becomes a fail result carrying the exception message.
			return IResult.createSucc(HttpUtil.get(payUrl + "/query", "orderNo", orderNo));
		} catch (UncheckedIOException e) {
			return IResult.createFail(e.getMessage());
		}
	}

	public IResult refund(String orderNo) {
		Orders order = orders.getOrder(orderNo);
		// Only an order already moved into the refund-in state may be refunded at the gateway; a
		// missing order gets the same failure.
		if (order == null || order.getStatus() != ORDER_REFUND_IN) {
			return IResult.createFail("refund not applied for");
		}
		try {
			String answer = HttpUtil.get(payUrl + "/refund", "orderNo", orderNo);
			// Only the exact answer "SUCCESS" lets OrderService record the refund. Any other body,
			// such as FAIL, becomes the fail message, and the order is left as it was.
			return "SUCCESS".equals(answer) ? orders.refund(orderNo) : IResult.createFail(answer);
		} catch (UncheckedIOException e) {
			return IResult.createFail(e.getMessage());
		}
	}

	/** params: the gateway's form "orderNo=..&tradeNumber=..&payInfo=..&sign=..". */
	public IResult payAsyncNotify(String params) {
		Map<String, String> fields = new TreeMap<>();
		// Pairs with no '=' or an empty name are skipped. Values are URL-decoded, names are not,
		// and a repeated name keeps its last value.
		for (String pair : params.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		// sign is removed before recomputing because the signed text never contains itself. A
		// notice without sign fails.
		String sign = fields.remove("sign");
		if (sign == null || !sign.equals(sign(fields))) {
			return IResult.createFail("bad signature");
		}
		// A field missing from the notice reaches payFinish_1 as null.
		return orders.payFinish_1(fields.get("orderNo"), fields.get("tradeNumber"), fields.get("payInfo"));
	}
}
