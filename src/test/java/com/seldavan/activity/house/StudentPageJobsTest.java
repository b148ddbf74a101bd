/*
 * Covers a student's page reached from its parent's page: the trial tip, editing the name and
 * school, and deletion, which returns to the parent's page with the other child left. It also
 * covers adding, editing and deleting emergency contacts, where a number matching the parent or
 * another contact is refused. contacts() reads the contact rows as one comma-joined string, and
 * both tests rely on the parent's row always coming first.
 */
package com.seldavan.activity.house;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;
import com.seldavan.activity.house.emergeent.CustomRecordStudentEmergentEditActivity;
import com.seldavan.start.AppTestBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A student's page from the parent's page: its edit screen, deleting it, its emergency contacts. */
public class StudentPageJobsTest extends AppTestBase {

    /** The names shown in the student page's contact rows, the parent first. */
    private String contacts() {
        // Only the contact rows' children are read, in layout order, so the parent's row comes
        // first.
        ViewGroup rows = (ViewGroup) app.find("id_student_info_emergent_add_layout");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // No comma goes before the first name, so rows Carol and Grandma give "Carol,Grandma",
            // and an empty layout gives "".
            sb.append(i == 0 ? "" : ",").append(((TextView) rows.getChildAt(i).findViewById(com.seldavan.R.id.id_emerfent_people_name)).getText());
        }
        return sb.toString();
    }

    @Test
    public void aStudentIsShownEditedAndDeleted() {
        signUp();
        addParent("Carol", "13900000011", "Tom", "Amy");
        // Row 1 is Amy, the second child added; row 0 is Tom.
        StudentSteps.openStudent(app, 1);
        assertFront(CustomStudentInfoActivity.class);
        assertEquals("Amy", app.text("id_house_student_info_name"));
        // A new student lists only the parent as a contact.
        assertEquals("Carol", contacts());
        // No trial yet: the tip opens trial booking for the student.
        app.tap("id_house_student_demo_layout").await();
        assertFront(com.seldavan.activity.daily.rowclass.TryRowClassActivity.class);
        assertEquals("Amy", app.text("id_row_of_student_name_tv"));
        app.back().await();

        app.tap("id_student_message_layout").await();
        assertFront(CustomStudentActivity.class);
        // Both fields are saved at once, and the school is checked by reopening the edit screen,
        // since the student page shows only the name.
        app.type("id_custom_student_name_editview", "Amelia").type("id_custom_school_editview", "Hill School").tap("id_top_right_text").await();
        assertFront(CustomStudentInfoActivity.class);
        assertEquals("Amelia", app.text("id_house_student_info_name"));
        app.tap("id_student_message_layout").await();
        assertEquals("Hill School", app.text("id_custom_school_editview"));

        // After the delete is confirmed the app returns to the parent's page, so only Tom's row is
        // left.
        app.tap("id_student_edit_delbtn").tap("id_dialog_confirm_yes").await();
        assertFront(CustomRecordDetailActivity.class);
        assertEquals(1, ((ViewGroup) app.find("id_house_studentinfos_layout")).getChildCount());
        assertEquals("Tom", app.text("id_house_student_name"));
    }

    @Test
    public void emergencyContactsAreAddedEditedAndDeleted() {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        StudentSteps.openStudent(app, 0);
        app.tap("id_add_layout").type("id_custom_emergent_add_name", "Grandma").type("id_custom_emergent_add_relation", "奶奶")
                .type("id_custom_emergent_add_phone", "13900000011").tap("id_top_right_text").await();
        // A contact whose number equals the parent's is refused and the add screen stays open for
        // another try.
        assertEquals("号码与家长联系人一致", ShadowToast.getTextOfLatestToast());
        // The same screen is resubmitted with a new number, which saves Grandma.
        app.type("id_custom_emergent_add_phone", "13900000022").tap("id_top_right_text").await();
        app.tap("id_add_layout").type("id_custom_emergent_add_name", "Grandpa").type("id_custom_emergent_add_phone", "13900000022")
                .tap("id_top_right_text").await();
        // Grandpa's number clashes with Grandma's, the other kind of duplicate.
        assertEquals("与其他联系人号码一致", ShadowToast.getTextOfLatestToast());
        app.type("id_custom_emergent_add_phone", "13900000033").tap("id_top_right_text").await();
        assertFront(CustomStudentInfoActivity.class);
        assertEquals("Carol,Grandma,Grandpa", contacts());

        // Row 1 is Grandma, because row 0 is always the parent.
        app.row("id_student_info_emergent_add_layout", 1).await();
        assertFront(CustomRecordStudentEmergentEditActivity.class);
        assertEquals("奶奶", app.text("id_custom_emergent_edit_relation"));
        // Grandpa already holds this number, so the edit is refused.
        app.type("id_custom_emergent_edit_phone", "13900000033").tap("id_top_right_text").await();
        assertEquals("与其他联系人号码一致", ShadowToast.getTextOfLatestToast());
        // Keeping Grandma's own number is accepted, so a contact is not compared with itself.
        app.type("id_custom_emergent_edit_name", "Granny").type("id_custom_emergent_edit_phone", "13900000022").tap("id_top_right_text").await();
        assertEquals("Carol,Granny,Grandpa", contacts());
        // Row 2 is Grandpa; the delete is confirmed in a dialog and the student page is shown
        // again.
        app.row("id_student_info_emergent_add_layout", 2).await().tap("id_delete_btn").tap("id_dialog_confirm_yes").await();
        assertFront(CustomStudentInfoActivity.class);
        assertEquals("Carol,Granny", contacts());
    }
}
