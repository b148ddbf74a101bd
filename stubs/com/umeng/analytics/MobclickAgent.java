// Stand-in for Umeng analytics' MobclickAgent (com.umeng.analytics). Maven Central serves the class
// (com.umeng.umsdk:common), but as Java 7 class files without stack maps, which the JVM refuses to
// load; here analytics does nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Umeng's records events, sign-ins and page sessions for upload.
 */
public class MobclickAgent {
    public static void onEvent(Context context, String eventId) { }

    public static void onProfileSignIn(String userId) { }

    public static void onResume(Context context) { }

    public static void onPause(Context context) { }
}
