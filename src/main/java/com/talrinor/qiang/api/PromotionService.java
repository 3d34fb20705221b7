package com.talrinor.qiang.api;

import com.talrinor.qiang.dto.PromotionReq;
import com.talrinor.qiang.dto.PromotionRes;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.Promotion;
import com.talrinor.qiang.model.PromotionExample;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.comm.Page;
import com.talrinor.qiang.model.comm.Pagination;
import com.talrinor.qiang.model.vo.ConditionLocalWithValue;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * addPromotion and updatePromotion take the products and condition values together with the
 * promotion. promotionOffline and promotionOnline switch a whole promotion and return a count.
 * offLineProduct and onLineProduct switch one product inside one promotion. findPromotionCount and
 * findPagePromotion take the same params map, and findPagePromotion has no page size argument.
 * updateSeq takes a short, so sequence values must stay within -32768 to 32767.
 */
public interface PromotionService {

	/**
	 * 新增活动
	 * @param promotion
	 * @param productList
	 * @param conditionLocalWithValueList
	 * @return
	 */
	IResult addPromotion(Promotion promotion, List<Product> productList,
			List<ConditionLocalWithValue> conditionLocalWithValueList);

	/**
	 * 更新活动
	 * @param promotion
	 * @param productList
	 * @param conditionLocalWithValueList
	 * @return
	 */
	IResult updatePromotion(Promotion promotion, List<Product> productList,
			List<ConditionLocalWithValue> conditionLocalWithValueList);

	/**
	 * 获取活动对象
	 * @param promotionId
	 * @return
	 */
	Promotion getPromotion(String promotionId);

	/**
	 * 活动下线
	 * @param id
	 * @return
	 */
	int promotionOffline(String id);
	
	/**
	 * 活动上线
	 * @param id
	 * @return
	 */
	int promotionOnline(String id);

	/**
	 * 查找所有的商品
	 * @param promotionId
	 * @return
	 */
	List<Product> findAllProduct(String promotionId);
	
	/**
	 * 获取符合条件的活动数量
	 * @param params
	 * @return
	 */
	int findPromotionCount(Map<String, Object> params);

	/**
	 * 查找分页的活动
	 * @param params
	 * @param pageNumber
	 * @return
	 */
	Page<Promotion> findPagePromotion(Map<String, Object> params,
			int pageNumber);

	/**
	 * 下线某一商品
	 * @param productId
	 * @param promotionId
	 * @return
	 */
	boolean offLineProduct(String productId, String promotionId);

	/**
	 * 上线某一商品
	 * @param productId
	 * @param promotionId
	 * @return
	 */
	boolean onLineProduct(String productId, String promotionId);

	/**
	 * 获取所有的限制条件
	 * @param promotionId
	 * @return
	 */
	List<ConditionLocalWithValue> getConditions(String promotionId);
	
	/**
	 * 获取活动列表
	 * @return
	 */
	List<Promotion> getPromotions();

	/**
	 * 根据条件获取促销列表
	 * @param promotionExample
	 * @return
	 */
	List<Promotion> getPromotions(PromotionExample promotionExample);
	
	/**
	 * 获取cms列表信息
	 * @param promotionReq
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	Pagination<PromotionRes> queryPromotionReq(PromotionReq promotionReq,
			Integer pageNo, Integer pageSize);

	/**
	 * 获取当前时间
	 * @return
	 */
	Date getCurrentTime();

	/**
	 * 更新活动的排序值
	 * @param id
	 * @param seq
	 */
	void updateSeq(String id, short seq);

	/**
	 * 根据ID获得到条件的Key
	 * @param promotionId
	 * @return
	 */
	String getConditionLocalKeyWork(String promotionId);
	
	/**
	 * 获取进行中的活动
	 * @return
	 */
	List<Promotion> getInProcessPromotion();

	/**
	 * 通过startTime来查询封装类
	 * @param startTime
	 * @return
	 */
	List<Promotion> getPromotionByStartTime(Date startTime);
	
	/**
	 * 查询明日的活动
	 */
	public List<Promotion> getTomorrowStartPromotion();

	/**
	 * 获取首页活动
	 * @return
	 */
	List<Promotion> getIndexPromotions();

}
