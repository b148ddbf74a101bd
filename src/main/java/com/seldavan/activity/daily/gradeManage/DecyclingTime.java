/*
 * Plain data holder for one dated time, the counterpart of the weekly time with a date string in
 * place of a weekday. Its accessors read and write the fields directly.
 */
package com.seldavan.activity.daily.gradeManage;

import java.io.Serializable;

/**
 * A one-off time of a grade: its period (id, start, end) on a date.
 */
public class DecyclingTime implements Serializable {

	private String id;
	private String startTime;
	private String endTime;
	/**
	 * The date is a String, and the date pickers in this package write it as yyyyMMdd.
	 */
	private String date;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
