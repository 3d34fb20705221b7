/*
 * A recharge record widened with the name of its product, for lists that show names.
 */
package com.talrinor.qiang.dto;

import com.talrinor.qiang.model.PhoneRechargeRecord;

public class PhoneRechargeRecordRes extends PhoneRechargeRecord {
	private static final long serialVersionUID = 2630426361553785981L;

	private String productName;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
