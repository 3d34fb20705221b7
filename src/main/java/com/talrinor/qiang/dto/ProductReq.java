/*
 * Serializable filter pair for listing products by name and by type.
 */
package com.talrinor.qiang.dto;

import java.io.Serializable;

/**
 * Filters of the paged product query; null fields are left out, productName matches a part
 */
public class ProductReq implements Serializable {
	private static final long serialVersionUID = -308560235866836607L;

	private String productName;
	/**
	 * Byte, the same type as Product.productType, so constants such as
	 * ConstantUtils.PRODUCT_RECHARGE compare directly.
	 */
	private Byte productType;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Byte getProductType() {
		return productType;
	}

	public void setProductType(Byte productType) {
		this.productType = productType;
	}
}
