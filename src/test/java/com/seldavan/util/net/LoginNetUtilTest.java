/*
 * Sets the user id as login does, then feeds a canned organisation-choice reply to
 * LoginNetUtil.applyLoginResult. It checks App's static session state afterwards: the shared
 * request parameters, the cached company name, the leave type and the rights. The second test
 * clears the in-memory state as a fresh process would find it, restores it from the saved session,
 * then ends it with clearSession.
 */
package com.seldavan.util.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.ArrayMap;

import org.robolectric.RuntimeEnvironment;

import com.seldavan.App;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * After login and the choice of an organisation, every request copies App.requestParams, which
 * then carries the user (tqid) and the organisation (bid); the session outlives the process and
 * ends with clearSession.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginNetUtilTest {

    /**
     * errcode 0 marks success; bid, bname, leavetype and currfunccodes are the fields the tests
     * check afterwards.
     */
    private static final String CHOOSE_REPLY = "{\"errcode\":0,\"errmsg\":\"\",\"bid\":\"b7\",\"buserid\":\"bu1\","
            + "\"busername\":\"Zhang\",\"companytype\":1,\"bname\":\"Sunny School\",\"leavetype\":1,"
            + "\"roles\":[{\"weight\":0,\"name\":\"店长\"}],\"currfunccodes\":[{\"funccode\":\"sys_b_right_daily_arrange\"}]}";

    @Test
    public void requestsAfterLoginCarryTheUserAndTheOrganisation() throws Exception {
        App.setUserId("1001"); // as LoginActivity does with the login reply's tqid
        new LoginNetUtil(RuntimeEnvironment.getApplication()).applyLoginResult(new JSONObject(CHOOSE_REPLY));

        // Copied as a request copies it, so the check sees what a request sends.
        Map<String, Object> request = new ArrayMap<>(App.requestParams);
        assertEquals("1001", request.get("tqid"));
        assertEquals("b7", request.get("bid"));
        assertEquals("Sunny School", App.companyNameCache);
        assertEquals(1, App.leaveType);
        // The rights are read only after loadUserRights has filled them, and then include the
        // reply's funccode.
        App.loadUserRights();
        assertTrue(App.userRights.contains("sys_b_right_daily_arrange"));
    }

    @Test
    public void theSessionIsRestoredInANewProcessAndEndsWithClearSession() throws Exception {
        App.setUserId("1001");
        new LoginNetUtil(RuntimeEnvironment.getApplication()).applyLoginResult(new JSONObject(CHOOSE_REPLY));

        // A new process starts with empty statics and restores the saved session.
        App.requestParams.clear();
        App.userId = null;
        App.businessId = null;
        // Only saved data is left to rebuild tqid, bid and businessId from.
        App.restoreSession();
        assertEquals("1001", App.requestParams.get("tqid"));
        assertEquals("b7", App.requestParams.get("bid"));
        assertEquals("b7", App.businessId);

        // After clearSession, userId is an empty string rather than null, and no parameters are
        // left.
        App.clearSession();
        assertEquals("", App.userId);
        assertTrue(App.requestParams.isEmpty());
    }
}
