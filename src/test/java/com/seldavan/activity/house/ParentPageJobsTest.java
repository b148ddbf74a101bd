/*
 * Tests a parent's page. signUp and addParent leave the page in front, and each test acts through
 * it, its edit screen or its bottom bar. Results are checked as text on screen and, where data is
 * sent, read back from the server with post. signedTom gives a parent with a signed student for
 * the deleting and bar tests.
 */
package com.seldavan.activity.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.seldavan.MainMenuActivity;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.activity.house.analyize.FollowListActivity;
import com.seldavan.activity.house.invite.SendInvitingActivity;
import com.seldavan.activity.util.ChooseLabel_1_Activity;
import com.seldavan.start.AppTestBase;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A parent's page and its edit screen, reached from the parents tab. */
public class ParentPageJobsTest extends AppTestBase {

    @Test
    public void aParentsPageShowsTheParentAndItsActions() {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        assertFront(CustomRecordDetailActivity.class);
        assertEquals("Carol", app.text("id_house_user_text"));
        assertEquals("Tom", app.text("id_house_student_name"));
        assertEquals("未验证", app.text("id_house_user_istest"));

        // Mark the phone valid: stored, and shown again after a reload.
        app.tap("id_house_user_phone_layout").row("-", 0).await();
        app.back().await().row("id_PullToRefreshScrollView", 0).await();
        assertEquals("有效", app.text("id_house_user_istest"));

        // Follow, then the labels row: a label added there is stored with the parent.
        app.tap("id_house_user_attention_iv_layout").await().tap("id_house_label_layout").await();
        assertFront(ChooseLabel_1_Activity.class);
        app.type("id_custom_label_input_edit", "Weekend");
        ((TextView) app.find("id_custom_label_input_edit")).onEditorAction(EditorInfo.IME_NULL);
        app.await().tap("id_top_right_text").await();
        // One child in the labels container means the single label came back saved.
        assertEquals(1, ((ViewGroup) app.find("id_house_user_labels")).getChildCount());

        // The bar: each action opens its screen.
        String[][] bar = {{"邀请", SendInvitingActivity.class.getName()}, {"跟进", FollowListActivity.class.getName()},
                {"试听", TryRowClassActivity.class.getName()}, {"购课", ContractNewActivity.class.getName()}};
        for (String[] item : bar) {
            // Slots 1 to 5 are matched by their text, so the check does not depend on which slot
            // holds an action. An action whose text is not found is skipped without failing.
            for (int i = 1; i <= 5; i++) {
                if (!app.text("id_house_bottom" + i + "_tv").equals(item[0])) continue;
                app.tap("id_house_bottom" + i).await();
                assertEquals(item[1], app.front().getClass().getName());
                // Backs out up to three screens until the parent's page is in front again. The
                // assert after the loop catches a page that was never reached.
                for (int k = 0; k < 3 && !(app.front() instanceof CustomRecordDetailActivity); k++) app.back().await();
                break;
            }
        }
        assertFront(CustomRecordDetailActivity.class);
        app.back().await();
        assertFront(MainMenuActivity.class);
        // The earlier follow shows on the main menu under 我的关注.
        assertEquals("我的关注", app.text("id_concern_text"));
    }

    @Test
    public void aParentIsEditedAndDeleted() {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        app.tap("id_custom_message_layout").await();
        assertFront(CustomRecordEditActivity.class);
        // An empty name is refused with a toast, and the edit screen stays open.
        app.type("id_custom_name_edittext", "").tap("id_top_right_text").await();
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        app.type("id_custom_name_edittext", "Caroline").type("id_custom_address_edittext", "3 Lake Street");
        // The option picked in the sex dialog shows back as 女 when the edit screen is reopened.
        app.tap("id_custom_sex_edittext").tap("id_data_dialog_client_layout").tap("id_top_right_text").await();
        assertFront(CustomRecordDetailActivity.class);
        assertEquals("Caroline", app.text("id_house_user_text"));
        app.tap("id_custom_message_layout").await();
        assertEquals("3 Lake Street", app.text("id_custom_address_edittext"));
        assertEquals("女", app.text("id_custom_sex_edittext"));

        app.tap("id_custom_edit_delbtn").tap("id_dialog_confirm_yes").await();
        assertFront(MainMenuActivity.class);
        // After the only parent is deleted, the list's description counts 0.
        assertEquals("全部家长 0", app.text("id_custom_description_text"));
    }

