/*
 * Holds int codes for payment and order status and byte codes for product kind, used as
 * compile-time constants; the payment codes (0, 1) and order codes (13 to 32) do not overlap.
 */
package com.talrinor.qiang.utils;

public class ConstantUtils {

	/*定义支付状态*/
	public static final int ORDER_PAY_UNDO=0;
	public static final int ORDER_PAY_PAYFINISH = 1;
	
	/*定义订单状态*/
	public static final int ORDER_STATUS_UNPAY=13;
	/**
	 * Delivery states take 13 to 15.
	 */
	public static final int ORDER_DELIVER_DO=14;
	public static final int ORDER_DELIVER_FINISH=15;
	
	/**
	 * Refund states take 21 to 24, between the delivery states and the closing states (30 to 32).
	 */
	public static final int ORDER_REFUND_IN=21;
	public static final int ORDER_REFUND_BACK=22;
	public static final int ORDER_REFUND_FINISH=23;
	public static final int ORDER_REFUND_FAIL=24;
	
	public static final int ORDER_STATUS_CLOSE=30;
	public static final int ORDER_STATUS_FINISH=31;
	public static final int ORDER_STATUS_CANCLE=32;
	
	/*定义商品类别*/
	public static final byte PRODUCT_UNKNOWN=0;//未知
	/**
	 * Product kinds are byte constants, so they fit a byte field with no cast; 0 means the kind is
	 * unknown.
	 */
	public static final byte PRODUCT_REAL=1;//实物
	public static final byte PRODUCT_VIRTUAL=2;//虚拟
	public static final byte PRODUCT_RECHARGE=3;//充值
	public static final byte PRODUCT_CARD=4;//吃喝玩乐卡
	public static final byte PRODUCT_LOTTEYR=5;//抽奖
}
