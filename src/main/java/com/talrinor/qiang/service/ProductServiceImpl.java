/*
 * Manages products in t_product together with two Redis keys per product: a cached copy of the row
 * and a separate stock counter. getProduct reads the cache first and fills it from the database on
 * a miss. updateProduct and score delete the cached copy after writing, so the next read reloads
 * it. The Redis counter and the database inventory column are changed by separate methods, and
 * none of them touches the other. getIndexProductVO joins the index promotions from
 * PromotionService with their online products, conditions and both stock figures.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.ProductDetailService;
import com.talrinor.qiang.api.ProductService;
import com.talrinor.qiang.api.PromotionService;
import com.talrinor.qiang.dto.ProductDetailRes;
import com.talrinor.qiang.dto.ProductReq;
import com.talrinor.qiang.dto.ProductRes;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.ProductDetail;
import com.talrinor.qiang.model.Promotion;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.comm.Pagination;
import com.talrinor.qiang.model.vo.ConditionLocalWithValue;
import com.talrinor.qiang.model.vo.ProductVO;
import com.talrinor.qiang.utils.ConditionKey;
import org.apache.commons.lang3.SerializationUtils;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Redis keys: "product:{productNo}" caches the serialized Product, "inventory:{productNo}" holds
 * the Redis stock.
 */
public class ProductServiceImpl implements ProductService {

	private final DatabaseApiImpl db;
	private final RedisUtilApiImpl redis;
	private final ProductDetailService details;
	private final PromotionService promotions;

	public ProductServiceImpl(DatabaseApiImpl db, RedisUtilApiImpl redis, ProductDetailService details,
			PromotionService promotions) {
		this.db = db;
		this.redis = redis;
		this.details = details;
		this.promotions = promotions;
	}

	public IResult addProduct(Product product, List<ProductDetail> details, List<ProductDetail> extraDetails,
			ProductDetail detail) {
		// Existence is checked before the insert; a taken product number returns a failure and
		// writes nothing.
		if (isExistsId(product.getProductNo())) {
			return IResult.createFail("product exists");
		}
		// A null inventory is stored as 0.
		db.execute("insert into t_product (product_no, product_name, product_type, price, org_price, face_price,"
				+ " inventory, create_time) values (?, ?, ?, ?, ?, ?, ?, now())", product.getProductNo(),
				product.getProductName(), product.getProductType(), product.getPrice(), product.getOrgPrice(),
				product.getFacePrice(), product.getInventory() == null ? 0 : product.getInventory());
		// Main details, extra details and the single detail are merged in that order; null lists
		// count as empty.
		List<ProductDetail> all = new ArrayList<>(details == null ? List.of() : details);
		all.addAll(extraDetails == null ? List.of() : extraDetails);
		if (detail != null) {
			all.add(detail);
		}
		for (ProductDetail d : all) {
			// Every detail is tied to the new product number before it is stored through
			// ProductDetailService.
			d.setProductNo(product.getProductNo());
			this.details.addProductDetail(d);
		}
		return IResult.createSucc(product);
	}

	public IResult updateProduct(Product product) {
		int n = db.execute("update t_product set product_name = ?, product_type = ?, price = ?, org_price = ?,"
				+ " face_price = ?, inventory = ? where product_no = ?", product.getProductName(),
				product.getProductType(), product.getPrice(), product.getOrgPrice(), product.getFacePrice(),
				product.getInventory(), product.getProductNo());
		// The cache entry is removed even when no row matched, so the next getProduct reads the
		// database.
		redis.delKey(cacheKey(product.getProductNo()));
		return n == 1 ? IResult.createSucc(product) : IResult.createFail("no such product");
	}

	/** Running average: score is set before score_count, so it sees the old count. */
	public IResult score(String productId, int score) {
		// Example: a score of 4 over 3 ratings plus a new 5 gives (4 * 3 + 5) / 4 = 4.25 and
		// score_count 4, before the column's own type applies.
		int n = db.execute("update t_product set score = (score * score_count + ?) / (score_count + 1),"
				+ " score_count = score_count + 1 where product_no = ?", score, productId);
		redis.delKey(cacheKey(productId));
		return n == 1 ? IResult.createSucc(score) : IResult.createFail("no such product");
	}

	public boolean isExistsId(String id) {
		return db.count("select count(*) from t_product where product_no = ?", id) > 0;
	}

	public Product getProduct(String id) {
		// The cached Product is a Java-serialized byte array, so the binary Redis calls are used,
		// with the key as UTF-8 bytes.
		byte[] key = cacheKey(id).getBytes(StandardCharsets.UTF_8);
		byte[] cached = redis.getKey(key);
		if (cached != null) {
			return SerializationUtils.deserialize(cached);
		}
		Product product = getProductFromDB(id);
		// Only found products are cached, so an unknown product number goes to the database on
		// every call. No expiry is set, so the deletions in the write methods are the only
		// invalidation.
		if (product != null) {
			redis.set(key, SerializationUtils.serialize(product));
		}
		return product;
	}

