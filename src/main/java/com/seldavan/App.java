/*
 * Holds the logged-in user's session in static fields and mirrors them to the private "session"
 * SharedPreferences, so a new process can reload them. onCreate stores the instance and then calls
 * restoreSession. Every static helper that reads preferences, the database or Volley reaches the
 * context through that instance. setUserId and setBusinessId keep the id fields and the shared
 * requestParams map in step. saveSessionConfig writes the persisted fields, and clearSession wipes
 * the file and reloads the defaults. Activities add themselves to activityStack so that
 * onTerminate can finish them all, and the Volley queue is built on first use.
 */
package com.seldavan;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.WindowManager;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.seldavan.activity.sqllite.UserRightFunctionDBManager;
import com.seldavan.activity.workbench.todayfollow.FollowListFragmentActivity;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.ConnectBrocastrReceive;
import com.seldavan.util.net.LoginNetUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;

/**
 * Application: holds the session of the logged-in user (kept in SharedPreferences so that a new
 * process resumes it), the base parameters every request carries, the Volley queue and the list of
 * live activities.
 */
public class App extends Application {

    /**
     * Name of the preferences file shared by saveSessionConfig, restoreSession and clearSession;
     * changing it leaves any stored session unread.
     */
    private static final String SESSION_PREFS = "session";

    /**
     * Set in onCreate before anything else runs. The static helpers below dereference it, so none
     * of them may be called before the Application exists.
     */
    private static App instance;
    /**
     * Created by getRequestQueue on its first call and then shared by every caller.
     */
    private static RequestQueue requestQueue;

    /**
     * The session's base request parameters ("tqid" and "bid"). Callers copy it into HashMaps of
     * String or of Object values, so it is declared without type arguments.
     */
    @SuppressWarnings("rawtypes")
    public static final ArrayMap requestParams = new ArrayMap();

    /** Logged-in user (tqid) and chosen organisation (bid). */
    public static String userId, businessId;
    /** Session key appended to every URL as ?key=. */
    public static String sessionKey;
    public static String mobile;
    /** The user's own name. */
    public static String userNameCache;
    /** "1" when the user has set a password (hassetpwd). */
    public static String hasSetPwd;
    public static String companyNameCache;
    /** Organisation type; "1" is a trial (demo) organisation. */
    public static String companyType;
    /** The user's id and name within the organisation (buserid, busername). */
    public static String buserId, buserName;
    /** Main role name, and the other roles as {"name": role}. */
    public static String mainRole;
    /**
     * Rebuilt by restoreSession from a stored JSON array of names. Each entry comes back as a map
     * holding only "name", so any other keys a caller put in a role are lost across a save and
     * restore.
     */
    public static final List<Map<String, Object>> roleList = new ArrayList<>();
    /** Remind flags of the workbench (gradeendremind, gradestudentendremind, balancelimitedremind). */
    public static boolean gradeEndRemind, gradeStudentEndRemind, balanceLimitedRemind;
    /** wxoatype: the organisation's WeChat account type. */
    public static int statusCode;
    /** The organisation's leave mode (leavetype). */
    public static int leaveType;
    /**
     * Null until loadUserRights runs and null again after clearSession; an empty list when no user
     * is logged in.
     */
    public static Collection<String> userRights;

    /** The WeChat account details (wxoa*) last read, and the mini-program status (wxshstatus). */
    public static String wxoaThumbnailUrl, wxoaName, wxoaCreateTime, lastPushUserId, wxoaBindTime, wxoaOperator;
    public static int lastCount;

    /** A newly created organisation whose "me" page the main menu still has to show. */
    public static String newBusiness;
    public static String pushDeviceToken = "";
    /** Target of a tapped push message, switched to when the main menu opens. */
    public static String pushUserId, pushBusinessId, pushBusinessName;
    public static String appSetting;

    /** Network state kept by ConnectManager. */
    public static boolean mobileConnected, wifiConnected, networkConnected;
    public static boolean needRefreshFeedbackList, needRefreshMessageList, needRefreshStudentInfo;

