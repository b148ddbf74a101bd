/*
 * Checks what the app does at launch and while running when the session or the server changes.
 * Each restart test signs up, exits the app completely, changes the test server, then launches
 * again and checks which screen is in front. The last test drives the no-connection banner by
 * making the server stop answering and then answer again.
 */
package com.seldavan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.start.AppTestBase;
import com.seldavan.util.common.StringUtil;
import java.time.Duration;
import org.junit.Test;

/** The session and connection jobs of the main menu and the launcher, against the server stand-in. */
public class SessionJobsTest extends AppTestBase {

    /** From the main menu: me, settings, exit the app (twice within 3 seconds): no screen is left. */
    private void exitApp() {
        app.tap("id_slide_me_layout").tap("button_settings_push_message_1").tap("id_setting_exit").tap("id_exit_app").tap("id_exit_app");
        // Confirms that the last activity has finished before the next launch.
        assertNull(app.front());
    }

    @Test
    public void aSecondStartWithTheSavedSessionGoesStraightToTheMainMenu() {
        signUp();
        exitApp();
        app.launch().await();
        assertFront(MainMenuActivity.class);
        app.tap("id_slide_me_layout");
        assertEquals(ORG, app.text("button_settings_this_organization_name"));
    }

    @Test
    public void aSecondStartWhileANewVersionIsPublishedWithoutAnUpdateModeGoesToTheMainMenu() {
        signUp();
        exitApp();
        // Publishes a higher version code with no update_mode field, which must not hold up the
        // start.
        server.publish("versioncontrolservice", "app_id=1", "latest_app_ver_code=9999", "pkg_location=http://127.0.0.1/seldavan.apk",
                "update_promt=Faster lists", "pkg_size=12M");
        app.launch().await();
        assertFront(MainMenuActivity.class);
    }

    @Test
    public void aSecondStartWhileTheServerCannotBeReachedGoesToTheLoginScreen() {
        signUp();
        exitApp();
        // With the server stopped, the saved session cannot be confirmed, so the start ends at the
        // login screen.
        server.stop();
        app.launch().await();
        assertFront(LoginActivity.class);
    }

    @Test
    public void aSecondStartWithASessionTheServerNoLongerKnowsGoesToTheLoginScreen() {
        signUp();
        exitApp();
        server.expireSessions();
        app.launch().await();
        assertFront(LoginActivity.class);
        // The stale session is cleared from App, not only bypassed.
        assertTrue(StringUtil.isBlank(App.userId));
    }

    @Test
    public void theBannerShowsWhileTheServerDoesNotAnswerAndRetryRefreshesTheTab() {
        signUp();
        server.answering(false);
        app.tap("id_slide_work_platform_layout"); // the workbench asks for its counters
        // Lets ten seconds pass on the main looper so the unanswered request can give up and raise
        // the banner.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(app.find("id_no_connect_warning").isShown());
        server.answering(true);
        // Tapping the banner retries; afterwards the banner is gone and the counter shows the
        // value just loaded.
        app.tap("id_no_connect_warning").await();
        assertEquals(View.GONE, app.front().findViewById(R.id.id_no_connect_warning).getVisibility());
        assertEquals("0", app.text("id_workplatform_follow_time_textview"));
    }
}
