/*
 * Product with nothing added, used as a result type.
 */
package com.talrinor.qiang.dto;

import com.talrinor.qiang.model.Product;

public class ProductRes extends Product {
	private static final long serialVersionUID = 66662965653158087L;

}
