/*
 * Holds one cached class-search entry for SearchClassDBMananger. The manager adds the institution
 * id, user id and click count to the table row from its own values, so they are not carried in
 * this object.
 */
package com.seldavan.activity.sqllite;

public class SearchClass {

    /**
     * 班级id
     */
    private String classid;

    /**
     * 班级名称
     */
    private String classname;

    /**
     * 更新时间
     */
    private String updatedate;

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getUpdatedate() {
        return updatedate;
    }

    public void setUpdatedate(String updatedate) {
        this.updatedate = updatedate;
    }

    @Override
    public String toString() {
        // This text is what the manager's list method prints through the list's toString.
        return "SearchCustom{" +
                "classid='" + classid + '\'' +
                ", classname='" + classname + '\'' +
                ", updatedate='" + updatedate +
                '}';
    }

}
