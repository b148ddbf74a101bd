/*
 * Tests the me tab and the settings screens it opens, each test starting from a fresh sign-up
 * through the shared base. The tests change the test server's state directly (organisation type,
 * published versions and links, stopping it) to check that the screens react. Private helpers
 * re-choose an organisation so the tab reloads, post to the server outside the app's client, and
 * read which badge resource the organisation flag shows. Toasts are read through ShadowToast, and
 * downloads, web views and the keyboard through their Robolectric shadows.
 */
package com.seldavan.activity.controller.slide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import com.seldavan.App;
import com.seldavan.MainMenuActivity;
import com.seldavan.R;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.login.ServiceRulesActiviy;
import com.seldavan.activity.me.faq.FAQMainActivity;
import com.seldavan.activity.me.faq.UpdateFormalActivity;
import com.seldavan.activity.me.setting.AboutSeldavanActivity;
import com.seldavan.activity.me.setting.ChangeMobileActivity;
import com.seldavan.activity.me.setting.MobileSettingActivity;
import com.seldavan.activity.me.setting.ResetPwdActivity;
import com.seldavan.activity.util.CodeValidateActivity;
import com.seldavan.start.AppTestBase;
import com.seldavan.util.component.capture.CaptureActivity;
import com.seldavan.util.component.capture.fllow.FllowErrActivity;
import com.seldavan.util.component.capture.fllow.FllowSuccessActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The me tab's jobs, each from the launcher through the app's screens against the server stand-in. */
public class MeJobsTest extends AppTestBase {

    /** From the main menu: me tab, the organisation list, the organisation of that row chosen again. */
    private void chooseOrganisation(int row) {
        // Re-choosing an organisation from the list is how these tests make the tab pick up
        // server-side changes; the me tab is tapped again afterwards so the caller's reads find
        // its views.
        app.tap("id_slide_me_layout").tap("button_settings_this_organization").await().row("id_select_company_2_listView", row).await();
        app.tap("id_slide_me_layout");
    }

