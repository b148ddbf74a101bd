/*
 * Tests the screen that assigns parents to a sales person, opened from the daily tab. Parents are
 * seeded through the base class, some are assigned, and the list and its filter are checked by
 * reading the list adapter's items. rows and name look up id_sale_search_listview on whichever
 * activity is in front, so they work only while this screen is shown.
 */
package com.seldavan.activity.daily.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.AdapterView;
import com.seldavan.activity.daily.DailyStudentTestBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import java.util.Map;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 排对接人: parents without a sales person listed, some assigned to one, the list and its filter then showing it. */
public class SalesJobsTest extends DailyStudentTestBase {

    @Test
    public void parentsAreAssignedToASalesPersonAndTheFilterFindsThem() {
        signUp();
        giveAliceRoles("销售顾问");
        // Afterwards the list is expected to hold three rows, with Carol, Erin and Gina as their
        // customname values.
        parents("Carol", "13900000001", "Dan", "Erin", "13900000002", "Finn", "Gina", "13900000003", "Hal");
        app.tap("id_slide_daily_layout").tap("arrange_parent_layout").await();
        assertEquals(3, rows());
        app.tap("id_sales_custom_select_arrange_textview");
        assertEquals("请选择家长", ShadowToast.getTextOfLatestToast()); // none ticked
        // Ticks rows 0 and 2, Carol and Gina, so the count label reads 2. After the assignment
        // only Erin is left unassigned.
        app.row("id_sale_search_listview", 0).row("id_sale_search_listview", 2);
        assertEquals("2", app.text("id_sales_custom_selectcount_textview"));
        // The first sales person in the chooser is Alice, given the role just above. The rows
        // assigned to her drop out of this list.
        app.tap("id_sales_custom_select_arrange_textview").await().row("id_choose_single_sales_listview", 0).await();
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows());
        assertEquals("Erin", name(0));
        // The filter: the parents of Alice (a sales person is shown under 已分配), then the unassigned ones by name.
        app.tap("id_top_right_view").tap("id_sales_layout").await().row("id_select_listView", 1).row("id_select_listView", 2).row("id_select_listView", 3)
                .tap("id_agree");
        assertEquals("Alice", app.text("id_sales_tv"));
        app.tap("id_select_agree_btn").await();
        assertEquals("Carol Gina 销售顾问: Alice", name(0) + " " + name(1) + " " + app.text("id_family_name_tv"));
        // Another selection plus the search text "Eri" narrows the list to one row, Erin, whose
        // name contains the text.
        app.tap("id_top_right_view").tap("id_sales_layout").await().row("id_select_listView", 3).row("id_select_listView", 1)
                .tap("id_agree").type("id_search_text", "Eri").tap("id_select_agree_btn").await();
        assertEquals(1, rows());
        assertEquals("Erin", name(0));
    }

    @Test
    public void aPullDownOfTheOlderParentSearchAnsweredWithAnErrorCodeEndsItsRefresh() throws Exception {
        signUp();
        // Opened by intent instead of through a tab; signUp must run first.
        app.start(new Intent(RuntimeEnvironment.getApplication(), CustomSearchListActivity.class)).await();
        PullToRefreshBase<?> pull = pullDownAnsweredBusy("id_custom_pullToRefresh");
        assertEquals("busy", ShadowToast.getTextOfLatestToast());
        assertFalse(pull.isRefreshing());
    }

    private int rows() {
        // Reads the adapter count, not the visible children, so rows off screen still count. On a
        // screen without this list, findViewById returns null and the cast call throws.
        return ((AdapterView<?>) app.front().findViewById(com.seldavan.R.id.id_sale_search_listview)).getCount();
    }

    private String name(int row) {
        AdapterView<?> list = app.front().findViewById(com.seldavan.R.id.id_sale_search_listview);
        // String.valueOf turns a missing customname into the text "null" instead of throwing.
        return String.valueOf(((Map<?, ?>) list.getItemAtPosition(row)).get("customname"));
    }
}
