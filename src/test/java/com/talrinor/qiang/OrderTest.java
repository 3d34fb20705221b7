/*
 * Integration tests for the order life cycle, stock handling, order listing and delivery
 * addresses. The static helpers are reused by LedgerTest: they create stocked products, build
 * orders priced 8.00 and build signed payment notices. Stock lives in two counters, the product
 * row's inventory and the one read by getRInventory, and several tests check that failures leave
 * both as they were.
 */
package com.talrinor.qiang;

import com.talrinor.qiang.api.OrderService;
import com.talrinor.qiang.api.ProductService;
import com.talrinor.qiang.api.TalrinorService;
import com.talrinor.qiang.api.UserAddressService;
import com.talrinor.qiang.dto.OrderReq;
import com.talrinor.qiang.model.Orders;
import com.talrinor.qiang.model.OrdersExample;
import com.talrinor.qiang.model.UserAddress;
import com.talrinor.qiang.model.comm.IResult;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.*;

public class OrderTest extends Fixture {

	/**
	 * Sets the second stock counter to the same count the product was created with.
	 */
	static String stockedProduct(byte type, int stock) {
		String no = ProductTest.product(type, stock);
		services.products.initRInventory(no, (long) stock);
		return no;
	}

	static Orders order(String customerId, String productNo, String promotionId) {
		Orders order = new Orders();
		order.setCustomerId(customerId);
		order.setProductNo(productNo);
		order.setPromotionId(promotionId);
		order.setPrice(new BigDecimal("8.00"));
		return order;
	}

	/**
	 * The signature always covers payInfo "card" while the form carries the given payInfo. Any
	 * other value therefore fails the signature check, which is how the test builds a tampered
	 * notice.
	 */
	static String notify(String orderNo, String payInfo) {
		Map<String, String> params = Map.of("orderNo", orderNo, "tradeNumber", "T" + orderNo, "payInfo", "card");
		String sign = services.payments.sign(params);
		return "orderNo=" + orderNo + "&tradeNumber=T" + orderNo + "&payInfo=" + payInfo + "&sign=" + sign;
	}

	@Test
	public void orderIsPaidDeliveredScoredAndRefunded() {
		OrderService orders = services.orders;
		TalrinorService payments = services.payments;
		String customer = uid(), product = stockedProduct((byte) 1, 2);
		// addOrder returns the stored order, now with its number, as the result data.
		String no = ((Orders) orders.addOrder(order(customer, product, "promo")).getData()).getOrderNo();
		// An unpaid order is not delivered: 0 rows change.
		assertEquals(0, orders.deliver(no));
		// A sha256 hex signature is always 64 characters.
		assertEquals(64, payments.getPayReqDTO(no, customer, product, 8f, "cb", "nu").getSign().length());
		// The gateway stub answers UNPAID until markPaid is called for that order.
		assertEquals("UNPAID", payments.query(no).getData());

		// "cash" does not match the signed "card", so the notice is refused. The genuine notice
		// then pays the order and stores its trade number and pay info.
		assertEquals(IResult.FAIL, payments.payAsyncNotify(notify(no, "cash")).getCode());
		assertEquals(IResult.SUCC, payments.payAsyncNotify(notify(no, "card")).getCode());
		assertEquals("card", orders.getOrderByTradeNumber("T" + no).getPayInfo());
		assertEquals(1, services.products.getPayCompleteCount(product));
		// A paid order can no longer be cancelled.
		assertEquals(IResult.FAIL, orders.cancle(no, customer).getCode());

		assertEquals(1, orders.deliver(no));
		assertEquals(1, orders.deliverFinish(no));
		// Only the first score counts; with a single score of 5, the product's score is 5.0.
		assertEquals(IResult.SUCC, orders.score(no, customer, 5).getCode());
		assertEquals(IResult.FAIL, orders.score(no, customer, 1).getCode());
		assertEquals(5.0, services.products.getProductFromDB(product).getScore(), 0.001);

		// refund(no, 2) moves the order into refund-in. The gateway still refuses until the stub
		// marks the order paid, and success leaves status 22.
		assertEquals(1, orders.refund(no, 2));
		assertEquals(IResult.FAIL, payments.refund(no).getCode());
		gateway.markPaid(no);
		assertEquals(IResult.SUCC, payments.refund(no).getCode());
		assertEquals(Integer.valueOf(22), orders.getOrder(no).getStatus());
		assertEquals(IResult.SUCC, orders.refundComplete(no).getCode());
		// After refundComplete, refundFail on the same order fails.
		assertEquals(IResult.FAIL, orders.refundFail(no).getCode());
	}

