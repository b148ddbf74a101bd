/*
 * Drives the base-data screens end to end through the inherited app helper. Each test calls
 * openMenu, so it begins with its own sign-up, then taps and types by view id. It checks list
 * data, toasts or warning text, and finally picks the created item from a picker on another screen
 * (contract, trial class, new class, parent record) to show it is usable there. column reads a
 * list's adapter items as maps, so assertions compare the rows' backing data in adapter order
 * rather than drawn text. addCourse and addProduct expect the caller to be on the right screen
 * already and leave it there.
 */
package com.seldavan.activity.daily.basedata;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.daily.gradeManage.GradeAddActivity;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The base-data jobs, from the daily tab's "+" (the base-data menu) against the server stand-in. */
public class BaseDataJobsTest extends com.seldavan.start.AppTestBase {

    /** Alice signs up and opens the base-data menu from the daily tab's "+". */
    private void openMenu() {
        signUp();
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view");
        // Checking the front screen here makes a wrong navigation fail at once, instead of later
        // as a missing view id.
        assertFront(DailyMenuActivity.class);
    }

    /** The values under key of the rows of that list. */
    private List<Object> column(String listId, String key) {
        android.view.View v = app.find(listId);
        // A pull-to-refresh view wraps the real AdapterView, so getRefreshableView unwraps it. Any
        // other view is cast directly, and one that is not an AdapterView throws
        // ClassCastException.
        AdapterView<?> list = v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (AdapterView<?>) v;
        List<Object> l = new ArrayList<>();
        // Every item is cast to Map, so this works only for map-backed adapters. A missing key
        // adds null rather than failing, and an empty list returns an empty result, which the
        // size-zero assertions rely on.
        for (int i = 0; i < list.getCount(); i++) l.add(((Map<?, ?>) list.getItemAtPosition(i)).get(key));
        return l;
    }

    /** On the course series screen: adds a course without a series. */
    private void addCourse(String name) {
        // The top-right button is tapped twice: first to open the add form, then to save the typed
        // name. await comes only after the save.
        app.tap("id_top_right_view").type("id_class_class_add_classname", name).tap("id_top_right_view").await();
    }

    /** On the product list: adds a product for all courses. */
    private void addProduct(String name, String price, String hours) {
        // select_all ticks every course in the suit-class picker, sure_btn returns to the form,
        // and the last top-right tap saves the product.
        app.tap("id_top_right_view").type("id_product_add_name_editview", name).type("id_product_add_price_editview", price)
                .type("id_product_add_classhour_editview", hours).tap("id_product_add_suit_class_layout").await()
                .tap("id_item_select_all").tap("id_sure_btn").tap("id_top_right_view").await();
    }

    @Test
    public void productsAreAddedEditedDeletedAndPickedForAContract() {
        openMenu();
        app.tap("id_class_sequence_view").await();
        addCourse("Piano");
        // The first top-right tap opens the add form and the second saves it empty, which must be
        // refused with the toast checked next.
        app.back().tap("id_product_view").await().tap("id_top_right_view").tap("id_top_right_view");
        assertEquals("请输入产品名称", ShadowToast.getTextOfLatestToast());
        // Leaving the empty form puts the test back on the product list, where addProduct expects
        // to start.
        app.back();
        addProduct("Piano 20", "2000", "20");
        addProduct("Piano 10", "1100", "10");
        // Rows keep the order they were added in, and comparing whole lists checks that order too.
        assertEquals(List.of("Piano 20", "Piano 10"), column("pull_refresh_scrollview", "name"));
        app.row("pull_refresh_scrollview", 0);
        // The hours were typed as "20" but read back as "20.0", so the edit screen shows the
        // stored number in decimal form.
        assertEquals("20.0", app.text("id_product_edit_classhour_editview"));
        app.type("id_product_edit_price_editview", "1800").tap("id_top_right_view").await();
        // Row 1 is "Piano 10", so deleting it leaves only the edited product, whose price column
        // now reads "1800".
        app.row("pull_refresh_scrollview", 1).tap("id_product_del_btn").tap("id_dialog_confirm_yes").await();
        assertEquals(List.of("1800"), column("pull_refresh_scrollview", "price"));
        // The two backs leave the product list and the menu. Picking row 0 from the contract's
        // product picker returns to the new contract with the product and its course filled in.
        app.back().back().tap("contract_layout").tap("id_contract_product_layout").await().row("pull_refresh_scrollview", 0);
        assertFront(ContractNewActivity.class);
        assertEquals("Piano 20", app.text("id_contract_product_name_tv"));
        assertEquals("Piano", app.text("id_contract_suit_class_tv"));
    }

