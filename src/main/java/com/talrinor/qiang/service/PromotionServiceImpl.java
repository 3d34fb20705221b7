/*
 * Maintains promotions in t_promotion, with their product links in t_promotion_product_rel and
 * their chosen conditions in t_promotion_condition. Adding and updating both go through save,
 * which rewrites the main row and replaces both link sets inside one transaction. The listing
 * queries build their where clause and parameter list side by side, then hand both to the database
 * helper for paging or counting. Time-based lookups compare against the database clock through
 * now() and curdate().
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.PromotionService;
import com.talrinor.qiang.dto.PromotionReq;
import com.talrinor.qiang.dto.PromotionRes;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.Promotion;
import com.talrinor.qiang.model.PromotionExample;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.comm.Page;
import com.talrinor.qiang.model.comm.Pagination;
import com.talrinor.qiang.model.vo.ConditionLocalWithValue;
import org.apache.commons.dbutils.QueryRunner;
import org.apache.commons.dbutils.handlers.ScalarHandler;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.UUID;

/**
 * status 1 is online, for a promotion and for a product in it (t_promotion_product_rel). The
 * params map of findPromotionCount/findPagePromotion may hold promotionName (a part) and status.
 */
public class PromotionServiceImpl implements PromotionService {

	/**
	 * Fixed page size used by findPagePromotion.
	 */
	static final int PAGE_SIZE = 10;

	private final DatabaseApiImpl db;

	public PromotionServiceImpl(DatabaseApiImpl db) {
		this.db = db;
	}

	public IResult addPromotion(Promotion promotion, List<Product> productList,
			List<ConditionLocalWithValue> conditionLocalWithValueList) {
		if (promotion.getPromotionId() == null) {
			// A new id is a random UUID without dashes, which is 32 hex characters.
			promotion.setPromotionId(UUID.randomUUID().toString().replace("-", ""));
		}
		// The insert creates a bare row and save then fills in its fields. The && runs save only
		// when the insert added exactly one row.
		db.transaction((conn, runner) -> runner.update(conn, "insert into t_promotion (promotion_id, create_time)"
				+ " values (?, now())", promotion.getPromotionId()) == 1
				&& save(conn, runner, promotion, productList, conditionLocalWithValueList));
		// The promotion is returned now carrying its id, including one generated above.
		return IResult.createSucc(promotion);
	}

	public IResult updatePromotion(Promotion promotion, List<Product> productList,
			List<ConditionLocalWithValue> conditionLocalWithValueList) {
		// save returns false when no promotion has the id, and that becomes the failure result.
		return db.transaction((conn, runner) -> save(conn, runner, promotion, productList, conditionLocalWithValueList))
				? IResult.createSucc(promotion) : IResult.createFail("no such promotion");
	}

	private static boolean save(Connection conn, QueryRunner runner, Promotion promotion, List<Product> products,
			List<ConditionLocalWithValue> conditions) throws SQLException {
		String id = promotion.getPromotionId();
		// Null status and seq are stored as 0, so a promotion saved without a status is offline.
		if (runner.update(conn, "update t_promotion set promotion_name = ?, start_time = ?, end_time = ?, status = ?,"
				+ " seq = ? where promotion_id = ?", promotion.getPromotionName(), promotion.getStartTime(),
				promotion.getEndTime(), promotion.getStatus() == null ? 0 : promotion.getStatus(),
				promotion.getSeq() == null ? 0 : promotion.getSeq(), id) != 1) {
			return false;
		}
		// Both link tables are cleared and rewritten, so the lists passed in replace the old ones
		// completely. Products re-added here are all online again, including ones taken offline
		// before.
		runner.update(conn, "delete from t_promotion_product_rel where promotion_id = ?", id);
		runner.update(conn, "delete from t_promotion_condition where promotion_id = ?", id);
		for (Product product : products) {
			runner.update(conn, "insert into t_promotion_product_rel (product_no, promotion_id, status)"
					+ " values (?, ?, 1)", product.getProductNo(), id);
		}
		for (ConditionLocalWithValue condition : conditions) {
			// condition.getId() is the t_condition_local id, which matches the join in
			// getConditions.
			runner.update(conn, "insert into t_promotion_condition (promotion_id, condition_id, value)"
					+ " values (?, ?, ?)", id, condition.getId(), condition.getValue());
		}
		return true;
	}

	public Promotion getPromotion(String promotionId) {
		return db.bean(Promotion.class, "select * from t_promotion where promotion_id = ?", promotionId);
	}

	public int promotionOffline(String id) {
		return db.execute("update t_promotion set status = 0 where promotion_id = ?", id);
	}

	public int promotionOnline(String id) {
		return db.execute("update t_promotion set status = 1 where promotion_id = ?", id);
	}

	public List<Product> findAllProduct(String promotionId) {
		// Unlike the index view, this returns every linked product whatever its rel status.
		return db.beans(Product.class, "select p.* from t_product p join t_promotion_product_rel r"
				+ " on r.product_no = p.product_no where r.promotion_id = ? order by p.product_no", promotionId);
	}

	public int findPromotionCount(Map<String, Object> params) {
		List<Object> values = new ArrayList<>();
		// The from clause carries its own order by. The count and the page share it, so their
		// filters always match.
		return db.count("select count(*) " + from(params, values), values.toArray());
	}

