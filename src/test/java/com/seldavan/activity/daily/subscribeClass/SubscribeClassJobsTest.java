/*
 * Tests bookable classes. bookableList builds a school, two parents, a contract for Tom and a
 * grade through the base class, then ends on the bookable class list. addBookable fills in the add
 * form from that list's "+". Each test then works on the detail screen and checks statuses, row
 * counts and toasts. The parent's leave request and the contract refund are sent straight to the
 * server with server.publish and post, using ids read back from it.
 */
package com.seldavan.activity.daily.subscribeClass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seldavan.activity.daily.classcalendar.ClassJobsBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Bookable classes (约课), from the daily tab's 套课购买. */
public class SubscribeClassJobsTest extends ClassJobsBase {

    /** Alice's school with a class, parents Carol (Tom, holding a contract) and Dan (Amy); ends on the bookable class list. */
    private void bookableList() throws Exception {
        school();
        addParent("Carol", "13900000011", "Tom");
        // Returns after each parent, so the next addParent starts from the parents list.
        app.back().await();
        addParent("Dan", "13900000012", "Amy");
        app.back().await();
        contract("Tom", 20);
        // The grade is added under the class calendar. Back then leads to the daily tab, where the
        // bookable list is opened.
        app.tap("id_slide_daily_layout").tap("calendar_class_layout").await();
        addGrade();
        app.back().tap("subscribe_class_layout").await();
    }

    /** From the list's "+": a class of the grade a week on, its theme and seats; members only unless opened to all. */
    private void addBookable(String theme, boolean openToAll) {
        app.tap("id_top_right_view").await().tap("id_subscribe_class_choose_grade").await().row("id_grade_list_listview", 0).await();
        app.tap("id_subscribe_class_date_tv").await();
        // The date is seven days ahead, from inDays, so the class lies in the future.
        pickDate(inDays(7));
        app.tap("id_subscribe_class_period_tv").await().row("id_time_list", 0).await();
        // Open classes flip the non-member switch. Members-only classes instead get a class-hour
        // value of 1.
        if (openToAll) app.tap("id_subscribe_class_allow_not_vip_switch");
        else app.type("id_subscribe_class_classhour_et", "1");
        // Seats run from 1 to 5. The edit test later raises the minimum to 6 to break the rule
        // that the minimum must not exceed the maximum.
        app.type("id_subscribe_class_name_tv", theme).type("id_subscribe_class_desc_et", "Come and draw")
                .type("id_subscribe_class_min_count_et", "1").type("id_subscribe_class_max_count_et", "5");
        app.tap("id_top_right_view").await();
    }

    @Test
    public void aBookableClassTakesAMemberOnAContractAndANonMemberWhoLeaves() throws Exception {
        bookableList();
        addBookable("Members day", false);
        addBookable("Open day", true);
        // "Members day" is opened as row 1, so the list shows the newest class first.
        assertEquals(2, rows("id_subscribe_class_list_listview"));
        // Members only: Tom joins on his contract.
        app.row("id_subscribe_class_list_listview", 1).await();
        assertEquals("Members day", app.text("id_subscribe_class_detail_theme"));
        assertEquals("报名中", app.text("id_subscribe_class_detail_status"));
        app.tap("id_subscribe_class_detail_add_student_btn").await();
        app.tap("id_choose_student_layout").await().row("id_sale_search_listview", 0).await();
        // "Drawing 20" is the contract made by contract("Tom", 20), filled in once Tom is picked.
        assertEquals("Drawing 20", app.text("id_contract_tv"));
        app.tap("id_top_right_view").await();
        assertEquals(1, rows("id_subscribe_class_detail_listview"));
        // Open to all: Amy (no contract) joins; her parent asks on the parents' page for her to leave, Alice approves.
        app.back().await().row("id_subscribe_class_list_listview", 0).await().tap("id_subscribe_class_detail_add_student_btn").await()
                .type("id_choose_student_searchview", "Amy").tap("id_search_layout").await().row("id_sale_search_listview", 0).await();
        // The class is open to all, so Amy joins without a contract and the detail list holds one
        // student.
        assertEquals(1, rows("id_subscribe_class_detail_listview"));
        // The parent's leave request is published for this class's id from the intent. Amy's
        // student id is looked up by name from the server.
        server.publish("bookcalendarclassexit", "bookcalendarclassid=" + app.front().getIntent().getStringExtra("subscribeClassId"),
                "studentid=" + post("studentservice/listall", new org.json.JSONObject().put("filter", "Amy")).getJSONArray("data").getJSONObject(0).getString("studentid"));
        // Reopening the class reloads its list, so the new request shows with an approve button.
        app.back().await().row("id_subscribe_class_list_listview", 0).await().tap("id_subscribe_class_detail_student_list_student_approve_btn")
                .tap("id_dialog_confirm_yes").await();
        assertEquals("已退出", app.text("id_subscribe_class_detail_student_list_student_status"));
        // The share link is the stand-in's.
        app.tap("id_top_right_wx_view").await();
        // Sharing needs WeChat installed; here it is not, so only the toast appears.
        assertEquals("设备未安装微信,请先安装微信!", ShadowToast.getTextOfLatestToast());
        // Closed: no more joining.
        app.tap("id_top_right_view").tap("id_subscribe_class_detail_close").tap("id_dialog_confirm_yes").await();
        assertEquals("已关闭", app.text("id_subscribe_class_detail_status"));
        // After closing, the add button is no longer in the screen's dump text.
        assertFalse(app.screen().contains("id_subscribe_class_detail_add_student_btn"));
    }

