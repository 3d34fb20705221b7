/*
 * Serializable holder of one customer's certification: the certificate number and the time it took
 * effect, as CertificateServiceImpl fills it.
 */
package com.talrinor.qiang.dto;

import java.io.Serializable;
import java.util.Date;

public class CertifiDTO implements Serializable {
	private static final long serialVersionUID = 308691214988660637L;

	private String customerId;
	private String certiNumber;
	/**
	 * Left null by CertificateServiceImpl unless the member is certified.
	 */
	private Date certiTime;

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

	public Date getCertiTime() {
		return certiTime;
	}

	public void setCertiTime(Date certiTime) {
		this.certiTime = certiTime;
	}
}
