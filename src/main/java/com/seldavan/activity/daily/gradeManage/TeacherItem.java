/*
 * Adds teacherId accessors that read and write the inherited tqid, so teacherId and tqid are two
 * names for one inherited property.
 */
package com.seldavan.activity.daily.gradeManage;

/**
 * A teacher chosen for a grade: the TeacherUser (role, tqid, name), its tqid named as the teacher
 * selection screens name it.
 */
public class TeacherItem extends TeacherUser {

	public String getTeacherId() {
		return getTqid();
	}

	public void setTeacherId(String teacherId) {
		setTqid(teacherId);
	}
}
