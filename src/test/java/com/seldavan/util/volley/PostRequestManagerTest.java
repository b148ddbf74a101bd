/*
 * Starts a local HTTP server whose /code/N path answers errcode N with errmsg "msg N". It posts
 * there through PostRequestManager without the loading dialog and runs the main looper until the
 * reply is handled. Each test checks one branch. Code 3 clears the session key, finishes the
 * activity and opens LoginActivity; code 4 shows the warning dialog. Code 5 shows a dialog whose
 * button opens SelectCompany2Activity with CLEAR_TOP, and other codes reach the listener
 * unchanged. The activity goes on App.activityStack first; the stack and server are reset after
 * each test.
 */
package com.seldavan.util.volley;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.login.SelectCompany2Activity;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The reply codes PostRequestManager handles before the caller's listener, against a local HTTP
 * server whose path /code/N answers {"errcode":N}.
 */
@RunWith(RobolectricTestRunner.class)
public class PostRequestManagerTest {

    private HttpServer server;
    private Activity activity;
    /**
     * The last reply the listener received; null means none yet, which the wait loop relies on.
     */
    private JSONObject received;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free loopback port, read back in post.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/code/", exchange -> {
            // For the path /code/4 this is "4", placed unquoted so errcode stays a number.
            String code = exchange.getRequestURI().getPath().substring("/code/".length());
            byte[] body = ("{\"errcode\":" + code + ",\"errmsg\":\"msg " + code + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The body length is known, so it is sent with a fixed content length.
            exchange.sendResponseHeaders(200, body.length);
            // Closing the body stream completes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The test activity on the stack; code 3 empties it, which ends the wait loop.
        App.activityStack.add(activity);
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Cleared so the next test starts with only its own activity.
        App.activityStack.clear();
    }

    /** Posts to /code/N without the loading dialog and runs the main looper until the reply is handled. */
    private void post(int code) throws Exception {
        // An array so the anonymous listener can set it.
        final boolean[] done = {false};
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/code/" + code;
        // false asks for no loading dialog, so the only dialog the wait can see is one the reply
        // shows.
        PostRequestManager.post(activity, url, new HashMap<String, Object>(), false, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                received = jsonObject;
            }

            @Override
            public void onError(VolleyError volleyError) {
                done[0] = true;
            }
        });
        // Code 3 leaves the activity stack empty, 4 and 5 show a dialog, the others reach the listener.
        for (int i = 0; i < 500 && received == null && !done[0] && ShadowDialog.getLatestDialog() == null
                && !App.activityStack.isEmpty(); i++) {
            // Volley delivers the reply on the main looper, so idling it lets the handling run.
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the network thread time; 500 rounds of 10 ms cap the wait at about 5 seconds.
            Thread.sleep(10);
        }
        // One more pass runs anything the handling itself posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void code3EndsTheSessionAndOpensLogin() throws Exception {
        // A non-empty key, so the clearing is visible.
        App.sessionKey = "expired-key";
        post(3);
        assertEquals("", App.sessionKey);
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(received);
    }

    @Test
    public void code4ShowsTheRuleChangeWarning() throws Exception {
        post(4);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The rule-change warning is the dialog that carries id_warning_btn.
        assertNotNull(dialog.findViewById(R.id.id_warning_btn));
        assertNull(received);
    }

    @Test
    public void code5ShowsTheTrialExpiryAndLeadsToTheOrganisationList() throws Exception {
        post(5);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(received);
        // This button leads on to the organisation list, as the next assertions check.
        dialog.findViewById(R.id.id_dialog_confirm_cancel).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectCompany2Activity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherCodesReachTheListener() throws Exception {
        post(0);
        assertEquals(0, received.getInt("errcode"));
        // Reset first: a non-null value would end the next wait loop before the second reply
        // arrives.
        received = null;
        post(1);
        // Code 1 also reaches the listener, with its message intact.
        assertEquals("msg 1", received.getString("errmsg"));
    }
}
