/*
 * Row click handler for a standard student's status. The id is stored in activity.studentId before
 * signStudent is called; the status argument is not used.
 */
package com.seldavan.activity.workbench.endingclass;

import com.seldavan.activity.adapter.SignStudentAdapter;

/**
 * A standard student's status tapped in EndingClassInfo: signs the student in.
 */
class StandardStudentSignListener implements SignStudentAdapter.StudentClick {

    private final EndingClassInfo activity;

    StandardStudentSignListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String studentId, String studentStatus) {
        activity.studentId = studentId;
        activity.signStudent(studentId);
    }
}
