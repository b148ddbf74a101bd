/*
 * Drives the sign-in sheet screens end to end, with the server clock fixed at a time of today.
 * Each test sets that time, builds the session through todaysSession, and taps through the list,
 * unopened, signing and archived screens, checking their texts. Texts come either by view id or
 * from the textual screen dump through row, which picks one row's line out of a named list. Rules
 * and settings that have no screen in the flow are written straight to the server, and the later
 * server times show what they did.
 */
package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldavan.activity.workbench.endingclass.EndingClassInfoActivity;
import com.seldavan.activity.workbench.endingclass.EndingClassListActivity;
import com.seldavan.activity.workbench.endingclass.NoEndingClassInfoActivity;
import com.seldavan.activity.workbench.endingclass.StudentEnsureRecordActivity;
import com.seldavan.activity.workbench.endingclass.WaitEndingClassInfoActivity;
import com.seldavan.activity.workbench.endingclass.archivesettig.ArachiveSetActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Sign-in sheets and a session's attendance, from the daily tab's 签到 and the workbench's 待结束课程. */
public class SignSheetJobsTest extends WorkbenchTestBase {

    /** A school with Tom (a contract of the hours given) as a class student and Amy as a trial student in today's session. Ends on the daily tab. */
    private void todaysSession(int hours) throws Exception {
        // The order matters: the school, then the parents, then the class, then Tom's contract.
        // The chooser rows used below rely on the parents being added in this order.
        school();
        carolAndDave();
        addClass();
        // Only Tom gets a contract, and its hours are the remaining hours the sheet shows for him.
        contract("Tom", hours);
        // Tab 1 is the session's class students and tab 2 its trial students; the number is the
        // chooser row to add.
        addToTodaysSession(1, 0);
        addToTodaysSession(2, 1);
    }

    /**
     * Finds the header line "  <list>: list" in the dump, then the first "row n: " after it, and
     * returns that line without its newline. A number such as "row 1: " cannot match "row 10: ",
     * because the colon must follow at once.
     */
    private String row(String list, int n) {
        String screen = app.screen();
        int at = screen.indexOf("  " + list + ": list");
        String rest = screen.substring(screen.indexOf("row " + n + ": ", at));
        return rest.substring(0, rest.indexOf('\n'));
    }

    @Test
    public void aSheetIsSignedOpenedForSigningAndItsAttendanceChanged() throws Exception {
        serverAt(9, 0);
        todaysSession(10);
        app.tap("sign_layout").await();
        assertFront(EndingClassListActivity.class);
        // The row itself is the failure message, so a failing check prints what the list showed.
        assertTrue(row("id_listview", 0), row("id_listview", 0).contains("正式:1 / 签到:0 / 请假:0 / 未签到:1"));
        app.row("id_listview", 0).await();
        assertFront(NoEndingClassInfoActivity.class);
        // At 9:00 the 12:00 session has not begun, and the sheet reads 未开放.
        assertEquals("未开放", app.text("id_ending_class_info_calendar_class_status"));
        // Nothing has been deducted before signing, so the full 10 hours remain.
        assertTrue(row("id_ending_class_info_student_list", 0), row("id_ending_class_info_student_list", 0).contains("合同剩余课时: 10.0"));
        // Signing Tom opens the sheet: it is signing now, Tom confirmed by Alice.
        app.tap("id_status_layout").await();
        // The first sign-in moves the session from the unopened screen to the signing one.
        assertFront(WaitEndingClassInfoActivity.class);
        assertEquals("未签到:0/已签到:1/请假:0", app.text("id_ending_class_sign_message"));
        assertEquals("已确认: 1", app.text("id_waitending_texview"));
        // Tom's class fee raised by half an hour, then his sign-in undone.
        app.tap("id_class_time_layout").await().tap("id_dialog_end_class_inc").tap("id_dialog_end_class_btn").await();
        // A swipe on Tom's row and a confirmation undo his sign-in; the raised fee stays on his
        // row.
        app.swipe("id_ending_wait_list", 0, 1).tap("id_dialog_confirm_yes").await();
        assertEquals("未签到:1/已签到:0/请假:0", app.text("id_ending_class_sign_message"));
        assertTrue(row("id_ending_wait_list", 0), row("id_ending_wait_list", 0).contains("-1.5课时"));
        app.tap("id_top_right_view").await();
        assertFront(StudentEnsureRecordActivity.class);
        // The confirmation record shows three entries, the first of them a 修改考勤状态 change.
        assertEquals(3, rows("id_student_ensure_record_listview"));
        assertTrue(row("id_student_ensure_record_listview", 0).contains("修改考勤状态"));
        app.back().await().back().await();
        // With nobody signed, the session still counts as signing.
        assertEquals("签到中 1", app.text("id_waitending_texview"));
        app.back().tap("id_slide_work_platform_layout").await();
        // The workbench counts this one session as awaiting its end.
        assertEquals("1", app.text("id_workplatform_endingclass_time_textview"));

        // Next week's session can't be opened yet.
        app.tap("id_workplatform_endingclass_layout").await().tap("id_noending_texview").await().row("id_listview", 0).await();
        app.tap("id_submit_btn").tap("id_dialog_confirm_yes").await();
        // The refusal is read from the screen dump, not from a toast.
        assertTrue(app.screen().contains("不能对明天之后的课日程执行通知操作"));
    }

