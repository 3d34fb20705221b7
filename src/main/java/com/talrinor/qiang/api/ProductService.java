package com.talrinor.qiang.api;

import com.talrinor.qiang.dto.ProductDetailRes;
import com.talrinor.qiang.dto.ProductReq;
import com.talrinor.qiang.dto.ProductRes;
import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.ProductDetail;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.comm.Pagination;
import com.talrinor.qiang.model.vo.ProductVO;

import java.util.List;

/**
 * Stock is held in two places. The Redis count is read and changed through the R-methods, which
 * return Long. The database count is changed by incrProductInventory and decrProductInventory,
 * which return boolean. No method here changes both. A caller that moves one must move the other,
 * or reverse the first change when the second fails. initRInventory sets the Redis value to the
 * given number rather than adding to it.
 */
public interface ProductService {

	/**
	 * 添加商品
	 * @param product
	 * @param details
	 * @param extraDetails
	 * @param detail
	 * @return
	 */
	IResult addProduct(Product product, List<ProductDetail> details, List<ProductDetail> extraDetails, ProductDetail detail);

	/**
	 * 更新商品
	 * @param product
	 * @return
	 */
	IResult updateProduct(Product product);

	/**
	 * 评分
	 * @param productId
	 * @param score
	 * @return
	 */
	IResult score(String productId, int score);

	/**判断商品ID是否存在
	 * @param id
	 * @return
	 */
	boolean isExistsId(String id);

	/**
	 * 获取商品对象
	 * @param id
	 * @return
	 */
	Product getProduct(String id);
	
	/**
	 * 根据productNo到数据库中查询Product
	 * @param productNo
	 * @return
	 */
	Product getProductFromDB(String productNo);
	/**
	 * 获取所有商品
	 * @param productReq
	 * @param pageNo
	 * @param pageSize
	 * @return
	 */
	Pagination<ProductRes> getAllProduct(ProductReq productReq, Integer pageNo,
			Integer pageSize);

	/**
	 * 获取商品详情
	 * @param tabName
	 * @return
	 */
	ProductDetailRes getProductDetailRes(String tabName);

	/**
	 * 将最新的库存放入Redis中
	 * @param id
	 * @param inventory
	 */
	void initRInventory(String id, Long inventory);

	/**
	 * 商品库存增加
	 * @param productNo
	 * @return
	 */
	Long incrRInventory(String productNo);

	/**
	 * 从Redis中获取到库存对象
	 * @param productNo
	 * @return
	 */
	Long getRInventory(String productNo);

	/**
	 * 库存减少
	 * @param productNo
	 * @return
	 */
	Long decrRInventory(String productNo);

	/**
	 * 对数据库中的库存进行减少
	 * @param productNo
	 * @return
	 */
	boolean decrProductInventory(String productNo);

	/**
	 * 对数据库中的库存进行增加
	 * @param productNo
	 * @return
	 */
	boolean incrProductInventory(String productNo);
	
	/**
	 * 获取首页商品
	 * @return
	 */
	List<ProductVO> getIndexProductVO();

	/**
	 * 获取已经完成的订单
	 * @param productNo
	 * @return
	 */
	int getPayCompleteCount(String productNo);
	
	/**
	 * 增加已完成支付的订单数量
	 * @param productNo
	 * @return
	 */
	int incrPayCompleteCount(String productNo);
}
