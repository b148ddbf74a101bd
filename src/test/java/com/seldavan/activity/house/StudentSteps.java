/*
 * Holds shared user steps for the student tests, each driving the given Driver through the same
 * taps a user would make. Each step starts and ends on a stated screen, so callers must chain them
 * in the order their javadoc states. bar() finds a labelled item on the student page's bottom bar,
 * opening 更多 when the item is hidden there; buyFirstProduct() uses it to reach 购课.
 */
package com.seldavan.activity.house;

import com.seldavan.start.Driver;

/** Steps of the student jobs' tests, through the app's own screens as a user takes them. */
public final class StudentSteps {
    /**
     * Only static steps live here, so no instances are made.
     */
    private StudentSteps() {
    }

    /** From the main menu: the daily tab's base data, a course and a product of that many hours for it; back on the daily tab. */
    public static void addProduct(Driver app, String course, String product, String price, String hours) {
        // The course is added first so that the product's suitable-class picker has it to select.
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_class_sequence_view").await()
                .tap("id_top_right_view").type("id_class_class_add_classname", course).tap("id_top_right_view").await().back();
        // 全选 in the class picker links the product to every course; the two backs return to the
        // daily tab.
        app.tap("id_product_view").await().tap("id_top_right_view").type("id_product_add_name_editview", product)
                .type("id_product_add_price_editview", price).type("id_product_add_classhour_editview", hours)
                .tap("id_product_add_suit_class_layout").await().tap("id_item_select_all").tap("id_sure_btn").tap("id_top_right_view").await()
                .back().back();
    }

    /** On a parent's page: opens the student in row n. */
    public static void openStudent(Driver app, int n) {
        app.row("id_house_studentinfos_layout", n).await();
    }

    /** On a student's page: the bar's item with that label (under 更多 when the bar has more). */
    public static void bar(Driver app, String label) {
        // Round 0 searches the visible bar; if the label is missing, bottom item 5 is tapped and
        // round 1 searches again.
        for (int round = 0; round < 2; round++) {
            for (int i = 1; i <= 10; i++) {
                // The screen dump is taken again on every pass, so it reflects the bar after 更多
                // was tapped.
                String id = "id_house_bottom" + i + "_tv", screen = app.screen();
                // The items under 更多 have no height until it opens them.
                if (!screen.contains(id + ": " + label) || screen.contains("id_house_bottom" + i + " [LinearLayout] (no size)")) continue;
                app.tap("id_house_bottom" + i).await();
                return;
            }
            // Reached only when no item 1 to 10 matched; the next round sees whatever this tap
            // revealed.
            app.tap("id_house_bottom5").await();
        }
        // The failure includes the whole screen dump, so the missing label can be seen among the
        // items shown.
        throw new AssertionError("no " + label + " on " + app.screen());
    }

    /** On a student's page: 购课 with the first product, signed; ends on the new contract's detail. */
    public static void buyFirstProduct(Driver app) {
        bar(app, "购课");
        // Row 0 is the first product listed; submit signs the contract and lands on its detail.
        app.tap("id_contract_product_layout").await().row("pull_refresh_scrollview", 0).tap("id_submit_btn").await();
    }
}
