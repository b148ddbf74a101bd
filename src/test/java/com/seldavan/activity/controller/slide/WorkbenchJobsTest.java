/*
 * Tests the workbench tab and the screens its items open. Each test builds its data through the
 * helpers of WorkbenchTestBase (a school, parents, a class, contracts, today's sessions) and
 * through posts to the test server, then checks counters, lists and filters. Counters are checked
 * after idle(10) lets ten seconds pass, which the tests treat as one refresh period, and after a
 * retry from the no-connection banner. Screen text is read whole through screen(), and backTo and
 * followRows hold the navigation and counting the tests share.
 */
package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.seldavan.App;
import com.seldavan.MainMenuActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.sales.CustomSearchListNewActivity;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.house.RowOfStudentActivity;
import com.seldavan.activity.workbench.endingclass.NoEndingClassInfoActivity;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveRuleListActivity;
import com.seldavan.activity.workbench.rowclass.RowClassToDealActivity;
import com.seldavan.activity.workbench.todayfollow.FollowActivity;
import com.seldavan.activity.workbench.todaytry.TodayTryListActivity;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import com.seldavan.activity.house.student.dynamic.StudentDynamicDetailActivity;
import com.seldavan.activity.daily.leave.StudentLeaveActivity;
import com.seldavan.activity.workbench.leavedeal.LeaveHistoryActivity;
import com.seldavan.activity.workbench.leavedeal.WorkLeaveActivity;
import com.seldavan.activity.workbench.message.MessageActivity;
import android.widget.ImageView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The workbench (工作台): its counters and rights, and the screens its items open. */
public class WorkbenchJobsTest extends WorkbenchTestBase {

    /**
     * Returns all text on the front screen; the tests pass it as the assertion message, so a
     * failure prints it.
     */
    private String screen() {
        return app.screen();
    }

    /**
     * Presses back, waiting each time, until the front activity's class is exactly the given one;
     * the target must be on the back stack for the loop to end.
     */
    private void backTo(Class<?> screen) {
        while (app.front().getClass() != screen) app.back().await();
    }

    /** The rows of the follow-up list (its section headers too). */
    private int followRows() {
        // Counts the inner list's items, so section headers count as rows: one followed-up parent
        // under one header gives 2.
        return ((PullToRefreshListView) app.find("id_custom_pullToRefresh")).getRefreshableView().getCount();
    }

    @Test
    public void countersFollowTheRecordsEveryTenSecondsAndOnRetryAndItemsFollowTheRights() throws Exception {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        app.back().await().tap("id_slide_work_platform_layout").await();
        // The parent just added is waiting for sales, so the counter reads 1.
        assertEquals("1", app.text("id_workplatform_today_sales_time_textview"));
        // Another member adds a parent without sales: the next refresh shows it.
        post("customservice/add", new JSONObject().put("name", "Eve"));
        // Ten seconds later, the counter refresh has picked up the second parent.
        app.idle(10).await();
        assertEquals("2", app.text("id_workplatform_today_sales_time_textview"));
        // A third one, then the server goes silent: the banner shows; its retry reloads the counters.
        post("customservice/add", new JSONObject().put("name", "Frank"));
        server.answering(false);
        // Two ten-second periods with the server silent bring up the banner, and the counter keeps
        // its last value of 2 even though a third parent exists.
        app.idle(10).idle(10);
        assertTrue(app.find("id_no_connect_warning").isShown());
        assertEquals("2", app.text("id_workplatform_today_sales_time_textview"));
        server.answering(true);
        // Tapping the banner reloads the counters at once, without waiting for the next period.
        app.tap("id_no_connect_warning").await();
        assertEquals("3", app.text("id_workplatform_today_sales_time_textview"));
        // Sales business opens on the parents waiting for sales.
        app.tap("id_workplatform_today_sales_layout").await();
        assertFront(CustomSearchListNewActivity.class);
        // All three parents lack sales, so all three are listed.
        assertEquals(3, rows("id_sale_search_listview"));
        app.back().await();
        // Bob, who joins without a role, sees none of the items.
        String code = server.invitationCode(ORG);
        logout();
        app.tap("id_back");
        smsLogin(BOB);
        app.tap("id_select_company_2_join");
        setNameAndPassword("Bob");
        app.type("id_join_company_text", code).tap("id_join_company_button").await();
        assertFront(MainMenuActivity.class);
        app.tap("id_slide_work_platform_layout").await();
        // The seven item layouts, one per counter, must be GONE for a member without a role.
        for (int id : new int[] {R.id.id_workplatform_today_sales_layout, R.id.id_workplatform_follow_layout, R.id.id_workplatform_today_try_layout,
                R.id.id_workplatform_row_class_layout, R.id.id_workplatform_endingclass_layout, R.id.id_workplatform_today_leave_layout,
                R.id.id_workplatform_contract_continue_layout}) {
            assertEquals(View.GONE, app.front().findViewById(id).getVisibility());
        }
    }

