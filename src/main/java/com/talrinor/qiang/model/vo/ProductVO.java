/*
 * View object that bundles a Promotion and a Product with schedule strings, condition keys,
 * inventory figures and participation counters for one promoted item. getRole derives the identity
 * condition from the keys list instead of returning the role field, and equality and hashing
 * depend only on the product number, so collections treat two entries for the same product as
 * duplicates.
 */
package com.talrinor.qiang.model.vo;

import com.talrinor.qiang.model.Product;
import com.talrinor.qiang.model.Promotion;
import com.talrinor.qiang.utils.ConditionKey;

import java.io.Serializable;
import java.util.List;

public class ProductVO implements Serializable {
	
	private static final long serialVersionUID = 4442872616439048035L;
	private Promotion promotion;
    private Product product;
    private String startTime;
    private String endTime;
    private String promotionId;
    private List<ConditionKey> keys;
    private boolean start;
    private int virtualInventory;
    private int realInventory;
    private int seq;
    private String role;
    private int maxJoinNum;
    private int curJoinNum;
    private int payCompleteCount;
    
    
	/**
	 * 从条件中取第一个身份类条件（实名、非实名、全部）的key，没有则返回空串
	 */
	public String getRole() {
    	String role = "";
    	// Null or empty keys give an empty string, as does a list with no identity condition.
    	if(this.keys != null && this.keys.size() > 0){
       	 for(ConditionKey key:keys){
       		 // Keys are compared by their getKey strings and the first match wins; e.g. keys
       		 // [other, NON_REALNAME, REAL_NAME] yield the key of NON_REALNAME.
       		 if(key.getKey().equals(ConditionKey.REAL_NAME.getKey()) 
       				 || key.getKey().equals(ConditionKey.NON_REALNAME.getKey()) 
       				 || key.getKey().equals(ConditionKey.ALL.getKey())){
       			 role = key.getKey();
       			 break;
       		 }
       	 }
       }
        return role;
    }
    
    /**
     * Prints the role field, not getRole(), and leaves out maxJoinNum, curJoinNum and
     * payCompleteCount.
     */
    public String toString(){
    	return "ProductVO [promotion="+promotion+", product="+ product +", startTime="
    			+startTime+", endTime="+endTime+", promotionId="+promotionId+", keys="+ keys
    			+", start="+ start +", virtualInventory="+virtualInventory+", realInventory="
    			+realInventory+", seq="+seq+", role="+role +"]";
    }
    
    /**
     * Hashes the product number alone, as equals compares it.
     */
    public int hashCode(){
    	// Requires product and its product number to be set, since both are dereferenced.
    	return this.product.getProductNo().hashCode();
    }
    
    public boolean equals(Object obj){
    	ProductVO vo = (ProductVO)obj;
    	// Promotion, times and inventory are ignored: two objects for product P1 under different
    	// promotions are equal, so a HashSet keeps only one.
    	return this.product.getProductNo().equals(vo.getProduct().getProductNo());
    }
    
	public Promotion getPromotion() {
		return promotion;
	}
	public void setPromotion(Promotion promotion) {
		this.promotion = promotion;
	}
	public Product getProduct() {
		return product;
	}
	public void setProduct(Product product) {
		this.product = product;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getPromotionId() {
		return promotionId;
	}
	public void setPromotionId(String promotionId) {
		this.promotionId = promotionId;
	}
	public List<ConditionKey> getKeys() {
		return keys;
	}
	/**
	 * The list is kept by reference and getRole rescans it on every call, so later edits to the
	 * list change the reported role.
	 */
	public void setKeys(List<ConditionKey> keys) {
		this.keys = keys;
	}
	public boolean isStart() {
		return start;
	}
	public void setStart(boolean start) {
		this.start = start;
	}
	public int getVirtualInventory() {
		return virtualInventory;
	}
	public void setVirtualInventory(int virtualInventory) {
		this.virtualInventory = virtualInventory;
	}
	public int getRealInventory() {
		return realInventory;
	}
	public void setRealInventory(int realInventory) {
		this.realInventory = realInventory;
	}
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	/**
	 * Read only by toString; getRole ignores this value and derives the role from keys.
	 */
	public void setRole(String role) {
		this.role = role;
	}

	public int getMaxJoinNum() {
		return maxJoinNum;
	}

	public void setMaxJoinNum(int maxJoinNum) {
		this.maxJoinNum = maxJoinNum;
	}

	public int getCurJoinNum() {
		return curJoinNum;
	}

	public void setCurJoinNum(int curJoinNum) {
		this.curJoinNum = curJoinNum;
	}

	public int getPayCompleteCount() {
		return payCompleteCount;
	}

	public void setPayCompleteCount(int payCompleteCount) {
		this.payCompleteCount = payCompleteCount;
	}
    
}
