package com.talrinor.qiang.dto;

import java.util.Date;

/**
 * Ledger row of one paid real-goods order
 */
public class FinancialLedgerRealDetailDTO extends FinancialLedgerRealDTO {
	private static final long serialVersionUID = 603744174995871783L;

	private String orderNo;
	private String productNo;
	private String productName;
	private Date payTime;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}
}
