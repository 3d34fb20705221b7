/*
 * Maps the admin screens' account queries onto the ledger service. Each method turns dateType into
 * a product kind, picks the VO class for that kind, and passes SQL fragments and parameters to the
 * ledger's sums, rows or row. Sums come back as a list of at most one row, and the keyword query
 * cuts that list into a page in memory.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.FinancialAccountService;
import com.talrinor.qiang.model.comm.Pagination;
import com.talrinor.qiang.model.vo.FinancialLedgerDetailVO;
import com.talrinor.qiang.model.vo.FinancialLedgerPhoneDetailVO;
import com.talrinor.qiang.model.vo.FinancialLedgerPhoneVO;
import com.talrinor.qiang.model.vo.FinancialLedgerVO;
import com.talrinor.qiang.model.vo.FinancialLedgerVirtualVO;

import java.util.List;

import static com.talrinor.qiang.service.FinancialLedgerServiceImpl.RANGE;
import static com.talrinor.qiang.service.FinancialLedgerServiceImpl.ROWS;
import static com.talrinor.qiang.utils.ConstantUtils.*;

/**
 * The ledger's figures as the admin screens' VOs. dateType is the product type (real, virtual or
 * recharge) and picks the VO class; any other value is virtual. On the phone VOs jdPrice is the total
 * paid and payPrice the order's price, which a sum leaves unset.
 */
public class FinancialAccountServiceImpl implements FinancialAccountService {

	/**
	 * Adds the order price, or its sum, under the column jd_price to the shared ledger columns so
	 * the VO beans can read it.
	 */
	private static final String VO_ROWS = ROWS + ", o.price jd_price";

	private final FinancialLedgerServiceImpl ledger;

	public FinancialAccountServiceImpl(FinancialLedgerServiceImpl ledger) {
		this.ledger = ledger;
	}

	private static int kind(int dateType) {
		// Example: PRODUCT_RECHARGE stays as it is, while an unknown value such as -1 becomes
		// PRODUCT_VIRTUAL, so callers always get one of three kinds.
		return dateType == PRODUCT_REAL || dateType == PRODUCT_RECHARGE ? dateType : PRODUCT_VIRTUAL;
	}

	@SuppressWarnings("unchecked")
	private static Class<FinancialLedgerVO> sumClass(int kind) {
		return (Class<FinancialLedgerVO>) (kind == PRODUCT_REAL ? FinancialLedgerVO.class
				: kind == PRODUCT_RECHARGE ? FinancialLedgerPhoneVO.class : FinancialLedgerVirtualVO.class);
	}

	@SuppressWarnings("unchecked")
	private static Class<FinancialLedgerDetailVO> rowClass(int kind) {
		return (Class<FinancialLedgerDetailVO>) (kind == PRODUCT_RECHARGE ? FinancialLedgerPhoneDetailVO.class
				: FinancialLedgerDetailVO.class);
	}

	public List<FinancialLedgerVO> getFinancialAccounts(String startTime, String endTime, int dateType,
			String customerId) {
		int kind = kind(dateType);
		return ledger.sums(sumClass(kind), "jd_price", kind, RANGE + " and o.customer_id = ?", startTime, endTime,
				customerId);
	}

	public Pagination<FinancialLedgerVO> getFinancialAccountsPage(String startTime, String endTime, int dateType,
			String keyWord, int pageNo, int pageSize) {
		int kind = kind(dateType);
		// A null keyword becomes %%, which matches every product with a non-null name.
		return FinancialLedgerServiceImpl.onePage(ledger.sums(sumClass(kind), "jd_price", kind, RANGE
				+ " and p.product_name like ?", startTime, endTime, "%" + (keyWord == null ? "" : keyWord) + "%"),
				pageNo, pageSize);
	}

	public Pagination<FinancialLedgerDetailVO> getFinancialAccountDeatils(String tradeNo, int dateType, int pageNo,
			int pageSize) {
		int kind = kind(dateType);
		// Both product type and trade number must match, so a dateType that differs from the
		// order's product gives an empty page; kind and tradeNo fill the two placeholders in that
		// order.
		return ledger.rows(rowClass(kind), VO_ROWS, " and p.product_type = ? and o.trade_number = ?", pageNo, pageSize,
				kind, tradeNo);
	}

	public List<FinancialLedgerDetailVO> getFinancialAccountByOrderNo(String tradeNo, int dateType) {
		// tradeNo is matched against o.order_no, and dateType only picks the VO class without
		// filtering anything; no match gives an empty list.
		FinancialLedgerDetailVO row = ledger.row(rowClass(kind(dateType)), VO_ROWS, tradeNo);
		return row == null ? List.of() : List.of(row);
	}
}
