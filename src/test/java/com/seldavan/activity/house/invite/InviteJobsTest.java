/*
 * Drives the app through its screens to check invitations to bind WeChat. After signing up and
 * adding parent Carol with Tom and Amy, the invite tab lists both students, and the selection
 * decides whether the send button works. The code screen then renders a QR whose decoded text is
 * an invite link on the test server. A single student's code is taken from that student's page and
 * must differ from the joint one. Finally, a bind record published on the server must show in the
 * invite tab's count and in the bind history with its formatted time.
 */
package com.seldavan.activity.house.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.house.StudentSteps;
import com.seldavan.start.AppTestBase;
import java.util.Map;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Invitations to bind WeChat: for a parent's students or one student, their QR codes and the bind history. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InviteJobsTest extends AppTestBase {

    @Test
    public void invitationCodesAreMadeForAParentAndAStudentAndBindsListed() throws Exception {
        signUp();
        addParent("Carol", "13900000011", "Tom", "Amy");
        app.tap("id_house_bottom1").await();
        assertFront(SendInvitingActivity.class);
        ListView list = (ListView) app.find("id_children_listview");
        assertEquals(2, list.getCount());
        // Tom's student id is read from the first row's data map, so the bind record published
        // later refers to the same student the list shows.
        String tom = (String) ((Map<?, ?>) list.getItemAtPosition(0)).get("studentid");

        // Nobody chosen: nothing to send. Both chosen: one code for both, shown as a QR with their names.
        app.tap("id_select_layout");
        // The second click goes to the select layout inside the view the adapter returns for row
        // 1. Together with the tap above, this leaves nothing chosen, which the disabled send
        // button shows.
        list.getAdapter().getView(1, list.getChildAt(1), list).findViewById(com.seldavan.R.id.id_select_layout).performClick();
        assertFalse(app.find("id_send_btn").isEnabled());
        // Going back and reopening the invite tab gives the send with both students chosen, as the
        // comment above describes; the code screen opens for both.
        app.back().await().tap("id_house_bottom1").await().tap("id_send_btn").await();
        assertFront(CreateCodeActivity.class);
        assertTrue(app.text("id_invite_text"), app.text("id_invite_text").startsWith("Tom、Amy的家长"));
        // The pause lets the QR image be set before it is decoded from the view.
        app.idle(1);
        String both = app.qr("id_code_iv");
        assertTrue(both, both.startsWith(server.getBaseUrl() + "/invite/") && both.endsWith("?qrtype=0"));

        // One student's code, from its page.
        app.back().await().back().await();
        StudentSteps.openStudent(app, 1);
        app.tap("id_top_right_view").await();
        assertFront(CreateCodeActivity.class);
        assertTrue(app.text("id_invite_text").startsWith("Amy的家长"));
        // Without an own official account both screens ask for the sample account's code (qrtype 0).
        assertTrue(app.qr("id_code_iv"), app.qr("id_code_iv").startsWith(server.getBaseUrl() + "/invite/") && app.qr("id_code_iv").endsWith("?qrtype=0"));
        // The one-student code must differ from the two-student code, so each invitation carries
        // its own link even though both end in qrtype=0.
        assertFalse(both.equals(app.qr("id_code_iv")));

        // The parent binds Tom in WeChat (the WeChat side's record); the history and the count show it.
        server.publish("studentbindrecord", "studentid=" + tom, "type=1", "operator=CarolWx", "createtime=20261201093000");
        app.back().await().back().await().tap("id_house_bottom1").await();
        // The count on the invite tab comes from the single record published above.
        assertEquals("1个家长", app.text("id_invite_bind"));
        app.tap("id_invite_bind_record").await();
        assertFront(BindRecordActivity.class);
        assertEquals("微信绑定", app.text("id_bind_type"));
        assertEquals("CarolWx", app.text("id_bind_name_text"));
        assertEquals("2026-12-01 09:30", app.text("id_bind_time_text"));
    }
}
