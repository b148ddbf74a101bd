/*
 * Fills the app with parents, follow-ups, stock moves and contracts through its screens, then
 * checks the data tab. It covers the dashboard totals for this week and for a picked range, the
 * range calendar's rules, pull-to-refresh and the breakdowns by dimension with their detail pages.
 * rows() builds every list row through the adapter and joins each row's visible non-empty texts,
 * so whole tables are asserted as strings. pickRange walks the calendar month by month from the
 * current month to the range. parents() and stock() are setup steps that each leave the app on a
 * known tab.
 */
package com.seldavan.activity.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.StudentSteps;
import com.seldavan.start.AppTestBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The data tab: the dashboard for a date range, and its breakdowns by dimension, from the records made on the other tabs. */
public class DataJobsTest extends AppTestBase {

    /** Parents Carol (student Tom, channel Flyer, a visit) and Dave (no student); ends on the parents tab. */
    private void parents() {
        // Carol is added through the add menu's record entry.
        app.tap("id_slide_user_layout").await().tap("id_fragment_list_add_view").tap("ic_custom_record_add_event_layout");
        app.type("id_custom_name_et", "Carol").type("id_custom_phone_et", "13900000011");
        // Tom is added as her student before the record is saved.
        app.tap("id_custom_student_add_layout").type("id_custom_student_name_editview", "Tom").tap("id_top_right_text");
        // A new channel, Flyer, is created and then picked as the first row of the channel list.
        app.tap("id_custom_add_layout").tap("id_custom_saleschannel_tv").await().tap("id_top_right_view")
                .type("id_channel_type_add_edit", "Flyer").tap("id_top_right_view").await().row("id_channel_listview", 0);
        // Saving and agreeing creates Carol's record.
        app.tap("id_top_right_text").tap("id_custom_agree_brn").await();
        // A visit follow-up is added with a next-follow date, which the dashboard counts as one
        // followed and one visited parent.
        app.tap("id_house_fllow_info_layout").await().tap("id_add_follow_image").await().type("id_content_edit", "Visited the school")
                .tap("id_follow_style_layout").tap("id_access_follow").tap("id_submit_btn")
                .tap("id_next_follow_layout").tap("id_right_top_layout").tap("id_top_right_text").await().back().await().back().await();
        // Dave is added with no student, so only one of the two parents has follow-ups.
        addParent("Dave", "13900000012");
        app.back().await();
    }

    /** Goods Crayons (bought at 5) and Paper; 3 Crayons in, 1 out at 8; ends on the daily tab. */
    private void stock() {
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_goods_view").await();
        for (String[] g : new String[][]{{"Crayons", "690001"}, {"Paper", "690002"}}) {
            // Each goods item is bought at 5 and sold at 8, under codes 690001 and 690002.
            app.tap("id_top_right_view").type("id_goods_name_tv", g[0]).type("id_goods_code_tv", g[1])
                    .type("id_goods_in_price_tv", "5").type("id_goods_out_price_tv", "8").tap("id_top_right_view").await();
        }
        app.back().back();
        // Each move gives the layout to open, the quantity and the reason text: 3 in with 采购, then
        // 1 out with 领用.
        for (String[] move : new String[][]{{"in_storage_layout", "3", "采购"}, {"out_storage_layout", "1", "领用"}}) {
            app.tap(move[0]).await().row("id_goods_list_listview", 0).await();
            // The quantity starts at 1, so inc_img is tapped quantity minus one times: twice for 3
            // and not at all for 1.
            for (int i = 1; i < Integer.parseInt(move[1]); i++) app.tap("inc_img");
            // A reason is added, picked as the first reason row, and the move is confirmed.
            app.tap("storage_reason_layout").await().tap("id_top_right_view").type("id_content_edit", move[2]).tap("id_submit_btn").await()
                    .row("storage_operate_reson_listview", 0).tap("storage_confirm_btn").await().back();
        }
    }

    /** The rows of the list: each row's shown texts, " | " apart, one row a line. */
    private String rows(String listId) {
        AdapterView<?> list = (AdapterView<?>) app.find(listId);
        StringBuilder sb = new StringBuilder();
        // Each row's view is built fresh by the adapter with no view to reuse, so rows off screen
        // are read too. Every row ends in a newline, so an empty list gives an empty string.
        for (int i = 0; i < list.getCount(); i++) sb.append(texts(list.getAdapter().getView(i, null, list), new StringBuilder())).append('\n');
        return sb.toString();
    }

