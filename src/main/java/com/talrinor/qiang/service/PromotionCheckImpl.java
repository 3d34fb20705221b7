/*
 * Decides whether a customer may buy a product in a promotion and returns the first failed rule as
 * an IResult, or success with no data. The checks run in a fixed order. First the promotion must
 * be online and inside its time window, then the product must be online in that promotion. Next
 * the Redis stock must be above zero and the promotion's own conditions must hold. Last come the
 * global order limits from ConfigService, with order counts from OrderService and identity from
 * CertificateService.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.CertificateService;
import com.talrinor.qiang.api.ConfigService;
import com.talrinor.qiang.api.OrderService;
import com.talrinor.qiang.api.ProductService;
import com.talrinor.qiang.api.PromotionCheck;
import com.talrinor.qiang.api.PromotionService;
import com.talrinor.qiang.model.ConditionGlobal;
import com.talrinor.qiang.model.Promotion;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.vo.ConditionLocalWithValue;
import com.talrinor.qiang.utils.ConditionKey;
import com.talrinor.qiang.utils.GlobalConditionKey;

import java.util.Date;

/**
 * Global limits count per certificate number where the member has one, else per customerId.
 */
public class PromotionCheckImpl implements PromotionCheck {

	private final DatabaseApiImpl db;
	private final PromotionService promotions;
	private final ProductService products;
	private final OrderService orders;
	private final CertificateService certificates;
	private final ConfigService config;

	public PromotionCheckImpl(DatabaseApiImpl db, PromotionService promotions, ProductService products,
			OrderService orders, CertificateService certificates, ConfigService config) {
		this.db = db;
		this.promotions = promotions;
		this.products = products;
		this.orders = orders;
		this.certificates = certificates;
		this.config = config;
	}

	public IResult checkCondition(String customerId, String productNo, String promotionId) {
		return getFailResult(customerId, productNo, promotionId);
	}

	public IResult getFailResult(String customerId, String productNo, String promotionId) {
		Promotion promotion = promotions.getPromotion(promotionId);
		Date now = new Date();
		// Both ends of the window are inclusive: a request at exactly the start or end time
		// passes.
		if (promotion == null || promotion.getStatus() != 1 || now.before(promotion.getStartTime())
				|| now.after(promotion.getEndTime())) {
			return IResult.createFail("promotion not in process");
		}
		if (db.count("select count(*) from t_promotion_product_rel where product_no = ? and promotion_id = ?"
				+ " and status = 1", productNo, promotionId) == 0) {
			return IResult.createFail("product not online in the promotion");
		}
		// Stock is read from the Redis counter, not the database column; a missing counter counts
		// as sold out.
		Long stock = products.getRInventory(productNo);
		if (stock == null || stock <= 0) {
			// A distinct result code lets callers tell "sold out" apart from other refusals.
			return IResult.create(IResult.HAS_NO_INVENTORY, "sold out");
		}
		for (ConditionLocalWithValue condition : promotions.getConditions(promotionId)) {
			// The failure message is the condition's own description. ConditionKey.valueOf throws
			// IllegalArgumentException for a key that has no enum constant.
			if (!holds(ConditionKey.valueOf(condition.getConditionKey()), condition.getValue(), customerId, promotionId)) {
				return IResult.createFail(condition.getDescription());
			}
		}
		// Looked up once and used for every global condition below.
		String certiNo = certificates.getCertificateNum(customerId);
		for (ConditionGlobal condition : config.getGlobalConditions()) {
			int count;
			if (GlobalConditionKey.valueOf(condition.getConditionKey()) == GlobalConditionKey.UNPAY_ORDER_NUM) {
				// The unpaid-order limit ignores the condition's time range; every other global
				// key counts orders inside that range.
				count = certiNo != null ? orders.unPayCountByCertiNumber(certiNo) : orders.unPayCountByCustomerId(customerId);
			} else {
				count = certiNo != null
						? orders.countByCertiNumberAndTime(certiNo, condition.getStartTime(), condition.getEndTime())
						: orders.countByCustomerIdAndTime(customerId, condition.getStartTime(), condition.getEndTime());
			}
			// The limit is reached at equality: with maxNum 2, two counted orders already fail.
			if (count >= condition.getMaxNum()) {
				return IResult.createFail(condition.getDescription());
			}
		}
		return IResult.createSucc(null);
	}

	private boolean holds(ConditionKey key, String value, String customerId, String promotionId) {
		switch (key) {
		case REAL_NAME:
			return certificates.isCertificate(customerId);
		case NON_REALNAME:
			return !certificates.isCertificate(customerId);
		case BUY_NUM:
			// Example: a value of "1" with one earlier order in the promotion gives 1 < 1, which
			// is false, so a second purchase is refused. A non-numeric value throws
			// NumberFormatException.
			return orders.getByPromotionIdAndCustomerId(promotionId, customerId).size() < Integer.parseInt(value);
		default:
			// Keys not handled here never block a purchase.
			return true;
		}
	}
}