    /** Every live activity (registered in onCreate, removed in finish). */
    public static final Set<Activity> activityStack = new LinkedHashSet<>();
    /** Login and organisation screens that the main menu closes when it opens. */
    public static final List<Activity> activityList = new ArrayList<>();
    public static FollowListFragmentActivity followListActivity;
    /**
     * Bound to the main looper, so code on any thread can post UI work through it.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * One LayoutParams object per Application; getWindowLayoutParams hands every caller this same
     * instance.
     */
    private final WindowManager.LayoutParams windowLayoutParams = new WindowManager.LayoutParams();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be assigned before restoreSession, which reads preferences through instance.
        instance = this;
        restoreSession();
        // Connectivity changes reach the receiver while the app runs (one declared in the manifest gets none).
        registerReceiver(new ConnectBrocastrReceive(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /** Exit from the settings: every live activity is finished. */
    @Override
    public void onTerminate() {
        super.onTerminate();
        // Iterates over a copy because finishing an activity removes it from activityStack;
        // iterating the set itself while it shrinks would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static RequestQueue getRequestQueue() {
        // Built from the Application context, so the queue outlives any single activity.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(instance);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }

    public static Typeface getTypeface() {
        return Typeface.DEFAULT;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name. An id of 0 means it was not
        // found, and the method then returns 0 instead of throwing.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    public WindowManager.LayoutParams getWindowLayoutParams() {
        return windowLayoutParams;
    }

    public void registerActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void unregisterActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * A tapped push message names the user and organisation it is for: when that is the logged-in
     * user in another organisation, the organisation is chosen and the main menu reopened.
     */
    public void checkCompanySwitch() {
        // The push target is read once. All three push fields are always cleared afterwards, so a
        // second call does nothing until another push sets them.
        String bid = pushBusinessId;
        // Example: pushBusinessId "b2", businessId "b1" and pushUserId equal to userId leads to
        // chooseCompany("b2"). A blank target, the current organisation or another user's push
        // changes nothing.
        if (!StringUtil.isBlank(bid) && !bid.equals(businessId) && StringUtil.isEqual(pushUserId, userId)) {
            new LoginNetUtil(this, true).chooseCompany(bid);
        }
        pushUserId = null;
        pushBusinessId = null;
        pushBusinessName = null;
    }

    @SuppressWarnings("unchecked")
    public static void setUserId(String tqid) {
        // Keeps userId and the "tqid" parameter in step. A null id is stored as a null value under
        // the key rather than removing the key.
        userId = tqid;
        requestParams.put("tqid", tqid);
    }

    @SuppressWarnings("unchecked")
    public static void setBusinessId(String bid) {
        businessId = bid;
        // Keeps businessId and the "bid" parameter in step, in the same way as setUserId.
        requestParams.put("bid", bid);
    }

    public static void loadUserRights() {
        // With no user logged in, rights become an empty list without touching the database.
        if (StringUtil.isBlank(userId)) {
            userRights = new ArrayList<>();
        } else {
            userRights = new UserRightFunctionDBManager(instance).getFunctionCodes();
        }
    }

    public static void saveSessionConfig() {
        // Only each role's "name" is saved, as a JSON array of strings; restoreSession turns these
        // back into one-key maps.
        JSONArray roles = new JSONArray();
        for (Map<String, Object> role : roleList) {
            roles.put(role.get("name"));
        }
        // apply() writes in the background while the static fields stay current for this process.
        // Push targets, WeChat details and userRights are not written.
        instance.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).edit()
                .putString("userId", userId)
                .putString("businessId", businessId)
                .putString("sessionKey", sessionKey)
                .putString("mobile", mobile)
                .putString("userName", userNameCache)
                .putString("hasSetPwd", hasSetPwd)
                .putString("companyName", companyNameCache)
                .putString("companyType", companyType)
                .putString("buserId", buserId)
                .putString("buserName", buserName)
                .putString("mainRole", mainRole)
                .putString("roles", roles.toString())
                .putBoolean("gradeEndRemind", gradeEndRemind)
                .putBoolean("gradeStudentEndRemind", gradeStudentEndRemind)
                .putBoolean("balanceLimitedRemind", balanceLimitedRemind)
                .putInt("wxoaType", statusCode)
                .putInt("leaveType", leaveType)
                .apply();
    }

    @SuppressWarnings("unchecked")
    public static void restoreSession() {
        SharedPreferences sp = instance.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE);
        userId = sp.getString("userId", "");
        businessId = sp.getString("businessId", "");
        // Cleared first so that keys from an earlier session disappear. A blank stored id adds no
        // key at all rather than an empty one.
        requestParams.clear();
        if (!StringUtil.isBlank(userId)) {
            requestParams.put("tqid", userId);
        }
        if (!StringUtil.isBlank(businessId)) {
            requestParams.put("bid", businessId);
        }
        sessionKey = sp.getString("sessionKey", "");
        mobile = sp.getString("mobile", "");
        userNameCache = sp.getString("userName", "");
        hasSetPwd = sp.getString("hasSetPwd", "");
        companyNameCache = sp.getString("companyName", "");
        companyType = sp.getString("companyType", "");
        buserId = sp.getString("buserId", "");
        buserName = sp.getString("buserName", "");
        mainRole = sp.getString("mainRole", "");
        roleList.clear();
        JSONArray roles = new JSONArray();
        // If the stored value is corrupt, roles stays the empty array and roleList ends empty
        // instead of the restore failing.
        try {
            roles = new JSONArray(sp.getString("roles", "[]"));
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < roles.length(); i++) {
            Map<String, Object> role = new ArrayMap<>();
            role.put("name", roles.optString(i));
            roleList.add(role);
        }
        gradeEndRemind = sp.getBoolean("gradeEndRemind", false);
        gradeStudentEndRemind = sp.getBoolean("gradeStudentEndRemind", false);
        balanceLimitedRemind = sp.getBoolean("balanceLimitedRemind", false);
        // statusCode holds the value stored under "wxoaType".
        statusCode = sp.getInt("wxoaType", 0);
        leaveType = sp.getInt("leaveType", 0);
    }

    public static void clearSession() {
        // Empties the file; restoreSession then resets every persisted field to its default (empty
        // string, false or 0) and empties requestParams and roleList.
        instance.getSharedPreferences(SESSION_PREFS, Context.MODE_PRIVATE).edit().clear().apply();
        restoreSession();
        // Set back to null rather than empty, so userRights has no value until loadUserRights runs
        // again.
        userRights = null;
    }
}
