/*
 * Orders teacher maps by their "teacherrole" value so that main teachers, role "主", come first;
 * every other pair compares equal, so a stable sort keeps their input order.
 */
package com.seldavan.util.common;

import java.util.Comparator;
import java.util.Map;

/**
 * 老师显示排序
 * 主讲老师 > 助教老师
 */
public final class TeacherRoleComparator implements Comparator {

    public static final TeacherRoleComparator INSTANCE = new TeacherRoleComparator();

    private TeacherRoleComparator() {
    }

    @Override
    public int compare(Object o1, Object o2) {
        Map<String, Object> teacher1 = (Map<String, Object>)o1;
        Map<String, Object> teacher2 = (Map<String, Object>)o2;

        String tecRole1 = (String)teacher1.get("teacherrole");
        String tecRole2 = (String)teacher2.get("teacherrole");


        // Equal roles, including two nulls, give 0 before the main-role checks.
        if (StringUtil.isEqual(tecRole1, tecRole2)) {
            return 0;
        } else if ("主".equals(tecRole1)) {
            return -1;
        } else if ("主".equals(tecRole2)) {
            return 1;
        } else {
            return 0;
        }
    }
}
