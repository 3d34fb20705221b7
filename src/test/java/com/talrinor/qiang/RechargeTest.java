/*
 * Covers phone recharge records against the recharge channel stub held in the inherited `channel`
 * field. `topUp` places an order for a type-3 product and creates its record, and later calls for
 * the same order update that record rather than adding one. The first test checks filtering, the
 * per-phone monthly count and phone number checks. The second test checks that a scan writes back
 * only the recharges the channel reports as finished and counts only those.
 */
package com.talrinor.qiang;

import com.talrinor.qiang.api.PhoneRechargeRecordServcie;
import com.talrinor.qiang.dto.PhoneRechargeRecordReq;
import com.talrinor.qiang.model.Orders;
import com.talrinor.qiang.model.PhoneRechargeRecord;
import com.talrinor.qiang.model.Product;
import org.junit.Test;

import static org.junit.Assert.*;

public class RechargeTest extends Fixture {

	/**
	 * Each call makes a new type-3 product and a new member, so records never share an order.
	 */
	static Orders topUp(String phoneNo, String rechargeNo) {
		Product product = services.products.getProductFromDB(OrderTest.stockedProduct((byte) 3, 1));
		Orders order = OrderTest.order(uid(), product.getProductNo(), "p");
		services.orders.addOrder(order);
		services.rechargeRecords.createOrUpdateRechargeRecord(order, product, phoneNo, rechargeNo);
		return order;
	}

	@Test
	public void recordsAreKeptOnePerOrderAndCountedByMonth() {
		PhoneRechargeRecordServcie records = services.rechargeRecords;
		// "139" plus the last eight digits of nanoTime, zero-padded. For example, a remainder of
		// 12345 gives 13900012345, which keeps this run's monthly count apart from earlier runs.
		String phone = String.format("139%08d", System.nanoTime() % 100000000);
		Orders order = topUp(phone, "R1");
		Product product = services.products.getProductFromDB(order.getProductNo());
		// A second call for the same order replaces the recharge number with R2, and the count
		// below stays at 1.
		records.createOrUpdateRechargeRecord(order, product, phone, "R2");
		PhoneRechargeRecordReq req = new PhoneRechargeRecordReq();
		req.setOrderNo(order.getOrderNo());
		assertEquals(1, records.getTotalCount(req));
		assertEquals("p", records.getPhoneRechargeRecordByReq(req, 1, 10).getData().get(0).getProductName());
		PhoneRechargeRecord record = records.getRechargeRecordByOrderNo(order.getOrderNo());
		assertEquals("R2", record.getRechargeNo());

		PhoneRechargeRecord other = new PhoneRechargeRecord();
		other.setOrderNo(uid());
		other.setPhoneNo(phone);
		records.addRechargeRecord(other);
		assertEquals(2, records.getCurrMonthCount(phone));
		// Moving the second record's creation time back a month drops it from the current month's
		// count, from 2 to 1.
		services.database.execute("update t_phone_recharge_record set create_time = now() - interval 1 month"
				+ " where id = ?", other.getId());
		assertEquals(1, records.getCurrMonthCount(phone));
		record.setStatus(2);
		assertEquals(1, records.updateRechargeRecord(record));
		// After the status becomes 2, a filter on status 0 for the same order matches nothing.
		req.setStatus(0);
		assertEquals(0, records.getTotalCount(req));
		assertTrue(records.isLegalPhoneNo(phone));
		// Changing only the leading digit to 2 is enough for the number to be rejected.
		assertFalse(records.isLegalPhoneNo("2" + phone.substring(1)));
	}

	@Test
	public void scanWritesBackOnlyWhatTheChannelFinished() {
		String ok = uid(), failed = uid();
		Orders a = topUp("13900000001", ok), b = topUp("13900000002", failed), c = topUp("13900000003", uid());
		channel.set(ok, "SUCCESS");
		channel.set(failed, "FAIL");
		// The scan counts records it wrote back. At least the two finished ones are counted, and
		// pending records from other tests may add more.
		assertTrue((Integer) services.rechargeScanning.phoneRechargeRecordScanning().getData() >= 2);
		PhoneRechargeRecordServcie records = services.rechargeRecords;
		assertEquals(Integer.valueOf(1), records.getRechargeRecordByOrderNo(a.getOrderNo()).getStatus());
		assertEquals(Integer.valueOf(2), records.getRechargeRecordByOrderNo(b.getOrderNo()).getStatus());
		assertEquals(Integer.valueOf(0), records.getRechargeRecordByOrderNo(c.getOrderNo()).getStatus());
		// The third record is still PROCESSING and the other two were already written back, so a
		// second scan writes back none.
		assertEquals(0, services.rechargeScanning.phoneRechargeRecordScanning().getData());
	}
}
