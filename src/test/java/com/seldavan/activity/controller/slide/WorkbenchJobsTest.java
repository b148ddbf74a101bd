package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The workbench's items and the screens they open. */
public class WorkbenchJobsTest extends WorkbenchTestBase {

    @Test
    public void explore() throws Exception {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        app.tap("id_house_fllow_info_layout").await();
        app.tap("id_add_follow_image").await();
        app.type("id_content_edit", "Asked about piano").tap("id_follow_style_layout");
        app.tap("id_phone_follow").tap("id_submit_btn");
        app.tap("id_next_follow_layout").tap("id_right_top_layout");
        app.tap("id_top_right_text").await();
        app.back().back().await();
        addParent("Dave", "13900000012", "Amy");
        app.back().await();
        contract("Amy", 3);
        app.tap("id_slide_work_platform_layout").await();
        System.out.println(app.screen());
        app.tap("id_workplatform_follow_layout").await();
        System.out.println(app.screen());
        app.tap("id_top_right_view").await();
        System.out.println(app.screen());
        app.back().back().await();
        app.tap("id_workplatform_row_class_layout").await();
        System.out.println(app.screen());
        app.back().await();
        app.tap("id_workplatform_contract_continue_layout").await();
        System.out.println(app.screen());
        app.back().await();
        app.tap("id_fragment_list_add_view").await();
        System.out.println(app.screen());
        app.back().await();
        app.tap("id_workplatform_today_leave_layout").await().tap("id_top_right_view").await().tap("ic_leave_rule_event_layout").await();
        System.out.println(app.screen());
        app.tap("id_forward_leave_time_layout").await();
        System.out.println(app.screen());
        app.row("id_time_set_listview", 1).await();
        System.out.println(app.screen());
    }
}
