/*
 * Row click handler for a standard student's leave mark. studentId and signType are stored on the
 * activity before handleStudentClick runs, so they hold this student while it runs and for any
 * step that follows.
 */
package com.seldavan.activity.workbench.endingclass;

import com.seldavan.activity.adapter.SignStudentAdapter;

/**
 * A standard student's leave mark tapped in EndingClassInfo: approves a leave asked for (status
 * "2"), else applies for one.
 */
class StandardStudentLeaveListener implements SignStudentAdapter.StudentClick {

    private final EndingClassInfo activity;

    StandardStudentLeaveListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String studentId, String studentStatus) {
        activity.studentId = studentId;
        activity.signType = studentStatus;
        activity.handleStudentClick(studentStatus, studentId);
    }
}
