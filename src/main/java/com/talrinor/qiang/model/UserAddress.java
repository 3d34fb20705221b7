/*
 * One row of t_user_address: a customer's saved receiver, mobile number and address text, with a
 * default flag. Orders carries its own addrNo, address and receiverName fields.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;

/**
 * t_user_address
 */
public class UserAddress implements Serializable {
	private static final long serialVersionUID = 1218366523550553144L;

	/**
	 * A String key, unlike the Integer ids of other tables.
	 */
	private String id;
	private String customerId;
	private String receiverName;
	private String mobileNo;
	private String addr;
	/**
	 * A Short flag, the same type as MemberPhoneInfo.isDefault.
	 */
	private Short isDefault;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getMobileNo() {
		return mobileNo;
	}

	public void setMobileNo(String mobileNo) {
		this.mobileNo = mobileNo;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
	}

	public Short getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Short isDefault) {
		this.isDefault = isDefault;
	}
}
