/*
 * One row of t_product_code, holding a single code string that belongs to a product, along with
 * the status of that code.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;

/**
 * t_product_code
 */
public class ProductCode implements Serializable {
	private static final long serialVersionUID = -771378484937085725L;

	private Integer id;
	/**
	 * Refers to Product.productNo, so one product can own many codes.
	 */
	private String productNo;
	private String code;
	/**
	 * A Byte flag kept per code.
	 */
	private Byte status;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getProductNo() {
		return productNo;
	}

	public void setProductNo(String productNo) {
		this.productNo = productNo;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Byte getStatus() {
		return status;
	}

	public void setStatus(Byte status) {
		this.status = status;
	}
}