	public Product getProductFromDB(String productNo) {
		return db.bean(Product.class, "select * from t_product where product_no = ?", productNo);
	}

	public Pagination<ProductRes> getAllProduct(ProductReq productReq, Integer pageNo, Integer pageSize) {
		List<Object> params = new ArrayList<>();
		StringBuilder from = new StringBuilder("from t_product where 1 = 1");
		// For the name filter the operator is part of the column text. The from clause and params
		// are filled together, so their order matches.
		DatabaseApiImpl.filter(from, params, "product_name like", productReq.getProductName());
		DatabaseApiImpl.filter(from, params, "product_type", productReq.getProductType());
		from.append(" order by create_time desc, product_no");
		// Newest first, with product_no as a tie-break for stable pages.
		return db.page(ProductRes.class, "*", from.toString(), pageNo, pageSize, params.toArray());
	}

	public ProductDetailRes getProductDetailRes(String tabName) {
		// tabName is matched as a product number; details are attached only when the product
		// exists.
		ProductDetailRes res = db.bean(ProductDetailRes.class, "select * from t_product where product_no = ?", tabName);
		if (res != null) {
			res.setDetails(details.getProductDetail(tabName));
		}
		return res;
	}

	public void initRInventory(String id, Long inventory) {
		// Stored as a decimal string so that Redis INCR and DECR can work on it.
		redis.set(inventoryKey(id), inventory.toString());
	}

	public Long incrRInventory(String productNo) {
		return redis.incr(inventoryKey(productNo));
	}

	public Long getRInventory(String productNo) {
		String value = redis.getKey(inventoryKey(productNo));
		// Null when the counter was never set; a non-numeric value would throw
		// NumberFormatException.
		return value == null ? null : Long.valueOf(value);
	}

	public Long decrRInventory(String productNo) {
		// Redis decrements atomically and returns the new value, which can fall below zero. For
		// example, 1 becomes 0 and a missing key becomes -1.
		return redis.decr(inventoryKey(productNo));
	}

	public boolean decrProductInventory(String productNo) {
		// "inventory > 0" stops the column from going negative. With 0 left no row changes and the
		// method returns false, as it also does for an unknown product.
		return db.execute("update t_product set inventory = inventory - 1 where product_no = ? and inventory > 0",
				productNo) == 1;
	}

	public boolean incrProductInventory(String productNo) {
		// There is no upper bound; the result is false only when the product number matches no
		// row.
		return db.execute("update t_product set inventory = inventory + 1 where product_no = ?", productNo) == 1;
	}

	public List<ProductVO> getIndexProductVO() {
		// SimpleDateFormat is not thread-safe, so a fresh one is made per call.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		List<ProductVO> list = new ArrayList<>();
		for (Promotion promotion : promotions.getIndexPromotions()) {
			// One key list per promotion, shared by all of that promotion's product views.
			List<ConditionKey> keys = new ArrayList<>();
			for (ConditionLocalWithValue condition : promotions.getConditions(promotion.getPromotionId())) {
				keys.add(ConditionKey.valueOf(condition.getConditionKey()));
			}
			// Only products online in the promotion (rel status 1) are listed.
			for (Product product : db.beans(Product.class, "select p.* from t_product p join t_promotion_product_rel r"
					+ " on r.product_no = p.product_no where r.promotion_id = ? and r.status = 1 order by p.product_no",
					promotion.getPromotionId())) {
				ProductVO vo = new ProductVO();
				vo.setPromotion(promotion);
				vo.setProduct(product);
				vo.setPromotionId(promotion.getPromotionId());
				vo.setStartTime(format.format(promotion.getStartTime()));
				vo.setEndTime(format.format(promotion.getEndTime()));
				vo.setKeys(keys);
				// True from the start time on, so a promotion shown before it begins has start set
				// to false.
				vo.setStart(!now.before(promotion.getStartTime()));
				Long stock = getRInventory(product.getProductNo());
				// A missing Redis counter shows as 0.
				vo.setVirtualInventory(stock == null ? 0 : stock.intValue());
				vo.setRealInventory(product.getInventory());
				vo.setSeq(promotion.getSeq());
				vo.setPayCompleteCount(product.getPayCompleteCount());
				list.add(vo);
			}
		}
		return list;
	}

	public int getPayCompleteCount(String productNo) {
		// count reads the single column value of the product's row.
		return db.count("select pay_complete_count from t_product where product_no = ?", productNo);
	}

	public int incrPayCompleteCount(String productNo) {
		db.execute("update t_product set pay_complete_count = pay_complete_count + 1 where product_no = ?", productNo);
		// The counter is read back after the increment, in a second, separate statement.
		return getPayCompleteCount(productNo);
	}

	private static String cacheKey(String productNo) {
		return "product:" + productNo;
	}

	private static String inventoryKey(String productNo) {
		return "inventory:" + productNo;
	}
}
