package com.talrinor.qiang.api;

import java.util.List;
import java.util.Map;

/**
 * jdbc操作数据库
 */
public interface DatabaseApi {
	// 返回一个结果
	Map<String, Object> selectOne(String sql);

	// 返回多个结果
	List<Map<String, Object>> selectMany(String sql);

	// 更新
	int update(String sql);

	// 插入
	int insert(String sql);

}