    @Test
    public void aSheetPastItsClassIsArchivedWithItsAttendanceAndTheHoursFollow() throws Exception {
        // At 14:00 the 12:00-13:00 class is over, so the unopened sheet is 已过期 and its button
        // archives it directly.
        serverAt(14, 0);
        todaysSession(5);
        app.tap("sign_layout").await().row("id_listview", 0).await();
        assertEquals("已过期", app.text("id_ending_class_info_calendar_class_status"));
        assertEquals("确认归档", app.text("id_submit_btn"));
        // Signed on the sheet only, then archived.
        app.tap("id_status_layout").await();
        // Signing on an expired sheet only marks the row; the session stays on this screen until
        // it is archived.
        assertTrue(row("id_ending_class_info_student_list", 0), row("id_ending_class_info_student_list", 0).contains("已签到"));
        app.tap("id_submit_btn").tap("id_dialog_confirm_yes").await();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertFront(EndingClassListActivity.class);
        // id_ending_texview switches the list to archived sessions.
        app.tap("id_ending_texview").await().row("id_listview", 0).await();
        assertFront(EndingClassInfoActivity.class);
        // Archiving shows unsigned students as 缺席; the count is zero here because Tom signed.
        assertEquals("缺席:0/已签到:1/请假:0", app.text("id_ending_class_sign_message"));
        // Tom's contract has 4 of its 5 hours left: the renewal reminders list it.
        app.back().await().back().await().tap("id_slide_work_platform_layout").await().tap("id_workplatform_contract_continue_layout").await();
        // The renewal row begins with the remaining hours, which is why the check uses startsWith.
        assertTrue(row("-", 0), row("-", 0).startsWith("row 0: 4.0 |") && row("-", 0).contains("Tom"));
    }

    @Test
    public void theRulesShowAndSheetsOpenAndArchiveByThemselves() throws Exception {
        serverAt(9, 0);
        todaysSession(10);
        // The general rule is the operator's; the class keeps its own: opened at the class's end, archived an hour later.
        server.setSetting(ORG, "archivetime", "90");
        // The first grade's id, used to give the class a rule of its own.
        String gradeid = post("gradeservice/listbypage", new JSONObject()).getJSONArray("data").getJSONObject(0).getString("gradeid");
        // committype 0 with committime 0 shows as 下课时立即通知; archivetime 60 shows as 下课1小时后归档.
        post("gradeservice/modiendclassrule", new JSONObject().put("gradeid", gradeid).put("committype", "0").put("committime", 0)
                .put("archivetime", 60).put("classfee", "-2").put("enable", "1"));
        app.tap("sign_layout").await().tap("id_waitending_texview").await().tap("id_top_right_view").await();
        assertFront(ArachiveSetActivity.class);
        // No general notify rule was set, so the general row reads 不自动通知.
        assertEquals("不自动通知", app.text("id_arachive_time_tv"));
        assertEquals("下课1小时30分钟后归档", app.text("id_arachive_limit_tv"));
        assertTrue(row("id_arachive_rule_listview", 0), row("id_arachive_rule_listview", 0).contains("下课时立即通知") && row("id_arachive_rule_listview", 0).contains("下课1小时后归档"));
        app.back().await().back().await();
        // 13:30 is half an hour after the 13:00 end: the sheet is open and signing, and archiving
        // at 14:00 is 30 minutes away.
        serverAt(13, 30);
        app.tap("sign_layout").await().tap("id_waitending_texview").await();
        assertEquals("签到中 1", app.text("id_waitending_texview"));
        app.row("id_listview", 0).await();
        assertEquals("签到表将于30分钟后自动归档", app.text("id_submit_text"));
        app.back().await().back().await();
        // 14:30 is past the 14:00 archive, so the sheet has archived by itself with Tom unsigned,
        // counted as 缺席.
        serverAt(14, 30);
        app.tap("sign_layout").await().tap("id_ending_texview").await().row("id_listview", 0).await();
        assertEquals("缺席:1/已签到:0/请假:0", app.text("id_ending_class_sign_message"));
    }

    @Test
    public void theWorkbenchCountsNoSheetTheRuleHasArchived() throws Exception {
        serverAt(9, 0);
        todaysSession(10);
        // 13:00 plus 60 minutes is 14:00, so by 14:30 the rule has archived the sheet.
        server.setSetting(ORG, "archivetime", "60");
        // Signs Tom, which opens the sheet, then backs out to the main menu.
        app.tap("sign_layout").await().row("id_listview", 0).await().tap("id_status_layout").await().back().await().back().await();
        serverAt(14, 30);
        app.tap("id_slide_work_platform_layout").await();
        // The waiting count leaves out the sheet the rule archived.
        assertEquals("0", app.text("id_workplatform_endingclass_time_textview"));
    }
}
