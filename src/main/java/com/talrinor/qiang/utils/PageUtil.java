/*
 * Turns a page size and a 1-based page number into start and end offsets.
 */
package com.talrinor.qiang.utils;

/**
 * 分页工具
 */
public class PageUtil {
	
	/**
	 * 起始
	 */
	public static final int getStartNum(int pageSize,int pageNum){
		int start=0;
		// A non-positive size or page number leaves the result at 0.
		if(pageSize>0&&pageNum>0){
			start=pageSize*(pageNum-1);
		}
		return start;
	}
	
	/**
	 * 终止
	 */
	public static final int getEndNum(int pageSize,int pageNum){
		int end=0;
		if(pageSize>0&&pageNum>0){
			// With size 10 and page 3, the start is 20 and the end is 30.
			end=pageSize*pageNum;
		}
		return end;
	}
	
}
