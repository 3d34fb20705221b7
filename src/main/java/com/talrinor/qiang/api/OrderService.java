package com.talrinor.qiang.api;

import com.talrinor.qiang.dto.OrderReq;
import com.talrinor.qiang.dto.OrderRes;
import com.talrinor.qiang.model.Orders;
import com.talrinor.qiang.model.OrdersExample;
import com.talrinor.qiang.model.comm.IResult;
import com.talrinor.qiang.model.comm.Pagination;

import java.util.Date;
import java.util.List;

/**
 * Order lifecycle: the number comes from generateOrderNo, addOrder stores the order, and payment
 * is recorded through payFinish_1 or updateByPrimaryKey. After that come deliver and
 * deliverFinish, or the refund steps, and cancle applies only before payment. The two refund
 * overloads differ. refund(String, int) is the application and returns a count. refund(String)
 * completes the refund and returns an IResult. The getOrder overloads also differ: the Orders form
 * returns a list, the orderNo form returns one order, and the two-String form adds a customerId
 * check. The purchase counts come in two families, one keyed by certiNumber and one by customerId.
 * Each family has date-bounded and unpaid variants.
 */
public interface OrderService {

    /**
     * 生成唯一的订单号
     *
     * @return
     */
    String generateOrderNo();

    /**
     * 添加订单
     *
     * @param order
     * @return
     */
    IResult addOrder(Orders order);

    /**
     * 根据customerId与productNo删除orderRedis,CertiNo为null则用customerId代替
     *
     * @param customerId
     * @param productNo
     * @param promotionId
     * @param certiNo
     */
    void delOrderRedisKey(String customerId, String productNo, String promotionId, String certiNo);

    /**
     * 按条件获取List<Order>
     *
     * @param order
     * @return
     */
    List<Orders> getOrder(Orders order);

    /**
     * 订单发货
     *
     * @param orderNo
     * @return
     */
    int deliver(String orderNo);

    /**
     * 订单完结
     *
     * @param orderNo
     * @return
     */
    int deliverFinish(String orderNo);

    /**
     * 订单申请退款
     *
     * @param orderNo
     * @param reason
     * @return
     */
    int refund(String orderNo, int reason);

    /**
     * 订单完成退款
     *
     * @param orderNo
     * @return
     */
    IResult refund(String orderNo);

    /**
     * 退款完成
     *
     * @param orderNo
     * @return
     */
    IResult refundComplete(String orderNo);

    /**
     * 订单退款失败
     *
     * @param orderNo
     * @return
     */
    IResult refundFail(String orderNo);

    /**
     * 订单评分
     *
     * @param orderNo
     * @param customerId
     * @param score
     * @return
     */
    IResult score(String orderNo, String customerId, int score);

    /**
     * 生成订单后，未支付取消订单
     *
     * @param orderNo
     * @param customerId
     * @return
     */
    IResult cancle(String orderNo, String customerId);

    /**
     * 判断手机号是否有效
     *
     * @param phoneNo
     * @return
     */
    boolean isValidPhoneNo(String phoneNo);

    /**
     * 按条件分页查询
     *
     * @param orderReq
     * @param pageNo
     * @param pageSize
     * @return
     */
    Pagination<OrderRes> getOrderByReq(OrderReq orderReq, Integer pageNo, Integer pageSize);

    /**
     * 完成支付后更新orders
     *
     * @param order
     * @return
     */
    int updateByPrimaryKey(Orders order);

    /**
     * 接口支付完成后的处理
     *
     * @param orderNo
     * @param tradeNumber
     * @param payInfo
     * @return
     */
    IResult payFinish_1(String orderNo, String tradeNumber, String payInfo);

    /**
     * 根据订单号获取到order
     *
     * @param orderNo
     * @return
     */
    Orders getOrder(String orderNo);

    /**
     * 根据交易号获取到order
     *
     * @param tradeNumber
     * @return
     */
    Orders getOrderByTradeNumber(String tradeNumber);

    /**
     * 根据订单号与用户id获取到order
     *
     * @param orderNo
     * @param customerId
     * @return
     */
    Orders getOrder(String orderNo, String customerId);

    /**
     * 插入订单记录
     *
     * @param orderNo
     * @param status
     * @param pay_info
     * @return
     */
    int insertOrderRecord(String orderNo, int status, String pay_info);

    /**
     * 获取未支付的订单
     *
     * @return
     */
    List<Orders> getUnpayOrders();

    /**
     * 更新未支付的订单
     *
     * @param order
     * @return
     */
    boolean updateUnpayOrder(Orders order);

    /**
     * 佣金查询订单页
     *
     * @param example
     * @param pageNo
     * @param pageSize
     * @return
     */
    Pagination<Orders> list(OrdersExample example, int pageNo, int pageSize);

    /**
     * This list overload takes filters as five adjacent Strings before status. Swapped arguments
     * still compile, so keep the order productNo, customId, orderNo, address, phoneNo.
     */
    Pagination<Orders> list(String productNo, String customId, String orderNo, String address, String phoneNo, String status, int pageNo, int pageSize);

    /**
     * 统计数目
     *
     * @param example
     * @return
     */
    int countOrders(OrdersExample example);

    /**
     * 通过证件号和商品的成功支付的订单数量
     *
     * @param certiNumber
     * @param productNo
     * @return
     */
    int countByCertiNumber(String certiNumber, String productNo);

    /**
     * 根据活动Id获取用户购买记录
     *
     * @param promotionId
     * @param customerId
     * @return
     */
    List<Orders> getByPromotionIdAndCustomerId(String promotionId, String customerId);

    /**
     * 判断当天能否购买
     *
     * @param customerId
     * @param productNo
     * @param promotionId
     * @return true-可以购买 false-不能购买
     */
    boolean getIsOrNotToBuy(String customerId, String productNo, String promotionId);

    /**
     * 当前未支付订单量
     *
     * @param customerId
     * @param promotionId
     * @return
     */
    int unPayOrdersCount(String customerId, String promotionId);

    /**
     * 用customerId，返回当前未支付的个人所有订单
     *
     * @return
     */
    int unPayCountByCustomerId(String customerId);

    /**
     * 用证件号，返回当前未支付的个人所有订单
     *
     * @return
     */
    int unPayCountByCertiNumber(String certiNumber);

    /**
     * 根据商品id查询支付完成的订单
     *
     * @param productNo
     * @return
     */
    int payCompleteCountByProductNo(String productNo);

    /**
     * 获取用户当前时间段内成功支付的相同商品数量
     *
     * @param certiNumber
     * @param startDate
     * @param endDate
     * @return
     */
    int countByCertiNumberAndTime(String certiNumber, Date startDate, Date endDate);

    /**
     * 获取用户当前时间段内成功支付的相同订单数量
     *
     * @param customerId
     * @param startDate
     * @param endDate
     * @return
     */
    int countByCustomerIdAndTime(String customerId, Date startDate, Date endDate);

}
