/*
 * Builds the ledger's SQL from shared fragments. PAID is the from and where for paid orders, RANGE
 * narrows it to pay dates, and SUMS and ROWS are the select lists. sums groups one product type
 * into totals, rows pages single orders through DatabaseApiImpl.page, and row fetches one order;
 * the public queries only choose the DTO class, the product type and the filter. Summary queries
 * return at most one row, so onePage cuts pages out of that list in memory.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.FinancialLedgerService;
import com.talrinor.qiang.dto.FinancialLedgerDTO;
import com.talrinor.qiang.dto.FinancialLedgerPhoneDTO;
import com.talrinor.qiang.dto.FinancialLedgerPhoneDetailDTO;
import com.talrinor.qiang.dto.FinancialLedgerRealDTO;
import com.talrinor.qiang.dto.FinancialLedgerRealDetailDTO;
import com.talrinor.qiang.dto.FinancialLedgerVirtualDTO;
import com.talrinor.qiang.dto.FinancialLedgerVirtualDetailDTO;
import com.talrinor.qiang.model.comm.Pagination;
import org.apache.commons.dbutils.handlers.MapListHandler;

import java.util.List;
import java.util.Map;

import static com.talrinor.qiang.utils.ConstantUtils.*;

/**
 * Read from the paid orders, their products and recharge records; the columns are named after the
 * DTO and VO properties, so one select fills any of them. Original price and face value are the
 * product's; activity cost is original less paid. Date ranges cover pay_time, both days included.
 * A recharge record's status 0 (processing) is flow status 3.
 */
public class FinancialLedgerServiceImpl implements FinancialLedgerService {

	/**
	 * Ends with an unaliased sum(o.price), so the caller's paid argument names it; juan_main_price
	 * and recharge_face_price are the same sum under two names, so different beans each find one.
	 */
	static final String SUMS = "select p.product_type, count(*) trade_count, sum(o.price) total_price,"
			+ " sum(p.org_price) org_order_price, sum(p.org_price - o.price) activity_costs,"
			+ " sum(p.face_price) juan_main_price, sum(p.face_price) recharge_face_price, sum(o.price) ";
	/**
	 * Several values repeat under two aliases, such as o.pay_time as clear_date and pay_date, so
	 * beans with different property names can all be filled from this one list; columns with no
	 * matching property are left unused by the bean mapping.
	 */
	static final String ROWS = "o.order_no, o.order_no recharge_order_no, o.trade_number trade_num, p.product_type,"
			+ " o.pay_time clear_date, o.pay_time pay_date, o.create_time created_date,"
			+ " 1 trade_count, o.price total_price, o.price pay_price, p.org_price org_order_price,"
			+ " p.org_price - o.price activity_costs, p.face_price juan_main_price, p.face_price recharge_face_price,"
			+ " r.recharge_no channel_order_no, r.phone_no recharge_phone_no,"
			+ " if(r.status = 0, 3, r.status) flow_status, o.create_time created_time, o.pay_info order_from,"
			+ " o.trade_number pay_flow_no";
	/**
	 * The left join keeps orders that have no recharge record; their r columns come back null.
	 */
	static final String PAID = "from t_orders o join t_product p on p.product_no = o.product_no left join"
			+ " t_phone_recharge_record r on r.order_no = o.order_no where o.pay_status = " + ORDER_PAY_PAYFINISH;
	/**
	 * The end date is moved on by a day and compared with <, so pay times late on the end day
	 * count and nothing from the next day does; the placeholders take the start and then the end.
	 */
	static final String RANGE = " and o.pay_time >= ? and o.pay_time < date_add(?, interval 1 day)";

	private final DatabaseApiImpl db;

	public FinancialLedgerServiceImpl(DatabaseApiImpl db) {
		this.db = db;
	}

	/** The sums of one product type's paid orders matching where, with the sum paid as column paid: one row, or none. */
	<T> List<T> sums(Class<T> type, String paid, int productType, String where, Object... params) {
		// Only one product type is selected, so the group by yields one row, or none when no order
		// matches. Example: paid "pay_price" makes the select end with sum(o.price) pay_price.
		return db.beans(type, SUMS + paid + " " + PAID + " and p.product_type = " + productType + where
				+ " group by p.product_type", params);
	}

	static <T> Pagination<T> onePage(List<T> rows, int pageNo, int pageSize) {
		// The total is the list size, and both ends of the slice are clamped to it: with 1 row and
		// an offset of 10, subList(1, 1) gives an empty page instead of an exception.
		Pagination<T> page = new Pagination<>(rows.size(), pageSize, pageNo);
		page.setData(rows.subList(Math.min(page.getOffset(), rows.size()),
				Math.min(page.getOffset() + pageSize, rows.size())));
		return page;
	}

