/*
 * Drives contract signing from the daily tab through the app's screens and checks the texts each
 * screen shows: the form filled from a product with its leave rules, the validity input, the
 * student search, and the contract history with its filters. Setup comes from the base class's
 * school(), parents() and contract(int); the private helpers read the history list's items as maps
 * of fields.
 */
package com.seldavan.activity.daily.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.AdapterView;
import com.seldavan.activity.daily.DailyStudentTestBase;
import com.seldavan.activity.daily.contract.history.ContractHistoryActivity;
import com.seldavan.activity.house.StudentContractDetailActivity;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** 签单 from the daily tab: the form filled from the product, the new contract's detail; the contract history and its filters. */
public class ContractJobsTest extends DailyStudentTestBase {

    @Test
    public void aContractIsSignedFromTheProductWithItsLeaveRulesAndItsDetailOpens() {
        school();
        server.setLeaveType(ORG, 1); // rules by contract: the form shows the leave rules once the screen has read the mode
        parents("Carol", "13900000001", "Dan");
        app.tap("id_slide_daily_layout").tap("contract_layout").await().back().tap("contract_layout").await();
        // Submit stays disabled until a student and a product are chosen.
        assertFalse(app.find("id_submit_btn").isEnabled());
        app.tap("id_contract_contract_student").await().row("id_sale_search_listview", 0)
                .tap("id_contract_product_layout").await().row("pull_refresh_scrollview", 0);
        // The expected string joins the student, the product name, the price, the hours and the
        // suitable course, showing that the first product filled the form with 10 hours at 1000.
        assertEquals("Dan Painting 10 1000 10.0 Painting", app.text("id_contract_studentname_tv") + " " + app.text("id_contract_product_name_tv") + " "
                + app.text("id_contract_buy_money_et") + " " + app.text("id_contract_time_tv") + " " + app.text("id_contract_suit_class_tv"));
        // Row 3 of each leave-rule list gives the 24-hour notice and the two-leaves-per-contract
        // limit asserted next.
        app.tap("id_contract_new_leave_time_layout").row("id_time_set_listview", 3).tap("id_contract_new_leave_cnt_layout").row("id_time_set_listview", 3);
        assertEquals("提前24小时 每份合同可请假2次", app.text("id_contract_new_leave_time_tv") + " " + app.text("id_contract_new_leave_cnt_tv"));
        // The price is changed to 900 so that the detail can show the typed price rather than the
        // product's.
        app.type("id_contract_code", "").type("id_contract_buy_money_et", "900");
        assertFalse(app.find("id_submit_btn").isEnabled()); // a contract number is required
        app.type("id_contract_code", "K-1").tap("id_submit_btn").await();
        assertFront(StudentContractDetailActivity.class);
        // Contract hours and hours left both read 10.0 because nothing has been consumed yet.
        assertEquals("K-1 ¥900 Painting 10 Dan 10.0 10.0 Painting Alice", app.text("id_contract_detail_student_number") + " "
                + app.text("id_contract_detail_contract_money") + " " + app.text("id_contract_detail_course_name") + " "
                + app.text("id_contract_detail_student_name") + " " + app.text("id_contract_detail_contract_time") + " "
                + app.text("id_contract_detail_remain_time") + " " + app.text("id_contract_detail_fit_course") + " " + app.text("id_contract_detail_sign_name"));
    }

    @Test
    public void aCustomValidityTypedWithItsUnitIsRefusedWithAMessage() {
        signUp();
        app.tap("id_slide_daily_layout").tap("contract_layout").await().tap("id_contract_endttime_layout")
                .tap("id_expire_date_layout_other").type("id_input_edit", "18个月").tap("id_submit");
        assertEquals("请输入大于0的整数", ShadowToast.getTextOfLatestToast());
        app.type("id_input_edit", "18").tap("id_submit");
        // Digits alone are accepted, and the form shows them with 个月 appended.
        assertEquals("18个月", app.text("id_contract_endtime_tv"));
    }

