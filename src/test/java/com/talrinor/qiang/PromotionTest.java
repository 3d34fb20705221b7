/*
 * Covers promotions, local and global buying conditions, and the purchase check that joins them
 * with products, members and orders. The `condition` and `promotion` helpers register a condition
 * definition on first use and save a promotion over a window measured from now. Tests place
 * windows in the past, present and future to check which lists pick them up. Taking a product or
 * promotion offline, emptying Redis stock and adding orders each turn a passing purchase check
 * into a named failure. One global condition is deleted in a finally block so it cannot affect
 * later checks.
 */
package com.talrinor.qiang;

import com.talrinor.qiang.api.ConfigService;
import com.talrinor.qiang.api.PromotionCheck;
import com.talrinor.qiang.api.PromotionService;
import com.talrinor.qiang.dto.PromotionReq;
import com.talrinor.qiang.model.ConditionGlobal;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.Promotion;
import com.talrinor.qiang.model.PromotionExample;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.vo.ConditionLocalWithValue;
import com.talrinor.qiang.model.vo.ProductVO;
import com.talrinor.qiang.utils.ConditionKey;
import com.talrinor.qiang.utils.GlobalConditionKey;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.*;

public class PromotionTest extends Fixture {

	/**
	 * One hour in milliseconds, used to offset promotion start and end times from now.
	 */
	static final long HOUR = 3600000;

	/**
	 * Adds the local condition definition for the key only when the config service has none yet,
	 * so repeated calls across tests do not add duplicates. The returned value object is keyed by
	 * the condition key itself.
	 */
	static ConditionLocalWithValue condition(ConditionKey key, String value) {
		if (services.config.getCondtion(key.getKey()) == null) {
			services.config.addCondition(services.config.createCondition(key));
		}
		ConditionLocalWithValue condition = new ConditionLocalWithValue();
		condition.setId(key.getKey());
		condition.setValue(value);
		return condition;
	}

	/**
	 * The start and end offsets are milliseconds from now; negative values put the window in the
	 * past. The promotion gets status 1 and the one product read fresh from the database, and the
	 * id comes from the saved promotion object.
	 */
	static String promotion(long start, long end, String product, ConditionLocalWithValue... conditions) {
		Promotion promotion = new Promotion();
		promotion.setPromotionName(uid());
		promotion.setStartTime(new Date(System.currentTimeMillis() + start));
		promotion.setEndTime(new Date(System.currentTimeMillis() + end));
		promotion.setStatus((byte) 1);
		List<Product> products = new ArrayList<>();
		products.add(services.products.getProductFromDB(product));
		services.promotions.addPromotion(promotion, products, List.of(conditions));
		return promotion.getPromotionId();
	}

	private static List<String> ids(List<? extends Promotion> promotions) {
		return promotions.stream().map(Promotion::getPromotionId).collect(Collectors.toList());
	}

	@Test
	public void promotionIsSetUpSwitchedAndListed() {
		PromotionService promotions = services.promotions;
		String a = OrderTest.stockedProduct((byte) 1, 5);
		// The four windows cover: running now, starting in two hours, ended an hour ago, and
		// starting a minute after 24 hours from now for the tomorrow list.
		String id = promotion(-HOUR, HOUR, a, condition(ConditionKey.REAL_NAME, null), condition(ConditionKey.BUY_NUM, "2"));
		String later = promotion(2 * HOUR, 3 * HOUR, a), ended = promotion(-2 * HOUR, -HOUR, a);
		String tomorrow = promotion(24 * HOUR + 60000, 26 * HOUR, a);
		Promotion running = promotions.getPromotion(id);

		assertEquals(1, promotions.findAllProduct(id).size());
		// BUY_NUM is expected first even though REAL_NAME was passed first.
		assertEquals("BUY_NUM,REAL_NAME", promotions.getConditionLocalKeyWork(id));
		List<String> inProcess = ids(promotions.getInProcessPromotion());
		assertTrue(inProcess.contains(id));
		assertFalse(inProcess.contains(later) || inProcess.contains(ended));
		assertTrue(ids(promotions.getTomorrowStartPromotion()).contains(tomorrow));
		assertFalse(ids(promotions.getIndexPromotions()).contains(ended));
		assertTrue(ids(promotions.getPromotionByStartTime(running.getStartTime())).contains(id));
		assertNotNull(promotions.getCurrentTime());

		// Only the real-name condition appears as the role; BUY_NUM does not. The virtual
		// inventory matches the 5 the product was stocked with.
		ProductVO vo = services.products.getIndexProductVO().stream().filter(v -> v.getPromotionId().equals(id)).findFirst().get();
		assertEquals("REAL_NAME", vo.getRole());
		assertEquals(5, vo.getVirtualInventory());
		assertTrue(promotions.offLineProduct(a, id));
		assertTrue(services.products.getIndexProductVO().stream().noneMatch(v -> v.getPromotionId().equals(id)));

		// Going offline updates one row and sets status 0, which is why the example filtered on
		// status 0 finds the promotion afterwards.
		assertEquals(1, promotions.promotionOffline(id));
		assertFalse(ids(promotions.getInProcessPromotion()).contains(id));
		PromotionExample offline = new PromotionExample();
		offline.setStatus((byte) 0);
		assertTrue(ids(promotions.getPromotions(offline)).contains(id));
		assertEquals(1, promotions.promotionOnline(id));
		// Negative sequence values are stored as given.
		promotions.updateSeq(id, (short) -5);
		assertEquals(Short.valueOf((short) -5), promotions.getPromotion(id).getSeq());

		Map<String, Object> params = Map.of("promotionName", running.getPromotionName());
		// The name is unique per run through uid, so exactly one promotion matches.
		assertEquals(1, promotions.findPromotionCount(params));
		assertEquals(id, promotions.findPagePromotion(params, 1).getData().get(0).getPromotionId());
		PromotionReq req = new PromotionReq();
		req.setProductNo(a);
		req.setPromotionName(running.getPromotionName());
		assertEquals(1, promotions.queryPromotionReq(req, 1, 10).getCount());
		// These start 10 and 20 days out, far from every other window in this test. "%tF" formats
		// a date as yyyy-MM-dd, which is the form the date filter expects.
		String x = promotion(240 * HOUR, 241 * HOUR, a), y = promotion(480 * HOUR, 481 * HOUR, a);
		String dayX = String.format("%tF", promotions.getPromotion(x).getStartTime());
		req.setPromotionName(null);
		req.setPromotionDate(dayX);
		assertEquals(List.of(x), ids(promotions.queryPromotionReq(req, 1, 10).getData()));
		// Several dates are joined with a full-width semicolon, and each date adds the promotions
		// that start on it: x plus y gives 2.
		req.setPromotionDate(dayX + "；" + String.format("%tF", promotions.getPromotion(y).getStartTime()));
		assertEquals(2, promotions.queryPromotionReq(req, 1, 10).getCount());
		// Updating with empty product and condition lists removes the existing links rather than
		// keeping them.
		assertEquals(IResult.SUCC, promotions.updatePromotion(running, List.of(), List.of()).getCode());
		assertTrue(promotions.findAllProduct(id).isEmpty());
		assertTrue(promotions.getConditions(id).isEmpty());
	}

