/*
 * Stores and queries phone recharge records in t_phone_recharge_record. A record enters either by
 * a plain insert or through createOrUpdateRechargeRecord. The second path resets an existing
 * record to status 0 for another try. updateRechargeRecord then writes the outcome by id. The
 * paged list and its total share one clause builder, so both see the same rows, and the monthly
 * count tallies recharges per phone number. Phone number checks are handed to the order service.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.OrderService;
import com.talrinor.qiang.api.PhoneRechargeRecordServcie;
import com.talrinor.qiang.dto.PhoneRechargeRecordReq;
import com.talrinor.qiang.dto.PhoneRechargeRecordRes;
import com.talrinor.qiang.model.Orders;
import com.talrinor.qiang.model.PhoneRechargeRecord;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.comm.Pagination;

import java.util.ArrayList;
import java.util.List;

import static com.talrinor.qiang.service.DatabaseApiImpl.filter;

public class PhoneRechargeRecordServcieImpl implements PhoneRechargeRecordServcie {

	private final DatabaseApiImpl db;
	private final OrderService orders;

	public PhoneRechargeRecordServcieImpl(DatabaseApiImpl db, OrderService orders) {
		this.db = db;
		this.orders = orders;
	}

	/**
	 * Shared by both add methods; create_time and modified_time take the database clock, not the
	 * caller's.
	 */
	private static final String INSERT = "insert into t_phone_recharge_record (order_no, product_no, customer_id,"
			+ " phone_no, recharge_no, price, face_price, status, create_time, modified_time)"
			+ " values (?, ?, ?, ?, ?, ?, ?, ?, now(), now())";

	public int addRechargeRecord(PhoneRechargeRecord record) {
		// The generated key becomes the record's id, and a null status is stored as 0. The method
		// always reports 1 row.
		record.setId(db.insertKey(INSERT, record.getOrderNo(), record.getProductNo(),
				record.getCustomerId(), record.getPhoneNo(), record.getRechargeNo(), record.getPrice(),
				record.getFacePrice(), record.getStatus() == null ? 0 : record.getStatus()).intValue());
		return 1;
	}

	/** A second call for the order updates its record (processing again); 1 added, 2 updated. */
	public int createOrUpdateRechargeRecord(Orders order, Product product, String phoneNo, String rechargeNo) {
		// On a duplicate key only phone_no, recharge_no, status and modified_time change. Order,
		// product, both prices and create_time keep the values from the first insert.
		return db.execute(INSERT + " on duplicate key update phone_no = values(phone_no), recharge_no = values(recharge_no), status = 0,"
				+ " modified_time = now()", order.getOrderNo(), product.getProductNo(), order.getCustomerId(), phoneNo,
				rechargeNo, order.getPrice(), product.getFacePrice(), 0);
	}

	public int updateRechargeRecord(PhoneRechargeRecord record) {
		return db.execute("update t_phone_recharge_record set phone_no = ?, recharge_no = ?, status = ?,"
				+ " modified_time = now() where id = ?", record.getPhoneNo(), record.getRechargeNo(), record.getStatus(),
				record.getId());
	}

	public Pagination<PhoneRechargeRecordRes> getPhoneRechargeRecordByReq(PhoneRechargeRecordReq req, Integer pageNo,
			Integer pageSize) {
		List<Object> params = new ArrayList<>();
		// Ties on create_time fall back to id, which gives a fixed order so rows do not shift
		// between pages.
		String from = from(req, params) + " order by r.create_time desc, r.id desc";
		// The left join keeps records whose product row is missing; their product_name is null.
		return db.page(PhoneRechargeRecordRes.class, "r.*, p.product_name", from, pageNo, pageSize, params.toArray());
	}

	public int getTotalCount(PhoneRechargeRecordReq req) {
		List<Object> params = new ArrayList<>();
		// Built by the same from() as the page query, so the total matches the listed rows; from()
		// itself adds no order by.
		return db.count("select count(*) " + from(req, params), params.toArray());
	}

	private static String from(PhoneRechargeRecordReq req, List<Object> params) {
		// "where 1 = 1" gives every later condition a where clause to join onto. The from clause
		// and params are filled side by side, so placeholders and values stay in the same order.
		StringBuilder from = new StringBuilder("from t_phone_recharge_record r left join t_product p"
				+ " on p.product_no = r.product_no where 1 = 1");
		filter(from, params, "r.order_no", req.getOrderNo());
		filter(from, params, "r.phone_no", req.getPhoneNo());
		filter(from, params, "r.status", req.getStatus());
		return from.toString();
	}

	public PhoneRechargeRecord getRechargeRecordByOrderNo(String orderNo) {
		return db.bean(PhoneRechargeRecord.class, "select * from t_phone_recharge_record where order_no = ?", orderNo);
	}

	public int getCurrMonthCount(String phoneNo) {
		// date_format yields the first day of the current month at midnight. A record made on the
		// month's last day counts until the month turns, and records from earlier months never
		// count.
		return db.count("select count(*) from t_phone_recharge_record where phone_no = ?"
				+ " and create_time >= date_format(now(), '%Y-%m-01')", phoneNo);
	}

	public boolean isLegalPhoneNo(String phoneNo) {
		return orders.isValidPhoneNo(phoneNo);
	}
}
