/*
 * Row click handler for a signed-in standard student's status. activity.studentId is set before
 * unsignStudent is called, and the passed status is not used.
 */
package com.seldavan.activity.workbench.endingclass;

import com.seldavan.activity.adapter.SignStudentAdapter;

/**
 * A signed-in standard student's status tapped in EndingClassInfo: takes the sign-in back.
 */
class StandardStudentUnsignListener implements SignStudentAdapter.StudentClick {

    private final EndingClassInfo activity;

    StandardStudentUnsignListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String studentId, String studentStatus) {
        activity.studentId = studentId;
        activity.unsignStudent(studentId);
    }
}