    /** A call to the stand-in from outside the app. */
    private JSONObject post(String path) throws Exception {
        // Goes through a plain HttpURLConnection, so the app's session and client play no part;
        // the caller puts any key in the query string.
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/services/app/" + path).openConnection();
        // Enabling output makes the connection send a POST, with an empty JSON object as its body.
        c.setDoOutput(true);
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        // The whole response is read as UTF-8 and parsed as one JSON object, so an answer that is
        // not JSON throws.
        return new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    private int badge() {
        ImageView flag = (ImageView) app.front().findViewById(R.id.id_company_flag);
        // Gives the mipmap id the flag's drawable was made from, or 0 when the flag or any
        // ancestor is hidden, so 0 means no badge is seen.
        return flag.isShown() ? shadowOf(flag.getDrawable()).getCreatedFromResId() : 0;
    }

    @Test
    public void theMeTabShowsTheUserTheOrganisationItsRolesAndItsBadge() {
        signUp();
        app.tap("id_slide_me_layout").await();
        assertEquals("Alice", app.text("id_slidefragment_me_name"));
        assertEquals(ALICE, app.text("id_slidefragment_me_mobile"));
        assertEquals(ORG, app.text("button_settings_this_organization_name"));
        assertTrue(app.screen().contains("id_job: 店长"));
        assertEquals(R.mipmap.ic_company_test, badge()); // a new organisation is a trial
        assertTrue(app.find("updateFormalButton").isShown());
        server.setCompanyType(ORG, 2); // the operator makes it formal
        // Choosing the organisation again fetches its type after the server changed it.
        chooseOrganisation(0);
        assertEquals(R.mipmap.ic_company_formal, badge());
        assertEquals(View.GONE, app.front().findViewById(R.id.updateFormalButton).getVisibility());
        // With type 1 the flag is not shown at all, so badge() reads 0.
        server.setCompanyType(ORG, 1);
        chooseOrganisation(0);
        assertEquals(0, badge());
    }

    @Test
    public void theProfileNameAndSexAreChangedAndShownOnTheMeTab() {
        signUp();
        app.tap("id_slide_me_layout").tap("id_me_profile").await();
        assertEquals("Alice", app.text("id_profile_setting_name"));
        assertEquals(ALICE, app.text("id_profile_setting_phone"));
        // An emptied name is refused with a toast.
        app.type("id_profile_setting_name", "").tap("id_profile_setting_confirm");
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        // Picking the dialog's client-layout option sets the sex that the profile shows after
        // saving.
        app.type("id_profile_setting_name", "Alicia").tap("id_profile_setting_gender_select").tap("id_data_dialog_client_layout");
        app.tap("id_profile_setting_confirm").await();
        assertFront(MainMenuActivity.class);
        assertEquals("Alicia", app.text("id_slidefragment_me_name"));
        app.tap("id_me_profile").await();
        assertEquals("女", app.text("id_profile_setting_gender"));
    }

    @Test
    public void aProfileSavedWhileTheServerCannotBeReachedLeavesNoLoadingDialog() {
        signUp();
        app.tap("id_slide_me_layout").tap("id_me_profile").await();
        // With the server stopped the save fails at the network level, which is the case where the
        // loading dialog must still be dismissed.
        server.stop();
        app.type("id_profile_setting_name", "Alicia").tap("id_profile_setting_confirm").await();
        assertNull(app.dialog());
        // The typed name stays in the field after the failed save.
        assertEquals("Alicia", app.text("id_profile_setting_name"));
    }

    @Test
    public void theUpdateCheckSaysNoUpdateUntilANewerVersionIsPublished() {
        signUp();
        app.tap("id_slide_me_layout").tap("button_settings_push_message_1").tap("button_settings_check_update").await();
        // Before anything is published, the check reports the current version as the latest and
        // opens no dialog.
        assertEquals("当前版本是最新版本", ShadowToast.getTextOfLatestToast());
        assertNull(app.dialog());
        // Publishes a record with version code 2 whose prompt text, package URL and size the
        // update dialog shows and uses.
        server.publish("versioncontrolservice", "app_id=1", "latest_app_ver_code=2", "update_mode=2", "update_promt=新的课表",
                "pkg_location=" + server.getBaseUrl() + "/upload/app-2.apk", "pkg_size=5.2M");
        app.tap("button_settings_check_update").await();
        assertNotNull("no update dialog", app.dialog());
        assertEquals("新的课表", app.text("id_warning_text"));
        // Tapping update hands the package URL to DownloadManager; request 0 is the first one
        // queued.
        app.tap("id_update");
        DownloadManager downloads = (DownloadManager) app.front().getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(server.getBaseUrl() + "/upload/app-2.apk", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
    }

    @Test
    public void loggingOutEndsTheSessionAndExitTwiceEndsTheApp() throws Exception {
        signUp();
        // Captured before logout, since logging out is expected to end this key on the server.
        String key = App.sessionKey;
        logout();
        assertFront(LoginActivity.class);
        assertEquals(3, post("userservice/listdetail?key=" + key).optInt("errcode")); // the stand-in no longer knows it
        app.launch().await();
        assertFront(LoginActivity.class); // the next start does not resume it
        // Only the password is typed, because the login screen is expected to keep the last
        // mobile.
        app.type("id_login_pwd_editText", "secret1").tap("id_login_button").await();
        // Exit takes two taps: after the first an activity is still in front, and after the second
        // none is.
        app.tap("id_slide_me_layout").tap("button_settings_push_message_1").tap("id_setting_exit").tap("id_exit_app");
        assertNotNull("one tap ended the app", app.front());
        app.tap("id_exit_app");
        assertNull("the app is still open", app.front());
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneLogsIn() {
        signUp();
        app.tap("id_slide_me_layout").tap("button_settings_push_message_1").tap("id_setting_account").tap("id_account_setting_pwd");
        assertFront(ResetPwdActivity.class);
        // The two new passwords differ, so the screen shows its mismatch warning without waiting
        // on the server.
        app.type("id_reset_pwd_ori_pwd", "wrong12").type("id_reset_pwd_new_pwd_1", "newpass9").type("id_reset_pwd_new_pwd_2", "newpass8");
        app.tap("id_top_right_view");
        assertTrue(app.screen().contains("密码不一致!"));
        // Once the warning is dismissed and the second entry matches, the wrong old password
        // reaches the server, which refuses it.
        app.tap("id_warning_btn").type("id_reset_pwd_new_pwd_2", "newpass9").tap("id_top_right_view").await();
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast()); // the stand-in's message
        app.type("id_reset_pwd_ori_pwd", "secret1").tap("id_top_right_view").await();
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        app.back().back();
        logout();
        // The new password logs in with the mobile the login screen kept.
        app.type("id_login_pwd_editText", "newpass9").tap("id_login_button").await();
        assertFront(MainMenuActivity.class);
    }

    @Test
    public void theMobileIsChangedByACodeSentToTheNewOne() throws Exception {
        signUp();
        // A mobile that no account in this test uses yet.
        String mobile = "13900000009";
        app.tap("id_slide_me_layout").tap("button_settings_push_message_1").tap("id_setting_account").tap("id_account_setting_mobile");
        app.tap("id_mobile_setting_change").type("id_change_mobile_mobile_text", mobile).tap("id_top_right_view").await();
        assertFront(CodeValidateActivity.class);
        Thread.sleep(1500); // the screen's java.util.Timer waits 500 ms of real time, then opens the keyboard for the code
        app.await();
        InputMethodManager imm = (InputMethodManager) app.front().getSystemService(Context.INPUT_METHOD_SERVICE);
        assertTrue("the keyboard did not open", shadowOf(imm).isSoftInputVisible());
        String code = server.smsCode(mobile);
        // The wrong code differs from the real one in its first digit, so it always mismatches: a
        // real code starting with 9 is answered with 0000, and any other with 9999.
        app.type("id_code_validate_hidden_text", code.charAt(0) == '9' ? "0000" : "9999").tap("id_code_validate_confirm").await();
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        app.type("id_code_validate_hidden_text", code).tap("id_code_validate_confirm").await();
        assertFront(MobileSettingActivity.class);
        assertEquals(mobile, app.text("id_mobile_setting_curr"));
        // Five backs return to the settings screen, whose exit entry logs out to the login screen.
        app.back().back().back().back().back().tap("id_setting_exit").tap("id_exit_account").await();
        // The account now logs in with the new mobile and the old password.
        app.type("id_login_username_text", mobile).type("id_login_pwd_editText", "secret1").tap("id_login_button").await();
        assertFront(MainMenuActivity.class);
    }

    @Test
    public void theMobileOfAnotherAccountIsRefused() {
        signUp();
        logout();
        app.tap("id_back");
        // Bob gets an organisation of his own, so ALICE's mobile belongs to another account.
        signUp(BOB, "Bob", "Moon School");
        app.tap("id_slide_me_layout").tap("button_settings_push_message_1").tap("id_setting_account").tap("id_account_setting_mobile");
        app.tap("id_mobile_setting_change").type("id_change_mobile_mobile_text", ALICE).tap("id_top_right_view").await();
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        // The refusal keeps the change screen in front for another try.
        assertFront(ChangeMobileActivity.class);
    }

    @Test
    public void aboutShowsTheVersionAndSevenTapsOnTheLogoShowTheOrganisationId() {
        signUp();
        app.tap("id_slide_me_layout").tap("button_settings_push_message_1").tap("id_setting_about");
        assertFront(AboutSeldavanActivity.class);
        assertTrue(app.text("tv_version").endsWith("V1.0"));
        // Six taps must leave no dialog, so the seventh is the one that opens it.
        for (int i = 0; i < 6; i++) app.tap("id_logo");
        assertNull(app.dialog());
        app.tap("id_logo");
        assertNotNull("no dialog after seven taps", app.dialog());
        // The dialog's text carries the business id the app holds for the signed-in organisation.
        assertTrue(app.screen().contains(App.businessId));
        app.back().tap("about_service");
        assertFront(ServiceRulesActiviy.class);
    }

    @Test
    public void theHelpCentreAndTheUpgradeHelpLoadThePublishedLink() {
        signUp();
        String link = server.getBaseUrl() + "/upload/help";
        // Publishes the help link for the Android app type; both web screens build on it.
        server.publish("faqservice", "apptype=Android", "link=" + link);
        app.tap("id_slide_me_layout").tap("button_settings_faq").await();
        assertFront(FAQMainActivity.class);
        assertEquals(link, shadowOf((WebView) app.front().findViewById(R.id.id_faq_webview)).getLastLoadedUrl());
        app.back().tap("updateFormalButton").await();
        assertFront(UpdateFormalActivity.class);
        // The upgrade page is the help link with a fixed path appended.
        assertEquals(link + "/hotIssue/upgradeToVip.html", shadowOf((WebView) app.front().findViewById(R.id.id_update_formal_webview)).getLastLoadedUrl());
    }

    @Test
    public void aWebLoginCodeIsConfirmedByScanAndAnUnknownOneFails() throws Exception {
        signUp();
        String code = server.webLoginCode(); // the web page shows it as a QR code
        app.tap("id_slide_me_layout").tap("button_settings_scan_message_1");
        assertFront(CaptureActivity.class);
        // The scanner is fed the code directly instead of a camera image.
        app.scan(code).await();
        assertFront(FllowSuccessActivity.class);
        app.tap("id_qr_code_ok").await();
        assertFront(MainMenuActivity.class);
        app.tap("button_settings_scan_message_1");
        app.scan(code).await(); // used up once confirmed
        assertFront(FllowErrActivity.class);
        // The error screen echoes the scanned code.
        assertEquals(code, app.text("id_qr_code_tv"));
    }

    @Test
    public void switchingOrganisationShowsTheOtherOrganisationsData() {
        signUp();
        logout();
        app.tap("id_back");
        signUp(BOB, "Bob", "Moon School");
        // Moon School is made formal so that its badge differs from ORG's trial badge.
        server.setCompanyType("Moon School", 2);
        app.tap("id_slide_me_layout").tap("button_settings_this_organization").await().tap("id_select_company_2_join").await();
        app.type("id_join_company_text", server.invitationCode(ORG)).tap("id_join_company_button").await();
        app.tap("id_slide_me_layout").await();
        // Joining switches the tab to the joined organisation.
        assertEquals(ORG, app.text("button_settings_this_organization_name"));
        assertEquals(R.mipmap.ic_company_test, badge());
        assertTrue(!app.screen().contains("id_job:")); // Bob has no role at Sunrise yet
        app.tap("button_settings_this_organization").await();
        // Both organisations are listed, and row 0 is expected to be Moon School.
        assertEquals(2, ((android.widget.ListView) app.find("id_select_company_2_listView")).getCount());
        app.row("id_select_company_2_listView", 0).await().tap("id_slide_me_layout");
        assertEquals("Moon School", app.text("button_settings_this_organization_name"));
        assertEquals(R.mipmap.ic_company_formal, badge());
        // Back at his own organisation, the creator role appears again.
        assertTrue(app.screen().contains("id_job: 店长"));
    }
}
