/*
 * Row click handler for a trial student's leave mark. It takes the same steps as
 * StandardStudentLeaveListener, storing studentId and signType on the activity before
 * handleStudentClick runs.
 */
package com.seldavan.activity.workbench.endingclass;

import com.seldavan.activity.adapter.SignStudentAdapter;

/**
 * A trial student's leave mark tapped in EndingClassInfo: approves a leave asked for (status "2"),
 * else applies for one.
 */
class TryStudentLeaveListener implements SignStudentAdapter.StudentClick {

    private final EndingClassInfo activity;

    TryStudentLeaveListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String studentId, String studentStatus) {
        activity.studentId = studentId;
        activity.signType = studentStatus;
        activity.handleStudentClick(studentStatus, studentId);
    }
}
