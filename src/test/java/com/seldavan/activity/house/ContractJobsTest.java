/*
 * Works through a student's contract and class-hour ledger from the screens signedTom() leads to.
 * These are the contract list, the contract detail and its edit, refund and cancel screens, the
 * per-contract history, and the StudentClasshourInfoActivity ledger. column() reads one key from
 * every row of a list's adapter, so record codes can be compared as a single string. adjust()
 * fills AdjustHourActivity for one addition or deduction. Tom's contract starts with 20 hours
 * left, and hours added or deducted are recorded unconfirmed; they only change the hours left once
 * they are confirmed.
 */
package com.seldavan.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import com.seldavan.start.AppTestBase;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A student's contracts and class hours, from the student's page: list, detail, edit, history, hours added and deducted, refund, cancel; the ledger. */
public class ContractJobsTest extends AppTestBase {

    /** The column of that list's rows. */
    private String column(String listId, String key) {
        // app.find returns a View, and the cast expects the id to belong to a list.
        AdapterView<?> list = (AdapterView<?>) app.find(listId);
        StringBuilder sb = new StringBuilder();
        // Values are joined by commas with none before the first. An empty list gives "", which
        // the ledger filter test checks with isEmpty().
        for (int i = 0; i < list.getCount(); i++) sb.append(i == 0 ? "" : ",").append(((Map<?, ?>) list.getItemAtPosition(i)).get(key));
        return sb.toString();
    }

    /** On AdjustHourActivity: the hours of that kind (1 contract, 2 bonus) with a reason. */
    private void adjust(int kind, String hours, String reason) {
        // kind 1 picks the contract-hour option and any other value the bonus one.
        // id_top_right_text saves, and await() lets the reply arrive before the caller reads the
        // result.
        app.tap("id_adjust_hour_classhourtype_layout").tap(kind == 1 ? "id_adjust_classhour_type_contract_layout" : "id_adjust_classhour_type_gift_layout")
                .type("id_adjust_hour_edit", hours).type("id_adjust_hour_reasonedit", reason).tap("id_top_right_text").await();
    }

    @Test
    public void aContractIsEditedAdjustedAndRefunded() {
        signedTom();
        app.tap("id_house_student_class_time_layout").await().tap("id_student_contract_data_layout").await();
        assertFront(StudentContractHistoryActivity.class);
        assertEquals("生效中", app.text("id_item_contract_history_state"));
        app.row("id_student_contract_history_list", 0).await();
        assertEquals("20.0", app.text("id_contract_detail_remain_time"));

        // Edit: the number and price change, and the change is in the contract's history.
        app.tap("id_edit_contract").await().type("id_student_contract_edit_contract_no_tv", "C-001").type("id_student_contract_money_tv", "1800");
        // Number and price alone don't enable saving; typing the comment is what enables it.
        assertFalse(app.find("id_top_right_view").isEnabled());
        app.type("id_student_contract_edit_comment_tv", "discount").tap("id_top_right_text").await();
        assertFront(StudentContractDetailActivity.class);
        assertEquals("C-001", app.text("id_contract_detail_student_number"));
        assertEquals("¥1800", app.text("id_contract_detail_contract_money"));
        app.tap("id_student_contract_detail_history_layout").await();
        // Records run newest first: the edit's record 7, whose row has the id_7_modicontract
        // views, sits above the contract's first record, 0.
        assertEquals("7,0", column("id_student_contract_detail_history_listview", "operate"));
        assertEquals("C-001", app.text("id_7_modicontract_newcontractno_tv"));

        // Hours: a bonus deduction beyond the bonus left is refused; 5 hours added wait for confirmation, then count.
        app.tap("id_btn_deduct");
        adjust(2, "2", "too many");
        // A bonus deduction of 2 is over the bonus balance. The refusal comes as a warning dialog,
        // not a toast.
        assertEquals("扣减课时数不得大于赠送课时余额", app.text("id_warning_text"));
        // The warning is dismissed and back() leaves the adjust screen before the addition is
        // made.
        app.tap("id_warning_btn").back().await().tap("id_btn_add");
        adjust(1, "5", "makeup lessons");
        assertEquals("未确认", app.text("id_confirmstatus_tv"));
        // The row's more menu confirms the addition with a reason. Until then the 5 hours don't
        // count.
        app.tap("id_more_operate_layout").tap("id_class_modi_tv").type("id_input_edit", "agreed").tap("id_btn_sure").await();
        assertEquals("已确认", app.text("id_confirmstatus_tv"));
        app.back().await();
        // 20 + 5 confirmed hours gives 25 left.
        assertEquals("25.0", app.text("id_contract_detail_remain_time"));

        // Refund: more than the contract's price is refused; then 1500 back, the contract refunded with no hours left.
        app.tap("id_top_right_view").tap("id_refund_contract").await();
        // The amount is filled in before anything is typed.
        assertEquals("2250", app.text("id_refund_price_et"));
        // The reason is typed first, so the failure comes from the 5000 amount alone, which is
        // over the 1800 price.
        app.type("id_input_edit", "moving away").type("id_refund_price_et", "5000").tap("id_submit_btn").await();
        assertEquals("退费失败!", ShadowToast.getTextOfLatestToast());
        app.type("id_refund_price_et", "1500").tap("id_submit_btn").await();
        assertEquals("退费成功!", ShadowToast.getTextOfLatestToast());
        // After the refund no hours are left, whatever was left before.
        assertEquals("0.0", app.text("id_contract_detail_remain_time"));
        app.back().await();
        assertEquals("已退费", app.text("id_item_contract_history_state"));
    }

