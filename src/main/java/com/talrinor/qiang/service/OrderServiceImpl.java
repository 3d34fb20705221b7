/*
 * Places, lists and moves orders in t_orders. addOrder guards each buyer, product and promotion
 * with a short-lived redis key, takes one unit from both inventory counters through
 * ProductService, and inserts an unpaid order; close puts both units back and drops the key.
 * Status changes go through move, a conditional update that succeeds only while the order is still
 * in the expected state, so a repeated or out-of-order call changes nothing. Searches build their
 * where clauses with DatabaseApiImpl.filter and page through DatabaseApiImpl.page.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.OrderService;
import com.talrinor.qiang.api.ProductService;
import com.talrinor.qiang.dto.OrderReq;
import com.talrinor.qiang.dto.OrderRes;
import com.talrinor.qiang.model.Orders;
import com.talrinor.qiang.model.OrdersExample;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.comm.Pagination;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.talrinor.qiang.service.DatabaseApiImpl.filter;
import static com.talrinor.qiang.utils.ConstantUtils.*;

/**
 * A paid order keeps status 13, with payStatus 1, until it is delivered. The buyer's order key
 * lives in Redis for ORDER_KEY_SECONDS after an order is placed.
 */
public class OrderServiceImpl implements OrderService {

	/**
	 * Lifetime of the order key: while it lasts, the same buyer cannot order the same product and
	 * promotion again unless the key is deleted first.
	 */
	static final long ORDER_KEY_SECONDS = 60;
	/**
	 * Unpaid means both the status and the pay status are still at their initial values, whereas
	 * PAID looks only at the pay status.
	 */
	private static final String UNPAID = "status = " + ORDER_STATUS_UNPAY + " and pay_status = " + ORDER_PAY_UNDO;
	private static final String PAID = "pay_status = " + ORDER_PAY_PAYFINISH;

	private final DatabaseApiImpl db;
	private final RedisUtilApiImpl redis;
	private final ProductService products;

	public OrderServiceImpl(DatabaseApiImpl db, RedisUtilApiImpl redis, ProductService products) {
		this.db = db;
		this.redis = redis;
		this.products = products;
	}

	public String generateOrderNo() {
		// Twelve date digits followed by a six-digit sequence from redis; only the counter's last
		// six digits are kept, so 1234567 becomes 234567 and 42 becomes 000042.
		return new SimpleDateFormat("yyMMddHHmmss").format(new Date())
				+ String.format("%06d", redis.incr("order:seq") % 1000000);
	}

	public IResult addOrder(Orders order) {
		String productNo = order.getProductNo();
		String key = orderKey(order.getCustomerId(), productNo, order.getPromotionId(), order.getCertiNumber());
		// A false from redis.set is taken to mean the key is already present, that is, an order
		// was placed within ORDER_KEY_SECONDS.
		if (!redis.set(key, "1", ORDER_KEY_SECONDS)) {
			return IResult.create(IResult.TOO_FREQUENTLY, "an order was placed just now");
		}
		// The redis counter is taken first. If it drops below zero, or the product row cannot be
		// decremented, the unit is given back and the key removed so the buyer can try again;
		// because of ||, the product count is never touched once the redis count has failed.
		if (products.decrRInventory(productNo) < 0 || !products.decrProductInventory(productNo)) {
			products.incrRInventory(productNo);
			redis.delKey(key);
			return IResult.create(IResult.HAS_NO_INVENTORY, "sold out");
		}
		// An order number supplied by the caller is kept; only a null one is generated.
		if (order.getOrderNo() == null) {
			order.setOrderNo(generateOrderNo());
		}
		order.setStatus(ORDER_STATUS_UNPAY);
		order.setPayStatus(ORDER_PAY_UNDO);
		order.setCreateTime(new Date());
		db.execute("insert into t_orders (order_no, customer_id, certi_number, product_no, promotion_id, price, status,"
				+ " pay_status, phone_no, addr_no, address, receiver_name, create_time)"
				+ " values (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", order.getOrderNo(), order.getCustomerId(),
				order.getCertiNumber(), productNo, order.getPromotionId(), order.getPrice(), order.getStatus(),
				order.getPayStatus(), order.getPhoneNo(), order.getAddrNo(), order.getAddress(),
				order.getReceiverName(), order.getCreateTime());
		return IResult.createSucc(order);
	}