    @Test
    public void todaysTrialsAreListedSignedAndTheirDaysMarked() throws Exception {
        // Sets the test server's time of day to 9:00 before any data is made.
        serverAt(9, 0);
        school();
        addParent("Dave", "13900000012", "Amy");
        app.back().await();
        addClass();
        addToTodaysSession(2, 0);
        app.tap("id_slide_work_platform_layout").await();
        assertEquals("1", app.text("id_workplatform_today_try_time_textview"));
        app.tap("id_workplatform_today_try_layout").await();
        assertFront(TodayTryListActivity.class);
        assertEquals("未签到 1", app.text("id_today_try_nosignatrue_textview"));
        // The row shows the student with the class, and the session's time span with the parent.
        assertTrue(screen(), screen().contains("Amy | " + GRADE) && screen().contains("12:00 - 13:00 | Dave"));
        // The row opens the session's sheet on its trial students, where Amy is signed.
        app.row("id_today_try_nosginatrue_listview", 0).await();
        assertFront(NoEndingClassInfoActivity.class);
        // Tapping the status signs the trial student; back returns to the trial list, which shows
        // the new counts.
        app.tap("id_status_layout").await().back().await();
        assertFront(TodayTryListActivity.class);
        // The two labels differ in spacing, with two spaces after the signed label and one after
        // the unsigned, and the assertions match this exactly.
        assertEquals("已签到  1", app.text("id_today_try_signatrue_textview"));
        assertEquals("未签到 0", app.text("id_today_try_nosignatrue_textview"));
        app.tap("id_today_try_signatrue_textview").await();
        assertTrue(screen(), screen().contains("Amy | " + GRADE));
        // The calendar marks the days with trials: today's.
        app.tap("id_data_client_select_date").await();
        // A day with no trials empties both counts.
        pickDate(inDays(7));
        assertEquals("未签到 0", app.text("id_today_try_nosignatrue_textview"));
        assertEquals("已签到  0", app.text("id_today_try_signatrue_textview"));
        // Asks the server for the days with trials from yesterday to 30 days ahead; only today
        // should come back.
        JSONObject days = post("studentservice/listdateofdemo", new JSONObject().put("filterstartdate", inDays(-1)).put("filterenddate", inDays(30)));
        assertEquals(inDays(0), days.getJSONArray("data").getJSONObject(0).getString("date"));
        assertEquals(1, days.getJSONArray("data").length());
    }

