package com.talrinor.qiang.api;

/**
 * Redis API
 */
public interface RedisUtilApi {

	// 删除某一个key
	long delKey(String rId);

	// 获取某一个key
	String getKey(String key);

	/**
	 * This overload works on raw bytes for binary keys and values, while the String overload works
	 * on text.
	 */
	byte[] getKey(byte[] key);
}