	@Test
	public void globalConditionsAreStoredUpdatedAndDeleted() throws Exception {
		ConfigService config = services.config;
		condition(ConditionKey.ALL, null);
		// Registering ALL through the helper stores a definition whose name is "realNameAll".
		assertEquals("realNameAll", config.getCondtion("ALL").getName());
		assertFalse(config.getLocalConditions().isEmpty());
		// The global condition is built from a key and a map of settings, here a maxNum of 3. It
		// is then changed to 4 and written back, and the update reports one row.
		ConditionGlobal global = config.createGlobalCondition(GlobalConditionKey.UNPAY_ORDER_NUM, Map.of("maxNum", 3));
		config.addGlobalCondition(global);
		global.setMaxNum(4);
		assertEquals(1, config.updateConfig(global));
		assertEquals(Integer.valueOf(4), config.getGlobalConditions(global.getId()).getMaxNum());
		assertTrue(config.getGlobalConditions().stream().anyMatch(g -> g.getId().equals(global.getId())));
		assertEquals(1, config.deleteConfig(global.getId()));
		// Deleting an id that is already gone affects no rows and reports 0 instead of failing.
		assertEquals(0, config.deleteConfig(global.getId()));
	}

	@Test
	public void buyingCheckNamesTheFirstFailedCondition() {
		PromotionCheck check = services.promotionCheck;
		String product = OrderTest.stockedProduct((byte) 1, 3), certified = uid(), plain = uid();
		// Only the first member is registered with a name and then certified, so one member passes
		// the real-name condition and the other passes the non-real-name one.
		MemberTest.register(certified, "C" + certified);
		MemberTest.register(plain, null);
		services.members.certi(certified, true);
		String realName = promotion(-HOUR, HOUR, product, condition(ConditionKey.REAL_NAME, null),
				condition(ConditionKey.BUY_NUM, "1"));
		String nonReal = promotion(-HOUR, HOUR, product, condition(ConditionKey.NON_REALNAME, null),
				condition(ConditionKey.ALL, null));

		assertEquals(IResult.SUCC, check.checkCondition(certified, product, realName).getCode());
		// On failure the data is the display text of the first condition that failed, and each
		// assertion compares that text.
		assertEquals("实名", check.checkCondition(plain, product, realName).getData());
		assertEquals(IResult.SUCC, check.checkCondition(plain, product, nonReal).getCode());
		assertEquals("非实名", check.getFailResult(certified, product, nonReal).getData());
		// The limit is one purchase, so a single order by the certified member makes the next
		// check fail on the quantity condition.
		services.orders.addOrder(OrderTest.order(certified, product, realName));
		assertEquals("购买数量", check.checkCondition(certified, product, realName).getData());

		// An unpaid order limit of 1 is reached by one order on an unrelated promotion, so global
		// conditions count orders beyond this promotion.
		ConditionGlobal unpaid = services.config.createGlobalCondition(GlobalConditionKey.UNPAY_ORDER_NUM, Map.of("maxNum", 1));
		services.config.addGlobalCondition(unpaid);
		try {
			services.orders.addOrder(OrderTest.order(plain, product, "elsewhere"));
			assertEquals(GlobalConditionKey.UNPAY_ORDER_NUM.getDesc(), check.checkCondition(plain, product, nonReal).getData());
		} finally {
			services.config.deleteConfig(unpaid.getId());
		}
		// Each step below breaks the purchase check in a new way: unlinking the product, emptying
		// Redis stock (which gives its own result code), then taking the whole promotion offline.
		services.promotions.offLineProduct(product, nonReal);
		assertEquals(IResult.FAIL, check.checkCondition(plain, product, nonReal).getCode());
		services.promotions.onLineProduct(product, nonReal);
		services.products.initRInventory(product, 0L);
		assertEquals(IResult.HAS_NO_INVENTORY, check.checkCondition(plain, product, nonReal).getCode());
		services.promotions.promotionOffline(nonReal);
		assertEquals(IResult.FAIL, check.checkCondition(plain, product, nonReal).getCode());
	}
}
