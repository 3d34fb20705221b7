/*
 * Typed equality criterion on a promotion's status column.
 */
package com.talrinor.qiang.model;

public class PromotionExample extends BaseExample {

	public void setStatus(Byte status) {
		equal("status", status);
	}
}
