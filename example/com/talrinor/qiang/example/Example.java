/*
 * Runs the whole flow once against local payment gateway and recharge channel objects: it builds
 * the services from default settings with the two URLs swapped in, adds a recharge product with
 * stock in the database and in Redis, then places an order, checks it at the gateway and finishes
 * its payment. It then writes a recharge record, marks that recharge in the channel and runs one
 * recharge scan, printing each result.
 */
package com.talrinor.qiang.example;

import com.talrinor.qiang.model.Orders;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.service.QiangServices;
import com.talrinor.qiang.stubs.PaymentGatewayStub;
import com.talrinor.qiang.stubs.RechargeChannelStub;
import com.talrinor.qiang.utils.ConstantUtils;

import java.math.BigDecimal;
import java.util.Properties;
import java.util.UUID;

public class Example {

	public static void main(String[] args) {
		PaymentGatewayStub gateway = new PaymentGatewayStub();
		RechargeChannelStub channel = new RechargeChannelStub();
		Properties settings = QiangServices.settings();
		// The URLs must be in the settings before QiangServices is built, because the services are
		// created from the Properties passed to the constructor.
		settings.setProperty("pay.url", gateway.url());
		settings.setProperty("recharge.url", channel.url());
		QiangServices services = new QiangServices(settings);

		// The first 8 characters of a random UUID make one suffix that keeps the product,
		// customer, trade and recharge numbers of this run apart from earlier runs.
		String id = UUID.randomUUID().toString().substring(0, 8);
		Product product = new Product();
		product.setProductNo("P" + id);
		product.setProductType(ConstantUtils.PRODUCT_RECHARGE);
		product.setPrice(new BigDecimal("9.90"));
		product.setInventory(10);
		System.out.println("add product: " + services.products.addProduct(product, null, null, null).getCode());
		// The Redis stock is set on its own call, apart from the inventory field saved with the
		// product; both are 10 here.
		services.products.initRInventory(product.getProductNo(), 10L);

		Orders order = new Orders();
		order.setCustomerId("C" + id);
		order.setProductNo(product.getProductNo());
		order.setPrice(product.getPrice());
		// Concatenation runs left to right, so getOrderNo is read after addOrder returns and shows
		// whatever addOrder left in the object.
		System.out.println("add order: " + services.orders.addOrder(order).getCode() + " " + order.getOrderNo());
		System.out.println("gateway says: " + services.payments.query(order.getOrderNo()).getData());
		System.out.println("pay finished: " + services.orders.payFinish_1(order.getOrderNo(), "T" + id, "demo"));
		System.out.println("stock left in Redis: " + services.products.getRInventory(product.getProductNo()));

		services.rechargeRecords.createOrUpdateRechargeRecord(order, product, "13800000000", "R" + id);
		// The channel entry is keyed by the same "R" number given to the recharge record, so the
		// scan below finds it as SUCCESS.
		channel.set("R" + id, "SUCCESS");
		System.out.println("scan: " + services.rechargeScanning.phoneRechargeRecordScanning());
		// System.exit ends the process even if a service has left non-daemon threads running.
		System.exit(0);
	}
}