    private static String texts(View v, StringBuilder sb) {
        // A view that is not visible is skipped along with its children, so hidden cells never
        // reach the row text.
        if (v.getVisibility() != View.VISIBLE) return sb.toString();
        // Non-empty texts are joined with " | " after the first; empty ones add nothing, so cells
        // showing Alice, nothing and 2 give "Alice | 2".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(sb.length() == 0 ? "" : " | ").append(((TextView) v).getText());
        // Children are walked depth first in child order, so cells appear in the order they are
        // laid out.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        return sb.toString();
    }

    private String texts(String... ids) {
        StringBuilder sb = new StringBuilder();
        // Values are joined with single spaces, as in the row assertions of the dashboard.
        for (String id : ids) sb.append(sb.length() == 0 ? "" : " ").append(app.text(id));
        return sb.toString();
    }

    private static String day(LocalDate d) {
        // Formats as yyyyMMdd, so the 5th of March 2024 gives 20240305, the form passed to
        // app.day.
        return d.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** Picks the range from..to in the range calendar, opened from the date layout in front; months before this one by prov. */
    private void pickRange(String dateLayout, LocalDate from, LocalDate to) {
        app.tap(dateLayout);
        // Months are compared by their first days, so the day of the month never changes the
        // number of taps.
        LocalDate now = LocalDate.now().withDayOfMonth(1);
        // One tap back for each month between this month and the start's month: a start two months
        // back takes two taps.
        for (LocalDate m = now; m.isAfter(from.withDayOfMonth(1)); m = m.minusMonths(1)) app.tap("id_calendar_prov_imgbtn");
        app.day(day(from));
        // Then one tap forward for each month from the start's month to the end's month, so both
        // picks land on the month shown.
        for (LocalDate m = from.withDayOfMonth(1); m.isBefore(to.withDayOfMonth(1)); m = m.plusMonths(1)) app.tap("id_calendar_next_imgbtn");
        // The second pick completes the range, and the await lets the dashboard reload for it.
        app.day(day(to)).await();
    }

    /** A finger pulls the view down from its top and lets go. */
    private void pullDown(View v) {
        // All events share one down time, so they form a single gesture.
        long t = SystemClock.uptimeMillis();
        // Down at y 10, moves to 200 and 400, and up at 400, all at x 100: a 390-pixel drag
        // downward.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    @Test
    public void theDashboardShowsEachSectionsTotalsForTheRange() {
        signUp();
        parents();
        stock();
        app.tap("id_slide_operation_data_layout").await();
        // This week: 2 parents added, 1 of them followed and visited; the stock moved.
        assertEquals("2 1 1 0", texts("id_stat_opt_market_newcount_textview", "id_stat_opt_market_followcount_textview", "id_access_custom",
                "id_stat_opt_market_validcount_textview"));
        // One visit and one trial give a trial rate of 1 / 1 = 100.0%; no signing gives 0.0%.
        assertEquals("1 1 0 100.0% 0.0%", texts("id_count_access", "id_try_count_access", "id_sign_count_access", "id_try_rate", "id_sign_rate"));
        // Two goods exist, with 3 items in and 1 out in all.
        assertEquals("2 3 1", texts("all_goods_type_tv", "all_in_storage_cnt_tv", "all_out_storage_cnt_tv"));
        // In: one goods item, 3 units at the buying price 5, making 15.
        assertEquals("1 3 15", texts("in_goods_type_tv", "in_storage_cnt_tv", "in_storage_price_tv"));
        // Out: 1 unit at 8, and the profit 3 is 8 less the buying price 5.
        assertEquals("1 1 8 3", texts("out_goods_type_tv", "out_storage_cnt_tv", "out_storage_price_tv", "out_storage_profit_tv"));
        // Last month's first two days: nothing was done then.
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        // The range is the first two days of last month, before any record was made.
        pickRange("id_select_date_layout", first, first.plusDays(1));
        // The start date shows the picked start in MM月dd日 form.
        assertEquals(first.format(DateTimeFormatter.ofPattern("MM月dd日")), app.text("id_start_date_tv"));
        assertEquals("0 0 0 0", texts("id_stat_opt_market_newcount_textview", "id_stat_opt_market_followcount_textview", "id_access_custom",
                "id_stat_opt_market_validcount_textview"));
        assertEquals("0 0 0", texts("in_goods_type_tv", "in_storage_cnt_tv", "in_storage_price_tv"));
    }

    @Test
    public void aPullDownThatGetsNoAnswerEndsItsRefresh() {
        signUp();
        app.tap("id_slide_operation_data_layout").await();
        // The data tab's scroll view is the pull-to-refresh container the pulls act on.
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) app.find("pull_refresh_scrollview");
        // The network is down for this pull: its refresh ends, so the header closes and the next pull can start.
        System.setProperty("seldavan.server", "http://127.0.0.1:1");
        pullDown(pull);
        // The wait lets the failed request end before the address is restored.
        app.await();
        System.setProperty("seldavan.server", server.getBaseUrl());
        // The refresh has ended even though no answer came.
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void aSecondPullWhileRefreshingKeepsTheRefreshingHeader() {
        signUp();
        app.tap("id_slide_operation_data_layout").await();
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) app.find("pull_refresh_scrollview");
        pullDown(pull);
        pullDown(pull); // before the answer: the header still shows the refresh going on
        assertEquals("正在刷新...", ((TextView) pull.findViewById(com.seldavan.R.id.pull_to_refresh_text)).getText().toString());
        // The wait lets the pending refresh finish before the test ends.
        app.await();
    }

    @Test
    public void aRangeEndsAfterItsStartAndSpansUnderFiftyDays() {
        signUp();
        app.tap("id_slide_operation_data_layout").await();
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        // After one month back, the 2nd of last month is picked as the start and then the 1st as
        // the end, which is refused.
        app.tap("id_select_date_layout").tap("id_calendar_prov_imgbtn").day(day(first.plusDays(1))).day(day(first));
        assertEquals("结束日期必须大于开始日期", ShadowToast.getTextOfLatestToast());
        // The start stays picked: an end two months on is too far.
        app.tap("id_calendar_next_imgbtn").tap("id_calendar_next_imgbtn").day(day(first.plusMonths(2).withDayOfMonth(28)));
        // From the 2nd of last month to the 28th of next month spans well over 50 days, so this
        // end is refused as well.
        assertEquals("统计时间相距不得超过50天", ShadowToast.getTextOfLatestToast());
        // Neither pick changed the range: the dashboard still shows this week.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM月dd日")), app.text("id_end_date_tv"));
    }

    @Test
    public void resetDropsThePickedStartOfTheRange() {
        signUp();
        app.tap("id_slide_operation_data_layout").await();
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        // After 重置 the earlier day starts the range instead of being refused as its end.
        app.tap("id_select_date_layout").day(day(first.plusDays(1))).tap("id_calendar_cheack_btn").day(day(first)).day(day(first.plusDays(1))).await();
        // The 1st of this month becomes the start, so the reset dropped the earlier pick of the
        // 2nd.
        assertEquals(first.format(DateTimeFormatter.ofPattern("MM月dd日")), app.text("id_start_date_tv"));
    }

    @Test
    public void newParentsAreBrokenDownByCollectorChannelAndMarketerWithTheirDays() {
        signUp();
        parents();
        app.tap("id_slide_operation_data_layout").await().tap("new_layout").await();
        assertFront(DataClientAddActivity.class);
        assertEquals("采单人员", app.text("id_select_source_name"));
        // One row for the collector Alice: 2 added, 1 followed and 1 visited.
        assertEquals("Alice | 2 | 1 | 1\n", rows("id_data_listview"));
        app.tap("data_on_off_iv");
        // The switch shows the last two figures as shares of the 2 added: 1 / 2 = 50%.
        assertEquals("Alice | 2 | 50% | 50%\n", rows("id_data_listview"));
        app.row("id_data_listview", 0).await();
        assertFront(DataClientAddGatherActivity.class);
        // The summary repeats the counts: 2 added, 1 followed, 1 visited and no trial.
        assertEquals("2 1 1 0", texts("id_data_add_sum_tv", "id_data_follow_sum_tv", "id_data_access_sum_tv", "id_data_tryrow_sum_tv"));
        assertEquals("2 1 1 0", texts("id_data_add_sum_achievement_tv", "id_data_follow_sum_achievement_tv", "id_data_access_sum_achievement_tv",
                "id_data_tryrow_sum_achievement_tv"));
        app.back().await().tap("id_select_source_layout").row("-", 1).await();
        assertEquals("客户来源", app.text("id_select_source_name"));
        // By channel, Flyer holds Carol, followed and visited, at 100%; Dave has no channel and
        // falls under 未知 at 0%.
        assertEquals("Flyer | 1 | 100% | 100%\n未知 | 1 | 0% | 0%\n", rows("id_data_listview"));
        app.row("id_data_listview", 0).await();
        assertFront(DataClientAddDetailNewActivity.class);
        assertEquals("客户来源-Flyer", app.text("id_top_middle_text"));
        assertEquals("1 1 1 0", texts("id_data_add_sum_tv", "id_data_follow_sum_tv", "id_data_access_sum_tv", "id_data_tryrow_sum_tv"));
        // The detail lists Carol with her visit state and her student.
        assertEquals("Carol | 已到访 | Tom\n", rows("id_data_client_add_listview"));
        // Another day of this month: no parent was added then.
        LocalDate today = LocalDate.now();
        // The other day is yesterday, or tomorrow when today is the 1st, so the pick stays in the
        // month shown.
        app.day(day(today.getDayOfMonth() == 1 ? today.plusDays(1) : today.minusDays(1))).await();
        // With no parents added that day, the list yields an empty string.
        assertEquals("", rows("id_data_client_add_listview"));
        // Row 0 of the menu is the marketer view, opened here for its first row.
        app.back().await().tap("id_select_source_layout").row("-", 0).await().row("id_data_listview", 0).await();
        assertEquals("市场人员-Alice", app.text("id_top_middle_text"));
        // Dave's row shows his state and that he has no student.
        assertEquals("Carol | 已到访 | Tom\nDave | 待跟进 | 无学员\n", rows("id_data_client_add_listview"));
        app.row("id_data_client_add_listview", 1).await();
        assertFront(CustomRecordDetailActivity.class);
        assertEquals("Dave", app.text("id_house_user_text"));
    }

    @Test
    public void followUpsAreBrokenDownBySalesPersonAndChannel() throws Exception {
        signUp();
        giveAliceRoles("销售顾问"); // no screen of the app gives a member a role
        parents();
        // Carol's sales person is Alice.
        app.row("id_PullToRefreshScrollView", 0).await().tap("id_custom_message_layout").await().tap("id_custom_sales_edittext").await()
                .row("id_sales_listview", 0).tap("id_top_right_text").await().back().await();
        // The follow-up breakdown opens with the sales-person dimension.
        app.tap("id_slide_operation_data_layout").await().tap("access_layout").await();
        assertFront(DataClientAccessActivity.class);
        assertEquals("销售顾问", app.text("id_select_source_name"));
        // Only Alice has follow-ups; the 未知 row stays at zeros.
        assertEquals("Alice | 1 | 1 | 0\n未知 | 0 | 0 | 0\n", rows("id_data_listview"));
        app.row("id_data_listview", 0).await();
        assertFront(DataClientAccessDeatilNewActivity.class);
        assertEquals("销售顾问-Alice", app.text("id_top_middle_text"));
        assertEquals("Carol | 已到访 | Tom\n", rows("id_data_client_add_listview"));
        // The 未知 row has nothing to open.
        app.back().await().row("id_data_listview", 1).await();
        // The 未知 row opens nothing, so the list stays in front.
        assertFront(DataClientAccessActivity.class);
        app.tap("id_select_source_layout").row("-", 1).await();
        // By channel, Flyer carries the one follow-up.
        assertEquals("Flyer | 1 | 1 | 0\n未知 | 0 | 0 | 0\n", rows("id_data_listview"));
    }

    @Test
    public void salesAndRefundsAreBrokenDownByProductCollectorAndSalesPerson() {
        // Tom signs, and is refunded 1500; then he signs again (an old customer's contract).
        signedTom();
        // From Tom's class time page, his first contract is opened and refunded 1500 with a
        // reason.
        app.tap("id_house_student_class_time_layout").await().tap("id_student_contract_data_layout").await()
                .row("id_student_contract_history_list", 0).await().tap("id_top_right_view").tap("id_refund_contract").await()
                .type("id_input_edit", "moving away").type("id_refund_price_et", "1500").tap("id_submit_btn").await();
        app.back().await().back().await().back().await();
        // A second purchase of the first product makes the old customer's contract.
        StudentSteps.buyFirstProduct(app);
        while (!(app.front() instanceof com.seldavan.MainMenuActivity)) app.back().await();
        app.tap("id_slide_operation_data_layout").await();
        // Two contracts total 4,000: the new one 2,000 and the old one 2,000, shown with thousands
        // separators.
        assertEquals("2 4,000 1 2,000 1 2,000", texts("id_stat_opt_sale_allsigncount_textview", "id_stat_opt_sale_allsignprice_textview",
                "id_stat_opt_sale_newsigncount_textview", "id_stat_opt_sale_newsignprice_textview", "id_stat_opt_sale_oldsigncount_textview",
                "id_stat_opt_sale_oldsignprice_textview"));
        // The single refund of 1,500 counts against the new customer's contract.
        assertEquals("1 1,500 1 1,500 0 0", texts("id_stat_opt_sale_allrefundcount_textview", "id_stat_opt_sale_allrefundprice_textview",
                "id_stat_opt_sale_newrefundcount_textview", "id_stat_opt_sale_newrefundprice_textview", "id_stat_opt_sale_oldrefundcount_textview",
                "id_stat_opt_sale_oldrefundprice_textview"));
        app.tap("id_inflater_state_data_sale_sign_layout").await();
        assertFront(DataClientSaleSourceActivity.class);
        assertEquals("销售顾问", app.text("id_select_source_name"));
        // With no sales person set, both contracts fall under 未知, one new and one old.
        assertEquals("未知 | 2 | 1 | 1\n", rows("id_data_listview"));
        // Row 4 of the menu is the product view, and the switch then shows amounts.
        app.tap("id_select_source_layout").row("-", 4).await().tap("data_on_off_iv");
        // Piano 20 totals 4,000: 2,000 new plus 2,000 old.
        assertEquals("Piano 20 | 4,000 | 2,000 | 2,000\n", rows("id_data_listview"));
        app.row("id_data_listview", 0).await();
        assertFront(DataClientSaleSourceDetailNewActivity.class);
        assertEquals("产品套餐-Piano 20", app.text("id_top_middle_text"));
        // One parent and one student stand behind both contracts.
        assertEquals("家长数：1，学员数：1", app.text("id_custom_num"));
        assertEquals("Carol | 新客户 | Tom | 2000\nCarol | 老客户 | Tom | 2000\n", rows("id_data_client_add_listview"));
        // By collector (Alice, who added Carol): her share of each contract is whole.
        app.back().await().tap("id_select_source_layout").row("-", 1).await().row("id_data_listview", 0).await();
        assertEquals("采单人员-Alice", app.text("id_top_middle_text"));
        // Collector Alice has 2 contracts, 1 new and 1 old, for 4,000 in all.
        assertEquals("2 1 1 4,000", texts("id_data_three_sum_tv", "id_data_three_new_sum_tv", "id_data_three_old_sum_tv", "id_data_four_sum_tv"));
        app.row("id_data_client_add_listview", 0).await();
        assertFront(CustomRecordDetailActivity.class);
        // Going back to the dashboard leads on to the refund breakdown.
        app.back().await().back().await().back().await().tap("id_inflater_state_data_sale_refund_layout").await();
        assertEquals("退费数据", app.text("id_top_middle_text"));
        app.tap("id_select_source_layout").row("-", 4).await().row("id_data_listview", 0).await();
        // Only the new customer's contract was refunded, for 1500.
        assertEquals("Carol | 新客户 | Tom | 1500\n", rows("id_data_client_add_listview"));
    }

    @Test
    public void stockIsTotalledPerGoodsAndByGoodsOrOperatorForTheRange() {
        signUp();
        stock();
        app.tap("id_slide_operation_data_layout").await().tap("all_storage_layout").await();
        assertFront(StorageTotalDetailActivity.class);
        // Crayons: 3 in worth 15 and 1 out worth 8; Paper never moved.
        assertEquals("Crayons | 3 | 15 | 1 | 8\nPaper | 0 | 0 | 0 | 0\n", rows("storage_total_listview"));
        app.back().tap("out_storage_layout").await();
        assertFront(StorageLevelTwoActivity.class);
        // Per goods, 3 in and 1 out; the last figure, 3, matches the profit on the one out.
        assertEquals("Crayons | 3 | 1 | 3\nPaper | 0 | 0 | 0\n", rows("id_data_listview"));
        // The operator view groups all moves under Alice.
        app.tap("id_select_source_layout").tap("operator_layout").await();
        assertEquals("操作人员", app.text("id_select_source_name"));
        assertEquals("Alice | 3 | 1 | 3\n", rows("id_data_listview"));
        LocalDate first = LocalDate.now().withDayOfMonth(1).minusMonths(1);
        // A one-day range on the 1st of last month, before any move, zeroes Alice's row.
        pickRange("id_select_date_layout", first, first);
        assertEquals("Alice | 0 | 0 | 0\n", rows("id_data_listview"));
    }
}