    @Test
    public void followUpsAreListedByDayDueAndDoneFilteredAndOpenTheParent() throws Exception {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        // Opens the parent's follow records and starts a new one.
        app.tap("id_house_fllow_info_layout").await().tap("id_add_follow_image").await();
        app.type("id_content_edit", "Asked about piano").tap("id_follow_style_layout").tap("id_phone_follow").tap("id_submit_btn");
        app.tap("id_next_follow_layout").tap("id_right_top_layout"); // the next follow-up: tomorrow
        // Saving with the top-right text stores both the record and the next due date.
        app.tap("id_top_right_text").await();
        backTo(MainMenuActivity.class);
        addParent("Dave", "13900000012", "Amy");
        app.back().await().tap("id_slide_work_platform_layout").await();
        // Nobody is due today, so the follow-up counter reads 0 even though Carol was followed
        // today.
        assertEquals("0", app.text("id_workplatform_follow_time_textview"));
        // Today: Carol was followed up; nobody is due.
        app.tap("id_workplatform_follow_layout").await();
        assertFront(FollowActivity.class);
        // One section header plus Carol's row.
        assertEquals(2, followRows());
        assertTrue(screen(), screen().contains("(1) | 已跟进") && screen().contains("Asked about piano") && screen().contains("Carol"));
        // Tomorrow she is due.
        app.tap("id_date_layout").await();
        pickDate(inDays(1));
        // On tomorrow's date, the next follow-up set earlier lists Carol as due.
        assertTrue(screen(), screen().contains("待跟进") && screen().contains("Carol"));
        // Filtered by text: nobody matches Dave.
        app.tap("id_top_right_view").type("id_search_text", "Dave").tap("id_select_agree_btn").await();
        // No match leaves no rows, not even a header.
        assertEquals(0, followRows());
        app.tap("id_top_right_view").type("id_search_text", "Carol").tap("id_select_agree_btn").await();
        // Row 1, since row 0 is the section header.
        app.row("id_custom_pullToRefresh", 1).await();
        assertFront(CustomRecordDetailActivity.class);
        assertEquals("Carol", app.text("id_house_user_text"));
    }

    @Test
    public void leaveRulesAreListedChangedAndAClassesOwnDropped() throws Exception {
        school();
        addClass();
        app.tap("id_slide_work_platform_layout").await().tap("id_workplatform_today_leave_layout").await()
                .tap("id_top_right_view").tap("ic_leave_rule_event_layout").await();
        assertFront(LeaveRuleListActivity.class);
        assertEquals("不限制时间", app.text("id_custom_marketer_edittext"));
        // Row 1 of the time choices sets the lead time that the rule screen then shows.
        app.tap("id_forward_leave_time_layout").await().row("id_time_set_listview", 1).await();
        assertEquals("提前2小时", app.text("id_custom_marketer_edittext"));
        // A count of one's own: an empty one is refused.
        app.tap("id_leave_limit_layout").await().row("id_time_set_listview", 5).tap("id_submit");
        assertEquals("请输入大于0的数字", ShadowToast.getTextOfLatestToast());
        app.type("id_input_edit", "4").tap("id_submit").await();
        assertEquals("可请假4次", app.text("id_custom_sales_edittext"));
        // Leaving and reopening the rule screen shows both choices kept.
        app.back().await().tap("id_top_right_view").tap("ic_leave_rule_event_layout").await();
        assertEquals("提前2小时", app.text("id_custom_marketer_edittext"));
        assertEquals("可请假4次", app.text("id_custom_sales_edittext"));
        // The class keeps a rule of its own (the class's rule screen sets it) until it is dropped.
        String gradeid = post("gradeservice/listbypage", new JSONObject()).getJSONArray("data").getJSONObject(0).getString("gradeid");
        // The posted rule, a 12-hour lead time with leavecountlimit -1, must appear as the class's
        // row with its own texts.
        post("gradeservice/modileaverule", new JSONObject().put("gradeid", gradeid).put("enable", "1").put("leavetimelimit", 12).put("leavecountlimit", -1));
        app.back().await().tap("id_top_right_view").tap("ic_leave_rule_event_layout").await();
        assertTrue(screen(), screen().contains(GRADE) && screen().contains("提前12小时") && screen().contains("请假一律扣课"));
        // Deleting after confirmation leaves the list of class rules empty.
        app.tap("id_delete_layout").tap("id_dialog_confirm_yes").await();
        assertEquals(0, rows("id_leave_rule_listview"));
    }

