/*
 * Row click handler for a trial student's status. It stores the id in activity.studentId, then
 * calls signStudent; as in StandardStudentSignListener, the status argument is not used.
 */
package com.seldavan.activity.workbench.endingclass;

import com.seldavan.activity.adapter.SignStudentAdapter;

/**
 * A trial student's status tapped in EndingClassInfo: signs the student in.
 */
class TryStudentSignListener implements SignStudentAdapter.StudentClick {

    private final EndingClassInfo activity;

    TryStudentSignListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(String studentId, String studentStatus) {
        activity.studentId = studentId;
        activity.signStudent(studentId);
    }
}
