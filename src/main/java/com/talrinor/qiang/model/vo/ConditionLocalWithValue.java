/*
 * A local condition plus the value one promotion gives it, so a promotion's conditions can be
 * listed with their settings.
 */
package com.talrinor.qiang.model.vo;

import com.talrinor.qiang.model.ConditionLocal;

/**
 * A promotion's local condition with the value it is set to (t_promotion_condition)
 */
public class ConditionLocalWithValue extends ConditionLocal {
	private static final long serialVersionUID = 803520425863229226L;

	/**
	 * Held as a String whatever the condition is.
	 */
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
