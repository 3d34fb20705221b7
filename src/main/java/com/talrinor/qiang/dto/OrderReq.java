/*
 * Serializable set of three optional filters on orders by customer, promotion and status.
 */
package com.talrinor.qiang.dto;

import java.io.Serializable;

/**
 * Filters of the paged order query; null fields are left out
 */
public class OrderReq implements Serializable {
	private static final long serialVersionUID = 1393173855351307549L;

	/**
	 * Matched on equality, like the customer_id column that OrdersExample filters on.
	 */
	private String customerId;
	private String promotionId;
	/**
	 * Integer, the same type as Orders.status and OrdersExample.setStatus, so it can be passed on
	 * unchanged.
	 */
	private Integer status;

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
