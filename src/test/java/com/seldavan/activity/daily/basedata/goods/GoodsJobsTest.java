/*
 * Covers goods and stock moves end to end through the inherited app helper. addGoods signs up and
 * then calls addGoodsSignedUp, which tests that already signed up call directly; both end on the
 * daily tab. move and operate build the in and out flow: move sets the count and calls operate,
 * which adds a fresh reason, picks it and confirms. goodsRows turns the goods list into "name
 * balance" strings, so assertions check balances the app got back after the moves.
 */
package com.seldavan.activity.daily.basedata.goods;

import static org.junit.Assert.assertEquals;

import android.widget.AdapterView;
import com.seldavan.activity.daily.storage.InOutStorageActivity;
import com.seldavan.activity.daily.storage.StorageRecordActivity;
import com.seldavan.start.AppTestBase;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Goods and stock: goods from the base-data menu, stock in and out from the daily tab, records and undo. */
public class GoodsJobsTest extends AppTestBase {

    /** Alice signs up and adds the goods from the base-data menu; ends on the daily tab. */
    private void addGoods(String... namesAndCodes) {
        signUp();
        addGoodsSignedUp(namesAndCodes);
    }

    private void addGoodsSignedUp(String... namesAndCodes) {
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_goods_view").await();
        // Arguments come in name, code pairs. An odd count would read past the end of the array
        // and throw.
        for (int i = 0; i < namesAndCodes.length; i += 2) {
            // Every goods gets the same in and out prices, so prices never affect the balances
            // asserted later.
            app.tap("id_top_right_view").type("id_goods_name_tv", namesAndCodes[i]).type("id_goods_code_tv", namesAndCodes[i + 1])
                    .type("id_goods_in_price_tv", "5").type("id_goods_out_price_tv", "8").tap("id_top_right_view").await();
        }
        // The two backs leave the goods list and the base-data menu, so callers start on the daily
        // tab.
        app.back().back();
    }

    /** From the daily tab: moves count of the first goods in (entry in_storage_layout) or out, with a new reason, tapping up from the count shown. */
    private void move(String entry, int count, String reason) {
        app.tap(entry).await().row("id_goods_list_listview", 0).await();
        // Counting starts from the number on screen, not from zero. If the screen shows 1 and
        // count is 3, inc_img is tapped twice. If the screen already shows more than count,
        // nothing is tapped and the next assertion fails.
        for (int i = Integer.parseInt(app.text("text_view")); i < count; i++) app.tap("inc_img");
        assertEquals(String.valueOf(count), app.text("text_view"));
        operate(reason);
        app.back();
    }

    /** On the storage operation screen: adds the reason, picks it and confirms. */
    private void operate(String reason) {
        // Row 0 is always picked, which assumes the reason just added is at the top of the list.
        app.tap("storage_reason_layout").await().tap("id_top_right_view").type("id_content_edit", reason).tap("id_submit_btn").await()
                .row("storage_operate_reson_listview", 0).tap("storage_confirm_btn").await();
    }