    @Test
    public void studentsWithAContractAndNoClassAreListedNewAndOld() throws Exception {
        school();
        carolAndDave();
        addClass();
        contract("Tom", 10);
        contract("Amy", 10);
        // Amy has had a session: she is an old student.
        addToTodaysSession(1, 1);
        app.tap("id_slide_work_platform_layout").await();
        // Both contract holders lack a class, so the counter reads 2.
        assertEquals("2", app.text("id_workplatform_row_class_textview"));
        app.tap("id_workplatform_row_class_layout").await();
        assertFront(RowClassToDealActivity.class);
        assertEquals(2, rows("id_sale_search_listview"));
        // Row 1 of the status filter keeps only Tom, the student without a past session.
        app.tap("id_top_right_view").tap("id_custom_status_layout").row("id_select_listView", 1).tap("id_select_agree_btn").await();
        assertEquals(1, rows("id_sale_search_listview"));
        assertTrue(screen(), screen().contains("Tom") && !screen().contains("Amy"));
        // A long press opens the student's info, while a plain tap opens the arranging screen.
        app.hold("id_sale_search_listview", 0).await();
        assertFront(CustomStudentInfoActivity.class);
        backTo(RowClassToDealActivity.class);
        app.row("id_sale_search_listview", 0).await();
        assertFront(RowOfStudentActivity.class);
    }

    @Test
    public void theFiltersCounsellorChoiceOpensInASchoolWithNoCounsellor() throws Exception {
        school();
        app.tap("id_slide_work_platform_layout").await().tap("id_workplatform_row_class_layout").await();
        assertFront(RowClassToDealActivity.class);
        app.tap("id_top_right_view").tap("id_sales_layout").await();
        // With no counsellor in the school, only the all and no-counsellor choices remain.
        assertEquals(2, rows("id_select_listView"));
        assertTrue(screen(), screen().contains("全部") && screen().contains("无顾问"));
    }

    @Test
    public void theFiltersAgeChoiceClosesOnCancel() throws Exception {
        school();
        app.tap("id_slide_work_platform_layout").await().tap("id_workplatform_row_class_layout").await();
        app.tap("id_top_right_view").tap("id_age_layout").tap("btnCancel");
        // The latest popup is the age picker; cancelling must close it and leave the age at its
        // default text.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("不限", app.text("id_age_tv"));
    }