	public Page<Promotion> findPagePromotion(Map<String, Object> params, int pageNumber) {
		List<Object> values = new ArrayList<>();
		return db.page(Promotion.class, "*", from(params, values), pageNumber, PAGE_SIZE, values.toArray());
	}

	private static String from(Map<String, Object> params, List<Object> values) {
		StringBuilder from = new StringBuilder("from t_promotion where 1 = 1");
		DatabaseApiImpl.filter(from, values, "promotion_name like", params.get("promotionName"));
		DatabaseApiImpl.filter(from, values, "status", params.get("status"));
		// Ordered by seq, then start_time.
		return from.append(" order by seq, start_time").toString();
	}

	public boolean offLineProduct(String productId, String promotionId) {
		// True only when exactly one link row changed; a product not in the promotion gives false.
		return db.execute("update t_promotion_product_rel set status = 0 where product_no = ? and promotion_id = ?",
				productId, promotionId) == 1;
	}

	public boolean onLineProduct(String productId, String promotionId) {
		return db.execute("update t_promotion_product_rel set status = 1 where product_no = ? and promotion_id = ?",
				productId, promotionId) == 1;
	}

	public List<ConditionLocalWithValue> getConditions(String promotionId) {
		// Condition fields come from t_condition_local and value comes from the promotion's own
		// link row.
		return db.beans(ConditionLocalWithValue.class, "select c.*, pc.value from t_condition_local c join"
				+ " t_promotion_condition pc on pc.condition_id = c.id where pc.promotion_id = ? order by c.id", promotionId);
	}

	public List<Promotion> getPromotions() {
		return list("1 = 1");
	}

	private List<Promotion> list(String where, Object... params) {
		// The where text is pasted into the SQL as given; callers here pass fixed text and supply
		// values as params.
		return db.beans(Promotion.class, "select * from t_promotion where " + where + " order by seq, start_time", params);
	}

	public List<Promotion> getPromotions(PromotionExample promotionExample) {
		return db.beans(Promotion.class, "select * from t_promotion" + promotionExample.toSql(), promotionExample.params());
	}

	public Pagination<PromotionRes> queryPromotionReq(PromotionReq promotionReq, Integer pageNo, Integer pageSize) {
		List<Object> params = new ArrayList<>();
		StringBuilder from = new StringBuilder("from t_promotion t where 1 = 1");
		DatabaseApiImpl.filter(from, params, "t.promotion_id", promotionReq.getPromotionId());
		DatabaseApiImpl.filter(from, params, "t.promotion_name like", promotionReq.getPromotionName());
		if (promotionReq.getProductNo() != null) {
			// Matches a linked product whatever its status.
			from.append(" and exists (select 1 from t_promotion_product_rel r where r.promotion_id = t.promotion_id"
					+ " and r.product_no = ?)");
			params.add(promotionReq.getProductNo());
		}
		// With no dates the joiner yields an empty string instead of " and ()".
		StringJoiner days = new StringJoiner(" or ", " and (", ")").setEmptyValue("");
		// Dates are separated by an ASCII or a full-width semicolon, and blank parts are skipped.
		for (String day : Objects.toString(promotionReq.getPromotionDate(), "").split("[;；]")) {
			if (!day.isBlank()) {
				// A promotion matches a day when it starts before the following midnight and ends
				// at or after the day's start. Two dates add " and (A or B)" and four parameters,
				// because each day is passed twice.
				days.add("t.start_time < date_add(?, interval 1 day) and t.end_time >= ?");
				params.add(day.trim());
				params.add(day.trim());
			}
		}
		from.append(days).append(" order by t.seq, t.start_time");
		return db.page(PromotionRes.class, "t.*", from.toString(), pageNo, pageSize, params.toArray());
	}

	public Date getCurrentTime() {
		// Uses the database clock, the same one that the now() comparisons in these queries use.
		return db.query("select now()", new ScalarHandler<Date>());
	}

	public void updateSeq(String id, short seq) {
		db.execute("update t_promotion set seq = ? where promotion_id = ?", seq, id);
	}

	public String getConditionLocalKeyWork(String promotionId) {
		StringJoiner keys = new StringJoiner(",");
		for (ConditionLocalWithValue condition : getConditions(promotionId)) {
			keys.add(condition.getConditionKey());
		}
		// Keys are joined by commas in condition id order; the result is an empty string when
		// there are none.
		return keys.toString();
	}

	public List<Promotion> getInProcessPromotion() {
		// between is inclusive at both ends, matching the window check in PromotionCheckImpl.
		return list("status = 1 and now() between start_time and end_time");
	}

	public List<Promotion> getPromotionByStartTime(Date startTime) {
		return list("start_time = ?", startTime);
	}

	public List<Promotion> getTomorrowStartPromotion() {
		// Covers tomorrow from midnight up to, but not including, the following midnight.
		return list("start_time >= curdate() + interval 1 day and start_time < curdate() + interval 2 day");
	}

	public List<Promotion> getIndexPromotions() {
		// Includes online promotions that have not started yet; ProductServiceImpl marks those
		// with its start flag.
		return list("status = 1 and end_time > now()");
	}
}
