/*
 * Checks a parent's follow-ups through the app's screens: recording them, listing them newest
 * first, the workbench's due count, deletion, retry after a failed submit, owner settings and
 * quick phrases. recordFollowUp runs the whole add screen and returns to the list; followRows
 * flattens the list into one string so a single assertion checks both order and content. longPress
 * imitates a finger on a list row, which the delete and edit menus need. Each test first signs up
 * and adds a parent, then opens that parent's follow-up list.
 */
package com.seldavan.activity.house.analyize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import com.seldavan.MainMenuActivity;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.start.AppTestBase;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A parent's follow-ups: listed, recorded with type, text and next date, deleted; quick phrases. */
public class FollowJobsTest extends AppTestBase {

    /** On FollowListActivity: records a follow-up of that type (a row of the type dialog) and text, next date tomorrow. */
    private void recordFollowUp(int typeRow, String text) {
        app.tap("id_add_follow_image").await();
        assertFront(FollowAddActivity.class);
        app.type("id_content_edit", text).tap("id_follow_style_layout");
        // typeRow indexes the four option ids, 0 to 3; any other value throws
        // ArrayIndexOutOfBoundsException.
        app.tap(new String[]{"id_phone_follow", "id_message_follow", "id_access_follow", "id_other_follow"}[typeRow]).tap("id_submit_btn");
        app.tap("id_next_follow_layout").tap("id_right_top_layout"); // the calendar opens on tomorrow: confirm it
        // Saving returns to FollowListActivity.
        app.tap("id_top_right_text").await();
    }

