/*
 * Response envelope pairing an int status code with an arbitrary payload object; the static
 * factories build instances for success (200), generic failure (-1) or any code from the
 * constants.
 */
package com.talrinor.qiang.model.comm;

import java.io.Serializable;

public class IResult implements Serializable{
	private static final long serialVersionUID = -339735048234585140L;
	/**
	 * 请求成功
	 */
	public static final int SUCC = 200;
	
	/**
	 * 请求失败
	 */
	public static final int FAIL = -1;
	
	/**
	 * 没有库存
	 */
	public static final int HAS_NO_INVENTORY = -2;
	
	/**
	 * 太频繁
	 */
	public static final int TOO_FREQUENTLY = -3;
	
	/**
	 * 抢购人太多，稍后操作
	 */
	public static final int TOO_MANY_BUYER = -4;
	
	/**
	 * 改商品为新用户专享
	 */
	public static final int ONLY_NEW_USER = -5;
	
	public static final int LOTTEYR_MAX_NUM = -20;
	
	
	private int code;
	private Object data;
	
	public static IResult createSucc(Object data){
		return new IResult(SUCC, data);
	}
	
	/**
	 * Always uses FAIL (-1); specific failures such as HAS_NO_INVENTORY need create(code, data).
	 */
	public static IResult createFail(Object data){
		return new IResult(FAIL, data);
	}
	
	public static IResult create(int code, Object data){
		return new IResult(code, data);
	}
	
	/**
	 * Leaves code at 0, which matches none of the constants, and data null.
	 */
	public IResult(){
		
	}

	
	/**
	 * Built by string concatenation, so a null payload prints as null.
	 */
	public String toString(){
		return "IResult [code="+this.code+", data="+ this.data+"]";
	}

	
	public IResult(int code) {
		this.code = code;
	}


	public IResult(int code, Object data) {
		this.code = code;
		this.data = data;
	}


	/**
	 * @return the code
	 */
	public int getCode() {
		return code;
	}


	/**
	 * @param code the code to set
	 */
	public void setCode(int code) {
		this.code = code;
	}


	/**
	 * @return the data
	 */
	public Object getData() {
		return data;
	}


	/**
	 * @param data the data to set
	 */
	public void setData(Object data) {
		this.data = data;
	}
	
	
}