    @Test
    public void aCourseCreatedWhilePickingAProductsCoursesIsPicked() {
        openMenu();
        // The course is created from inside the product form's course picker, not from the
        // base-data menu.
        app.tap("id_product_view").await().tap("id_top_right_view").tap("id_product_add_suit_class_layout").await()
                .tap("id_top_right_view").type("id_class_class_add_classname", "Piano").tap("id_top_right_view").await();
        assertFront(SuitClassActivity.class);
        // After the course is created, the picker shows it under series row 0. Selecting all and
        // confirming fills the product form's course field.
        app.row("id_class_sequence_listView", 0).tap("id_item_select_all").tap("id_sure_btn");
        assertEquals("Piano", app.text("id_product_add_suit_class_editview"));
    }

    @Test
    public void aCourseIsAddedToANewSeriesWithAgesAndThemesThenRenamedAndPicked() {
        openMenu();
        // A series is created from the course form's series picker and then picked as row 0,
        // before the course name is typed.
        app.tap("id_class_sequence_view").await().tap("id_top_right_view").tap("id_class_class_sequence_layout").await()
                .tap("id_top_right_view").type("id_class_sequence_add_edittext", "Art").tap("id_class_seq_add_button").await()
                .row("id_class_sequence_listview", 0);
        // Rows 3 and 6 of the two age wheels come back later as the 3-to-6 range on the edit
        // screen.
        app.type("id_class_class_add_classname", "Painting").tap("id_class_class_add_age_layout")
                .row("id_start_age", 3).row("id_end_age", 6).tap("btnSubmit");
        // The theme is added inside the theme screen. Top-left leaves that screen, and top-right
        // then saves the course.
        app.tap("id_class_add_theme_view").tap("id_top_right_view").type("id_dialog_gather_edit_add_temp", "Colours")
                .tap("id_dialog_theme_ensure").tap("id_top_left_view").tap("id_top_right_view").await();
        // This second "Painting" has no series but is still refused, so duplicate course names are
        // caught across series.
        addCourse("Painting");
        assertEquals("该课程已存在！", app.text("id_warning_text"));
        app.tap("id_warning_btn").back().await().row("id_class_sequence_listView", 0);
        assertEquals(List.of("Art"), column("id_class_sequence_listView", "sequencename"));
        app.row("id_class_listview", 0);
        assertEquals("3岁0个月 - 6岁0个月", app.text("id_class_class_edit_age"));
        // A theme added later on the edit screen is appended after the one given at creation.
        app.tap("id_class_add_theme_view").await().tap("id_top_right_view").type("id_dialog_gather_edit_add_temp", "Lines")
                .tap("id_dialog_theme_ensure").await();
        assertEquals(List.of("Colours", "Lines"), column("id_class_theme_listview", "name"));
        // Top-left returns from the theme list to the course edit form, where the rename is saved.
        app.tap("id_top_left_view").type("id_class_class_edit_classname", "Drawing").tap("id_top_right_view").await();
        // The trial-class picker walks series then course, so the rename must be visible there,
        // not only in base data.
        app.back().back().tap("try_arrange_class_layout").tap("id_row_of_student_student_class_layout").await()
                .row("id_class_sequence_listView", 0).row("id_class_listview", 0);
        assertFront(TryRowClassActivity.class);
        assertEquals("Drawing", app.text("id_row_of_student_class_tv"));
    }

    @Test
    public void aCourseIsDeletedThenItsSeriesFromTheDeleteList() {
        openMenu();
        app.tap("id_class_sequence_view").await().tap("id_top_right_view").tap("id_class_class_sequence_layout").await()
                .tap("id_top_right_view").type("id_class_sequence_add_edittext", "Art").tap("id_class_seq_add_button").await()
                .row("id_class_sequence_listview", 0).type("id_class_class_add_classname", "Painting").tap("id_top_right_view").await();
        app.row("id_class_sequence_listView", 0).row("id_class_listview", 0).tap("id_class_class_del_button")
                .tap("id_dialog_confirm_yes").await();
        // A long press on a series row opens the series delete list rather than the series'
        // courses.
        app.hold("id_class_sequence_listView", 0).await();
        assertFront(ClassSequenceDelListActivity.class);
        app.tap("id_item_class_sequence_delete_layout").tap("id_dialog_confirm_yes").await().back().await();
        // The id column is used only for its size: zero rows means the emptied series is gone.
        assertEquals(0, column("id_class_sequence_listView", "id").size());
    }

    @Test
    public void aCourseInUseByAProductIsNotDeleted() {
        openMenu();
        app.tap("id_class_sequence_view").await();
        addCourse("Piano");
        app.back().tap("id_product_view").await();
        addProduct("Piano 20", "2000", "20");
        // The product from addProduct was set for all courses, so deleting the only course must be
        // refused.
        app.back().tap("id_class_sequence_view").await().row("id_class_sequence_listView", 0).row("id_class_listview", 0)
                .tap("id_class_class_del_button").tap("id_dialog_confirm_yes").await();
        assertEquals("课程已被使用", app.text("id_warning_text"));
    }

