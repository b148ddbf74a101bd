/*
 * Builds a TipDialog showing the number; its click handler starts ACTION_DIAL, which opens the
 * dialer with the number filled in rather than calling.
 */
package com.seldavan.util.component.dailog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Asks before calling a number: the confirm button opens the dialer on it.
 */
public class AlterDailog {

    public static void showCallDialog(final Context context, final String mobile) {
        new TipDialog(context, mobile, v -> context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)))).show();
    }
}
