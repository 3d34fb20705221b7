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
import com.talrinor.qiang.service.TalrinorServiceImpl;
import org.junit.Test;

import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import static org.junit.Assert.*;

public class OrderTest extends Fixture {

	static String stockedProduct(byte type, int stock) {
		String no = ProductTest.product("p", type, stock).getProductNo();
		services.getProducts().initRInventory(no, (long) stock);
		return no;
	}

	static Orders order(String customerId, String productNo, String promotionId) {
		Orders order = new Orders();
		order.setCustomerId(customerId);
		order.setProductNo(productNo);
		order.setPromotionId(promotionId);
		order.setPrice(new java.math.BigDecimal("8.00"));
		return order;
	}

	static String notify(String orderNo, String tradeNumber) {
		Map<String, String> params = new TreeMap<>();
		params.put("orderNo", orderNo);
		params.put("tradeNumber", tradeNumber);
		params.put("payInfo", "paid by card");
		String sign = ((TalrinorServiceImpl) services.getPayments()).sign(params);
		return "orderNo=" + orderNo + "&tradeNumber=" + tradeNumber + "&payInfo=paid+by+card&sign=" + sign;
	}

	@Test
	public void orderIsPaidDeliveredScoredAndRefunded() {
		OrderService orders = services.getOrders();
		TalrinorService payments = services.getPayments();
		String customer = uid(), product = stockedProduct((byte) 1, 2), trade = "T" + uid();
		IResult added = orders.addOrder(order(customer, product, "promo"));
		assertEquals(IResult.SUCC, added.getCode());
		String no = ((Orders) added.getData()).getOrderNo();
		assertEquals(IResult.TOO_FREQUENTLY, orders.addOrder(order(customer, product, "promo")).getCode());
		assertEquals(0, orders.deliver(no));
		assertEquals(64, payments.getPayReqDTO(no, customer, product, 8f, "cb", "nu").getSign().length());
		assertEquals("UNPAID", payments.query(no).getData());

		assertEquals(IResult.FAIL, payments.payAsyncNotify(notify(no, trade).replace("card", "cash")).getCode());
		assertEquals(Integer.valueOf(0), orders.getOrder(no).getPayStatus());
		assertEquals(IResult.SUCC, payments.payAsyncNotify(notify(no, trade)).getCode());
		assertEquals(IResult.FAIL, payments.payAsyncNotify(notify(no, trade)).getCode());
		assertEquals("paid by card", orders.getOrderByTradeNumber(trade).getPayInfo());
		assertEquals(1, services.getProducts().getPayCompleteCount(product));
		assertEquals(IResult.FAIL, orders.cancle(no, customer).getCode());

		assertEquals(IResult.FAIL, orders.score(no, customer, 5).getCode());
		assertEquals(1, orders.deliver(no));
		assertEquals(1, orders.deliverFinish(no));
		assertEquals(IResult.FAIL, orders.score(no, "other", 5).getCode());
		assertEquals(IResult.SUCC, orders.score(no, customer, 5).getCode());
		assertEquals(IResult.FAIL, orders.score(no, customer, 1).getCode());
		assertEquals(5.0, services.getProducts().getProductFromDB(product).getScore(), 0.001);

		assertEquals(1, orders.refund(no, 2));
		assertEquals(IResult.FAIL, payments.refund(no).getCode());
		gateway.markPaid(no);
		assertEquals("PAID", payments.query(no).getData());
		assertEquals(IResult.SUCC, payments.refund(no).getCode());
		assertEquals(Integer.valueOf(22), orders.getOrder(no).getStatus());
		assertEquals(IResult.FAIL, orders.refund(no).getCode());
		assertEquals(IResult.SUCC, orders.refundComplete(no).getCode());
		assertEquals(IResult.FAIL, orders.refundFail(no).getCode());
	}

	@Test
	public void noStockLeavesBothStocksAsTheyWere() {
		OrderService orders = services.getOrders();
		ProductService products = services.getProducts();
		String empty = stockedProduct((byte) 1, 0);
		assertEquals(IResult.HAS_NO_INVENTORY, orders.addOrder(order(uid(), empty, "p")).getCode());
		assertEquals(Long.valueOf(0), products.getRInventory(empty));
		String redisOnly = stockedProduct((byte) 1, 0);
		products.initRInventory(redisOnly, 1L);
		assertEquals(IResult.HAS_NO_INVENTORY, orders.addOrder(order(uid(), redisOnly, "p")).getCode());
		assertEquals(Long.valueOf(1), products.getRInventory(redisOnly));
		assertEquals(Integer.valueOf(0), products.getProductFromDB(redisOnly).getInventory());
	}