    @Test
    public void classroomsAreAddedRenamedDeletedAndPicked() {
        openMenu();
        // Saving with no name shows a warning view, not a toast as the product form does.
        app.tap("id_classroom_view").await().tap("id_top_right_view").tap("id_top_right_view");
        assertEquals("请输入课室名称!", app.text("id_warning_text"));
        app.tap("id_warning_btn").type("id_class_room_add_edit", "Room A").tap("id_top_right_view").await();
        // "Room A" is entered again after "Room B" to hit the duplicate check on add.
        for (String name : new String[] {"Room B", "Room A"}) app.tap("id_top_right_view").type("id_class_room_add_edit", name).tap("id_top_right_view").await();
        assertEquals("该课室已存在！", app.text("id_warning_text"));
        app.tap("id_warning_btn").back().await().row("id_class_room_list", 1).type("id_class_room_detail_name", "Room A").tap("id_top_right_view").await();
        // The rename path shows a differently punctuated message from the add path, so each
        // assertion copies its own text exactly.
        assertEquals("该课室已存在!", app.text("id_warning_text"));
        app.tap("id_warning_btn").type("id_class_room_detail_name", "Room C").tap("id_top_right_view").await();
        // Row 0 is the original "Room A", so deleting it leaves only the renamed room.
        app.row("id_class_room_list", 0).tap("id_classroom_detail_del").tap("id_dialog_confirm_yes").await();
        assertEquals(List.of("Room C"), column("id_class_room_list", "name"));
        app.back().back().tap("calendar_class_layout").await().tap("id_popwindow").tap("ic_custom_record_add_event_layout").await()
                .tap("id_grade_add_classroom_click").await().row("id_class_room_list", 0);
        assertFront(GradeAddActivity.class);
        assertEquals("Room C", app.text("id_grade_add_classroom_name"));
    }

    @Test
    public void channelTypesAreAddedAndARenamedOneIsDeletedThenOneIsPickedForAParent() {
        openMenu();
        app.tap("id_channel_type_view").await();
        // The second "Web" is refused, leaving "Flyer" and "Web" in that order.
        for (String name : new String[] {"Flyer", "Web", "Web"}) app.tap("id_top_right_view").type("id_channel_type_add_edit", name).tap("id_top_right_view").await();
        assertEquals("该渠道已存在！", app.text("id_warning_text"));
        app.tap("id_warning_btn").back().await().row("id_class_channel_listview", 0).type("id_channel_type_modi_edit", "Web").tap("id_top_right_view").await();
        assertEquals("该渠道已存在!", app.text("id_warning_text"));
        // The rename and the delete happen on the same detail screen, so the renamed entry is the
        // one removed and only "Web" remains.
        app.tap("id_warning_btn").type("id_channel_type_modi_edit", "Street flyer").tap("id_top_right_view").await()
                .tap("id_channel_type_del").tap("id_dialog_confirm_yes").await();
        assertEquals(List.of("Web"), column("id_class_channel_listview", "name"));
        // A channel added from the parent form's channel picker lands in the same list that base
        // data edits.
        app.back().back().tap("id_slide_user_layout").await().tap("id_fragment_list_add_view").tap("ic_custom_record_add_event_layout")
                .tap("id_custom_add_layout").tap("id_custom_saleschannel_tv").await().tap("id_top_right_view")
                .type("id_channel_type_add_edit", "Radio").tap("id_top_right_view").await();
        assertEquals(List.of("Web", "Radio"), column("id_channel_listview", "name"));
        app.row("id_channel_listview", 1);
        assertFront(com.seldavan.activity.house.custom.CustomMsgActivity.class);
        assertEquals("Radio", app.text("id_custom_saleschannel_tv"));
    }

    @Test
    public void aRoleIsAddedWithRightsRenamedAndDeleted() {
        openMenu();
        app.tap("id_role_manage_view").await();
        // One role already exists right after sign-up, listed apart from custom roles.
        assertEquals(List.of("店长"), column("id_choose_listview", "name"));
        // The same name is saved twice with row 7 of the rights list toggled; only the second save
        // is refused.
        for (int i = 0; i < 2; i++) app.tap("id_add_role_layout").await().type("id_custom_role_name", "Teacher").row("id_msg_layout", 7).tap("id_top_right_text").await();
        assertEquals("该角色已存在！", app.text("id_warning_text"));
        // Custom roles appear in their own list, so row 0 there is the role just added.
        app.tap("id_warning_btn").back().await().row("id_choose_other_listview", 0).await();
        assertEquals("Teacher", app.text("id_role_name_edit"));
        app.type("id_role_name_edit", "Tutor").tap("id_top_right_view").await();
        assertEquals(List.of("Tutor"), column("id_choose_other_listview", "name"));
        app.row("id_choose_other_listview", 0).await().tap("id_delete_btn").tap("id_dialog_confirm_yes").await();
        assertEquals(0, column("id_choose_other_listview", "name").size());
    }
}