	@Test
	public void noStockLeavesBothStocksAsTheyWere() {
		ProductService products = services.products;
		// Both products start with zero in both stock counters.
		String empty = stockedProduct((byte) 1, 0), redisOnly = stockedProduct((byte) 1, 0);
		assertEquals(IResult.HAS_NO_INVENTORY, services.orders.addOrder(order(uid(), empty, "p")).getCode());
		assertEquals(Long.valueOf(0), products.getRInventory(empty));
		// Only the second counter gets 1 while the product row stays at 0. The order is still
		// refused, and the counter is expected back at 1 with the row still 0.
		products.initRInventory(redisOnly, 1L);
		assertEquals(IResult.HAS_NO_INVENTORY, services.orders.addOrder(order(uid(), redisOnly, "p")).getCode());
		assertEquals(Long.valueOf(1), products.getRInventory(redisOnly));
		assertEquals(Integer.valueOf(0), products.getProductFromDB(redisOnly).getInventory());
	}

	@Test
	public void cancelAndCloseReturnStockAndFreeTheOrderKey() {
		OrderService orders = services.orders;
		String customer = uid(), product = stockedProduct((byte) 1, 1);
		Orders order = order(customer, product, "p");
		order.setCertiNumber("C" + customer);
		orders.addOrder(order);
		// Only the owner may cancel; cancelling returns the unit to both counters.
		assertEquals(IResult.FAIL, orders.cancle(order.getOrderNo(), "other").getCode());
		assertEquals(IResult.SUCC, orders.cancle(order.getOrderNo(), customer).getCode());
		assertEquals(Long.valueOf(1), services.products.getRInventory(product));
		assertEquals(Integer.valueOf(1), services.products.getProductFromDB(product).getInventory());

		// Clearing the number lets the same object be added again as a new order.
		order.setOrderNo(null);
		assertEquals(IResult.SUCC, orders.addOrder(order).getCode());
		assertEquals(1, orders.unPayCountByCertiNumber("C" + customer));
		// The first call closes the unpaid order and the second finds nothing to close. The order
		// ends at status 30 with its unit back in stock. Paid or not at the gateway, it cannot be
		// refunded.
		assertTrue(orders.updateUnpayOrder(order));
		assertFalse(orders.updateUnpayOrder(order));
		gateway.markPaid(order.getOrderNo());
		assertEquals(IResult.FAIL, services.payments.refund(order.getOrderNo()).getCode());
		assertEquals("PAID", services.payments.query(order.getOrderNo()).getData());
		assertEquals(Integer.valueOf(30), orders.getOrder(order.getOrderNo()).getStatus());
		assertEquals(Integer.valueOf(1), services.products.getProductFromDB(product).getInventory());

		orders.addOrder(order(customer, product, "p"));
		// An immediate repeat order by the same customer for the same product and promotion is
		// refused as too frequent. Once delOrderRedisKey clears that key, the next attempt fails
		// only because the single unit is held by the order before it.
		assertEquals(IResult.TOO_FREQUENTLY, orders.addOrder(order(customer, product, "p")).getCode());
		orders.delOrderRedisKey(customer, product, "p", null);
		assertEquals(IResult.HAS_NO_INVENTORY, orders.addOrder(order(customer, product, "p")).getCode());
	}

