/*
 * Drives the product, product-detail and product-code services through the `services` object
 * inherited from Fixture, with each test making its own product numbers with uid. The two static
 * helpers build rows that other tests reuse: `product` saves a product, and `detail` returns an
 * unsaved detail. The tests check that details come back sorted by keyword and that scores are
 * averaged. They also check that reads through getProduct keep a copy that only updateProduct
 * refreshes, and that Redis stock and database stock are counted separately. The last test checks
 * that each product code is handed out once and then marked used.
 */
package com.talrinor.qiang;

import com.talrinor.qiang.api.ProductCodeService;
import com.talrinor.qiang.api.ProductDetailService;
import com.talrinor.qiang.api.ProductService;
import com.talrinor.qiang.dto.ProductReq;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.ProductDetail;
import com.talrinor.qiang.model.comm.IResult;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.List;

import static org.junit.Assert.*;

public class ProductTest extends Fixture {

	/**
	 * Saves a product with sale price 8.00 against 10.00 original and face price, no details, and
	 * returns its number so callers can look it up again.
	 */
	static String product(byte type, int inventory) {
		Product product = new Product();
		product.setProductNo(uid());
		product.setProductName("p");
		product.setProductType(type);
		product.setPrice(new BigDecimal("8.00"));
		product.setOrgPrice(new BigDecimal("10.00"));
		product.setFacePrice(new BigDecimal("10.00"));
		product.setInventory(inventory);
		services.products.addProduct(product, null, null, null);
		return product.getProductNo();
	}

	/**
	 * The product number may be null: the first test passes null and still expects all three
	 * details under the new product after addProduct.
	 */
	static ProductDetail detail(String productNo, String keyword) {
		ProductDetail detail = new ProductDetail();
		detail.setProductNo(productNo);
		detail.setKeyword(keyword);
		return detail;
	}

	@Test
	public void productIsAddedWithDetailsListedAndScored() {
		ProductService products = services.products;
		Product product = new Product();
		product.setProductNo(uid());
		product.setProductName(product.getProductNo() + " phone");
		// Keywords go in as b, a, c across the three detail arguments, and the assertion two lines
		// down expects "a" first. Details therefore come back sorted by keyword, not in argument
		// order.
		IResult added = products.addProduct(product, List.of(detail(null, "b")), List.of(detail(null, "a")), detail(null, "c"));
		assertEquals(IResult.SUCC, added.getCode());
		// Adding the same product number a second time must fail rather than overwrite.
		assertEquals(IResult.FAIL, products.addProduct(product, null, null, null).getCode());
		assertTrue(products.isExistsId(product.getProductNo()));
		assertEquals("a", products.getProductDetailRes(product.getProductNo()).getDetails().get(0).getKeyword());
		assertEquals(3, products.getProductDetailRes(product.getProductNo()).getDetails().size());

		// Two scores of 4 and 5 must average to (4 + 5) / 2 = 4.5.
		products.score(product.getProductNo(), 4);
		products.score(product.getProductNo(), 5);
		assertEquals(4.5, products.getProductFromDB(product.getProductNo()).getScore(), 0.001);
		ProductReq req = new ProductReq();
		// The name filter uses the product number, which is part of the name "<no> phone", so
		// exactly one product matches. Type 2 then excludes it, since its type was never set.
		req.setProductName(product.getProductNo());
		assertEquals(1, products.getAllProduct(req, 1, 10).getCount());
		req.setProductType((byte) 2);
		assertEquals(0, products.getAllProduct(req, 1, 10).getCount());
		assertEquals(1, products.incrPayCompleteCount(product.getProductNo()));
	}

	@Test
	public void productIsServedFromRedisUntilUpdated() {
		ProductService products = services.products;
		String no = product((byte) 1, 1);
		// The assertion after the raw SQL expects the cached copy to outlive a database change
		// made behind the service's back. Only getProductFromDB sees the new name until
		// updateProduct runs.
		assertEquals("p", products.getProduct(no).getProductName());
		services.database.execute("update t_product set product_name = 'changed' where product_no = ?", no);
		assertEquals("p", products.getProduct(no).getProductName());
		assertEquals("changed", products.getProductFromDB(no).getProductName());
		Product product = products.getProductFromDB(no);
		product.setProductName("updated");
		products.updateProduct(product);
		assertEquals("updated", products.getProduct(no).getProductName());
	}

	@Test
	public void stockMovesInRedisAndNeverBelowZeroInTheDatabase() {
		ProductService products = services.products;
		String no = product((byte) 1, 1);
		// The second init replaces the first value rather than adding to it: 2 followed by an
		// increment gives 3, not 8.
		products.initRInventory(no, 5L);
		products.initRInventory(no, 2L);
		assertEquals(Long.valueOf(3), products.incrRInventory(no));
		assertEquals(Long.valueOf(2), products.decrRInventory(no));
		assertEquals(Long.valueOf(2), products.getRInventory(no));
		// Database stock starts at 1. The first decrement takes it to 0, the second is refused so
		// it never goes below zero, and the increment brings it back to 1.
		assertTrue(products.decrProductInventory(no));
		assertFalse(products.decrProductInventory(no));
		assertTrue(products.incrProductInventory(no));
		assertEquals(Integer.valueOf(1), products.getProductFromDB(no).getInventory());
	}

	@Test
	public void detailsAreOrderedByKeywordUpdatedAndDeleted() {
		ProductDetailService details = services.productDetails;
		String no = uid();
		// z is added before y, yet y is read back first, because details are ordered by keyword.
		ProductDetail z = detail(no, "z"), y = detail(no, "y");
		details.addProductDetail(z);
		details.addProductDetail(y);
		assertEquals("y", details.getProductDetail(no).get(0).getKeyword());
		z.setContent("new");
		details.updateProductDetail(z);
		assertEquals("new", details.getProductDetailWithKeyword(no, "z").getContent());
		// The delete result carries the number of removed rows in getData, here 2 for the two ids.
		assertEquals(2, details.delProductDetail(List.of(z.getId(), y.getId())).getData());
		assertTrue(details.getProductDetail(no).isEmpty());
	}

	@Test
	public void eachCodeIsHandedOutOnce() {
		ProductCodeService codes = services.productCodes;
		String no = uid();
		// buildCode joins prefix, middle and suffix ("A-" + "1" + "-Z") without saving it, so the
		// lookup that follows finds nothing.
		assertEquals("A-1-Z", codes.buildCode(no, "A-", "-Z", "1").getCode());
		assertNull(codes.getProductCode(no, "A-1-Z"));
		assertEquals(IResult.SUCC, codes.addProductCode(codes.buildCode(no, "A-", "-Z", "1")).getCode());
		assertEquals(IResult.FAIL, codes.addProductCode(codes.buildCode(no, "A-", "-Z", "1")).getCode());
		// Null prefix and suffix leave just the middle, so this code reads "2".
		codes.addproductCodeList(List.of(codes.buildCode(no, null, null, "2")));
		// Codes are handed out in the order they were added. The one handed out then reads status
		// 1, the next call gives "2", and once none is left the call returns null.
		assertEquals("A-1-Z", codes.getProductCode(no).getCode());
		assertEquals(Byte.valueOf((byte) 1), codes.getProductCode(no, "A-1-Z").getStatus());
		assertEquals("2", codes.getProductCode(no).getCode());
		assertNull(codes.getProductCode(no));
	}
}
