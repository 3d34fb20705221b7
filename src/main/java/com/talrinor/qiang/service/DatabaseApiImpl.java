/*
 * Runs SQL for the services through one commons-dbutils QueryRunner built on the given DataSource,
 * so each call without its own connection takes one from the pool and returns it. Reads go through
 * query, writes through execute and generated keys through insertKey, and each one turns a checked
 * SQLException into an IllegalStateException. The bean helpers map rows with one shared processor.
 * page pairs a count with a limited select over the same from text, and transaction hands a single
 * connection to a Work so that its statements commit or roll back together.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.DatabaseApi;
import com.talrinor.qiang.model.comm.Pagination;
import org.apache.commons.dbutils.BasicRowProcessor;
import org.apache.commons.dbutils.GenerousBeanProcessor;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.ResultSetHandler;
import org.apache.commons.dbutils.RowProcessor;
import org.apache.commons.dbutils.handlers.BeanHandler;
import org.apache.commons.dbutils.handlers.BeanListHandler;
import org.apache.commons.dbutils.handlers.MapHandler;
import org.apache.commons.dbutils.handlers.MapListHandler;
import org.apache.commons.dbutils.handlers.ScalarHandler;

import javax.sql.DataSource;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * DatabaseApi over JDBC, plus parameterised helpers; SQL errors throw IllegalStateException.
 */
public class DatabaseApiImpl implements DatabaseApi {

	/**
	 * GenerousBeanProcessor matches columns to bean properties ignoring underscores and case, so a
	 * column such as total_price fills totalPrice; this one instance serves every bean call.
	 */
	private static final RowProcessor ROWS = new BasicRowProcessor(new GenerousBeanProcessor());

	private final QueryRunner runner;

	public DatabaseApiImpl(DataSource dataSource) {
		this.runner = new QueryRunner(dataSource);
	}

	public Map<String, Object> selectOne(String sql) {
		return query(sql, new MapHandler());
	}

	public List<Map<String, Object>> selectMany(String sql) {
		return query(sql, new MapListHandler());
	}

	public int update(String sql) {
		return execute(sql);
	}

	public int insert(String sql) {
		return execute(sql);
	}

	public <T> T query(String sql, ResultSetHandler<T> handler, Object... params) {
		try {
			return runner.query(sql, handler, params);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public int execute(String sql, Object... params) {
		try {
			return runner.update(sql, params);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	public <T> T bean(Class<T> type, String sql, Object... params) {
		return query(sql, new BeanHandler<>(type, ROWS), params);
	}

	public <T> List<T> beans(Class<T> type, String sql, Object... params) {
		return query(sql, new BeanListHandler<>(type, ROWS), params);
	}

	public Number insertKey(String sql, Object... params) {
		try {
			return runner.insert(sql, new ScalarHandler<Number>(), params);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}

	/** One page of "select columns from ...", counted by "select count(*) from ...". */
	public <T> Pagination<T> page(Class<T> type, String columns, String from, int pageNo, int pageSize,
			Object... params) {
		Pagination<T> page = new Pagination<>(count("select count(*) " + from, params), pageSize, pageNo);
		// Offset and size go after the caller's params because the two limit placeholders end the
		// SQL; params [a, b] become [a, b, offset, pageSize].
		Object[] all = Arrays.copyOf(params, params.length + 2);
		all[params.length] = page.getOffset();
		all[params.length + 1] = pageSize;
		page.setData(beans(type, "select " + columns + " " + from + " limit ?, ?", all));
		return page;
	}

	/** Appends " and column = ?" unless value is null or empty; a column ending in " like" matches a part. */
	public static void filter(StringBuilder where, List<Object> params, String column, Object value) {
		// Only a String can equal "", so a non-null value of any other type, such as 0, is always
		// appended.
		if (value != null && !"".equals(value)) {
			boolean like = column.endsWith(" like");
			where.append(" and ").append(column).append(like ? " ?" : " = ?");
			// Example: column "address like" and value x give " and address like ?" with param
			// %x%, while column "status" and 3 give " and status = ?" with 3.
			params.add(like ? "%" + value + "%" : value);
		}
	}

	public int count(String sql, Object... params) {
		Number n = query(sql, new ScalarHandler<Number>(), params);
		// ScalarHandler gives null when no row comes back, and that is reported as 0.
		return n == null ? 0 : n.intValue();
	}

	/** Makes row id the customer's only default; false, changing nothing, when it is not theirs. */
	public boolean setDefault(String table, String customerId, Object id) {
		return transaction((conn, runner) -> {
			// Exactly one row must change. None means the id is missing or belongs to another
			// customer, and returning false rolls back with nothing cleared.
			if (runner.update(conn, "update " + table + " set is_default = 1 where id = ? and customer_id = ?", id,
					customerId) != 1) {
				return false;
			}
			runner.update(conn, "update " + table + " set is_default = 0 where customer_id = ? and id <> ?",
					customerId, id);
			return true;
		});
	}

	/**
	 * A unit of work on one connection that returns true to commit or false to roll back; it has
	 * to pass conn to runner, since calls without it take their own connection outside the
	 * transaction.
	 */
	public interface Work {
		boolean run(Connection conn, QueryRunner runner) throws SQLException;
	}

	public boolean transaction(Work work) {
		try (Connection conn = runner.getDataSource().getConnection()) {
			// With autocommit off, every statement of the work waits for the commit or rollback
			// below; the try closes the connection whatever happens.
			conn.setAutoCommit(false);
			try {
				boolean ok = work.run(conn, runner);
				if (ok) {
					conn.commit();
				} else {
					conn.rollback();
				}
				return ok;
			} catch (SQLException | RuntimeException e) {
				// Any failure rolls back before it is rethrown; a RuntimeException leaves as it
				// is, and a SQLException is wrapped by the outer catch.
				conn.rollback();
				throw e;
			}
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
