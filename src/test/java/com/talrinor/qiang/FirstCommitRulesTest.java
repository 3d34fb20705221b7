/*
 * Unit tests, with no database, of page arithmetic in Page and PageUtil and of ProductVO's role
 * and equality rules.
 */
package com.talrinor.qiang;

import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.comm.Page;
import com.talrinor.qiang.model.vo.ProductVO;
import com.talrinor.qiang.utils.ConditionKey;
import com.talrinor.qiang.utils.PageUtil;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.*;

public class FirstCommitRulesTest {

	@Test
	public void pageClampsAndStepsWithinItsRange() {
		// Arguments read as total rows, page size and requested page; zero rows give zero for
		// every field.
		Page<Object> empty = new Page<>(0, 10, 3);
		assertEquals(0, empty.getMaxPage());
		assertEquals(0, empty.getCurrPage());
		assertEquals(0, empty.getPrevPage());
		assertEquals(0, empty.getOffset());

		// 25 rows at 10 per page make 3 pages. Page 7 is clamped to 3, its offset is (3 − 1) × 10
		// = 20, and the next page stays at 3.
		Page<Object> past = new Page<>(25, 10, 7);
		assertEquals(3, past.getMaxPage());
		assertEquals(3, past.getCurrPage());
		assertEquals(20, past.getOffset());
		assertEquals(3, past.getNextPage());
		assertEquals(2, past.getPrevPage());

		// A page below 1 is raised to 1, whose previous page is itself.
		Page<Object> below = new Page<>(25, 10, 0);
		assertEquals(1, below.getCurrPage());
		assertEquals(1, below.getPrevPage());
		assertEquals(2, below.getNextPage());
		assertEquals(0, below.getOffset());

		// Page counts round up: 21 rows need 3 pages, 20 rows need exactly 2.
		assertEquals(3, new Page<>(21, 10).getMaxPage());
		assertEquals(2, new Page<>(20, 10).getMaxPage());
	}

	@Test
	public void pageUtilGivesZeroForNonPositiveArguments() {
		// (3 − 1) × 10 = 20; a zero argument to either helper gives 0.
		assertEquals(20, PageUtil.getStartNum(10, 3));
		assertEquals(0, PageUtil.getStartNum(0, 3));
		assertEquals(0, PageUtil.getEndNum(10, 0));
	}

	@Test
	public void productRoleIsTheFirstIdentityKey() {
		ProductVO vo = new ProductVO();
		// The role is empty when there are no keys or only non-identity keys. Otherwise the first
		// identity key in list order wins, so NON_REALNAME beats REAL_NAME.
		assertEquals("", vo.getRole());
		vo.setKeys(Collections.emptyList());
		assertEquals("", vo.getRole());
		vo.setKeys(Collections.singletonList(ConditionKey.BUY_NUM));
		assertEquals("", vo.getRole());
		vo.setKeys(Arrays.asList(ConditionKey.BUY_NUM, ConditionKey.NON_REALNAME, ConditionKey.REAL_NAME));
		assertEquals("NON_REALNAME", vo.getRole());
	}

	@Test
	public void productVOsAreEqualByProductNumberAlone() {
		ProductVO a = new ProductVO();
		ProductVO b = new ProductVO();
		a.setProduct(new Product());
		b.setProduct(new Product());
		a.getProduct().setProductNo("P1");
		b.getProduct().setProductNo("P1");
		// A different promotion id does not break equality; equals and hashCode follow the product
		// number alone.
		b.setPromotionId("other");
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		b.getProduct().setProductNo("P2");
		assertNotEquals(a, b);
	}
}
