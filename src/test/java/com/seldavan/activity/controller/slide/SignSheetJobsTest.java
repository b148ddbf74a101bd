package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;

import com.seldavan.activity.workbench.endingclass.EndingClassListActivity;
import org.junit.Test;

/** Sign-in sheets and a session's attendance, from the workbench's 待结束课程 and the daily tab's 签到. */
public class SignSheetJobsTest extends WorkbenchTestBase {

    @Test
    public void explore() throws Exception {
        serverAt(9, 0);
        school();
        addParent("Carol", "13900000011", "Tom");
        app.back().await();
        addParent("Dave", "13900000012", "Amy");
        app.back().await();
        app.tap("id_slide_daily_layout").await();
        addGrade();
        contract("Tom", 10);
        addToTodaysSession(1, 0);
        addToTodaysSession(2, 1);
        app.tap("id_slide_work_platform_layout").await();
        System.out.println(app.screen());
        app.tap("id_workplatform_today_try_layout").await();
        System.out.println(app.screen());
        app.row("id_today_try_nosginatrue_listview", 0).await();
        System.out.println(app.screen());
        app.back().back().await();
        app.tap("id_workplatform_endingclass_layout").await();
        System.out.println(app.screen());
        app.tap("id_noending_texview").await();
        app.row("id_listview", 0).await();
        app.tap("id_status_layout").await();
        app.swipe("id_ending_wait_list", 0, 1).await();
        System.out.println(app.screen());
        app.tap("id_dialog_confirm_yes").await();
        System.out.println(app.screen());
        app.tap("id_class_time_layout").await().tap("id_dialog_end_class_inc").tap("id_dialog_end_class_btn").await();
        System.out.println(app.screen());
        app.tap("id_top_right_view").await();
        System.out.println(app.screen());
        app.back().back().await();
        app.tap("id_waitending_texview").await();
        app.tap("id_top_right_view").await();
        System.out.println(app.screen());
        app.back().back().await();
        app.tap("id_workplatform_today_leave_layout").await().tap("id_top_right_view").await();
        System.out.println(app.screen());
    }
}
