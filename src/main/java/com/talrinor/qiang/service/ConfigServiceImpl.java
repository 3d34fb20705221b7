/*
 * Stores and reads the two kinds of promotion conditions, local and global, in their own tables
 * through DatabaseApiImpl. The create methods only build objects from a key; a caller passes the
 * result to addCondition or addGlobalCondition to store it. Global entries get a generated integer
 * id, which updateConfig and deleteConfig use, while local entries are keyed by their condition
 * key.
 */
package com.talrinor.qiang.service;

import com.talrinor.qiang.api.ConfigService;
import com.talrinor.qiang.model.ConditionGlobal;
import com.talrinor.qiang.model.ConditionLocal;
import com.talrinor.qiang.utils.ConditionKey;
import com.talrinor.qiang.utils.GlobalConditionKey;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A global entry's params: maxNum (Integer), and for PAY_ORDER_NUM_IN_TIME startTime and endTime
 * (Date).
 */
public class ConfigServiceImpl implements ConfigService {

	private final DatabaseApiImpl db;

	public ConfigServiceImpl(DatabaseApiImpl db) {
		this.db = db;
	}

	public boolean addCondition(ConditionLocal localCondition) {
		// Returns true only when exactly one row was inserted.
		return db.execute("insert into t_condition_local (id, condition_key, name, description) values (?, ?, ?, ?)",
				localCondition.getId(), localCondition.getConditionKey(), localCondition.getName(),
				localCondition.getDescription()) == 1;
	}

	public boolean addGlobalCondition(ConditionGlobal globalCondition) {
		// insertKey returns the generated key, and its intValue is written back into the caller's
		// object, so after this call the object has the id that updateConfig needs.
		globalCondition.setId(db.insertKey("insert into t_condition_global (condition_key, description, max_num,"
				+ " start_time, end_time) values (?, ?, ?, ?, ?)", globalCondition.getConditionKey(),
				globalCondition.getDescription(), globalCondition.getMaxNum(), globalCondition.getStartTime(),
				globalCondition.getEndTime()).intValue());
		// Always true once insertKey returns; the result of the insert shows only through
		// insertKey.
		return true;
	}

	/** Its id is the key, so each ConditionKey has one local entry. */
	public ConditionLocal createCondition(ConditionKey conditionKey) {
		ConditionLocal condition = new ConditionLocal();
		condition.setId(conditionKey.getKey());
		condition.setConditionKey(conditionKey.getKey());
		// The name takes the key's class string.
		condition.setName(conditionKey.getClazz());
		condition.setDescription(conditionKey.getDesc());
		return condition;
	}

	public ConditionGlobal createGlobalCondition(GlobalConditionKey conditionKey, Map<String, Object> params) {
		ConditionGlobal condition = new ConditionGlobal();
		condition.setConditionKey(conditionKey.getKey());
		condition.setDescription(conditionKey.getDesc());
		// Each value is cast to the type it needs, so a missing key leaves the field null, while a
		// value of the wrong type throws ClassCastException.
		condition.setMaxNum((Integer) params.get("maxNum"));
		condition.setStartTime((Date) params.get("startTime"));
		condition.setEndTime((Date) params.get("endTime"));
		return condition;
	}

	public ConditionLocal getCondtion(String conditionId) {
		// Looks a local entry up by id, which createCondition set to the condition key.
		return db.bean(ConditionLocal.class, "select * from t_condition_local where id = ?", conditionId);
	}

	public List<ConditionGlobal> getGlobalConditions() {
		// Ordered by id, which is the order in which entries were inserted.
		return db.beans(ConditionGlobal.class, "select * from t_condition_global order by id");
	}

	public List<ConditionLocal> getLocalConditions() {
		return db.beans(ConditionLocal.class, "select * from t_condition_local order by id");
	}

	/**
	 * An overload by int id that returns a single row.
	 */
	public ConditionGlobal getGlobalConditions(int id) {
		return db.bean(ConditionGlobal.class, "select * from t_condition_global where id = ?", id);
	}

	public int updateConfig(ConditionGlobal conditionGlobal) {
		// Every column is overwritten, nulls included, so callers should start from a row they
		// loaded. It returns the count of rows changed, which is 0 when no row has that id.
		return db.execute("update t_condition_global set condition_key = ?, description = ?, max_num = ?,"
				+ " start_time = ?, end_time = ? where id = ?", conditionGlobal.getConditionKey(),
				conditionGlobal.getDescription(), conditionGlobal.getMaxNum(), conditionGlobal.getStartTime(),
				conditionGlobal.getEndTime(), conditionGlobal.getId());
	}

	public int deleteConfig(int id) {
		// Returns the count of rows deleted, which is 0 for an unknown id.
		return db.execute("delete from t_condition_global where id = ?", id);
	}
}
