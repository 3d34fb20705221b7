/*
 * An order row widened with its product's name, so a list of orders can show names without a
 * second lookup per row.
 */
package com.talrinor.qiang.dto;

import com.talrinor.qiang.model.Orders;

public class OrderRes extends Orders {
	private static final long serialVersionUID = 1241851849555625094L;

	private String productName;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
