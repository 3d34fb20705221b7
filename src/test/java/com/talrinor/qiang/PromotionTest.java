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
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static org.junit.Assert.*;

public class PromotionTest extends Fixture {

	static final long HOUR = 3600000;

	static ConditionLocalWithValue condition(ConditionKey key, String value) {
		ConfigService config = services.getConfig();
		if (config.getCondtion(key.getKey()) == null) {
			config.addCondition(config.createCondition(key));
		}
		ConditionLocalWithValue condition = new ConditionLocalWithValue();
		condition.setId(key.getKey());
		condition.setValue(value);
		return condition;
	}

	static Promotion promotion(long startOffset, long endOffset, List<String> productNos, ConditionLocalWithValue... conditions) {
		Promotion promotion = new Promotion();
		promotion.setPromotionName(uid());
		promotion.setStartTime(new Date(System.currentTimeMillis() + startOffset));
		promotion.setEndTime(new Date(System.currentTimeMillis() + endOffset));
		promotion.setStatus((byte) 1);
		List<Product> products = new ArrayList<>();
		for (String no : productNos) {
			products.add(services.getProducts().getProductFromDB(no));
		}
		List<ConditionLocalWithValue> list = new ArrayList<>();
		Collections.addAll(list, conditions);
		assertEquals(IResult.SUCC, services.getPromotions().addPromotion(promotion, products, list).getCode());
		return promotion;
	}

	private static List<String> ids(List<Promotion> promotions) {
		return promotions.stream().map(Promotion::getPromotionId).collect(Collectors.toList());
	}

	@Test
	public void promotionIsSetUpSwitchedAndListed() {
		PromotionService promotions = services.getPromotions();
		String a = OrderTest.stockedProduct((byte) 1, 5), b = OrderTest.stockedProduct((byte) 1, 5);
		Promotion running = promotion(-HOUR, HOUR, List.of(a, b), condition(ConditionKey.REAL_NAME, null),
				condition(ConditionKey.BUY_NUM, "2"));
		String id = running.getPromotionId();
		Promotion later = promotion(2 * HOUR, 3 * HOUR, List.of(a)), ended = promotion(-2 * HOUR, -HOUR, List.of(a));
		Promotion tomorrow = promotion(24 * HOUR + 60000, 26 * HOUR, List.of(a));

		assertEquals(running.getPromotionName(), promotions.getPromotion(id).getPromotionName());
		assertEquals(2, promotions.findAllProduct(id).size());
		assertEquals("BUY_NUM,REAL_NAME", promotions.getConditionLocalKeyWork(id));
		List<String> inProcess = ids(promotions.getInProcessPromotion());
		assertTrue(inProcess.contains(id));
		assertFalse(inProcess.contains(later.getPromotionId()));
		assertFalse(inProcess.contains(ended.getPromotionId()));
		assertTrue(ids(promotions.getTomorrowStartPromotion()).contains(tomorrow.getPromotionId()));
		assertFalse(ids(promotions.getIndexPromotions()).contains(ended.getPromotionId()));
		assertTrue(ids(promotions.getPromotionByStartTime(promotions.getPromotion(id).getStartTime())).contains(id));
		assertNotNull(promotions.getCurrentTime());

		assertTrue(promotions.offLineProduct(b, id));
		List<ProductVO> index = services.getProducts().getIndexProductVO().stream()
				.filter(vo -> vo.getPromotionId().equals(id)).collect(Collectors.toList());
		assertEquals(1, index.size());
		assertEquals(a, index.get(0).getProduct().getProductNo());
		assertEquals("REAL_NAME", index.get(0).getRole());
		assertEquals(5, index.get(0).getVirtualInventory());
		assertTrue(index.get(0).isStart());

		assertEquals(1, promotions.promotionOffline(id));
		assertFalse(ids(promotions.getInProcessPromotion()).contains(id));
		PromotionExample offline = new PromotionExample();
		offline.setStatus((byte) 0);
		assertTrue(ids(promotions.getPromotions(offline)).contains(id));
		assertEquals(1, promotions.promotionOnline(id));
		promotions.updateSeq(id, (short) -5);
		assertEquals(Short.valueOf((short) -5), promotions.getPromotion(id).getSeq());

		Map<String, Object> params = new HashMap<>();
		params.put("promotionName", running.getPromotionName());
		assertEquals(1, promotions.findPromotionCount(params));
		assertEquals(id, promotions.findPagePromotion(params, 1).getData().get(0).getPromotionId());
		PromotionReq req = new PromotionReq();
		req.setProductNo(b);
		assertEquals(1, promotions.queryPromotionReq(req, 1, 10).getCount());

		running.setPromotionName("renamed");
		assertEquals(IResult.SUCC, promotions.updatePromotion(running, List.of(), List.of()).getCode());
		assertEquals("renamed", promotions.getPromotion(id).getPromotionName());
		assertTrue(promotions.findAllProduct(id).isEmpty());
		assertTrue(promotions.getConditions(id).isEmpty());
	}

