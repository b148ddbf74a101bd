/*
 * A plain bean: one contact's id, name, mobile number and update time, all kept as strings, plus a
 * list of nested Student entries that carry only a name.
 */
package com.seldavan.activity.sqllite;

import java.util.List;

/**
 * Cached contact search entry with the names of the contact's students.
 */
public class SearchCustom {

    /**
     * 联系人id
     */
    private String customid;

    /**
     * 联系人名称
     */
    private String customname;

    /**
     * 手机号
     */
    private String mobileno;

    /**
     * 更新时间
     */
    private String updatedate;

    /**
     * Null until setStudentList is called; the setter stores the caller's list reference, so later
     * changes to that list show here.
     */
    private List<Student> studentList;

    public String getCustomid() {
        return customid;
    }

    public void setCustomid(String customid) {
        this.customid = customid;
    }

    public String getCustomname() {
        return customname;
    }

    public void setCustomname(String customname) {
        this.customname = customname;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    /**
     * updatedate is a plain string with no parsing or format check, so any ordering by it depends
     * on how callers wrote it.
     */
    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    public List<Student> getStudentList() {
        return studentList;
    }

    public void setStudentList(List<Student> studentList) {
        this.studentList = studentList;
    }

    /**
     * Static nested, so it can be created without a SearchCustom instance.
     */
    public static class Student {

        /**
         * 学生名称
         */
        private String studentname;

        public String getStudentname() {
            return studentname;
        }

        public void setStudentname(String studentname) {
            this.studentname = studentname;
        }
    }
}