    private List<String> goodsRows() {
        AdapterView<?> list = (AdapterView<?>) app.find("id_goods_list_listview");
        List<String> l = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Map<?, ?> g = (Map<?, ?>) list.getItemAtPosition(i);
            // A goods with no movements reads, for example, "Crayons 0".
            l.add(g.get("name") + " " + g.get("balance"));
        }
        return l;
    }

    @Test
    public void goodsAreAddedEditedAndDeletedWithUniqueNamesAndCodes() {
        addGoods("Crayons", "690001", "Paper", "690002");
        app.tap("id_fragment_list_add_view").tap("id_goods_view").await();
        // The code is new but the name is taken, so the save is refused.
        app.tap("id_top_right_view").type("id_goods_name_tv", "Crayons").type("id_goods_code_tv", "690003")
                .type("id_goods_in_price_tv", "5").type("id_goods_out_price_tv", "8").tap("id_top_right_view").await();
        assertEquals("商品名称重复", ShadowToast.getTextOfLatestToast());
        // The form stays open with its other fields typed, so only the name and code are retyped.
        app.type("id_goods_name_tv", "Glue").type("id_goods_code_tv", "690001").tap("id_top_right_view").await();
        assertEquals("商品编码重复", ShadowToast.getTextOfLatestToast());
        // Row 1 is "Paper". Its out price is edited here and the goods deleted below, leaving
        // "Crayons 0".
        app.back().await().row("id_goods_list_listview", 1).await().tap("goods_detail_edit_iv").await()
                .type("id_goods_out_price_tv", "9.50").tap("id_top_right_view").await();
        // The price is shown as typed, two decimals kept.
        assertEquals("9.50", app.text("goods_detail_default_out_price_tv"));
        app.tap("goods_detail_edit_iv").await().tap("id_goods_del_btn").tap("id_dialog_confirm_yes").await();
        assertEquals(List.of("Crayons 0"), goodsRows());
    }

    @Test
    public void stockGoesInAndOutToAStudentAndBalancesComeFromTheMovements() {
        signUp();
        // A parent with one student is created first, so the student picker used for the out move
        // has a row to pick.
        app.tap("id_slide_user_layout").await().tap("id_fragment_list_add_view").tap("ic_custom_record_add_event_layout")
                .type("id_custom_name_et", "Carol").type("id_custom_phone_et", "13900000011").tap("id_custom_student_add_layout")
                .type("id_custom_student_name_editview", "Tom").tap("id_top_right_text").tap("id_custom_agree_brn").await().back().await();
        addGoodsSignedUp("Crayons", "690001");
        move("in_storage_layout", 3, "采购");
        // No inc_img taps before operate, so this out move uses the count the screen shows by
        // default. The balance of 2 after 3 in shows that count was 1.
        app.tap("out_storage_layout").await().row("id_goods_list_listview", 0).await()
                .tap("storage_target_student_layout").await().row("id_sale_search_listview", 0);
        operate("领用");
        app.back().tap("storage_mgmt_layout").await();
        assertEquals(List.of("Crayons 2"), goodsRows());
        app.row("id_goods_list_listview", 0).await();
        // The three detail counts read 3, 2 and 1, in that order, after 3 in and 1 out.
        assertEquals("3 2 1", app.text("goods_detail_total_count") + " " + app.text("goods_detail_in_count") + " " + app.text("goods_detail_out_count"));
        // Filtering the records by the student keeps only the out move made to that student.
        app.tap("goods_detail_storage_record_layout").await().tap("id_top_right_view").tap("student_layout").await()
                .row("select_listView", 1).tap("id_select_agree_btn").await();
        AdapterView<?> records = (AdapterView<?>) app.find("storage_record_listview");
        assertEquals(1, records.getCount());
        assertEquals("Tom", ((Map<?, ?>) records.getItemAtPosition(0)).get("studentname"));
    }

    @Test
    public void reasonsBelongToTheirOperationAndAreDeleted() {
        addGoods("Crayons", "690001");
        app.tap("in_storage_layout").await().row("id_goods_list_listview", 0).await().tap("storage_reason_layout").await();
        for (String reason : new String[] {"采购", "赠品"}) app.tap("id_top_right_view").type("id_content_edit", reason).tap("id_submit_btn").await();
        app.hold("storage_operate_reson_listview", 0).tap("id_delete").await();
        assertEquals(1, ((AdapterView<?>) app.find("storage_operate_reson_listview")).getCount());
        // The out-storage reason list is empty, so the reasons added for stock-in belong to that
        // operation only.
        app.back().back().await().back().tap("out_storage_layout").await().row("id_goods_list_listview", 0).await().tap("storage_reason_layout").await();
        assertEquals(0, ((AdapterView<?>) app.find("storage_operate_reson_listview")).getCount());
    }

    @Test
    public void aReasonIsAddedAfterTheKeyboardsActionKey() {
        addGoods("Crayons", "690001");
        app.tap("in_storage_layout").await().row("id_goods_list_listview", 0).await().tap("storage_reason_layout").await();
        // Pressing the keyboard's action key before submit still adds exactly one reason.
        app.tap("id_top_right_view").type("id_content_edit", "采购").enter("id_content_edit").tap("id_submit_btn").await();
        assertEquals(1, ((AdapterView<?>) app.find("storage_operate_reson_listview")).getCount());
    }

    @Test
    public void moreThanInStockIsNotTakenOut() {
        addGoods("Crayons", "690001");
        app.tap("out_storage_layout").await().row("id_goods_list_listview", 0).await();
        // Nothing has come in, so confirming the default out count is refused and the stock screen
        // stays in front.
        operate("领用");
        assertFront(InOutStorageActivity.class);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsAreFilteredAndMovementsUndone() {
        addGoods("Crayons", "690001");
        // 3 in then 2 out gives this goods two records, checked next.
        move("in_storage_layout", 3, "采购");
        move("out_storage_layout", 2, "领用");
        app.tap("storage_mgmt_layout").await().row("id_goods_list_listview", 0).await().tap("goods_detail_storage_record_layout").await();
        assertFront(StorageRecordActivity.class);
        assertEquals(2, ((AdapterView<?>) app.find("storage_record_listview")).getCount());
        app.tap("id_top_right_view").tap("operate_type_layout").row("select_listView", 1).tap("id_select_agree_btn").await();
        assertEquals(1, ((AdapterView<?>) app.find("storage_record_listview")).getCount());
        // The in-storage batch can't be undone while some of it is out; the out-storage is undone first.
        app.tap("storage_cancel_btn").await();
        operate("录错");
        assertEquals("商品已出库，无法撤销", ShadowToast.getTextOfLatestToast());
        app.back().await().tap("id_top_right_view").tap("operate_type_layout").row("select_listView", 0).tap("id_select_agree_btn").await();
        // One inc_img tap raises the count to undo before confirming. Since every count is 0 at
        // the end, the whole out move was undone.
        app.tap("storage_cancel_btn").await().tap("inc_img");
        operate("退回");
        assertEquals("出库撤销成功", ShadowToast.getTextOfLatestToast());
        app.tap("storage_cancel_btn").await();
        operate("录错");
        assertEquals("入库撤销成功", ShadowToast.getTextOfLatestToast());
        app.back().await();
        // After both undos all three counts read 0, as for goods that never moved.
        assertEquals("0 0 0", app.text("goods_detail_total_count") + " " + app.text("goods_detail_in_count") + " " + app.text("goods_detail_out_count"));
    }
}