    @Test
    public void theStudentSearchShowsItsClearButtonOnceTextIsTyped() {
        signUp();
        app.tap("id_slide_daily_layout").tap("contract_layout").await().tap("id_contract_contract_student").await().type("id_choose_student_searchview", "Dan");
        // getCompoundDrawables()[2] is the right-hand drawable; its presence after typing is taken
        // as the clear button showing.
        assertNotNull("the clear button", ((android.widget.TextView) app.find("id_choose_student_searchview")).getCompoundDrawables()[2]);
    }

    @Test
    public void theHistoryListsContractsFilteredByDateStudentSalesPersonAndState() {
        school();
        parents("Carol", "13900000001", "Dan", "Erin", "13900000002", "Finn");
        // Carol's sales person is Alice (排对接人): her student's contract is Alice's.
        app.tap("id_slide_daily_layout").tap("arrange_parent_layout").await().row("id_sale_search_listview", 0)
                .tap("id_sales_custom_select_arrange_textview").await().row("id_choose_single_sales_listview", 0).await().back();
        // contract(0) and contract(1) sign for the first and second parent's students, with back
        // between them returning to the daily menu.
        contract(0);
        app.back();
        contract(1);
        app.back().tap("contract_layout").await().tap("id_top_right_view").tap("ic_custom_record_add_event_layout").await();
        assertFront(ContractHistoryActivity.class);
        // The contract signed second heads the list.
        assertEquals("Finn Dan", name(0) + " " + name(1));
        // The first sales person is the only one assigned, so filtering by them keeps only the
        // first student's contract.
        app.tap("id_expand_layout").tap("id_select_sale_layout").await().row("id_sales_listview", 0).tap("id_ok_btn").await();
        assertEquals(1, rows());
        assertEquals("Dan Alice", name(0) + " " + ((Map<?, ?>) list().getItemAtPosition(0)).get("sales"));
        // The return button clears the filters, bringing both contracts back.
        app.tap("id_expand_layout").tap("id_return_btn").await();
        assertEquals(2, rows());
        app.tap("id_expand_layout").tap("id_select_student_layout").await().row("id_sale_search_listview", 1).tap("id_ok_btn").await();
        // Row 1 of the student search is expected to be the second student; if the filter leaves
        // more rows, the message shows the difference.
        assertEquals("Finn", name(0) + (rows() == 1 ? "" : " and more"));
        // The in-use state is combined with a date confirmed at the picker's default.
        app.tap("id_expand_layout").tap("id_return_btn").tap("id_expand_layout").tap("id_select_type_layout").tap("id_dialog_choose_contract_type_in_use_layout")
                .tap("id_select_time_layout").tap("btnSubmit").tap("id_ok_btn").await();
        assertEquals(2, rows()); // signed today, in effect from today
        // Neither contract is cancelled, so the cancelled state lists none.
        app.tap("id_expand_layout").tap("id_select_type_layout").tap("id_dialog_choose_contract_type_cancel_layout").tap("id_ok_btn").await();
        assertEquals(0, rows());
        // Once the filters are cleared, row 1 is the earlier contract, which opens the first
        // student's detail.
        app.tap("id_expand_layout").tap("id_return_btn").await().row("id_contract_history_listview", 1).await();
        assertFront(StudentContractDetailActivity.class);
        assertEquals("Dan", app.text("id_contract_detail_student_name"));
    }

    private AdapterView<?> list() {
        return (AdapterView<?>) app.find("id_contract_history_listview");
    }

    private int rows() {
        // Reads the list on whichever activity is in front, so the count reflects each reload
        // after a filter.
        return ((AdapterView<?>) app.front().findViewById(com.seldavan.R.id.id_contract_history_listview)).getCount();
    }

    private String name(int row) {
        // String.valueOf turns a missing key into the text null rather than throwing.
        return String.valueOf(((Map<?, ?>) list().getItemAtPosition(row)).get("studentname"));
    }
}