	<T> Pagination<T> rows(Class<T> type, String columns, String where, int pageNo, int pageSize, Object... params) {
		// Ordering by pay_time and then order_no fixes the row order, so limit pages neither
		// repeat nor skip rows; page also uses this text for its count query.
		return db.page(type, columns, PAID + where + " order by o.pay_time, o.order_no", pageNo, pageSize, params);
	}

	<T> T row(Class<T> type, String columns, String orderNo) {
		// Returns null when no paid order has this number, since PAID leaves unpaid orders out.
		return db.bean(type, "select " + columns + " " + PAID + " and o.order_no = ?", orderNo);
	}

	public Pagination<FinancialLedgerRealDTO> queryFinancialReal(String startDate, String endDate, Integer pageNo,
			Integer pageSize) {
		// pageNo and pageSize are unboxed, so a null one throws NullPointerException.
		return onePage(sums(FinancialLedgerRealDTO.class, "pay_price", PRODUCT_REAL, RANGE, startDate, endDate),
				pageNo, pageSize);
	}

	public Pagination<FinancialLedgerVirtualDTO> queryFinancialVirtual(String startDate, String endDate,
			Integer pageNo, Integer pageSize) {
		return onePage(sums(FinancialLedgerVirtualDTO.class, "pay_price", PRODUCT_VIRTUAL, RANGE, startDate, endDate),
				pageNo, pageSize);
	}

	public Pagination<FinancialLedgerPhoneDTO> queryFinancialPhone(String startDate, String endDate, Integer pageNo,
			Integer pageSize) {
		return onePage(sums(FinancialLedgerPhoneDTO.class, "pay_price", PRODUCT_RECHARGE, RANGE, startDate, endDate),
				pageNo, pageSize);
	}

	public FinancialLedgerDTO queryFinancialByOrderNo(String orderNo) {
		return row(FinancialLedgerDTO.class, ROWS, orderNo);
	}

	public FinancialLedgerRealDetailDTO queryRealFinancialDetailByOrderNo(String orderNo) {
		return row(FinancialLedgerRealDetailDTO.class, ROWS, orderNo);
	}

	public FinancialLedgerVirtualDetailDTO queryVirtualFinancialDetailByOrderNo(String orderNo) {
		return row(FinancialLedgerVirtualDetailDTO.class, ROWS, orderNo);
	}

	public FinancialLedgerPhoneDetailDTO queryPhoneFinancialDetailByOrderNo(String orderNo) {
		return row(FinancialLedgerPhoneDetailDTO.class, ROWS, orderNo);
	}

	public Pagination<FinancialLedgerRealDetailDTO> queryRealFinancialDetail(String productNo, Integer pageNo,
			Integer pageSize) {
		return rows(FinancialLedgerRealDetailDTO.class, ROWS, " and o.product_no = ?", pageNo, pageSize, productNo);
	}

	public Pagination<FinancialLedgerVirtualDetailDTO> queryVirtualFinancialDetail(String productNo, Integer pageNo,
			Integer pageSize) {
		return rows(FinancialLedgerVirtualDetailDTO.class, ROWS, " and o.product_no = ?", pageNo, pageSize, productNo);
	}

	public Pagination<FinancialLedgerPhoneDetailDTO> queryPhoneFinancialDetail(String productNo, Integer pageNo,
			Integer pageSize) {
		return rows(FinancialLedgerPhoneDetailDTO.class, ROWS, " and o.product_no = ?", pageNo, pageSize, productNo);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public Pagination<Map<String, String>> queryOrderNoTradeNumsByDateType(String startDate, String endDate,
			Integer pageNo, Integer pageSize) {
		// The count and the rows share PAID and RANGE, so the total matches what the pages cover.
		Pagination<Map<String, String>> page = new Pagination<>(queryTotalCountByDateType(startDate, endDate),
				pageSize, pageNo);
		// The aliases become the map keys orderNo and tradeNumber; the raw cast retypes the maps
		// without converting their values.
		page.setData((List) db.query("select o.order_no orderNo, o.trade_number tradeNumber " + PAID + RANGE
				+ " order by o.pay_time, o.order_no limit ?, ?", new MapListHandler(), startDate, endDate,
				page.getOffset(), pageSize));
		return page;
	}

	public int queryTotalCountByDateType(String startDate, String endDate) {
		return db.count("select count(*) " + PAID + RANGE, startDate, endDate);
	}
}