    @Test
    public void aRefundInTheContractsHistoryNamesWhoMadeIt() {
        // Tom's contract is signed by Alice, who then goes by Alicia and refunds it.
        signedTom();
        app.back().await().back().await().tap("id_slide_me_layout").tap("id_me_profile").await();
        app.type("id_profile_setting_name", "Alicia").tap("id_profile_setting_confirm").await();
        app.tap("id_slide_user_layout").await().row("id_PullToRefreshScrollView", 0).await();
        // Reopens the first student of the parent's page, reached again from the parents list.
        StudentSteps.openStudent(app, 0);
        app.tap("id_house_student_class_time_layout").await().tap("id_student_contract_data_layout").await()
                .row("id_student_contract_history_list", 0).await();
        app.tap("id_top_right_view").tap("id_refund_contract").await().type("id_input_edit", "moving away").type("id_refund_price_et", "1500")
                .tap("id_submit_btn").await();
        app.tap("id_student_contract_detail_history_layout").await();
        // The newest record, 9, comes from the refund. Its operator name is the name at refund
        // time, not the name that signed.
        assertEquals("9,0", column("id_student_contract_detail_history_listview", "operate"));
        assertEquals("Alicia", app.text("id_operatorname_tv"));
    }

    @Test
    public void aRefundAmountThatIsNoNumberIsAskedForAgain() {
        signedTom();
        app.tap("id_house_student_class_time_layout").await().tap("id_student_contract_data_layout").await()
                .row("id_student_contract_history_list", 0).await();
        app.tap("id_top_right_view").tap("id_refund_contract").await().type("id_input_edit", "moving away").type("id_refund_price_et", "1,500")
                .tap("id_submit_btn").await();
        // A comma in the amount isn't read as a number. The toast asks for an amount, and the
        // typed text stays as it was.
        assertEquals("请输入退费金额!", ShadowToast.getTextOfLatestToast());
        assertEquals("1,500", app.text("id_refund_price_et"));
    }

