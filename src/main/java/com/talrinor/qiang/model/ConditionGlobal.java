/*
 * One row of t_condition_global: a named limit with a maximum count and an optional time window.
 * ConfigServiceImpl builds it from a GlobalConditionKey and a map of params, inserts it and reads
 * it back by id.
 */
package com.talrinor.qiang.model;

import java.io.Serializable;
import java.util.Date;

/**
 * t_condition_global; conditionKey holds a GlobalConditionKey's key
 */
public class ConditionGlobal implements Serializable {
	private static final long serialVersionUID = 4070907845588856864L;

	/**
	 * Null until addGlobalCondition stores the key that the insert generated.
	 */
	private Integer id;
	private String conditionKey;
	private String description;
	/**
	 * Taken from the "maxNum" entry of the params map; stays null when that key is absent.
	 */
	private Integer maxNum;
	/**
	 * Taken from the "startTime" entry of the params map, so it is null for any condition whose
	 * params leave it out.
	 */
	private Date startTime;
	/**
	 * Taken from the "endTime" entry of the params map, null when absent.
	 */
	private Date endTime;

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public String getConditionKey() {
		return conditionKey;
	}

	public void setConditionKey(String conditionKey) {
		this.conditionKey = conditionKey;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Integer getMaxNum() {
		return maxNum;
	}

	public void setMaxNum(Integer maxNum) {
		this.maxNum = maxNum;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