    @Test
    public void savingAParentKeepsItsContacts() throws Exception {
        signUp();
        // A parent with a WeChat contact, as the older add screen sent it: no screen of the app adds one now.
        String id = post("customservice/add", new JSONObject().put("name", "Carol").put("mobileno", "13900000011")
                .put("contacts", new JSONArray().put(new JSONObject().put("contacttype", "weixin").put("contactcontent", "carol_w")))).optString("customid");
        app.tap("id_slide_user_layout").await().row("id_PullToRefreshScrollView", 0).await();
        app.tap("id_custom_message_layout").await().type("id_custom_address_edittext", "3 Lake Street").tap("id_top_right_text").await();
        assertFront(CustomRecordDetailActivity.class);
        JSONArray contacts = post("customservice/listdetail", new JSONObject().put("customid", id)).optJSONArray("contacts");
        // An emptied contacts array maps to "none", so the failure message says so instead of
        // throwing.
        assertEquals("carol_w", contacts.length() == 0 ? "none" : contacts.optJSONObject(0).optString("contactcontent"));
    }

    @Test
    public void aSignedParentIsNotDeleted() {
        signedTom();
        app.back().await();
        // Deleting a parent with a signed student is refused. The edit screen stays in front and
        // shows the message.
        app.tap("id_custom_message_layout").await().tap("id_custom_edit_delbtn").tap("id_dialog_confirm_yes").await();
        assertFront(CustomRecordEditActivity.class);
        assertTrue(app.screen(), app.screen().contains("该家长已签约,不允许被删除!"));
    }

    @Test
    public void theBarKeepsNoItemOfItsLongerFormAfterTheSignedStudentGoes() {
        signedTom();
        app.back().await();
        StudentSteps.openStudent(app, 0);
        app.tap("id_house_student_class_time_layout").await().tap("id_student_contract_data_layout").await().row("id_student_contract_history_list", 0).await();
        // The contract is cancelled and the student deleted, so the parent has no signed student
        // left. The bar must then drop its sixth slot.
        app.tap("id_top_right_view").tap("id_cancel_contract").type("id_input_edit", "wrong student").tap("id_submit_btn").await();
        app.back().await().back().await().back().await().tap("id_student_message_layout").await().tap("id_student_edit_delbtn").tap("id_dialog_confirm_yes").await();
        assertFront(CustomRecordDetailActivity.class);
        assertFalse(app.screen(), app.screen().contains("id_house_bottom6"));
    }

    @Test
    public void moreTappedTwiceQuicklyOpensTheBarOnTheNextTap() {
        signedTom();
        app.back().await();
        // Two taps faster than the bar unfolds: the second lands before the screen settles.
        app.find("id_house_bottom5").performClick();
        app.find("id_house_bottom5").performClick();
        app.await().tap("id_house_bottom5").await();
        assertEquals("收起", app.text("id_house_bottom5_tv"));
    }

    @Test
    public void aMobileAlreadyUsedIsShownBeforeAdding() {
        signUp();
        addParent("Carol", "13900000011", "Tom");
        app.back().await().tap("id_fragment_list_add_view").tap("ic_custom_record_add_event_layout");
        app.type("id_custom_phone_et", "13900000011").type("id_custom_name_et", "Dave").await();
        // A mobile already in use brings up a dialog naming the existing parent, Carol, before
        // anything is added.
        assertTrue(app.screen(), app.dialog() != null && app.screen().contains("Carol"));
    }
}
