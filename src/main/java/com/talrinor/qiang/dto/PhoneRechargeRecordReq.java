/*
 * Serializable set of three optional filters on recharge records: order number, phone number and
 * status.
 */
package com.talrinor.qiang.dto;

import java.io.Serializable;

/**
 * Filters of the paged recharge record query; null fields are left out
 */
public class PhoneRechargeRecordReq implements Serializable {
	private static final long serialVersionUID = 4408348492052174230L;

	private String orderNo;
	private String phoneNo;
	/**
	 * Holds the same codes as PhoneRechargeRecord.status.
	 */
	private Integer status;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
