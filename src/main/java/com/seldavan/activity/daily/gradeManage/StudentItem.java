/*
 * Plain holder of a student's id and name strings. Being Serializable lets it be put into an
 * Intent extra, and both fields stay null until set.
 */
package com.seldavan.activity.daily.gradeManage;

import java.io.Serializable;

/**
 * A student chosen for a grade: its id and name, handed between the selection screens.
 */
public class StudentItem implements Serializable {

	private String studentId;
	private String studentName;

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getStudentName() {
		return studentName;
	}

	public void setStudentName(String studentName) {
		this.studentName = studentName;
	}
}