	public void delOrderRedisKey(String customerId, String productNo, String promotionId, String certiNo) {
		redis.delKey(orderKey(customerId, productNo, promotionId, certiNo));
	}

	private static String orderKey(String customerId, String productNo, String promotionId, String certiNo) {
		// A certification number, when present, replaces the customer id, so orders with the same
		// certification number share one key whatever the account. Example: certi X, product P and
		// promotion M give order:X:P:M, and a null promotion becomes the text null.
		return "order:" + (certiNo != null ? certiNo : customerId) + ":" + productNo + ":" + promotionId;
	}

	/**
	 * Orders matching the non-null orderNo, customerId, certiNumber, productNo, promotionId, status, payStatus,
	 * tradeNumber, phoneNo and addrNo of order.
	 */
	public List<Orders> getOrder(Orders order) {
		List<Object> params = new ArrayList<>();
		StringBuilder where = new StringBuilder();
		filter(where, params, "order_no", order.getOrderNo());
		filter(where, params, "customer_id", order.getCustomerId());
		filter(where, params, "certi_number", order.getCertiNumber());
		filter(where, params, "product_no", order.getProductNo());
		filter(where, params, "promotion_id", order.getPromotionId());
		filter(where, params, "status", order.getStatus());
		filter(where, params, "pay_status", order.getPayStatus());
		filter(where, params, "trade_number", order.getTradeNumber());
		filter(where, params, "phone_no", order.getPhoneNo());
		filter(where, params, "addr_no", order.getAddrNo());
		// 1 = 1 lets every filter start with and; when no filter applies, every order is returned.
		return list("1 = 1" + where, params.toArray());
	}

	private List<Orders> list(String where, Object... params) {
		return db.beans(Orders.class, "select * from t_orders where " + where + " order by create_time", params);
	}

	public int deliver(String orderNo) {
		// Each step names the state it must leave: deliver needs a paid order still at the unpaid
		// status, and deliverFinish needs delivery to have started.
		return move(orderNo, ORDER_DELIVER_DO, "status = " + ORDER_STATUS_UNPAY + " and " + PAID);
	}

	public int deliverFinish(String orderNo) {
		return move(orderNo, ORDER_DELIVER_FINISH, "status = " + ORDER_DELIVER_DO);
	}

	public int refund(String orderNo, int reason) {
		// A refund may start from the initial status or from either delivery status, but only on a
		// paid order; the result is the changed-row count, 0 when the refund is not allowed.
		return db.execute("update t_orders set status = ?, refund_reason = ? where order_no = ? and " + PAID
				+ " and status in (?, ?, ?)", ORDER_REFUND_IN, reason, orderNo, ORDER_STATUS_UNPAY, ORDER_DELIVER_DO,
				ORDER_DELIVER_FINISH);
	}

	public IResult refund(String orderNo) {
		return result(move(orderNo, ORDER_REFUND_BACK, "status = " + ORDER_REFUND_IN));
	}

	public IResult refundComplete(String orderNo) {
		return result(move(orderNo, ORDER_REFUND_FINISH, "status = " + ORDER_REFUND_BACK));
	}

	public IResult refundFail(String orderNo) {
		// Failure is accepted from both refund states that come before completion.
		return result(move(orderNo, ORDER_REFUND_FAIL, "status in (" + ORDER_REFUND_IN + ", " + ORDER_REFUND_BACK + ")"));
	}

	private int move(String orderNo, int status, String from) {
		// Returns the changed-row count, which is 0 when the order is missing or not in the from
		// state.
		return db.execute("update t_orders set status = ? where order_no = ? and " + from, status, orderNo);
	}

	private static IResult result(int changed) {
		return changed == 1 ? IResult.createSucc(changed) : IResult.createFail("order not in the state before this step");
	}

