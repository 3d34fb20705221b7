/*
 * One row of t_promotion: a named sale with start and end times, a status and an ordering number.
 * PromotionExample filters on status, and orders link to it through promotionId.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * t_promotion
 */
public class Promotion implements Serializable {
	private static final long serialVersionUID = -1129119552850524632L;

	/**
	 * The value that Orders.promotionId and OrderReq.promotionId hold.
	 */
	private String promotionId;
	private String promotionName;
	/**
	 * Together with endTime this bounds the promotion.
	 */
	private Date startTime;
	private Date endTime;
	/**
	 * A Byte, the type PromotionExample.setStatus takes.
	 */
	private Byte status;
	/**
	 * A Short number kept for ordering promotions.
	 */
	private Short seq;

	public String getPromotionId() {
		return promotionId;
	}

	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}

	public Short getSeq() {
		return seq;
	}

	public void setSeq(Short seq) {
		this.seq = seq;
	}
}
