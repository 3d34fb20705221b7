package com.talrinor.qiang.api;

import com.talrinor.qiang.model.ConditionGlobal;
import com.talrinor.qiang.model.ConditionLocal;
import com.talrinor.qiang.utils.ConditionKey;
import com.talrinor.qiang.utils.GlobalConditionKey;

import java.util.List;
import java.util.Map;

/**
 * Local entries are built from a ConditionKey alone. Global entries need a GlobalConditionKey plus
 * a parameter map. Local entries are fetched by a String id and global ones by an int id.
 * updateConfig and deleteConfig take the int id of a global entry and return a count, not a flag.
 */
public interface ConfigService {

	/**
	 * 新增一个促销本地入口
	 * @param localCondition
	 * @return
	 */
	boolean addCondition(ConditionLocal localCondition);
	
	/**
	 * 新增一个促销全局入口
	 * @param globalCondition
	 * @return
	 */
	boolean addGlobalCondition(ConditionGlobal globalCondition);

	/**
	 * 为促销新增本地入口
	 * 
	 * @param conditionKey
	 * @return
	 */
	ConditionLocal createCondition(ConditionKey conditionKey);
	
	/**
	 * 为促销新增全局入口
	 * @param conditionKey
	 * @param params
	 * @return
	 */
	ConditionGlobal createGlobalCondition(GlobalConditionKey conditionKey,
			Map<String, Object> params);

	/**
	 * 根据conditionId获取condition
	 * 
	 * @param conditionId
	 * @return
	 */
	ConditionLocal getCondtion(String conditionId);

	/**
	 * 获取所有的全局入口
	 * 
	 * @return
	 */
	List<ConditionGlobal> getGlobalConditions();
	
	/**
	 * 获取所有的本地入口
	 * @return
	 */
	List<ConditionLocal> getLocalConditions();
	
	/**
	 * 根据id获取全局入口
	 * @param id
	 * @return
	 */
	ConditionGlobal getGlobalConditions(int id);
	
	/**
	 * 按id更新某一条记录
	 * @param conditionGlobal
	 * @return
	 * @throws Exception 
	 */
	int updateConfig(ConditionGlobal conditionGlobal) throws Exception;
	
	/**
	 * 删除一条记录
	 * @param id
	 * @return
	 */
	int deleteConfig(int id);
}
