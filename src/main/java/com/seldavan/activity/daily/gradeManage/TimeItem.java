/*
 * Serializable holder for one time row: an id, start and end time strings, an int weekday and a
 * date string. The setters are plain and make no checks.
 */
package com.seldavan.activity.daily.gradeManage;

import java.io.Serializable;

/**
 * A time row of the grade's time selection: its period (id, start, end) and either a weekday
 * (1 to 7, weekly) or a date (not weekly).
 */
public class TimeItem implements Serializable {

	private String id;
	private String startTime;
	private String endTime;
	/**
	 * weekday is 0 until set, which is outside the 1 to 7 range, while date stays null until set;
	 * nothing here enforces that only one of the two is used.
	 */
	private int weekday;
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

	public int getWeekday() {
		return weekday;
	}

	public void setWeekday(int weekday) {
		this.weekday = weekday;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}
}
