/*
 * Promotion with nothing added, used as a result type.
 */
package com.talrinor.qiang.dto;

import com.talrinor.qiang.model.Promotion;

public class PromotionRes extends Promotion {
	private static final long serialVersionUID = -1954909600796033579L;

}
