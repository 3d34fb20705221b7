/*
 * Keeps customers' delivery addresses in t_user_address and copies a chosen address onto rows of
 * t_orders. Writes run inside db.transaction, which hands one connection and QueryRunner to the
 * private insert and update helpers. An address write and its order write therefore commit or roll
 * back together. Keeping a single default is left to db.setDefault, which runs only after a new
 * default address has been committed.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.UserAddressService;
import com.talrinor.qiang.model.UserAddress;
import org.apache.commons.dbutils.QueryRunner;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.List;
import java.util.UUID;

public class UserAddressServiceImpl implements UserAddressService {

	/**
	 * Shared by both order-writing methods; addAddresAndUpdateOrder appends a customer condition
	 * to it.
	 */
	private static final String UPDATE_ORDER = "update t_orders set addr_no = ?, address = ?, receiver_name = ?,"
			+ " phone_no = ? where order_no = ?";

	private final DatabaseApiImpl db;

	public UserAddressServiceImpl(DatabaseApiImpl db) {
		this.db = db;
	}

	public List<UserAddress> getAddresses(String customerId) {
		// The default address comes first, then the oldest, with id breaking ties.
		return db.beans(UserAddress.class,
				"select * from t_user_address where customer_id = ? order by is_default desc, create_time, id", customerId);
	}

	public int getAddressCount(String customerId) {
		return db.count("select count(*) from t_user_address where customer_id = ?", customerId);
	}

	public boolean addAddress(UserAddress userAddress) {
		// The boolean returned comes only from the default step, so a non-default address always
		// returns true.
		db.transaction((conn, runner) -> insert(conn, runner, userAddress));
		return onlyDefault(userAddress);
	}

	/** A new default address becomes the customer's only default. */
	private boolean onlyDefault(UserAddress address) {
		// An is_default other than 1 short-circuits to true without touching other rows. A value
		// of 1 returns whether setDefaultAddress succeeded.
		return !Short.valueOf((short) 1).equals(address.getIsDefault())
				|| setDefaultAddress(address.getCustomerId(), address.getId());
	}

	private static boolean insert(Connection conn, QueryRunner runner, UserAddress address) throws SQLException {
		// The id is set on the caller's object, so callers can read it after the insert, as the
		// order update below does. It is a 32-character hex UUID without dashes.
		address.setId(UUID.randomUUID().toString().replace("-", ""));
		// A missing default flag is stored as 0, not null.
		if (address.getIsDefault() == null) {
			address.setIsDefault((short) 0);
		}
		// True only when exactly one row was inserted.
		return runner.update(conn, "insert into t_user_address (id, customer_id, receiver_name, mobile_no, addr,"
				+ " is_default, create_time) values (?, ?, ?, ?, ?, ?, now())", address.getId(), address.getCustomerId(),
				address.getReceiverName(), address.getMobileNo(), address.getAddr(), address.getIsDefault()) == 1;
	}

	public boolean updateAddress(UserAddress userAddress) {
		return db.transaction((conn, runner) -> update(conn, runner, userAddress));
	}

	private static boolean update(Connection conn, QueryRunner runner, UserAddress address) throws SQLException {
		// Only receiver, phone and address text change; customer_id and is_default stay as they
		// were.
		return runner.update(conn, "update t_user_address set receiver_name = ?, mobile_no = ?, addr = ? where id = ?",
				address.getReceiverName(), address.getMobileNo(), address.getAddr(), address.getId()) == 1;
	}

	public boolean setDefaultAddress(String customerId, String addressId) {
		return db.setDefault("t_user_address", customerId, addressId);
	}

	public UserAddress getDefaultAddr(String customerId) {
		// If several rows are flagged default, limit 1 returns one of them, in no set order.
		return db.bean(UserAddress.class,
				"select * from t_user_address where customer_id = ? and is_default = 1 limit 1", customerId);
	}

	/** Adds the address and writes it onto the customer's order, both or neither. */
	public boolean addAddresAndUpdateOrder(UserAddress userAddress, String customerId, String orderNo) {
		// The customer comes from the argument, overriding whatever the address held.
		userAddress.setCustomerId(customerId);
		// && short-circuits: a failed insert skips the order update. The order update must hit
		// exactly one order of this customer, otherwise the lambda returns false. The order test
		// then sees the inserted address gone. onlyDefault runs only once the transaction has
		// reported success.
		return db.transaction((conn, runner) -> insert(conn, runner, userAddress)
				&& runner.update(conn, UPDATE_ORDER + " and customer_id = ?", userAddress.getId(), userAddress.getAddr(),
						userAddress.getReceiverName(), userAddress.getMobileNo(), orderNo, customerId) == 1)
				&& onlyDefault(userAddress);
	}

	/** Updates the address and writes it onto the order as address mAddrNo, both or neither. */
	public boolean updateAddressAndOrder(UserAddress userAddress, String mAddrNo, String orderNo) {
		// mAddrNo is written as the order's addr_no. This order update has no customer condition,
		// and the call succeeds only when both updates touch one row.
		return db.transaction((conn, runner) -> update(conn, runner, userAddress)
				&& runner.update(conn, UPDATE_ORDER, mAddrNo, userAddress.getAddr(), userAddress.getReceiverName(),
						userAddress.getMobileNo(), orderNo) == 1);
	}

	public UserAddress getAddress(String userAddrId) {
		return db.bean(UserAddress.class, "select * from t_user_address where id = ?", userAddrId);
	}

	public UserAddress getAddress(String userAddrId, String customerId) {
		// Both id and customer must match; the order test expects null for another customer.
		return db.bean(UserAddress.class, "select * from t_user_address where id = ? and customer_id = ?", userAddrId,
				customerId);
	}
}
