/*
 * The fields sent to the payment gateway for one order: who pays, for what and how much. It also
 * carries the two return addresses and the signature over the request.
 */
package com.talrinor.qiang.model.talrinor;

import java.io.Serializable;

/**
 * Signed pay request for the payment gateway
 */
public class WebPayReqDto implements Serializable {
	private static final long serialVersionUID = 3492499699476438677L;

	private String orderNo;
	private String customerId;
	private String productId;
	/**
	 * A float, unlike the BigDecimal price on Orders; a value such as 9.90 has no exact float
	 * form.
	 */
	private float amount;
	/**
	 * Kept apart from notifyUrl, which is a second address.
	 */
	private String callback;
	private String notifyUrl;
	/**
	 * Set last, once the other fields are filled, since it signs them.
	 */
	private String sign;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public float getAmount() {
		return amount;
	}

	public void setAmount(float amount) {
		this.amount = amount;
	}

	public String getCallback() {
		return callback;
	}

	public void setCallback(String callback) {
		this.callback = callback;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
}
