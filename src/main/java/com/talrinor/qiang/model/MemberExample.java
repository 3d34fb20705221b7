/*
 * Typed criteria on certi_number and is_certi; CertificateServiceImpl uses setCertiNumber to find
 * all members that share one certificate number.
 */
package com.talrinor.qiang.model;

public class MemberExample extends BaseExample {

	public void setCertiNumber(String certiNumber) {
		equal("certi_number", certiNumber);
	}

	public void setIsCerti(Short isCerti) {
		equal("is_certi", isCerti);
	}
}