	@Test
	public void ordersAreListedAndCounted() {
		OrderService orders = services.orders;
		String customer = uid(), product = stockedProduct((byte) 1, 3);
		// One paid order with a certificate and an address under promotion p1, and one unpaid
		// order under p2.
		Orders paid = order(customer, product, "p1");
		paid.setCertiNumber("C" + customer);
		paid.setAddress("12 Long Road");
		orders.addOrder(paid);
		orders.payFinish_1(paid.getOrderNo(), "T", "x");
		orders.addOrder(order(customer, product, "p2"));

		assertEquals(1, orders.countByCertiNumber("C" + customer, product));
		assertEquals(1, orders.payCompleteCountByProductNo(product));
		assertEquals(1, orders.unPayOrdersCount(customer, "p2"));
		assertEquals(1, orders.unPayCountByCustomerId(customer));
		Date later = new Date(System.currentTimeMillis() + 60000);
		assertEquals(1, orders.countByCustomerIdAndTime(customer, new Date(0), later));
		// Promotion p1 was already bought, so the customer may not buy again under it, but may
		// under p3.
		assertFalse(orders.getIsOrNotToBuy(customer, product, "p1"));
		assertTrue(orders.getIsOrNotToBuy(customer, product, "p3"));

		OrdersExample example = new OrdersExample();
		example.setCustomerId(customer);
		assertEquals(2, orders.countOrders(example));
		// Two orders at one per page make 2 pages.
		assertEquals(2, orders.list(example, 1, 1).getMaxPage());
		// The paid order, the only one with an address containing "Long", is expected first.
		assertEquals(paid.getOrderNo(), orders.list(product, customer, "", "Long", null, "13", 1, 9).getData().get(0).getOrderNo());
		OrderReq req = new OrderReq();
		req.setCustomerId(customer);
		req.setPromotionId("p2");
		assertEquals(1, orders.getOrderByReq(req, 1, 9).getCount());
		Orders probe = new Orders();
		probe.setCustomerId(customer);
		// A probe with payStatus 1 finds the paid order.
		probe.setPayStatus(1);
		assertEquals(paid.getOrderNo(), orders.getOrder(probe).get(0).getOrderNo());
		// The 138 prefix is accepted, the 128 prefix is not.
		assertTrue(orders.isValidPhoneNo("13812345678"));
		assertFalse(orders.isValidPhoneNo("12812345678"));
	}

	@Test
	public void addressesKeepOneDefaultAndAreWrittenOntoOrders() {
		UserAddressService addresses = services.addresses;
		String customer = uid();
		UserAddress home = address(customer, "home"), work = address(customer, "work");
		// work is the default, so it lists first even though it was added after home.
		work.setIsDefault((short) 1);
		addresses.addAddress(home);
		addresses.addAddress(work);
		assertEquals(work.getId(), addresses.getAddresses(customer).get(0).getId());
		assertTrue(addresses.setDefaultAddress(customer, home.getId()));
		assertEquals(home.getId(), addresses.getDefaultAddr(customer).getId());
		assertNull(addresses.getAddress(home.getId(), "other"));

		Orders order = order(customer, stockedProduct((byte) 1, 1), "p");
		services.orders.addOrder(order);
		// Order "none" does not exist, so the transaction rolls back and the customer still has
		// only two addresses.
		assertFalse(addresses.addAddresAndUpdateOrder(address(null, "lost"), customer, "none"));
		assertEquals(2, addresses.getAddressCount(customer));
		UserAddress shop = address(null, "shop");
		// The method sets shop's customer, inserts it and copies it onto the order. The update
		// call then changes both, and the order's address text follows.
		assertTrue(addresses.addAddresAndUpdateOrder(shop, customer, order.getOrderNo()));
		shop.setAddr("new shop");
		assertTrue(addresses.updateAddressAndOrder(shop, shop.getId(), order.getOrderNo()));
		assertEquals("new shop", addresses.getAddress(shop.getId()).getAddr());
		assertEquals("new shop", services.orders.getOrder(order.getOrderNo()).getAddress());
	}

	private static UserAddress address(String customerId, String addr) {
		UserAddress address = new UserAddress();
		address.setCustomerId(customerId);
		address.setAddr(addr);
		return address;
	}
}
