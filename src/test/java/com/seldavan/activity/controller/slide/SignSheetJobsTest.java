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
        app.tap("sign_layout").await();
        app.row("id_listview", 0).await();
        System.out.println(app.screen());
        app.tap("id_status_layout").await();
        System.out.println(app.screen());
        app.back().await();
        System.out.println(app.screen());
    }
}
