/*
 * Typed equality criteria for the four order columns used to filter order queries.
 */
package com.talrinor.qiang.model;

public class OrdersExample extends BaseExample {

	public void setCustomerId(String customerId) {
		equal("customer_id", customerId);
	}

	public void setProductNo(String productNo) {
		equal("product_no", productNo);
	}

	public void setPromotionId(String promotionId) {
		equal("promotion_id", promotionId);
	}

	public void setStatus(Integer status) {
		equal("status", status);
	}
}
