/*
 * Tells whether an app package is installed before a share to it is offered.
 */
package com.seldavan.util.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class TencentUtil {

    /**
     * Whether WeChat is installed, so that something can be shared to it.
     */
    public static boolean isWxAppInstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which becomes false.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
