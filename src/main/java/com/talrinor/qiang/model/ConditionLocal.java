/*
 * One row of t_condition_local, a named condition that createCondition builds from a ConditionKey
 * and addCondition inserts.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;

/**
 * t_condition_local; id and conditionKey hold a ConditionKey's key
 */
public class ConditionLocal implements Serializable {
	private static final long serialVersionUID = -1877963282429464871L;

	private String id;
	private String conditionKey;
	/**
	 * createCondition fills this from ConditionKey.getClazz, not from a display name.
	 */
	private String name;
	/**
	 * Filled from ConditionKey.getDesc by createCondition.
	 */
	private String description;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getConditionKey() {
		return conditionKey;
	}

	public void setConditionKey(String conditionKey) {
		this.conditionKey = conditionKey;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
