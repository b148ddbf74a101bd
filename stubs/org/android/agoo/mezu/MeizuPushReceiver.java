// Stand-in for the Meizu vendor push receiver of Umeng push (org.android.agoo.mezu). Push does nothing
// here: the receiver ignores what it receives.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MeizuPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) { }
}
