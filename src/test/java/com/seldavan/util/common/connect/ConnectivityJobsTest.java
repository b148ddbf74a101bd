/*
 * Drives the app's connectivity receiver as the system would. The network helper sets the shadow
 * ConnectivityManager's view of mobile and wifi, reports the app's task with the current front
 * screen on top, sends CONNECTIVITY_ACTION and waits on the app. The tests use AppTestBase's app
 * driver and sign up first. They check that the main menu shows and hides its offline banner, and
 * that a screen opened on top of it shows its own notice instead.
 */
package com.seldavan.util.common.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.seldavan.MainMenuActivity;
import com.seldavan.activity.workbench.message.MessageActivity;
import com.seldavan.start.AppTestBase;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The connectivity receiver, sent the broadcast as the system sends it when the network goes and comes back. */
public class ConnectivityJobsTest extends AppTestBase {

    /** The system's view of the network (mobile data on or off, wifi off), then its connectivity broadcast. */
    private void network(boolean on) {
        Application context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the availability and the state of the mobile entry follow on, so offline means a
        // disconnected, unavailable mobile network rather than none at all.
        NetworkInfo mobile = ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, on, on ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        shadowOf(cm).setActiveNetworkInfo(on ? mobile : null); // first: null also forgets every network
        // Added after the active network is set, so getNetworkInfo by type still answers when
        // offline.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobile);
        // Wifi is always disconnected, so the mobile entry alone decides the outcome.
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        // The app's task as the system reports it: the screen in front on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // Read at each call, so whatever screen the test has opened is the one reported on top.
        task.topActivity = new ComponentName(context, app.front().getClass());
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        // The app.await() that follows lets the broadcast and whatever it triggers run before the
        // caller asserts.
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.await();
    }

    @Test
    public void goingOfflineShowsTheMainMenusBannerAndComingBackHidesIt() {
        // Sign-up ends on the main menu, as the last assertion confirms.
        signUp();
        network(false);
        assertTrue(app.find("id_no_net_warning").isShown());
        network(true);
        // Read straight from the front screen by resource id, since a hidden banner is the
        // expected state here.
        assertFalse(app.front().findViewById(com.seldavan.R.id.id_no_net_warning).isShown());
        assertFront(MainMenuActivity.class);
    }

    @Test
    public void theChangeIsHandedToTheScreenInFront() {
        signUp();
        // Opens MessageActivity from the work platform tab, so the main menu is no longer in
        // front.
        app.tap("id_slide_work_platform_layout").await().tap("id_fragment_list_add_view").await();
        assertFront(MessageActivity.class);
        network(false);
        // The screen in front shows its own unavailable message in its own view.
        assertEquals("当前网络不可用,请检查您的网络设置", app.text("id_unknowm_connext_tv"));
        network(true);
        assertFalse(app.front().findViewById(com.seldavan.R.id.id_unknowm_connext_layout).isShown());
    }
}