    /**
     * Rows are read from the adapter's items rather than from views, so rows outside the screen
     * are counted too; two rows give "type:content|type:content|", and an empty list gives "".
     */
    private String followRows() {
        ListView list = (ListView) app.find("id_follow_listview");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            Map<?, ?> row = (Map<?, ?>) list.getAdapter().getItem(i);
            sb.append(row.get("followuptype")).append(':').append(row.get("content")).append('|');
        }
        return sb.toString();
    }

    /** Long-presses row n of the list at a point inside it, as a finger does. */
    private void longPress(String listId, int n) {
        ListView list = (ListView) app.find(listId);
        // ListView children hold only visible rows, indexed from the first visible position; for a
        // row off screen getChildAt returns null and the touch below throws.
        View row = list.getChildAt(n - list.getFirstVisiblePosition());
        long t = SystemClock.uptimeMillis();
        // The down event at a point inside the row starts the gesture, as a finger would.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 40, 0));
        AdapterView.OnItemLongClickListener l = list.getOnItemLongClickListener();
        // The listener is called directly instead of waiting out the long-press timeout; a list
        // with no listener throws here.
        l.onItemLongClick(list, row, n, list.getAdapter().getItemId(n));
        // The up event 600 ms later ends the gesture so the row is not left pressed.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, 40, 0));
        // The menu opened by the long press is shown only after the await.
        app.await();
    }

    @Test
    public void followUpsAreRecordedListedNewestFirstCountedWhenDueAndDeleted() {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        app.tap("id_house_fllow_info_layout").await();
        assertFront(FollowListActivity.class);
        // With no follow-ups yet, the list shows its empty tip.
        assertTrue(app.find("id_no_follow_data_tip").isShown());

        // Submitting with no content is refused with a toast, and the screen stays open.
        app.tap("id_add_follow_image").await().tap("id_top_right_text");
        assertEquals("请输入跟进内容!", ShadowToast.getTextOfLatestToast());
        // Backing out saves nothing, so the list below holds only the two records made next.
        app.back().await();
        recordFollowUp(0, "Asked about piano");
        recordFollowUp(2, "Visited the school");
        assertFront(FollowListActivity.class);
        // The record made second is listed first.
        assertEquals("到店接待:Visited the school|电话跟进:Asked about piano|", followRows());

        // The parent's page shows the last follow-up and the status it led to.
        app.back().await();
        assertFront(CustomRecordDetailActivity.class);
        assertEquals("Visited the school", app.text("id_content_text_tv"));
        assertEquals("已到访", app.text("id_status_tv"));

        // Due tomorrow: the workbench counts it once the day has come.
        app.back().await().tap("id_slide_work_platform_layout").await();
        // The follow-up is due tomorrow, so today's count is zero.
        assertEquals("0", app.text("id_workplatform_follow_time_textview"));
        server.advanceClock(24L * 3600 * 1000);
        // The workbench reloads its counters only when reopened, hence the detour through the user
        // tab.
        app.tap("id_slide_user_layout").await().tap("id_slide_work_platform_layout").await();
        assertEquals("1", app.text("id_workplatform_follow_time_textview"));

        // Long-press deletes one record.
        app.tap("id_slide_user_layout").await().row("id_PullToRefreshScrollView", 0).await().tap("id_house_fllow_info_layout").await();
        // Row 0 is the newest record, so the older one is what remains.
        longPress("id_follow_listview", 0);
        app.tap("id_class_del_tv").tap("id_dialog_confirm_yes").await();
        assertEquals("电话跟进:Asked about piano|", followRows());
    }

    @Test
    public void aTypePickedButClosedIsNotSaved() {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        app.tap("id_house_fllow_info_layout").await().tap("id_add_follow_image").await();
        app.type("id_content_edit", "Asked about piano").tap("id_follow_style_layout");
        app.tap("id_other_follow").tap("id_close_btn"); // 其他 picked, then the dialog closed without confirming
        // The type text keeps its default, so a closed dialog changes nothing.
        assertEquals("电话跟进", app.text("id_follow_style_text"));
        app.tap("id_next_follow_layout").tap("id_right_top_layout");
        app.tap("id_top_right_text").await();
        assertEquals("电话跟进:Asked about piano|", followRows());
    }

    @Test
    public void aSubmitThatGetsNoAnswerCanBeTriedAgain() {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        app.tap("id_house_fllow_info_layout").await().tap("id_add_follow_image").await();
        app.type("id_content_edit", "Asked about piano").tap("id_next_follow_layout").tap("id_right_top_layout");
        // The network is down for the first submit: the button comes back, and the second submit saves.
        System.setProperty("seldavan.server", "http://127.0.0.1:1");
        app.tap("id_top_right_text").await();
        // The real address is restored before the retry, or the second submit would fail too.
        System.setProperty("seldavan.server", server.getBaseUrl());
        // After the failure the submit button is enabled again, so the user can retry.
        assertTrue(app.find("id_top_right_view").isEnabled());
        app.tap("id_top_right_text").await();
        assertEquals("电话跟进:Asked about piano|", followRows());
    }

    @Test
    public void theOwnerIsChangedAndFollowingUpStoppedAndResumed() {
        signUp();
        giveAliceRoles("销售顾问"); // no screen of the app gives a member a role
        addParent("Carol", "13900000011", "Tom");
        app.tap("id_house_fllow_info_layout").await();
        recordFollowUp(1, "Sent the timetable");
        app.tap("id_top_right_view").await();
        assertFront(FollowSettingActivity.class);
        // Saving the settings is blocked until an owner and a remark are set.
        assertTrue(!app.find("id_top_right_view").isEnabled()); // no owner and no remark yet
        // The first sales row is the signed-up user, given that role above.
        app.tap("id_follow_sale_layout").await().row("id_sales_listview", 0);
        assertEquals("Alice", app.text("id_follow_sale_tv"));
        app.tap("id_rule_iv").type("id_follow_setting_remark_et", "Moved abroad").tap("id_top_right_text").await();
        assertFront(FollowListActivity.class);
        // Saving the settings adds its own record to the list, above the earlier follow-up.
        assertEquals("跟进设置:Moved abroad|短信/微信:Sent the timetable|", followRows());

        // Stopped: the list shows it among 停止跟进; resumed with the status reset, a second round starts.
        app.back().await().back().await().tap("id_fragment_list_users_layout").tap("id_sale_status_layout").row("id_select_listView", 6)
                .tap("id_agree").tap("id_select_agree_btn").await();
        // The one result is the parent just stopped.
        assertEquals("搜索结果 1", app.text("id_custom_description_text"));
        app.row("id_PullToRefreshScrollView", 0).await().tap("id_house_fllow_info_layout").await().tap("id_top_right_view").await();
        // The reset needs a dialog confirmation and a fresh remark before saving.
        app.tap("id_rule_iv").tap("id_reset_layout").tap("id_dialog_ensure").type("id_follow_setting_remark_et", "Back in town")
                .tap("id_top_right_text").await();
        ListView list = (ListView) app.find("id_follow_listview");
        // Resuming starts a second round, so the newest record carries cycle number 2.
        assertEquals(2, ((Map<?, ?>) list.getAdapter().getItem(0)).get("cyclenumber"));
        app.back().await();
        // The reset puts the parent's status back on the parent's page.
        assertEquals("待跟进", app.text("id_status_tv"));
    }

    @Test
    public void quickPhrasesAreKeptAndPickedIntoTheText() {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        // The text is typed before the quick phrases open, so picking one is seen to append rather
        // than replace.
        app.tap("id_house_fllow_info_layout").await().tap("id_add_follow_image").await().type("id_content_edit", "Note: ");
        app.tap("id_fast_follow_layout").await();
        assertFront(FastFollowActivity.class);
        for (String phrase : new String[]{"Call back", "Send the timetable"}) {
            // Each phrase is added through the top-right button and saved with submit.
            app.tap("id_top_right_view").type("id_content_edit", phrase).tap("id_submit_btn").await();
        }
        ListView list = (ListView) app.find("id_fast_follow_list");
        assertEquals(2, list.getCount());
        longPress("id_fast_follow_list", 0);
        // The long-press menu's edit entry replaces row 0's text.
        app.tap("id_edit_text").type("id_content_edit", "Call back at 5").tap("id_submit_btn").await();
        longPress("id_fast_follow_list", 1);
        app.tap("id_delete_text").await();
        // The same list object is read again after the delete, since the screen stayed open.
        assertEquals(1, list.getCount());
        app.row("id_fast_follow_list", 0);
        assertFront(FollowAddActivity.class);
        // The picked phrase is added after the text already typed, and it is the edited one.
        assertEquals("Note: Call back at 5", app.text("id_content_edit"));
    }
}
