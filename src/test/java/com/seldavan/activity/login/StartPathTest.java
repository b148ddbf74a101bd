/*
 * Tests the start path: SMS login, a refused code, creating and choosing an organisation, password
 * login and reset, joining by invitation, the guide after a rotation, and an expired trial. Most
 * tests go from the launcher through AppTestBase's steps, such as smsLogin and signUp, while the
 * server gives out the SMS codes and invitation codes, moves its clock and can be stopped. The
 * rotation test instead builds the guide activity by itself and inspects the intent it starts.
 */
package com.seldavan.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.seldavan.MainMenuActivity;
import com.seldavan.R;
import com.seldavan.activity.navigation.SeldaVanNavigationActivity;
import com.seldavan.start.AppTestBase;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The start path's jobs, each done through the app's screens from the launcher against the server stand-in. */
public class StartPathTest extends AppTestBase {
    @Test
    public void aNewMobileLogsInBySmsCodeAndReachesTheOrganisationList() {
        smsLogin(ALICE);
        assertFront(SelectCompany2Activity.class);
        assertEquals("欢迎您", app.text("id_top_middle_text"));
        // A mobile new to the server belongs to no organisation, so the list is empty.
        assertEquals(0, ((ListView) app.find("id_select_company_2_listView")).getCount());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        String code = askCode(ALICE);
        // The real code plus one, wrapped at 10000 and padded to four digits: "0420" becomes
        // "0421", and "9999" becomes "0000"; the result never equals the code.
        enterCode(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        assertFront(LoginActivity.class);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast()); // the stand-in's errmsg for a wrong code
    }

    @Test
    public void creatingAnOrganisationReachesTheMainMenu() {
        signUp();
        assertFront(MainMenuActivity.class);
        assertEquals(ORG, app.text("button_settings_this_organization_name"));
    }

    @Test
    public void aCreateThatCannotReachTheServerLeavesTheButtonToTryAgain() {
        smsLogin(ALICE);
        app.tap("id_select_company_2_create");
        setNameAndPassword("Alice");
        // The server is stopped before the create so the request cannot reach it.
        server.stop();
        app.type("id_create_company_name", ORG).type("id_create_company_addr", "1 Main Street").tap("id_create_company_button").await();
        assertFront(CreateCompanyActivity.class);
        // After the failure the create button is enabled again for another try.
        assertTrue("the create button stays disabled", app.find("id_create_company_button").isEnabled());
    }

    @Test
    public void theGuideStillLeadsToTheLoginScreenAfterARotation() {
        // recreate destroys the activity and builds it again, as a configuration change such as a
        // rotation does.
        FragmentActivity guide = Robolectric.buildActivity(SeldaVanNavigationActivity.class).setup().recreate().get();
        // Fragments are searched by button text because the pages are not looked up by position.
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            Button button = page.requireView().findViewById(R.id.id_btn);
            if (!"立即体验".equals(button.getText().toString())) continue;
            ((CheckBox) page.requireView().findViewById(R.id.agree_service)).setChecked(true);
            button.performClick();
        }
        // The started intent is read from the shadow, with no need for the login activity to run.
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertNotNull("the guide's button started nothing", next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anOrganisationIsChosenFromTheList() {
        signUp();
        // A second organisation is made from the settings screen.
        app.tap("id_slide_me_layout").tap("button_settings_this_organization").await().tap("id_select_company_2_create");
        app.type("id_create_company_name", "Moon School").type("id_create_company_addr", "2 Side Road").tap("id_create_company_button").await();
        app.tap("id_slide_me_layout");
        // Creating an organisation switches to it.
        assertEquals("Moon School", app.text("button_settings_this_organization_name"));
        // Row 0 of the organisation list is the one created first, as the check below shows.
        app.tap("button_settings_this_organization").await().row("id_select_company_2_listView", 0).await();
        assertFront(MainMenuActivity.class);
        app.tap("id_slide_me_layout");
        assertEquals(ORG, app.text("button_settings_this_organization_name"));
    }

    @Test
    public void aUserWithAPasswordLogsInByPassword() {
        signUp();
        logout();
        assertFront(LoginActivity.class);
        // After logout the login screen keeps the mobile number.
        assertEquals(ALICE, app.text("id_login_username_text"));
        app.type("id_login_pwd_editText", "secret1").tap("id_login_button").await();
        assertFront(MainMenuActivity.class);
        app.tap("id_slide_me_layout");
        assertEquals("Alice", app.text("id_slidefragment_me_name"));
        assertEquals(ORG, app.text("button_settings_this_organization_name"));
    }

    @Test
    public void aForgottenPasswordIsResetBySmsCode() {
        signUp();
        logout();
        app.tap("id_forget_layout");
        assertFront(FindPasswordActivity.class);
        app.type("id_reset_pwd_username_text", ALICE).tap("id_reset_password_input_layout").await();
        // The reset takes the SMS code the server sent to that mobile.
        app.type("id_reset_pwd_editText", server.smsCode(ALICE)).type("id_reset_new_pwd_editText", "newpass9").tap("id_login_button").await();
        assertFront(MainMenuActivity.class);
        logout();
        // Only the new password is used to log in after the reset.
        app.type("id_login_pwd_editText", "newpass9").tap("id_login_button").await();
        assertFront(MainMenuActivity.class);
    }

    @Test
    public void aSecondUserJoinsByInvitationCode() {
        signUp();
        logout();
        // This leaves the password screen so the second mobile can log in by SMS.
        app.tap("id_back");
        smsLogin(BOB);
        app.tap("id_select_company_2_join");
        setNameAndPassword("Bob");
        assertFront(JoinCompanyActivity.class);
        // The code belongs to the first user's organisation, so joining puts the second user in
        // it.
        app.type("id_join_company_text", server.invitationCode(ORG)).tap("id_join_company_button").await();
        assertFront(MainMenuActivity.class);
        app.tap("id_slide_me_layout");
        assertEquals("Bob", app.text("id_slidefragment_me_name"));
        assertEquals(ORG, app.text("button_settings_this_organization_name"));
    }

    @Test
    public void anExpiredTrialOrganisationSendsTheUserBackToTheOrganisationList() {
        signUp();
        // The clock moves 15 days and one second ahead of the sign-up.
        server.advanceClock(TimeUnit.DAYS.toMillis(15) + 1000);
        app.tap("id_slide_work_platform_layout").await(); // the workbench asks for its counters
        assertNotNull("no warning dialog", app.dialog());
        assertTrue(app.text("id_dialog_confirm_text").contains("体验机构已过期"));
        // Cancelling the dialog leaves the organisation rather than staying in it.
        app.tap("id_dialog_confirm_cancel").await();
        assertFront(SelectCompany2Activity.class);
    }
}
