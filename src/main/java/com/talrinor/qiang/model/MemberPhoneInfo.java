/*
 * One row of t_member_phone_info, linking a customer to one phone number. Each field maps to one
 * column.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;

/**
 * t_member_phone_info
 */
public class MemberPhoneInfo implements Serializable {
	private static final long serialVersionUID = -3008426227042018553L;

	private Integer id;
	private String customerId;
	private String phoneNo;
	/**
	 * Short flag, the same type as UserAddress.isDefault.
	 */
	private Short isDefault;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public Short getIsDefault() {
		return isDefault;
	}

	public void setIsDefault(Short isDefault) {
		this.isDefault = isDefault;
	}
}
