package com.seldavan.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.SystemClock;
import android.view.MotionEvent;
import com.seldavan.App;
import com.seldavan.activity.house.StudentContractDetailActivity;
import com.seldavan.activity.house.StudentSteps;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/**
 * Base of the job tests: each test gets its own server stand-in and the app launched from the manifest's launcher,
 * past the guide a new install shows, on the login screen. The account steps below go through the app's own screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public abstract class AppTestBase {
    protected static final String ALICE = "13800000001", BOB = "13800000002", ORG = "Sunrise School";

    protected StubServer server;
    protected Driver app;

    @Before
    public void launch() {
        server = StubServer.start();
        System.setProperty("seldavan.server", server.getBaseUrl());
        app = new Driver().launch().await();
        app.page("id_navigation_viewpage", 1).tap("agree_service").tap("id_btn");
    }

    @After
    public void stop() {
        server.stop();
    }

    /** On the login screen's SMS layout: asks a code for the mobile; returns the code the stand-in sent. */
    protected String askCode(String mobile) {
        app.type("id_fast_login_username_text", mobile).tap("id_fast_login_password_input_layout").await();
        return server.smsCode(mobile);
    }

    protected void enterCode(String code) {
        app.type("id_fast_login_pwd_editText", code).tap("id_fast_login_button").await();
    }

    protected void smsLogin(String mobile) {
        enterCode(askCode(mobile));
    }

    /** On SetPasswordActivity: gives the new user a name and the password secret1. */
    protected void setNameAndPassword(String name) {
        app.type("id_name_edit", name).type("id_password_edit", "secret1").tap("id_sure_btn").await();
    }

    /** A new mobile logs in by SMS, names its user and creates the organisation org: ends on the main menu. */
    protected void signUp(String mobile, String name, String org) {
        smsLogin(mobile);
        app.tap("id_select_company_2_create");
        setNameAndPassword(name);
        app.type("id_create_company_name", org).type("id_create_company_addr", "1 Main Street").tap("id_create_company_button").await();
    }

    /** Alice signs up and creates ORG: ends on the main menu, as its manager with all rights. */
    protected void signUp() {
        signUp(ALICE, "Alice", ORG);
    }

    /** From the main menu: Me, settings, log out of the account: ends on the login screen. */
    protected void logout() {
        app.tap("id_slide_me_layout").tap("button_settings_push_message_1").tap("id_setting_exit").tap("id_exit_account").await();
    }

    /**
     * From the main menu: the parents tab's "+", add a parent with that name, mobile (may be empty) and students (by
     * name): ends on the new parent's page (CustomRecordDetailActivity).
     */
    protected void addParent(String name, String mobile, String... students) {
        app.tap("id_slide_user_layout").await().tap("id_fragment_list_add_view").tap("ic_custom_record_add_event_layout");
        app.type("id_custom_name_et", name).type("id_custom_phone_et", mobile);
        for (String student : students) {
            app.tap("id_custom_student_add_layout").type("id_custom_student_name_editview", student).tap("id_top_right_text");
        }
        app.tap("id_custom_agree_brn").await();
    }

    /** Alice signs up with the product "Piano 20" (2000, 20 hours); her parent Carol's Tom signs it. Ends on Tom's page. */
    protected void signedTom() {
        signUp();
        StudentSteps.addProduct(app, "Piano", "Piano 20", "2000", "20");
        app.tap("id_slide_user_layout").await();
        addParent("Carol", "13900000011", "Tom");
        StudentSteps.openStudent(app, 0);
        StudentSteps.buyFirstProduct(app);
        assertFront(StudentContractDetailActivity.class);
        app.back().await();
    }

    /** Alice (the manager) is given these roles besides 店长, as the operator would: no screen of the app does. */
    protected void giveAliceRoles(String... roles) {
        for (String role : roles) server.giveRole(ALICE, role);
    }

    protected void assertFront(Class<?> activity) {
        assertNotNull("the app has closed", app.front());
        assertEquals(app.screen(), activity, app.front().getClass());
    }

    /** Pulls that list down while every call is answered with errcode 1 ("busy"); returns the pull view after the answer. */
    protected PullToRefreshBase<?> pullDownAnsweredBusy(String idName) throws Exception {
        PullToRefreshBase<?> pull = (PullToRefreshBase<?>) app.find(idName);
        HttpServer busy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        busy.createContext("/", ex -> {
            byte[] b = "{\"errcode\":1,\"errmsg\":\"busy\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
        busy.start();
        System.setProperty("seldavan.server", "http://127.0.0.1:" + busy.getAddress().getPort());
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        app.await();
        System.setProperty("seldavan.server", server.getBaseUrl());
        busy.stop(0);
        return pull;
    }

    /** A call to the stand-in with the app's session, as the screens make it; returns the answer, which must succeed. */
    protected JSONObject post(String path, JSONObject body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + "/services/app/" + path + "?key=" + App.sessionKey).openConnection();
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        JSONObject answer = new JSONObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertEquals(answer.toString(), 0, answer.getInt("errcode"));
        return answer;
    }
}
