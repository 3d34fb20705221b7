/*
 * Serializable pair of a product number and a promotion id, the two fields of one
 * promotion-product relation; both are plain strings stored and returned unchanged, with no
 * checks.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;

/**
 * t_promotion_product_rel
 */
public class PromotionProductRelKey implements Serializable {
    /**
     * 商品编号
     */
    private String productNo;

    /**
     * 活动编号
     */
    private String promotionId;

    private static final long serialVersionUID = 4646183649760381507L;

    public String getProductNo() {
        return productNo;
    }

    public void setProductNo(String productNo) {
        this.productNo = productNo;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
}