	public IResult score(String orderNo, String customerId, int score) {
		// Only the owner can score a finished order, and only once: score is null is part of the
		// where, so a second call changes no row and fails.
		int n = db.execute("update t_orders set score = ? where order_no = ? and customer_id = ? and status = ?"
				+ " and score is null", score, orderNo, customerId, ORDER_DELIVER_FINISH);
		if (n != 1) {
			return IResult.createFail("order cannot be scored");
		}
		// The order is read again after the update to get its product number, and the product
		// service's own result is returned.
		return products.score(getOrder(orderNo).getProductNo(), score);
	}

	public IResult cancle(String orderNo, String customerId) {
		// Only the owning customer finds the order, and close then cancels it only while it is
		// unpaid.
		return result(close(getOrder(orderNo, customerId), ORDER_STATUS_CANCLE) ? 1 : 0);
	}

	public boolean updateUnpayOrder(Orders order) {
		// Closes the order without a customer check, using the close status instead of the cancel
		// status.
		return close(getOrder(order.getOrderNo()), ORDER_STATUS_CLOSE);
	}

	private boolean close(Orders order, int status) {
		// Inventory is returned only when this update moved the order, so closing twice gives the
		// stock back only once.
		if (order == null || move(order.getOrderNo(), status, UNPAID) != 1) {
			return false;
		}
		products.incrRInventory(order.getProductNo());
		products.incrProductInventory(order.getProductNo());
		// Removing the key lets the buyer order the same product and promotion again straight
		// away.
		delOrderRedisKey(order.getCustomerId(), order.getProductNo(), order.getPromotionId(), order.getCertiNumber());
		return true;
	}

	/** An 11-digit mainland mobile number. */
	public boolean isValidPhoneNo(String phoneNo) {
		// matches needs the whole string to be a 1, then a digit from 3 to 9, then nine digits;
		// 12345678901 fails on its second digit.
		return phoneNo != null && phoneNo.matches("1[3-9]\\d{9}");
	}

	public Pagination<OrderRes> getOrderByReq(OrderReq orderReq, Integer pageNo, Integer pageSize) {
		List<Object> params = new ArrayList<>();
		StringBuilder where = new StringBuilder();
		filter(where, params, "o.customer_id", orderReq.getCustomerId());
		filter(where, params, "o.promotion_id", orderReq.getPromotionId());
		filter(where, params, "o.status", orderReq.getStatus());
		// The left join keeps orders whose product row is missing, with product_name null;
		// order_no breaks ties so that pages stay stable.
		return db.page(OrderRes.class, "o.*, p.product_name", "from t_orders o left join t_product p on"
				+ " p.product_no = o.product_no where 1 = 1" + where + " order by o.create_time desc, o.order_no",
				pageNo, pageSize, params.toArray());
	}

	public int updateByPrimaryKey(Orders order) {
		// Every listed column takes the bean's value, nulls included, so a partly filled order
		// clears columns; order_no only selects the row.
		return db.execute("update t_orders set customer_id = ?, certi_number = ?, product_no = ?, promotion_id = ?,"
				+ " price = ?, status = ?, pay_status = ?, trade_number = ?, pay_info = ?, phone_no = ?, addr_no = ?,"
				+ " address = ?, receiver_name = ?, refund_reason = ?, score = ?, create_time = ?, pay_time = ?"
				+ " where order_no = ?", order.getCustomerId(), order.getCertiNumber(), order.getProductNo(),
				order.getPromotionId(), order.getPrice(), order.getStatus(), order.getPayStatus(),
				order.getTradeNumber(), order.getPayInfo(), order.getPhoneNo(), order.getAddrNo(), order.getAddress(),
				order.getReceiverName(), order.getRefundReason(), order.getScore(), order.getCreateTime(),
				order.getPayTime(), order.getOrderNo());
	}

	public IResult payFinish_1(String orderNo, String tradeNumber, String payInfo) {
		// Only an unpaid order can be paid, so a second call for the same order changes nothing
		// and returns a failure.
		int n = db.execute("update t_orders set pay_status = ?, trade_number = ?, pay_info = ?, pay_time = now()"
				+ " where order_no = ? and " + UNPAID, ORDER_PAY_PAYFINISH, tradeNumber, payInfo, orderNo);
		if (n != 1) {
			return IResult.createFail("order is not unpaid");
		}
		// The order record and the product's paid count are updated only after a successful
		// update.
		insertOrderRecord(orderNo, ORDER_PAY_PAYFINISH, payInfo);
		products.incrPayCompleteCount(getOrder(orderNo).getProductNo());
		return IResult.createSucc(orderNo);
	}