    @Test
    public void anotherStudentPickedDoesNotKeepTheFirstOnesContract() throws Exception {
        bookableList();
        // Amy's only contract is refunded: she is listed as signed, with no contract to use.
        app.back().await();
        contract("Amy", 20);
        String amy = post("studentservice/listall", new org.json.JSONObject().put("filter", "Amy")).getJSONArray("data").getJSONObject(0).getString("studentid");
        String amysContract = post("contractservice/listforuse", new org.json.JSONObject().put("studentid", amy)).getJSONArray("data").getJSONObject(0).getString("id");
        // A refund at price 0 leaves Amy signed but with no contract left for use.
        post("contractservice/refund", new org.json.JSONObject().put("id", amysContract).put("price", 0));
        app.tap("subscribe_class_layout").await();
        addBookable("Members day", false);
        app.row("id_subscribe_class_list_listview", 0).await().tap("id_subscribe_class_detail_add_student_btn").await();
        app.tap("id_choose_student_layout").await().type("id_choose_student_searchview", "Tom").tap("id_search_layout").await()
                .row("id_sale_search_listview", 0).await();
        assertEquals("Drawing 20", app.text("id_contract_tv"));
        // Tom is picked first and fills the contract field. Picking Amy next must clear it, not
        // keep Tom's.
        app.tap("id_choose_student_layout").await().type("id_choose_student_searchview", "Amy").tap("id_search_layout").await()
                .row("id_sale_search_listview", 0).await();
        assertEquals("Amy", app.text("id_student_tv"));
        assertEquals("", app.text("id_contract_tv"));
        // With no contract to book on, saving stays disabled.
        assertFalse(app.find("id_top_right_view").isEnabled());
    }

    @Test
    public void aBookableClassIsEditedCancelledAndAnotherDeleted() throws Exception {
        bookableList();
        addBookable("Open day", true);
        // A minimum of 6 over the maximum of 5 from addBookable is refused with the toast below.
        app.row("id_subscribe_class_list_listview", 0).await().tap("id_subscribe_class_detail_edit").await()
                .type("id_subscribe_class_min_count_et", "6").tap("id_top_right_view").await();
        assertEquals("最小参与人数不能大于最大参与人数", ShadowToast.getTextOfLatestToast());
        app.type("id_subscribe_class_min_count_et", "2").type("id_subscribe_class_name_tv", "Family day").tap("id_top_right_view").await();
        assertEquals("Family day", app.text("id_subscribe_class_detail_theme"));
        // A cancelled class stays in the list with status 已撤销, unlike a deleted one.
        app.tap("id_top_right_view").tap("id_subscribe_class_detail_cancel").tap("id_dialog_confirm_yes").await();
        assertEquals("已撤销", app.text("id_subscribe_class_detail_status"));
        app.back().await();
        addBookable("Spare day", true);
        // The new class is row 0, newest first. Deleting it leaves only the cancelled class, which
        // the list still shows.
        app.row("id_subscribe_class_list_listview", 0).await().tap("id_top_right_view").tap("id_subscribe_class_detail_delete")
                .tap("id_dialog_confirm_yes").await();
        assertFront(SubscribeClassListActivity.class);
        assertEquals(1, rows("id_subscribe_class_list_listview"));
        assertTrue(app.screen().contains("已撤销"));
    }

    @Test
    public void aPullDownAnsweredWithAnErrorCodeEndsItsRefresh() throws Exception {
        signUp();
        app.tap("id_slide_daily_layout").tap("subscribe_class_layout").await();
        PullToRefreshBase<?> pull = pullDownAnsweredBusy("id_subscribe_class_list_pullToRefreshScrollView");
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertFalse(pull.isRefreshing());
    }
}
