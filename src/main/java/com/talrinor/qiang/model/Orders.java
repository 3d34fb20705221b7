/*
 * One row of t_orders, carrying an order from creation through payment and refund. It holds the
 * buyer, the product and promotion, the price, the order and payment states, and the delivery
 * data. OrdersExample filters on customer_id, product_no, promotion_id and status. OrderRes
 * extends it with a product name.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * t_orders
 */
public class Orders implements Serializable {
	private static final long serialVersionUID = 4441996847651183374L;

	/**
	 * The key the example uses for the gateway query and for payFinish_1, read after addOrder
	 * returns.
	 */
	private String orderNo;
	private String customerId;
	/**
	 * Same kind of value as Member's certificate number, which getCustomers uses to group
	 * customers.
	 */
	private String certiNumber;
	private String productNo;
	private String promotionId;
	/**
	 * BigDecimal; the example copies it from Product.price, such as 9.90.
	 */
	private BigDecimal price;
	/**
	 * Kept apart from payStatus; OrderReq and OrdersExample filter on this field only.
	 */
	private Integer status;
	private Integer payStatus;
	private String tradeNumber;
	private String payInfo;
	private String phoneNo;
	private String addrNo;
	private String address;
	private String receiverName;
	private Integer refundReason;
	/**
	 * Integer here, while Product.score is a Double.
	 */
	private Integer score;
	private Date createTime;
	/**
	 * The ledger detail types take their clearDate from this time.
	 */
	private Date payTime;

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getCustomerId() {
		return customerId;
	}

	public void setCustomerId(String customerId) {
		this.customerId = customerId;
	}

	public String getCertiNumber() {
		return certiNumber;
	}

	public void setCertiNumber(String certiNumber) {
		this.certiNumber = certiNumber;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(Integer payStatus) {
		this.payStatus = payStatus;
	}

	public String getTradeNumber() {
		return tradeNumber;
	}

	public void setTradeNumber(String tradeNumber) {
		this.tradeNumber = tradeNumber;
	}

	public String getPayInfo() {
		return payInfo;
	}

	public void setPayInfo(String payInfo) {
		this.payInfo = payInfo;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getAddrNo() {
		return addrNo;
	}

	public void setAddrNo(String addrNo) {
		this.addrNo = addrNo;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public Integer getRefundReason() {
		return refundReason;
	}

	public void setRefundReason(Integer refundReason) {
		this.refundReason = refundReason;
	}

	public Integer getScore() {
		return score;
	}

	public void setScore(Integer score) {
		this.score = score;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public Date getPayTime() {
		return payTime;
	}

	public void setPayTime(Date payTime) {
		this.payTime = payTime;
	}
}
