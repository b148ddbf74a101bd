/*
 * Static helpers over one private SharedPreferences file named "seldavan", opened from the
 * application context on every call.
 */
package com.seldavan.activity.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.seldavan.App;

/**
 * The app's settings (last account, update reminder, guide versions), kept in SharedPreferences.
 * A missing string reads as "" and a missing flag as false.
 */
public class SharedPreferenceUtil {

    private static SharedPreferences preferences() {
        return App.getAppContext().getSharedPreferences("seldavan", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a following get
        // sees the new value.
        preferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return preferences().getBoolean(key, false);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