	@Test
	public void globalConditionsAreStoredUpdatedAndDeleted() throws Exception {
		ConfigService config = services.getConfig();
		assertEquals("realNameAll", config.createCondition(ConditionKey.ALL).getName());
		condition(ConditionKey.ALL, null);
		assertEquals("ALL", config.getCondtion("ALL").getConditionKey());
		assertTrue(config.getLocalConditions().size() >= 1);
		Map<String, Object> params = new HashMap<>();
		params.put("maxNum", 3);
		ConditionGlobal global = config.createGlobalCondition(GlobalConditionKey.UNPAY_ORDER_NUM, params);
		assertTrue(config.addGlobalCondition(global));
		global.setMaxNum(4);
		assertEquals(1, config.updateConfig(global));
		assertEquals(Integer.valueOf(4), config.getGlobalConditions(global.getId()).getMaxNum());
		assertEquals(1, config.getGlobalConditions().stream().filter(g -> g.getId().equals(global.getId())).count());
		assertEquals(1, config.deleteConfig(global.getId()));
		assertEquals(0, config.deleteConfig(global.getId()));
		assertNull(config.getGlobalConditions(global.getId()));
	}

	@Test
	public void buyingCheckNamesTheFirstFailedCondition() {
		PromotionCheck check = services.getPromotionCheck();
		String product = OrderTest.stockedProduct((byte) 1, 3), certified = uid(), plain = uid();
		MemberTest.register(certified, "C" + certified);
		MemberTest.register(plain, null);
		services.getMembers().certi(certified, true);
		String realName = promotion(-HOUR, HOUR, List.of(product), condition(ConditionKey.REAL_NAME, null),
				condition(ConditionKey.BUY_NUM, "1")).getPromotionId();
		String nonReal = promotion(-HOUR, HOUR, List.of(product), condition(ConditionKey.NON_REALNAME, null),
				condition(ConditionKey.ALL, null)).getPromotionId();

		assertEquals(IResult.SUCC, check.checkCondition(certified, product, realName).getCode());
		assertEquals("实名", check.checkCondition(plain, product, realName).getData());
		assertEquals(IResult.SUCC, check.checkCondition(plain, product, nonReal).getCode());
		assertEquals("非实名", check.getFailResult(certified, product, nonReal).getData());

		services.getOrders().addOrder(OrderTest.order(certified, product, realName));
		assertEquals("购买数量", check.checkCondition(certified, product, realName).getData());

		Map<String, Object> params = new HashMap<>();
		params.put("maxNum", 1);
		ConditionGlobal unpaid = services.getConfig().createGlobalCondition(GlobalConditionKey.UNPAY_ORDER_NUM, params);
		services.getConfig().addGlobalCondition(unpaid);
		try {
			services.getOrders().addOrder(OrderTest.order(plain, product, "elsewhere"));
			assertEquals(GlobalConditionKey.UNPAY_ORDER_NUM.getDesc(), check.checkCondition(plain, product, nonReal).getData());
		} finally {
			services.getConfig().deleteConfig(unpaid.getId());
		}
		assertEquals(IResult.SUCC, check.checkCondition(plain, product, nonReal).getCode());

		services.getPromotions().offLineProduct(product, nonReal);
		assertEquals(IResult.FAIL, check.checkCondition(plain, product, nonReal).getCode());
		services.getPromotions().onLineProduct(product, nonReal);
		services.getProducts().initRInventory(product, 0L);
		assertEquals(IResult.HAS_NO_INVENTORY, check.checkCondition(plain, product, nonReal).getCode());
		services.getPromotions().promotionOffline(nonReal);
		assertEquals(IResult.FAIL, check.checkCondition(plain, product, nonReal).getCode());
	}
}
