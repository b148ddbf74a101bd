package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;
import com.seldavan.MainMenuActivity;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.SelfInputCustomInfoCodeActivity;
import com.seldavan.activity.house.custom.CustomAddActivity;
import com.seldavan.activity.house.custom.CustomMsgActivity;
import com.seldavan.start.AppTestBase;
import com.seldavan.util.component.capture.CaptureActivity;
import com.seldavan.util.component.capture.fllow.FllowSuccessActivity;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** The parents tab's jobs: the list, its filter panel, adding a parent, the self-entry QR. */
public class ParentJobsTest extends AppTestBase {

    /** The list's rows: each parent's name and students, "-" for a group header. */
    private String listText() {
        // The pull-to-refresh view wraps a ListView, and its adapter items are maps holding each
        // row's fields.
        ListView list = ((com.seldavan.util.component.pulltorefresh.PullToRefreshListView) app.find("id_PullToRefreshScrollView")).getRefreshableView();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            java.util.Map<?, ?> row = (java.util.Map<?, ?>) list.getAdapter().getItem(i);
            // An empty map is a group header and is written as "-". Other rows are written as
            // name, a space and studentlist, and every row ends in a newline. For example, a
            // followed parent gives "-\nErin ...\n-\nCarol ...\nDave ...\n", with the followed
            // rows first.
            sb.append(row.isEmpty() ? "-" : row.get("name") + " " + row.get("studentlist")).append('\n');
        }
        return sb.toString();
    }

    @Test
    public void aParentIsAddedWithStudentsAndMoreDetails() {
        signUp();
        // From the parents tab, the add button opens a menu, and ic_custom_record_add_event_layout
        // opens the add form.
        app.tap("id_slide_user_layout").await().tap("id_fragment_list_add_view").tap("ic_custom_record_add_event_layout");
        assertFront(CustomAddActivity.class);
        app.type("id_custom_name_et", "Carol").type("id_custom_phone_et", "13900000011");
        // Each student is entered on its own screen and kept with the top-right button. Two passes
        // give the two rows counted below.
        app.tap("id_custom_student_add_layout").type("id_custom_student_name_editview", "Tom").tap("id_top_right_text");
        app.tap("id_custom_student_add_layout").type("id_custom_student_name_editview", "Amy").tap("id_top_right_text");
        assertEquals(2, ((ListView) app.find("id_custom_student_listview")).getCount());
        // Opens the further-details screen for address, job and labels.
        app.tap("id_custom_add_layout");
        assertFront(CustomMsgActivity.class);
        app.type("id_custom_address_editview", "2 Hill Road").type("id_custom_job", "Teacher");
        app.tap("id_custom_label_add_layout").await().type("id_custom_label_input_edit", "VIP");
        ((TextView) app.find("id_custom_label_input_edit")).onEditorAction(EditorInfo.IME_NULL); // the Enter key
        // The top-right button leaves the label screen with the committed label, shown as one
        // child of id_custom_label_layout.
        app.await().tap("id_top_right_text");
        assertEquals(1, ((android.view.ViewGroup) app.find("id_custom_label_layout")).getChildCount());
        // The first tap leaves the details screen; id_custom_agree_brn then saves the parent and
        // opens the parent's page.
        app.tap("id_top_right_text").tap("id_custom_agree_brn").await();

        assertFront(CustomRecordDetailActivity.class);
        assertEquals("Carol", app.text("id_house_user_text"));
        assertEquals("13900000011", app.text("id_house_user_phone"));
        assertEquals(2, ((android.view.ViewGroup) app.find("id_house_studentinfos_layout")).getChildCount());
        assertEquals(1, ((android.view.ViewGroup) app.find("id_house_user_labels")).getChildCount());
        app.back().await();
        assertFront(MainMenuActivity.class);
        // Without (?s) the dot stops at a newline, so this matches only a list of exactly one row:
        // Carol, with Tom before Amy among her students.
        assertTrue(listText(), listText().matches("Carol .*Tom.*Amy.*\\n"));
        assertEquals("全部家长 1", app.text("id_custom_description_text"));

        // The label filter lists the stored labels after 全部 and 无标签.
        addParent("Dave", "13900000012", "Ben");
        // Back from the second parent's page, the filter panel's label option lists the labels.
        app.back().await().tap("id_fragment_list_users_layout").tap("id_custom_label_layout").await();
        // The only stored label is VIP, listed after the two fixed entries.
        assertEquals("全部|无标签|VIP|", labels());
        // Row 2 is VIP, so only Carol is found.
        app.row("id_select_listView", 2).tap("id_agree").tap("id_select_agree_btn").await();
        assertEquals("搜索结果 1", app.text("id_custom_description_text"));
        assertTrue(listText(), listText().startsWith("Carol "));
    }

    @Test
    public void aNewLabelTypedAndSavedAtOnceIsKept() {
        signUp();
        app.tap("id_slide_user_layout").await().tap("id_fragment_list_add_view").tap("ic_custom_record_add_event_layout");
        app.type("id_custom_name_et", "Carol").type("id_custom_phone_et", "13900000011");
        app.tap("id_custom_student_add_layout").type("id_custom_student_name_editview", "Tom").tap("id_top_right_text");
        app.tap("id_custom_add_layout").tap("id_custom_label_add_layout").await().type("id_custom_label_input_edit", "VIP");
        app.tap("id_top_right_text").await(); // 保存 without the Enter key: the label is created, then returned
        assertFront(CustomMsgActivity.class);
        assertEquals(1, ((android.view.ViewGroup) app.find("id_custom_label_layout")).getChildCount());
        app.tap("id_top_right_text").tap("id_custom_agree_brn").await();
        assertFront(CustomRecordDetailActivity.class);
        assertEquals(1, ((android.view.ViewGroup) app.find("id_house_user_labels")).getChildCount());
    }

    @Test
    public void theChoosersFillInTheParentsCourseChannelMarketerAndSales() {
        signUp();
        // Gives the signed-up user two roles, so that the marketer and sales choosers have someone
        // to list.
        giveAliceRoles("市场", "销售顾问"); // no screen of the app gives a member a role
        // Creates the course "Piano" from the daily tab, so the course chooser on the student
        // screen has a row 0.
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_class_sequence_view").await()
                .tap("id_top_right_view").type("id_class_class_add_classname", "Piano").tap("id_top_right_view").await().back().back();
        app.tap("id_slide_user_layout").await().tap("id_fragment_list_add_view").tap("ic_custom_record_add_event_layout");
        app.type("id_custom_name_et", "Carol").tap("id_custom_student_add_layout").type("id_custom_student_name_editview", "Tom");
        app.tap("id_student_info_class_layout").await().row("id_custom_potentialclass_listview", 0).tap("id_custom_potentialclass_btn");
        assertEquals("Piano", app.text("id_student_info_classtextview"));
        app.tap("id_top_right_text").tap("id_custom_add_layout");
        // Adds the channel "Flyer" from the chooser's own add screen, then picks it as row 0.
        app.tap("id_custom_saleschannel_tv").await().tap("id_top_right_view").type("id_channel_type_add_edit", "Flyer").tap("id_top_right_view").await()
                .row("id_channel_listview", 0);
        // Row 0 of the staff list is expected to be the signed-up user.
        app.tap("id_custom_marketer_textview").await().row("id_sales_listview", 0);
        assertEquals("Flyer", app.text("id_custom_saleschannel_tv"));
        assertEquals("Alice", app.text("id_custom_marketer_textview"));
        // After saving, id_custom_message_layout on the parent's page reopens the details with the
        // stored channel and marketer.
        app.tap("id_top_right_text").tap("id_custom_agree_brn").await().tap("id_custom_message_layout").await();
        assertEquals("Flyer", app.text("id_custom_saleschannel_tv"));
        assertEquals("Alice", app.text("id_custom_marketer_edittext"));
        // The salesperson is chosen on the details screen and saved; reopening the screen shows
        // the stored value.
        app.tap("id_custom_sales_edittext").await().row("id_sales_listview", 0).tap("id_top_right_text").await();
        app.tap("id_custom_message_layout").await();
        assertEquals("Alice", app.text("id_custom_sales_edittext"));
        app.back().await().back().await();
        // The list's sales filter: Alice's parent.
        app.tap("id_fragment_list_users_layout").tap("id_sales_layout").await().row("id_select_listView", 2).tap("id_agree")
                .tap("id_select_agree_btn").await();
        assertEquals("搜索结果 1", app.text("id_custom_description_text"));
    }

    @Test
    public void theListIsSearchedFilteredAndShowsFollowedParentsFirst() {
        signUp();
        // Erin is added with an empty phone, so the phone is optional.
        for (String[] p : new String[][]{{"Carol", "13900000011", "Tom"}, {"Dave", "13900000012", "Ben"}, {"Erin", "", "Zoe"}}) {
            addParent(p[0], p[1], p[2]);
            app.back().await();
        }
        assertEquals("全部家长 3", app.text("id_custom_description_text"));

        // Follow Erin from her page: she heads the list under 我的关注.
        app.row("id_PullToRefreshScrollView", 2).await().tap("id_house_user_attention_iv_layout").await().back().await();
        // (?s) lets the dot span lines. The expected list is a header, then Erin, then a second
        // header followed by the other two parents.
        assertTrue(listText(), listText().matches("(?s)-\\nErin .*\\n-\\nCarol .*\\nDave .*\\n"));

        // Search by a student's name.
        app.tap("id_fragment_list_users_layout").type("id_search_text", "Ben").tap("id_select_agree_btn").await();
        assertEquals("搜索结果 1", app.text("id_custom_description_text"));
        assertTrue(listText(), listText().contains("Dave"));

        // Sale status: the counts come from the stored parents; pick 待跟进 (all three).
        app.tap("id_fragment_list_users_layout").tap("id_clear_layout").tap("id_sale_status_layout");
        assertTrue(options(), options().contains("待跟进  [3人]|已跟进  [0人]"));
        // Row 1 is the 待跟进 option, which covers all three parents.
        app.row("id_select_listView", 1).tap("id_agree").tap("id_select_agree_btn").await();
        assertEquals("搜索结果 3", app.text("id_custom_description_text"));

        // Contract status 已签约(在读): none.
        app.tap("id_fragment_list_users_layout").tap("id_sign_status_layout").row("id_select_listView", 2).tap("id_agree")
                .tap("id_select_agree_btn").await();
        assertEquals("搜索结果 0", app.text("id_custom_description_text"));

        // Reset: all, then unfollow Erin: no headers.
        app.tap("id_fragment_list_users_layout").tap("id_select_reset_btn").tap("id_select_agree_btn").await();
        assertEquals("全部家长 3", app.text("id_custom_description_text"));
        // Erin is still followed, so the list reads header, Erin, header, Carol, Dave. Row 1 is
        // therefore Erin, and unfollowing her removes both headers.
        app.row("id_PullToRefreshScrollView", 1).await().tap("id_house_user_attention_iv_layout").await().back().await();
        assertTrue(listText(), listText().matches("Carol .*\\nDave .*\\nErin .*\\n"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theSelfEntryQrCarriesTheCodeMadeForTheChosenExpiry() throws Exception {
        signUp();
        app.tap("id_slide_user_layout").await().tap("id_fragment_list_add_view").tap("self_input_custom_info_layout").await();
        assertFront(SelfInputCustomInfoCodeActivity.class);
        String hour = app.qr("id_code_iv"), tip = app.text("tip_text");
        assertTrue(hour, hour.startsWith(server.getBaseUrl() + "/selfinput/"));
        app.tap("choose_expire_3").await();
        String days = app.qr("id_code_iv");
        assertTrue(days, days.startsWith(server.getBaseUrl() + "/selfinput/"));
        // Each expiry gets a code of its own, and switching back to one hour must show the first
        // code again rather than a new one.
        assertNotEquals(hour, days);
        assertNotEquals(tip, app.text("tip_text"));
        app.tap("choose_expire_1").await();
        assertEquals(hour, app.qr("id_code_iv")); // the code made for one hour is shown again
    }

    @Test
    public void aScannedCodeReachesTheScreenThatChecksIt() throws Exception {
        signUp();
        app.tap("id_slide_user_layout").await().tap("id_fragment_list_add_view").tap("ic_custom_record_add_scan_layout");
        assertFront(CaptureActivity.class);
        String code = server.webLoginCode(); // the code a web login page shows
        app.scan(code).await(); // the camera hands the screen a preview frame of its QR
        assertFront(FllowSuccessActivity.class); // the stand-in knew the code
        // The scanned text must reach the success screen unchanged, as the "code" string extra of
        // its intent.
        assertEquals(code, app.front().getIntent().getStringExtra("code"));
    }

    /** The filter panel's open option list, as its rows show it. */
    private String options() {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) app.find("id_select_listView");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            // Builds each row's view with a null convertView, so the text read is exactly what
            // that row displays, including counts such as "[3人]".
            android.view.View row = list.getAdapter().getView(i, null, (android.view.ViewGroup) list);
            sb.append(((TextView) row.findViewById(com.seldavan.R.id.id_select_texview)).getText()).append('|');
        }
        return sb.toString();
    }

    private String labels() {
        android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) app.find("id_select_listView");
        StringBuilder sb = new StringBuilder();
        // Reads the "label" field of each adapter item rather than a row view, joining the values
        // with "|" after each one.
        for (int i = 0; i < list.getCount(); i++) sb.append(((java.util.Map<?, ?>) list.getAdapter().getItem(i)).get("label")).append('|');
        return sb.toString();
    }
}