	public Orders getOrder(String orderNo) {
		return db.bean(Orders.class, "select * from t_orders where order_no = ?", orderNo);
	}

	public Orders getOrderByTradeNumber(String tradeNumber) {
		return db.bean(Orders.class, "select * from t_orders where trade_number = ?", tradeNumber);
	}

	public Orders getOrder(String orderNo, String customerId) {
		return db.bean(Orders.class, "select * from t_orders where order_no = ? and customer_id = ?", orderNo, customerId);
	}

	public int insertOrderRecord(String orderNo, int status, String pay_info) {
		return db.execute("insert into t_order_record (order_no, status, pay_info, create_time) values (?, ?, ?, now())",
				orderNo, status, pay_info);
	}

	public List<Orders> getUnpayOrders() {
		return list(UNPAID);
	}

	public Pagination<Orders> list(OrdersExample example, int pageNo, int pageSize) {
		return db.page(Orders.class, "*", "from t_orders" + example.toSql(), pageNo, pageSize, example.params());
	}

	public Pagination<Orders> list(String productNo, String customId, String orderNo, String address, String phoneNo,
			String status, int pageNo, int pageSize) {
		List<Object> params = new ArrayList<>();
		StringBuilder where = new StringBuilder();
		filter(where, params, "product_no", productNo);
		filter(where, params, "customer_id", customId);
		filter(where, params, "order_no", orderNo);
		filter(where, params, "address like", address);
		filter(where, params, "phone_no", phoneNo);
		filter(where, params, "status", status);
		// status arrives here as a String, and an empty one is skipped just like null; address
		// matches any part of the stored text.
		return db.page(Orders.class, "*", "from t_orders where 1 = 1" + where + " order by create_time desc, order_no",
				pageNo, pageSize, params.toArray());
	}

	public int countOrders(OrdersExample example) {
		return db.count("select count(*) from t_orders" + example.toSql(), example.params());
	}

	private int count(String where, Object... params) {
		return db.count("select count(*) from t_orders where " + where, params);
	}

	public int countByCertiNumber(String certiNumber, String productNo) {
		return count(PAID + " and certi_number = ? and product_no = ?", certiNumber, productNo);
	}

	public List<Orders> getByPromotionIdAndCustomerId(String promotionId, String customerId) {
		return list("promotion_id = ? and customer_id = ?", promotionId, customerId);
	}

	public boolean getIsOrNotToBuy(String customerId, String productNo, String promotionId) {
		// True when no order of any status was created today for this customer, product and
		// promotion.
		return count("customer_id = ? and product_no = ? and promotion_id = ? and create_time >= curdate()",
				customerId, productNo, promotionId) == 0;
	}

	public int unPayOrdersCount(String customerId, String promotionId) {
		return count(UNPAID + " and customer_id = ? and promotion_id = ?", customerId, promotionId);
	}

	public int unPayCountByCustomerId(String customerId) {
		return count(UNPAID + " and customer_id = ?", customerId);
	}

	public int unPayCountByCertiNumber(String certiNumber) {
		return count(UNPAID + " and certi_number = ?", certiNumber);
	}

	public int payCompleteCountByProductNo(String productNo) {
		return count(PAID + " and product_no = ?", productNo);
	}

	public int countByCertiNumberAndTime(String certiNumber, Date startDate, Date endDate) {
		// Counts paid orders whose pay_time lies between start and end, both ends included.
		return count(PAID + " and certi_number = ? and pay_time between ? and ?", certiNumber, startDate, endDate);
	}

	public int countByCustomerIdAndTime(String customerId, Date startDate, Date endDate) {
		return count(PAID + " and customer_id = ? and pay_time between ? and ?", customerId, startDate, endDate);
	}
}
