package com.talrinor.qiang.model.comm;

import java.util.List;

/**
 * A Page built from the row count, page size and page number, holding that page's rows.
 */
public class Pagination<T> extends Page<T> {
	private static final long serialVersionUID = 2970436150346431526L;

	public Pagination(int count, int pageSize, int pageNo, List<T> data) {
		super(count, pageSize, pageNo);
		setData(data);
	}
}
