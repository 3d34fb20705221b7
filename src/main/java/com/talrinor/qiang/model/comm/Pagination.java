/*
 * Passes count, pageSize and pageNo unchanged to Page and adds nothing of its own.
 */
package com.talrinor.qiang.model.comm;

public class Pagination<T> extends Page<T> {
	private static final long serialVersionUID = 2970436150346431526L;

	public Pagination(int count, int pageSize, int pageNo) {
		super(count, pageSize, pageNo);
	}
}
