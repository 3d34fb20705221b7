package com.talrinor.qiang;

import com.talrinor.qiang.api.ProductCodeService;
import com.talrinor.qiang.api.ProductDetailService;
import com.talrinor.qiang.api.ProductService;
import com.talrinor.qiang.dto.ProductDetailRes;
import com.talrinor.qiang.dto.ProductReq;
import com.talrinor.qiang.dto.ProductRes;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.ProductCode;
import com.talrinor.qiang.model.ProductDetail;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.comm.Pagination;
import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.*;

public class ProductTest extends Fixture {

	static Product product(String name, byte type, int inventory) {
		Product product = new Product();
		product.setProductNo(uid());
		product.setProductName(name);
		product.setProductType(type);
		product.setPrice(new BigDecimal("8.00"));
		product.setOrgPrice(new BigDecimal("10.00"));
		product.setFacePrice(new BigDecimal("10.00"));
		product.setInventory(inventory);
		assertEquals(IResult.SUCC, services.getProducts().addProduct(product, null, null, null).getCode());
		return product;
	}

	static ProductDetail detail(String keyword) {
		ProductDetail detail = new ProductDetail();
		detail.setKeyword(keyword);
		detail.setContent("content " + keyword);
		return detail;
	}

	@Test
	public void productIsAddedWithDetailsListedAndScored() {
		ProductService products = services.getProducts();
		String name = uid();
		Product product = new Product();
		product.setProductNo(uid());
		product.setProductName(name + " phone");
		product.setProductType((byte) 1);
		IResult added = products.addProduct(product, Arrays.asList(detail("b"), detail("c")),
				Collections.singletonList(detail("a")), detail("d"));
		assertEquals(IResult.SUCC, added.getCode());
		assertEquals(IResult.FAIL, products.addProduct(product, null, null, null).getCode());
		assertTrue(products.isExistsId(product.getProductNo()));

		ProductDetailRes res = products.getProductDetailRes(product.getProductNo());
		assertEquals(name + " phone", res.getProductName());
		assertEquals("a", res.getDetails().get(0).getKeyword());
		assertEquals(4, res.getDetails().size());

		products.score(product.getProductNo(), 4);
		products.score(product.getProductNo(), 5);
		assertEquals(4.5, products.getProductFromDB(product.getProductNo()).getScore(), 0.001);

		ProductReq req = new ProductReq();
		req.setProductName(name);
		req.setProductType((byte) 1);
		Pagination<ProductRes> page = products.getAllProduct(req, 1, 10);
		assertEquals(1, page.getCount());
		req.setProductType((byte) 2);
		assertEquals(0, products.getAllProduct(req, 1, 10).getCount());

		assertEquals(0, products.getPayCompleteCount(product.getProductNo()));
		assertEquals(1, products.incrPayCompleteCount(product.getProductNo()));
	}

	@Test
	public void productIsServedFromRedisUntilUpdated() {
		ProductService products = services.getProducts();
		Product product = product("cached", (byte) 1, 1);
		assertEquals("cached", products.getProduct(product.getProductNo()).getProductName());
		services.getDatabase().execute("update t_product set product_name = 'changed' where product_no = ?",
				product.getProductNo());
		assertEquals("cached", products.getProduct(product.getProductNo()).getProductName());
		assertEquals("changed", products.getProductFromDB(product.getProductNo()).getProductName());
		product.setProductName("updated");
		assertEquals(IResult.SUCC, products.updateProduct(product).getCode());
		assertEquals("updated", products.getProduct(product.getProductNo()).getProductName());
		assertNull(products.getProduct("none"));
	}

	@Test
	public void stockMovesInRedisAndNeverBelowZeroInTheDatabase() {
		ProductService products = services.getProducts();
		String no = product("stock", (byte) 1, 1).getProductNo();
		assertNull(products.getRInventory(no));
		products.initRInventory(no, 5L);
		products.initRInventory(no, 2L);
		assertEquals(Long.valueOf(3), products.incrRInventory(no));
		assertEquals(Long.valueOf(2), products.decrRInventory(no));
		assertEquals(Long.valueOf(2), products.getRInventory(no));

		assertTrue(products.decrProductInventory(no));
		assertFalse(products.decrProductInventory(no));
		assertEquals(Integer.valueOf(0), products.getProductFromDB(no).getInventory());
		assertTrue(products.incrProductInventory(no));
		assertEquals(Integer.valueOf(1), products.getProductFromDB(no).getInventory());
	}

	@Test
	public void detailsAreOrderedByKeywordUpdatedAndDeleted() {
		ProductDetailService details = services.getProductDetails();
		String no = uid();
		ProductDetail z = detail("z"), y = detail("y");
		z.setProductNo(no);
		y.setProductNo(no);
		details.addProductDetail(z);
		details.addProductDetail(y);
		assertEquals("y", details.getProductDetail(no).get(0).getKeyword());
		z.setContent("new");
		assertEquals(IResult.SUCC, details.updateProductDetail(z).getCode());
		assertEquals("new", details.getProductDetailWithKeyword(no, "z").getContent());
		assertEquals(2, details.delProductDetail(Arrays.asList(z.getId(), y.getId())).getData());
		assertTrue(details.getProductDetail(no).isEmpty());
	}

	@Test
	public void eachCodeIsHandedOutOnce() {
		ProductCodeService codes = services.getProductCodes();
		String no = uid();
		ProductCode built = codes.buildCode(no, "A-", "-Z", "123");
		assertEquals("A-123-Z", built.getCode());
		assertNull(codes.getProductCode(no, "A-123-Z"));
		assertEquals(IResult.SUCC, codes.addProductCode(built).getCode());
		assertEquals(IResult.FAIL, codes.addProductCode(built).getCode());
		List<ProductCode> batch = Arrays.asList(codes.buildCode(no, null, null, "1"), codes.buildCode(no, null, null, "2"));
		assertEquals(2, codes.addproductCodeList(batch).getData());

		ProductCode first = codes.getProductCode(no);
		assertEquals("A-123-Z", first.getCode());
		assertEquals(Byte.valueOf((byte) 1), codes.getProductCode(no, "A-123-Z").getStatus());
		assertEquals("1", codes.getProductCode(no).getCode());
		assertEquals("2", codes.getProductCode(no).getCode());
		assertNull(codes.getProductCode(no));
	}
}
