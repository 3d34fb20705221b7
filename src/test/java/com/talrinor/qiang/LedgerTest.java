/*
 * An integration test of the ledger and account queries. It creates paid and unpaid orders for
 * three product types on a random day and on the day after. It then checks sums, counts, paging
 * and the detail lookups by order number and trade number.
 */
package com.talrinor.qiang;

import com.talrinor.qiang.api.FinancialAccountService;
import com.talrinor.qiang.api.FinancialLedgerService;
import com.talrinor.qiang.dto.FinancialLedgerRealDTO;
import com.talrinor.qiang.model.Orders;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.vo.FinancialLedgerPhoneDetailVO;
import com.talrinor.qiang.model.vo.FinancialLedgerPhoneVO;
import com.talrinor.qiang.model.vo.FinancialLedgerVirtualVO;
import org.junit.Test;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Map;

import static org.junit.Assert.*;

public class LedgerTest extends Fixture {

	final String customer = uid();
	/**
	 * The day lies up to 10000 days after 1990-01-01, picked from nanoTime, so rows from other
	 * runs are unlikely to fall inside the range being summed.
	 */
	final String day = LocalDate.of(1990, 1, 1).plusDays(System.nanoTime() % 10000).toString();

	/**
	 * Creates an order and, if paid, completes it with trade number "T" plus the order number. It
	 * then forces pay_time to noon of the given day so that date-range queries find it.
	 */
	String order(String productNo, String payDay, boolean paid) {
		Orders order = OrderTest.order(customer, productNo, uid());
		services.orders.addOrder(order);
		if (paid) {
			services.orders.payFinish_1(order.getOrderNo(), "T" + order.getOrderNo(), "x");
		}
		services.database.execute("update t_orders set pay_time = ? where order_no = ?", payDay + " 12:00:00",
				order.getOrderNo());
		return order.getOrderNo();
	}

	@Test
	public void ledgerSumsPaidOrdersInTheRangeByType() {
		FinancialLedgerService ledger = services.ledger;
		FinancialAccountService accounts = services.accounts;
		// Stock 9 each; product types 1, 2 and 3 are the ones read back below through the real,
		// virtual and phone queries.
		String real = OrderTest.stockedProduct((byte) 1, 9), virtual = OrderTest.stockedProduct((byte) 2, 9);
		Product phone = services.products.getProductFromDB(OrderTest.stockedProduct((byte) 3, 9));
		String realNo = order(real, day, true), virtualNo = order(virtual, day, true), phoneNo = order(phone.getProductNo(), day, true);
		// A second real order on the day itself, a third on the next day outside the range, and an
		// unpaid one that the sums must leave out.
		order(real, day, true);
		order(real, LocalDate.parse(day).plusDays(1).toString(), true);
		String unpaid = order(real, day, false);
		// Gives the phone order a recharge record to phone 13900000000 with channel order "R" plus
		// its order number.
		services.rechargeRecords.createOrUpdateRechargeRecord(services.orders.getOrder(phoneNo), phone,
				"13900000000", "R" + phoneNo);

		FinancialLedgerRealDTO sums = ledger.queryFinancialReal(day, day, 1, 10).getData().get(0);
		// Two paid real orders on the day: 2 × 8.00 = 16.00 paid. The original price is 20.00, and
		// the activity cost is 20.00 − 16.00 = 4.00.
		assertEquals(2, sums.getTradeCount());
		assertEquals(new BigDecimal("16.00"), sums.getTotalPrice());
		assertEquals(new BigDecimal("20.00"), sums.getOrgOrderPrice());
		assertEquals(new BigDecimal("4.00"), sums.getActivityCosts());
		assertEquals(new BigDecimal("10.00"), ledger.queryFinancialVirtual(day, day, 1, 10).getData().get(0).getJuanMainPrice());
		assertEquals(new BigDecimal("8.00"), ledger.queryFinancialPhone(day, day, 1, 10).getData().get(0).getPayPrice());

		// Four paid orders fall on the day: two real, one virtual and one phone.
		assertEquals(4, ledger.queryTotalCountByDateType(day, day));
		// With page size 3, page 2 holds only the fourth order; its trade number is "T" plus its
		// order number, as set in order().
		Map<String, String> last = ledger.queryOrderNoTradeNumsByDateType(day, day, 2, 3).getData().get(0);
		assertEquals("T" + last.get("orderNo"), last.get("tradeNumber"));
		assertEquals(1, ledger.queryFinancialByOrderNo(realNo).getProductType());
		assertNull(ledger.queryFinancialByOrderNo(unpaid));
		// Three rows are expected for the real product, though it has four orders.
		assertEquals(3, ledger.queryRealFinancialDetail(real, 1, 10).getCount());
		assertEquals(virtualNo, ledger.queryVirtualFinancialDetailByOrderNo(virtualNo).getOrderNo());
		assertEquals("13900000000", ledger.queryPhoneFinancialDetailByOrderNo(phoneNo).getRechargePhoneNo());
		// Flow status 3 is expected once the recharge record exists.
		assertEquals(3, ledger.queryPhoneFinancialDetailByOrderNo(phoneNo).getFlowStatus());

		assertEquals(new BigDecimal("10.00"), ((FinancialLedgerVirtualVO) accounts.getFinancialAccounts(day, day, 9, customer)
				.get(0)).getJuanMainPrice());
		assertEquals(2, accounts.getFinancialAccountsPage(day, day, 1, "p", 1, 10).getData().get(0).getTradeCount());
		// The detail row is looked up by trade number with type 3, and it carries the channel
		// order number from the recharge record.
		FinancialLedgerPhoneDetailVO row = (FinancialLedgerPhoneDetailVO) accounts.getFinancialAccountDeatils("T" + phoneNo, 3, 1, 10).getData().get(0);
		assertEquals("R" + phoneNo, row.getChannelOrderNo());
		assertEquals(new BigDecimal("8.00"), row.getJdPrice());
		FinancialLedgerPhoneVO phoneSums = (FinancialLedgerPhoneVO) accounts.getFinancialAccounts(day, day, 3, customer).get(0);
		assertEquals(new BigDecimal("8.00"), phoneSums.getJdPrice());
		// The phone account sums carry jdPrice but leave payPrice null.
		assertNull(phoneSums.getPayPrice());
		assertEquals(realNo, accounts.getFinancialAccountByOrderNo(realNo, 1).get(0).getOrderNo());
	}
}
