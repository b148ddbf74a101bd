/*
 * A serializable bean holding three strings, role, tqid and name, with getters, setters and a
 * toString that prints all three. Because it is Serializable, it can be put into a Bundle or an
 * Intent extra.
 */
package com.seldavan.activity.daily.gradeManage;

import java.io.Serializable;

public class TeacherUser implements Serializable {
    private String role;
    private String tqid;
    private String name;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTqid() {
        return tqid;
    }

    public void setTqid(String tqid) {
        this.tqid = tqid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "TeacherUser{" +
                "role='" + role + '\'' +
                ", tqid='" + tqid + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
