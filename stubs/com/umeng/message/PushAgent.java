// Stand-in for Umeng push's PushAgent (com.umeng.message). Maven Central serves it (com.umeng.umsdk:push),
// but as Java 7 class files without stack maps, which the JVM refuses to load, with native code, and it
// would register the device with Umeng's servers; here push does nothing.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static final PushAgent instance = new PushAgent();

    public static PushAgent getInstance(Context context) { return instance; }

    /**
     * Umeng's records app starts for push statistics.
     */
    public void onAppStart() { }
}
