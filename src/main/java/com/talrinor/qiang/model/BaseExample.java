package com.talrinor.qiang.model;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Criteria shared by the Example classes: equality on the columns their setters name, and an
 * order-by clause. The services turn it into a parameterised WHERE clause.
 */
public class BaseExample {
	private final Map<String, Object> criteria = new LinkedHashMap<>();
	private String orderByClause;

	protected void equal(String column, Object value) {
		criteria.put(column, value);
	}

	/**
	 * Adds one "column = ?" per criterion to params and returns " where ... order by ...".
	 */
	public String toSql(List<Object> params) {
		StringBuilder sql = new StringBuilder();
		for (Map.Entry<String, Object> e : criteria.entrySet()) {
		    sql.append(params.isEmpty() ? " where " : " and ").append(e.getKey()).append(" = ?");
		    params.add(e.getValue());
		}
		if (orderByClause != null) {
		    sql.append(" order by ").append(orderByClause);
		}
		return sql.toString();
	}

	public void setOrderByClause(String orderByClause) {
		this.orderByClause = orderByClause;
	}
}
