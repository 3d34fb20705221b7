/*
 * Collects column-equals-value criteria in the order they are set, then renders them as a WHERE
 * clause with one placeholder per column, together with a matching array of values. Subclasses
 * expose typed setters that call equal with a column name, and services append toSql to a select
 * and pass params as its bind values.
 */
package com.talrinor.qiang.model;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Criteria shared by the Example classes: equality on the columns their setters name, and an
 * order-by clause. The services turn it into a parameterised WHERE clause.
 */
public class BaseExample {
	/**
	 * A LinkedHashMap keeps insertion order, so the order of placeholders from toSql always
	 * matches the order of values from params; setting the same column twice replaces the value
	 * but keeps its first position.
	 */
	private final Map<String, Object> criteria = new LinkedHashMap<>();
	private String orderByClause;

	/**
	 * The column name goes into the SQL text as is, while the value only ever travels as a bind
	 * parameter.
	 */
	protected void equal(String column, Object value) {
		criteria.put(column, value);
	}

	/**
	 * " where column = ? and ... order by ...", the values in params().
	 */
	public String toSql() {
		StringBuilder sql = new StringBuilder();
		for (String column : criteria.keySet()) {
			// The first column opens with " where " and later ones join with " and "; customer_id
			// then status gives " where customer_id = ? and status = ?".
			sql.append(sql.length() == 0 ? " where " : " and ").append(column).append(" = ?");
		}
		if (orderByClause != null) {
			// The order-by text is appended verbatim, with no placeholder.
			sql.append(" order by ").append(orderByClause);
		}
		return sql.toString();
	}

	public Object[] params() {
		// Reads the same map as toSql, so the values come out in placeholder order.
		return criteria.values().toArray();
	}

	public void setOrderByClause(String orderByClause) {
		this.orderByClause = orderByClause;
	}
}