    private int messageIcon() {
        // Gives the mipmap id that the workbench's message icon was drawn from.
        return shadowOf(((ImageView) app.find("id_fragment_list_add_view")).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void parentsRepliesOnDynamicsAreListedAndOpenTheDynamic() throws Exception {
        signedTom();
        app.tap("id_house_student_tendency_layout").await().tap("id_no_add_iv").await()
                .type("id_head_et", "Scales").type("id_content_et", "Tom played a full scale today.").tap("id_top_right_text").await();
        // Two lookups: the only student's id, then that student's first feedback, whose id the
        // reply must carry.
        String feedbackid = post("feedbackstudentservice/listdetail", new JSONObject().put("studentid",
                post("studentservice/listall", new JSONObject()).getJSONArray("data").getJSONObject(0).getString("studentid"))).getJSONArray("data").getJSONObject(0).getString("id");
        backTo(MainMenuActivity.class);
        app.tap("id_slide_work_platform_layout").await();
        assertEquals(R.mipmap.ic_no_message, messageIcon());
        // The parent answers from their page.
        server.publish("feedbackreplyservice", "feedbackid=" + feedbackid, "operatortype=1", "operator=Carol", "type=0", "content=Thanks",
                "createtime=20991231120000");
        // The next ten-second refresh switches the icon to the one for new messages.
        app.idle(10).await();
        assertEquals(R.mipmap.ic_have_message, messageIcon());
        app.tap("id_fragment_list_add_view").await();
        assertFront(MessageActivity.class);
        assertEquals("1", app.text("id_leave_need_detail_text"));
        // The time 20991231120000 is shown as 2099-12-31 12:00, dropping the seconds; the student
        // and parent names run together as TomCarol.
        assertTrue(screen(), screen().contains("Thanks") && screen().contains("TomCarol") && screen().contains("Scales") && screen().contains("2099-12-31 12:00"));
        app.row("id_nodeal_listview", 0).await();
        assertFront(StudentDynamicDetailActivity.class);
        backTo(MainMenuActivity.class);
        // Once the dynamic has been opened, the next refresh shows no unread message.
        app.idle(10).await();
        assertEquals(R.mipmap.ic_no_message, messageIcon());
    }

    @Test
    public void leaveAskedIsConfirmedOnTheSheetListedUndoneAndTheRuleApplies() throws Exception {
        serverAt(9, 0);
        school();
        addParent("Carol", "13900000011", "Tom");
        app.back().await();
        addClass();
        contract("Tom", 10);
        addToTodaysSession(1, 0);
        // The parent asks for leave on the parents' page.
        JSONObject session = post("calendarclassservice/listopen", new JSONObject().put("isclose", 0).put("filterdate", inDays(0))).getJSONArray("data").getJSONObject(0);
        String tom = post("studentservice/listall", new JSONObject()).getJSONArray("data").getJSONObject(0).getString("studentid");
        // A leave request shaped as the parents' page sends it: a list of session and student
        // pairs, each with a reason.
        post("leaveservice/apply", new JSONObject().put("sourceid", "channel_c").put("calendarclassstudents", new JSONArray()
                .put(new JSONObject().put("calendarclassid", session.getString("id")).put("studentid", tom).put("leavereason", "ill"))));
        app.tap("id_slide_work_platform_layout").await();
        assertEquals("1", app.text("id_workplatform_today_leave_time_textview"));
        app.tap("id_workplatform_today_leave_layout").await();
        assertFront(WorkLeaveActivity.class);
        assertEquals("1", app.text("id_leave_need_detail_text"));
        // The row joins its fields with bars: a 1, the class, the parent's mobile and the student.
        assertTrue(screen(), screen().contains("1 | " + GRADE + " | 家长: 13900000011 | Tom"));
        app.row("id_nodeal_listview", 0).await();
        assertFront(StudentLeaveActivity.class);
        backTo(MainMenuActivity.class);
        // Confirmed on the sheet, deducting nothing: the request is handled.
        app.tap("id_workplatform_endingclass_layout").await().tap("id_noending_texview").await().row("id_listview", 0).await();
        // Action 1 of the swiped student row is the one confirmed here, after which the sheet
        // counts one leave.
        app.swipe("id_ending_class_info_student_list", 0, 1).await().tap("id_dialog_yes").await();
        assertEquals("未签到:0/已签到:0/请假:1", app.text("id_ending_class_sign_message"));
        backTo(MainMenuActivity.class);
        app.tap("id_workplatform_today_leave_layout").await();
        // Handled on the sheet, the request leaves the pending count at 0.
        assertEquals("0", app.text("id_leave_need_detail_text"));
        // Approved leave is listed with who approved it, and undone.
        app.tap("id_top_right_view").tap("ic_leave_history_event_layout").await();
        assertFront(LeaveHistoryActivity.class);
        assertTrue(screen(), screen().contains("Tom") && screen().contains("Alice") && screen().contains(GRADE));
        // Undoing the only approved leave empties the history.
        app.tap("id_cancle_btn").tap("id_dialog_confirm_yes").await();
        assertEquals("撤销成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows("id_leave_history_listview"));
        // With the general rule "every leave deducts", leave asked on the sheet says so.
        app.back().await().tap("id_top_right_view").tap("ic_leave_rule_event_layout").await()
                .tap("id_leave_limit_layout").await().row("id_time_set_listview", 1).await();
        backTo(MainMenuActivity.class);
        app.tap("id_workplatform_endingclass_layout").await().tap("id_noending_texview").await().row("id_listview", 0).await();
        // Action 0 on the same row now shows the deduction tip before it is confirmed.
        app.swipe("id_ending_class_info_student_list", 0, 0).await();
        assertEquals("本期课程请假一律扣课", app.text("id_leave_eduction_time_tip_two_tv"));
        app.tap("id_dialog_yes").await();
        assertEquals("请假成功!!!", ShadowToast.getTextOfLatestToast());
    }
}