    @Test
    public void aContractIsCancelledAndItsStudentIsThenDeletable() {
        signedTom();
        app.tap("id_student_message_layout").await().tap("id_student_edit_delbtn").tap("id_dialog_confirm_yes").await();
        // A signed student can't be deleted, and the refusal is shown as a warning.
        assertEquals("学员已签约,不允许被删除!", app.text("id_warning_text"));
        app.tap("id_warning_btn").back().await().tap("id_house_student_class_time_layout").await().tap("id_student_contract_data_layout").await()
                .row("id_student_contract_history_list", 0).await();
        // Submitting without a reason is refused before any request, so the toast is read without
        // await().
        app.tap("id_top_right_view").tap("id_cancel_contract").tap("id_submit_btn");
        assertEquals("请输入撤销理由!", ShadowToast.getTextOfLatestToast());
        app.type("id_input_edit", "wrong student").tap("id_submit_btn").await();
        assertEquals("撤销成功!", ShadowToast.getTextOfLatestToast());
        // A cancelled contract loses its edit button.
        assertFalse(app.screen().contains("id_edit_contract"));
        app.back().await();
        assertEquals("已撤销", app.text("id_item_contract_history_state"));
        // Once the contract is cancelled the student can be deleted, and the app returns to the
        // parent's page.
        app.back().await().back().await().tap("id_student_message_layout").await().tap("id_student_edit_delbtn").tap("id_dialog_confirm_yes").await();
        assertFront(CustomRecordDetailActivity.class);
    }

    /** From the ledger: adds 5 hours and deducts 3 through the contract's history, then comes back to the ledger. */
    private void addAndDeduct() {
        // Both adjustments go through the contract's history screen and stay unconfirmed. The two
        // back() calls then return to the ledger.
        app.tap("id_student_contract_data_to_contract_detail").await().tap("id_student_contract_detail_history_layout").await();
        app.tap("id_btn_add");
        adjust(1, "5", "makeup lessons");
        app.tap("id_btn_deduct");
        adjust(1, "3", "absent");
        app.back().await().back().await();
    }

    @Test
    public void theLedgerListsConfirmsUndoesAndFilters() {
        signedTom();
        app.tap("id_house_student_class_time_layout").await();
        assertFront(StudentClasshourInfoActivity.class);
        assertEquals("20.0", app.text("id_student_contract_data_class_time"));
        addAndDeduct();

        // Two adjustments to confirm: one confirmed, one undone; the hours left follow the confirmed one only.
        assertEquals("4,3,0", column("id_student_classhour_info_recordlist", "operate"));
        // The first operation button belongs to the newest row, the deduction.
        app.tap("id_operation_btn").tap("id_class_del_tv").tap("id_dialog_confirm_yes").await();
        assertEquals("已撤销", app.text("id_custome_confirm"));
        app.tap("id_operation_btn").tap("id_class_modi_tv").type("id_input_edit", "agreed").tap("id_btn_sure").await();
        assertEquals("25.0", app.text("id_student_contract_data_class_time"));
        // The undone deduction shows 0. The confirmed addition and the first record show 1, and 20
        // + 5 = 25.
        assertEquals("0,1,1", column("id_student_classhour_info_recordlist", "isconfirm"));

        // The filter: manual adjustments only, then the unconfirmed ones (none left).
        app.tap("id_top_right_view").tap("id_type_layout").row("id_select_listView", 1).tap("id_select_agree_btn").await();
        // Type filter row 1 keeps both adjustments and drops the first record.
        assertEquals("4,3", column("id_student_classhour_info_recordlist", "operate"));
        app.tap("id_top_right_view").tap("id_classhour_status_layout").row("id_select_listView", 1).tap("id_select_agree_btn").await();
        // Status filter row 1 is applied on top of the type filter. Nothing is left, because
        // neither adjustment is still unconfirmed.
        assertTrue(column("id_student_classhour_info_recordlist", "operate").isEmpty());
    }

    @Test
    public void aConfirmReasonStaysWithItsRecordWhenTheLedgerIsFiltered() {
        signedTom();
        app.tap("id_house_student_class_time_layout").await();
        addAndDeduct();

        // The deduction is confirmed with a reason; the unconfirmed addition then takes its row, without that reason.
        app.tap("id_operation_btn").tap("id_class_modi_tv").type("id_input_edit", "agreed").tap("id_btn_sure").await();
        assertEquals("agreed", app.text("id_item_confirm_class_reason"));
        app.tap("id_top_right_view").tap("id_classhour_status_layout").row("id_select_listView", 1).tap("id_select_agree_btn").await();
        assertEquals("3", column("id_student_classhour_info_recordlist", "operate"));
        // Once the list is filtered to unconfirmed records, only the addition remains, and the
        // reason given to the deduction must not show on its row.
        assertFalse(app.screen().contains("agreed"));
    }
}
