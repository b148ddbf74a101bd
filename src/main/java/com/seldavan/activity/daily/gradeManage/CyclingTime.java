/*
 * Plain data holder for one weekly time, with accessors that read and write the fields directly.
 * Being Serializable, it can go into a Bundle or an intent extra.
 */
package com.seldavan.activity.daily.gradeManage;

import java.io.Serializable;

/**
 * A weekly time of a grade: its period (id, start, end) on a weekday (1 to 7).
 */
public class CyclingTime implements Serializable {

	private String id;
	private String startTime;
	private String endTime;
	/**
	 * An instance never given a weekday reads 0, as any int field does.
	 */
	private int weekday;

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
}
