/*
 * Feeds the customer's students into StudentMsgFragment.
 */
package com.seldavan.activity.workbench.todayfollow;

import java.util.List;
import java.util.Map;

/**
 * The students tab of FollowDetailActivity: StudentMsgFragment with the customer's students.
 */
public class StudentFragment extends StudentMsgFragment {

    public void setStudents(List students) {
        // The raw list is cast without a check, so its elements are expected to be maps; a wrong
        // element type would only fail when an element is read as a map.
        setDataList((List<Map<String, Object>>) students);
    }
}