	@Test
	public void cancelAndCloseReturnStockAndFreeTheOrderKey() {
		OrderService orders = services.getOrders();
		ProductService products = services.getProducts();
		String customer = uid(), product = stockedProduct((byte) 1, 1);
		Orders order = order(customer, product, "p");
		order.setCertiNumber("C" + customer);
		orders.addOrder(order);
		assertEquals(Long.valueOf(0), products.getRInventory(product));
		assertEquals(IResult.FAIL, orders.cancle(order.getOrderNo(), "other").getCode());
		assertEquals(IResult.SUCC, orders.cancle(order.getOrderNo(), customer).getCode());
		assertEquals(Long.valueOf(1), products.getRInventory(product));
		assertEquals(Integer.valueOf(1), products.getProductFromDB(product).getInventory());

		Orders again = order(customer, product, "p");
		again.setCertiNumber("C" + customer);
		assertEquals(IResult.SUCC, orders.addOrder(again).getCode());
		assertEquals(1, orders.unPayCountByCertiNumber("C" + customer));
		assertEquals(1, orders.getUnpayOrders().stream().filter(o -> o.getOrderNo().equals(again.getOrderNo())).count());
		assertTrue(orders.updateUnpayOrder(again));
		assertFalse(orders.updateUnpayOrder(again));
		assertEquals(Integer.valueOf(30), orders.getOrder(again.getOrderNo()).getStatus());
		assertEquals(Integer.valueOf(1), products.getProductFromDB(product).getInventory());

		orders.delOrderRedisKey(customer, product, "p", "C" + customer);
		assertEquals(IResult.SUCC, orders.addOrder(order(customer, product, "p")).getCode());
	}

	@Test
	public void ordersAreListedAndCounted() {
		OrderService orders = services.getOrders();
		String customer = uid(), product = stockedProduct((byte) 1, 3);
		Orders paid = order(customer, product, "p1");
		paid.setCertiNumber("C" + customer);
		paid.setAddress("12 Long Road");
		orders.addOrder(paid);
		orders.payFinish_1(paid.getOrderNo(), "T" + uid(), "x");
		orders.addOrder(order(customer, product, "p2"));

		assertEquals(1, orders.countByCertiNumber("C" + customer, product));
		assertEquals(1, orders.payCompleteCountByProductNo(product));
		assertEquals(1, orders.unPayOrdersCount(customer, "p2"));
		assertEquals(1, orders.unPayCountByCustomerId(customer));
		Date hourAgo = new Date(System.currentTimeMillis() - 3600000), later = new Date(System.currentTimeMillis() + 3600000);
		assertEquals(1, orders.countByCustomerIdAndTime(customer, hourAgo, later));
		assertEquals(0, orders.countByCertiNumberAndTime("C" + customer, later, later));
		assertFalse(orders.getIsOrNotToBuy(customer, product, "p1"));
		assertTrue(orders.getIsOrNotToBuy(customer, product, "p3"));
		assertEquals(1, orders.getByPromotionIdAndCustomerId("p1", customer).size());

		OrdersExample example = new OrdersExample();
		example.setCustomerId(customer);
		assertEquals(2, orders.countOrders(example));
		assertEquals(2, orders.list(example, 1, 1).getMaxPage());
		assertEquals(paid.getOrderNo(), orders.list(product, customer, null, "Long", "", "13", 1, 10).getData().get(0).getOrderNo());
		assertEquals(0, orders.list(product, customer, null, "Short", null, null, 1, 10).getCount());
		OrderReq req = new OrderReq();
		req.setCustomerId(customer);
		req.setPromotionId("p2");
		assertEquals("p", orders.getOrderByReq(req, 1, 10).getData().get(0).getProductName());
		Orders probe = new Orders();
		probe.setCustomerId(customer);
		probe.setPayStatus(1);
		assertEquals(paid.getOrderNo(), orders.getOrder(probe).get(0).getOrderNo());

		assertNotEquals(orders.generateOrderNo(), orders.generateOrderNo());
		assertTrue(orders.isValidPhoneNo("13812345678"));
		assertFalse(orders.isValidPhoneNo("12812345678"));
		assertFalse(orders.isValidPhoneNo("1381234567"));
	}

	@Test
	public void addressesKeepOneDefaultAndAreWrittenOntoOrders() {
		UserAddressService addresses = services.getAddresses();
		String customer = uid(), product = stockedProduct((byte) 1, 1);
		UserAddress home = address("home"), work = address("work");
		work.setIsDefault((short) 1);
		home.setCustomerId(customer);
		work.setCustomerId(customer);
		assertTrue(addresses.addAddress(home));
		assertTrue(addresses.addAddress(work));
		assertEquals(work.getId(), addresses.getAddresses(customer).get(0).getId());
		assertTrue(addresses.setDefaultAddress(customer, home.getId()));
		assertEquals(home.getId(), addresses.getDefaultAddr(customer).getId());
		assertFalse(addresses.setDefaultAddress("other", work.getId()));
		assertNull(addresses.getAddress(home.getId(), "other"));
		assertEquals(2, addresses.getAddressCount(customer));

		Orders order = order(customer, product, "p");
		services.getOrders().addOrder(order);
		assertFalse(addresses.addAddresAndUpdateOrder(address("lost"), customer, "none"));
		assertEquals(2, addresses.getAddressCount(customer));
		UserAddress shop = address("shop");
		assertTrue(addresses.addAddresAndUpdateOrder(shop, customer, order.getOrderNo()));
		assertEquals("shop", services.getOrders().getOrder(order.getOrderNo()).getAddress());
		shop.setAddr("new shop");
		assertTrue(addresses.updateAddressAndOrder(shop, shop.getId(), order.getOrderNo()));
		assertEquals("new shop", addresses.getAddress(shop.getId()).getAddr());
		assertEquals("new shop", services.getOrders().getOrder(order.getOrderNo()).getAddress());
	}

	private static UserAddress address(String addr) {
		UserAddress address = new UserAddress();
		address.setAddr(addr);
		address.setReceiverName("Li");
		address.setMobileNo("13800000000");
		return address;
	}
}
