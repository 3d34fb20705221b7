/*
 * One row of t_phone_recharge_record, tracing a single phone top-up back to its order, product and
 * customer. It keeps the price paid beside the face value, and a status that scanning code reads.
 * PhoneRechargeRecordRes adds the product name and PhoneRechargeRecordReq filters on orderNo,
 * phoneNo and status.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * t_phone_recharge_record; status 0 processing, 1 success, 2 failure
 */
public class PhoneRechargeRecord implements Serializable {
	private static final long serialVersionUID = -932007155358541310L;

	private Integer id;
	/**
	 * Points at Orders.orderNo of the order that paid for this recharge.
	 */
	private String orderNo;
	private String productNo;
	private String customerId;
	private String phoneNo;
	/**
	 * In the example the same "R" string is given as this record's number and used as the
	 * channel's key.
	 */
	private String rechargeNo;
	/**
	 * Holds the price paid, kept apart from facePrice because the two can differ.
	 */
	private BigDecimal price;
	/**
	 * The top-up value, matching Product.facePrice.
	 */
	private BigDecimal facePrice;
	/**
	 * Read by the scan after the channel entry changes; new records start before the final codes
	 * are known.
	 */
	private Integer status;
	private Date createTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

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

	public String getRechargeNo() {
		return rechargeNo;
	}

	public void setRechargeNo(String rechargeNo) {
		this.rechargeNo = rechargeNo;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getFacePrice() {
		return facePrice;
	}

	public void setFacePrice(BigDecimal facePrice) {
		this.facePrice = facePrice;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
