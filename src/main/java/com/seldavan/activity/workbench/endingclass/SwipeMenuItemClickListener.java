/*
 * Swipe menu click handler for EndingClassInfo's student rows. It asks for hours in an
 * InputNumDialog and passes them, with the row's student id, to adjustClassFee.
 */
package com.seldavan.activity.workbench.endingclass;

import com.seldavan.activity.daily.leave.InputNumDialog;
import com.seldavan.util.component.swipemenulistview.SwipeMenu;
import com.seldavan.util.component.swipemenulistview.SwipeMenuListView2;

import java.util.Map;

/**
 * The swipe action of EndingClassInfo's student rows: asks for the class hours and adjusts them
 * for the student of that row.
 */
class SwipeMenuItemClickListener implements SwipeMenuListView2.OnMenuItemClickListener {

    private final EndingClassInfo activity;

    SwipeMenuItemClickListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // The row is looked up in standardStudents by position, so that list must match the rows
        // on screen.
        final Map student = (Map) activity.standardStudents.get(position);
        InputNumDialog dialog = new InputNumDialog(position, activity);
        // The id is read when the dialog is confirmed, from the map caught at swipe time; the row
        // argument is not used.
        dialog.setSureOnclick((row, hours) -> activity.adjustClassFee((String) student.get("studentid"), hours));
        dialog.show();
        return false;
    }
}
