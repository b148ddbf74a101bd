package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.seldavan.activity.workbench.contracttip.ContractHundlerActivity;
import com.seldavan.activity.workbench.contracttip.ContractOperateHistoryActivity;
import com.seldavan.activity.workbench.contracttip.ContractRemindActivity;
import com.seldavan.activity.workbench.contracttip.ContractTipListActivity;
import com.seldavan.activity.workbench.contracttip.SelectNewCounselorActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Renewal reminders (合同到期) and the reminders of grades, grade students and class hours. */
public class RenewalJobsTest extends WorkbenchTestBase {

    @Test
    public void contractsNearTheirEndAreKeptWithANewCounsellorOrStoppedAndTheStopUndone() throws Exception {
        school();
        salesRole();
        addParent("Carol", "13900000011", "Tom");
        app.back().await();
        addParent("Dave", "13900000012", "Amy");
        app.back().await();
        contract("Tom", 3);
        contract("Amy", 10);
        app.tap("id_slide_work_platform_layout").await();
        assertEquals("1", app.text("id_workplatform_contract_continue_textview"));
        app.tap("id_workplatform_contract_continue_layout").await();
        assertFront(ContractTipListActivity.class);
        assertEquals(" (1)", app.text("id_top_num_tv"));
        // The rule: 12 hours left or fewer.
        app.tap("id_top_right_view").tap("setting_layout").await();
        assertFront(ContractRemindActivity.class);
        assertEquals("30", app.text("id_day_tv"));
        app.type("id_hour_tv", "12").tap("id_top_right_view").await();
        assertEquals(" (2)", app.text("id_top_num_tv"));
        // Carol's renewal kept, with a new counsellor.
        app.row("id_contract_continue_listview", 0).tap("id_sales_custom_select_arrange_textview").await();
        assertFront(ContractHundlerActivity.class);
        app.tap("id_tow_follow_layout").tap("id_select_new_sales_text_tip").tap("id_top_right_view").await();
        assertFront(SelectNewCounselorActivity.class);
        app.row("id_select_new_counselor_listview", 0).tap("id_top_right_view").await();
        assertEquals("处理成功", ShadowToast.getTextOfLatestToast());
        assertFront(ContractTipListActivity.class);
        assertEquals(" (1)", app.text("id_top_num_tv"));
        // Dave's stopped.
        app.row("id_contract_continue_listview", 0).tap("id_sales_custom_select_arrange_textview").await();
        app.tap("id_contract_no_tip_layout").tap("id_top_right_view").await();
        assertEquals(" (0)", app.text("id_top_num_tv"));
        // The day's record: one kept (Carol now has Alice), one stopped; the stop undone.
        app.tap("id_top_right_view").tap("record_layout").await();
        assertFront(ContractOperateHistoryActivity.class);
        assertEquals("已分配 1", app.text("id_had_allocation_tv"));
        assertEquals("不再提醒 1", app.text("id_no_tip_tv"));
        assertTrue(app.screen(), app.screen().contains("Carol") && app.screen().contains("Alice"));
        app.tap("id_no_tip_layout").await().tap("id_select_iv");
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().performClick();
        app.await();
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("不再提醒 0", app.text("id_no_tip_tv"));
        app.back().await();
        assertEquals(" (1)", app.text("id_top_num_tv"));
    }
}
