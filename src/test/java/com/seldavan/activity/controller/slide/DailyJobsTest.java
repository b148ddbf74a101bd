/*
 * Drives the app's daily tab through the shared test base against the test server. One test taps
 * every entry and checks the screen it opens, and one checks the business screen's staff list
 * after a second member joins. A third builds a custom role, gives it to that member by a direct
 * server call and checks which tab entries the member then sees. The bobJoins, login, staff and
 * assertEntries helpers hold the steps the role tests share.
 */
package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import com.seldavan.MainMenuActivity;
import com.seldavan.activity.daily.basedata.BusinessActivity;
import com.seldavan.activity.daily.basedata.DailyMenuActivity;
import com.seldavan.activity.daily.basedata.goods.GoodsListActivity;
import com.seldavan.activity.daily.classcalendar.CalendarClassActivity;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.daily.gradeManage.GradeListNewActivity;
import com.seldavan.activity.daily.pinMgmt.PinMgmtListActivity;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.activity.daily.sales.CustomSearchListNewActivity;
import com.seldavan.activity.daily.subscribeClass.SubscribeClassListActivity;
import com.seldavan.activity.house.RowOfStudentActivity;
import com.seldavan.activity.util.ChooseStudentActivity;
import com.seldavan.activity.workbench.endingclass.EndingClassListActivity;
import com.seldavan.start.AppTestBase;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

/** The daily tab: its entries, and what the roles a member holds let them see there. */
public class DailyJobsTest extends AppTestBase {

    @Test
    public void eachEntryOpensItsScreen() {
        signUp();
        app.tap("id_slide_daily_layout");
        // Each pair is a view id on the daily tab and the activity it must bring to the front; the
        // in, out and management storage entries all expect GoodsListActivity.
        Object[][] entries = {{"sign_layout", EndingClassListActivity.class}, {"leave_layout", ChooseStudentActivity.class},
                {"arrange_class_layout", RowOfStudentActivity.class}, {"arrange_parent_layout", CustomSearchListNewActivity.class},
                {"try_arrange_class_layout", TryRowClassActivity.class}, {"contract_layout", ContractNewActivity.class},
                {"calendar_class_layout", CalendarClassActivity.class}, {"grade_mgmt_layout", GradeListNewActivity.class},
                {"subscribe_class_layout", SubscribeClassListActivity.class}, {"pin_mgmt_layout", PinMgmtListActivity.class},
                {"buser_layout", BusinessActivity.class}, {"in_storage_layout", GoodsListActivity.class},
                {"out_storage_layout", GoodsListActivity.class}, {"storage_mgmt_layout", GoodsListActivity.class},
                {"id_fragment_list_add_view", DailyMenuActivity.class}};
        for (Object[] e : entries) {
            app.tap((String) e[0]).await();
            assertFront((Class<?>) e[1]);
            // Going back after each entry must put the main menu in front again, which the next
            // iteration's tap relies on.
            app.back().await();
            assertFront(MainMenuActivity.class);
        }
    }

    /** Alice signs up, Bob joins her organisation, Alice logs in again: ends on her main menu. */
    private void bobJoins() {
        signUp();
        logout();
        app.tap("id_back");
        smsLogin(BOB);
        app.tap("id_select_company_2_join");
        setNameAndPassword("Bob");
        // The invitation code is fetched from the test server for ORG, so Bob joins the
        // organisation Alice just created.
        app.type("id_join_company_text", server.invitationCode(ORG)).tap("id_join_company_button").await();
        logout();
        login(ALICE);
    }

    private void login(String mobile) {
        // Both accounts are logged in here with the password secret1.
        app.type("id_login_username_text", mobile).type("id_login_pwd_editText", "secret1").tap("id_login_button").await();
    }

    /** The staff rows of the business screen. */
    private AdapterView<?> staff() {
        // Read anew on each call, so the rows reflect whatever list the business screen last
        // loaded.
        return (AdapterView<?>) app.find("id_business_listview");
    }

    @Test
    public void businessListsTheStaffWithTheirRolesAndJoinedMembers() {
        bobJoins();
        app.tap("id_slide_daily_layout").tap("buser_layout").await();
        // Exactly two rows: the creator first, the joined member second.
        assertEquals(2, staff().getCount());
        Map<?, ?> alice = (Map<?, ?>) staff().getItemAtPosition(0), bob = (Map<?, ?>) staff().getItemAtPosition(1);
        assertEquals("Alice 店长", alice.get("name") + " " + alice.get("role"));
        // The role must concatenate as an empty string, because a null role would read "Bob null"
        // and fail.
        assertEquals("Bob ", bob.get("name") + " " + bob.get("role"));
    }

    @Test
    public void aMemberSeesTheEntriesTheirRoleGrants() throws Exception {
        bobJoins();
        // Creates a custom role named Teacher with the right at row 7 of its list ticked, then
        // saves it.
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_role_manage_view").await()
                .tap("id_add_role_layout").await().type("id_custom_role_name", "Teacher")
                .row("id_msg_layout", 7).tap("id_top_right_text").await(); // right_calendarclass_sign_student
        app.back().back().tap("buser_layout").await();
        // No screen gives a member a role (the role choosers are started by nothing): Alice does it by the server call
        // those screens make, for the member picked from the staff list.
        Map<?, ?> bob = (Map<?, ?>) staff().getItemAtPosition(1);
        // The role goes by name, with weight 0, in the roles array, for the id read from the
        // second staff row.
        post("buserservice/modiroles", new JSONObject().put("id", bob.get("id"))
                .put("roles", new JSONArray().put(new JSONObject().put("role", "Teacher").put("weight", 0))));
        // The business screen is left and opened again so that the staff list is fetched after the
        // change.
        app.back().await();
        app.tap("buser_layout").await();
        assertEquals("Teacher", ((Map<?, ?>) staff().getItemAtPosition(1)).get("role"));
        app.back();
        logout();
        login(BOB);
        // With the Teacher role the sign entry shows, while the leave, contract, business and
        // storage entries and the add view are hidden.
        assertEntries("sign_layout", "leave_layout", "contract_layout", "buser_layout", "in_storage_layout", "id_fragment_list_add_ll");
        // Alice edits the role: signing in off, contracts on; Bob sees the change.
        logout();
        login(ALICE);
        app.tap("id_slide_daily_layout").tap("id_fragment_list_add_view").tap("id_role_manage_view").await()
                .row("id_choose_other_listview", 0).await().row("id_item_container", 7).row("id_item_container", 12).tap("id_top_right_view").await();
        app.back().back();
        logout();
        login(BOB);
        assertEntries("contract_layout", "sign_layout", "leave_layout", "buser_layout", "id_fragment_list_add_ll");
    }

    /** On the daily tab, the first entry shows and the others are hidden. */
    private void assertEntries(String shown, String... hidden) {
        app.tap("id_slide_daily_layout");
        // isShown also needs every ancestor to be visible, while each hidden id must be exactly
        // GONE, not INVISIBLE.
        assertTrue(app.find(shown).isShown());
        for (String id : hidden) {
            // The ids arrive as names, so each is resolved through the front activity's resources;
            // the id is the assertion message, which names the entry that failed.
            assertEquals(id, View.GONE, app.front().findViewById(app.front().getResources().getIdentifier(id, "id", app.front().getPackageName())).getVisibility());
        }
    }
}
