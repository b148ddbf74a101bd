/*
 * Checks, through the app's screens, how a parent's students are added and then chosen. A student
 * added from the parent's page joins that page's student list. When the parent has several
 * students, the bar's trial, contract and scheduling actions first open a chooser list, and the
 * chosen row decides which student the next screen is for. The scheduling test also shows the
 * chooser refusing a student without a contract: it raises a toast and stays in front.
 */
package com.seldavan.activity.house.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.ListView;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.RowOfStudentActivity;
import com.seldavan.activity.house.StudentSteps;
import com.seldavan.start.AppTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A parent's students: one added from the parent's page, and one chosen for a bar action when the parent has several. */
public class StudentJobsTest extends AppTestBase {

    /** On the parent's page: taps the bar item with that label. */
    private void bar(String label) {
        // The bar slots are numbered 1 to 5 and matched by their shown label, so the step does not
        // depend on which slot holds which action.
        for (int i = 1; i <= 5; i++) {
            if (app.text("id_house_bottom" + i + "_tv").equals(label)) {
                app.tap("id_house_bottom" + i).await();
                return;
            }
        }
        // When no slot carries the label, the failure includes the screen dump, so the missing
        // action can be seen against what was shown.
        throw new AssertionError("no bar item " + label + "\n" + app.screen());
    }

    @Test
    public void aStudentIsAddedAndChosenForTrialAndContract() {
        signUp();
        addParent("Carol", "13900000011", "Tom", "Amy");
        app.tap("id_custom_add_student_iv");
        assertFront(CustomStudentAddActivity.class);
        // Saving is disabled while no name has been typed.
        assertFalse(app.find("id_top_right_view").isEnabled());
        // The name, the sex and the dialog's choice are filled in before saving; saving returns to
        // the parent's record page.
        app.type("id_custom_student_name_editview", "Ben").tap("id_student_sex").tap("id_data_dialog_client_layout").tap("id_top_right_text").await();
        assertFront(CustomRecordDetailActivity.class);
        // There are three student views: Tom and Amy from addParent, plus Ben.
        assertEquals(3, ((android.view.ViewGroup) app.find("id_house_studentinfos_layout")).getChildCount());

        // Several students: the bar's trial and contract actions ask which one, then open their screen for it.
        bar("试听");
        assertFront(StudentListActivity.class);
        assertEquals(3, ((ListView) app.find("id_house_student_list")).getCount());
        // Row 2 is Ben, the last added, as the name on the trial screen confirms.
        app.row("id_house_student_list", 2).await();
        assertFront(TryRowClassActivity.class);
        assertEquals("Ben", app.text("id_row_of_student_name_tv"));
        app.back().await().back().await();
        bar("购课");
        // Row 1 is Amy, whose name the contract screen shows.
        app.row("id_house_student_list", 1).await();
        assertFront(ContractNewActivity.class);
        assertEquals("Amy", app.text("id_contract_studentname_tv"));
    }

    @Test
    public void onlyASignedStudentIsChosenForSchedulingAndLeave() {
        signUp();
        StudentSteps.addProduct(app, "Piano", "Piano 20", "2000", "20");
        app.tap("id_slide_user_layout").await();
        addParent("Carol", "13900000011", "Tom", "Amy");
        StudentSteps.openStudent(app, 0);
        // Only Tom, row 0, is given a contract, so Amy in row 1 stays unsigned for the check
        // below.
        StudentSteps.buyFirstProduct(app);
        app.back().await().back().await();
        StudentSteps.bar(app, "排课");
        assertFront(StudentListActivity.class);
        // There is no await here, because the refusal is only a toast and the chooser stays in
        // front.
        app.row("id_house_student_list", 1);
        assertEquals("此学员不是签约学员！", ShadowToast.getTextOfLatestToast());
        assertFront(StudentListActivity.class);
        app.row("id_house_student_list", 0).await();
        assertFront(RowOfStudentActivity.class);
    }
}
