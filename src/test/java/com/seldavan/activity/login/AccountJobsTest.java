/*
 * Cancels an account from the login screen with the SMS code sent to its mobile. The test signs up
 * and logs out, then a wrong code is refused first. The right code deletes the account, clears the
 * session and brings back the login screen. Afterwards a password login fails, and a new cancel
 * request for the same mobile is refused because the mobile is no longer registered.
 */
package com.seldavan.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.seldavan.App;
import com.seldavan.activity.me.setting.AccountCancelActivity;
import com.seldavan.start.AppTestBase;
import com.seldavan.util.common.StringUtil;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The account jobs that start on the login screen, against the server stand-in. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Types the mobile and asks for a cancel code, which the test then reads back from the server
     * with smsCode.
     */
    private void askCancelCode(String mobile) {
        app.type("mobileno_textview", mobile).tap("get_code_button").await();
    }

    private void confirmCancel(String code) {
        app.type("code_textview", code).tap("account_cancel_button").tap("id_dialog_confirm_yes").await();
    }

    @Test
    public void anAccountIsDeletedWithTheCodeSentToItsMobile() {
        signUp();
        logout();
        app.tap("id_login_layout_account_cancel");
        assertFront(AccountCancelActivity.class);
        askCancelCode(ALICE);
        String code = server.smsCode(ALICE);
        // The wrong code must differ from the real one: 0000 when the real code starts with 9,
        // else 9999.
        confirmCancel(code.charAt(0) == '9' ? "0000" : "9999");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        confirmCancel(code);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertFront(LoginActivity.class);
        assertTrue(StringUtil.isBlank(App.userId)); // the session is cleared
        // The old password is tried again once the account is gone.
        app.type("id_login_pwd_editText", "secret1").tap("id_login_button").await();
        assertEquals("账号或密码有误！", ShadowToast.getTextOfLatestToast()); // the account is gone
        app.tap("id_login_layout_account_cancel");
        askCancelCode(ALICE);
        assertEquals("手机号码尚未注册", ShadowToast.getTextOfLatestToast());
    }
}
