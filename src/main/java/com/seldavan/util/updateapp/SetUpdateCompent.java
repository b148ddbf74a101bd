/*
 * Holds one offered version and its package details, shows the matching dialog, and on
 * confirmation hands the package URL to the system DownloadManager. Any updateMode other than 1
 * gets the dialog that can be dismissed. The confirm and cancel listeners are optional hooks that
 * run before the dialog's own action; declining a forced update finishes every open activity and
 * does not call the cancel listener. The source string is only written to the log.
 */
package com.seldavan.util.updateapp;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.seldavan.App;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.CheckUpdateDialog;
import com.seldavan.util.component.dailog.ForceUpdateDialog;

import java.util.ArrayList;

/**
 * Offers a new version of the app (update_mode 1: forced, 2: optional) and downloads its package.
 */
public class SetUpdateCompent {

    private final Context context;
    private final String pkgLocation;
    private final String versionName;
    private final String prompt;
    private final String pkgSize;
    private final int updateMode;
    private String source = "";
    private Runnable confirmListener;
    private Runnable cancelListener;

    public SetUpdateCompent(Context context, String pkgLocation, String versionName, String prompt, String pkgSize, int updateMode) {
        this.context = context;
        this.pkgLocation = pkgLocation;
        this.versionName = versionName;
        this.prompt = prompt;
        this.pkgSize = pkgSize;
        this.updateMode = updateMode;
    }

    /**
     * An optional update can be put off (the cancel listener hears it); declining a forced one
     * closes the app.
     */
    public void showUpdateDialog() {
        if (updateMode == 1) {
            new ForceUpdateDialog(context, prompt, v -> closeApp(), v -> confirm()).showDialog();
        } else {
            new CheckUpdateDialog(context, prompt, v -> cancel(), v -> confirm()).show();
        }
    }

    public void setOnConfirmListener(Runnable listener) {
        confirmListener = listener;
    }

    public void setOnCancelListener(Runnable listener) {
        cancelListener = listener;
    }

    /** Where the update was asked for, e.g. "check" from the settings. */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Downloads the package with the system's download manager, which shows its progress.
     */
    public void startUpdate() {
        Log.i("SetUpdateCompent", "update from " + source + ": " + pkgLocation);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(pkgLocation));
        // Uses the version name as the download title, or the app's label when the name is blank.
        request.setTitle(StringUtil.isBlank(versionName) ? context.getApplicationInfo().loadLabel(context.getPackageManager()) : versionName);
        request.setDescription(pkgSize);
        // The notification stays visible while the download runs and after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The package is saved as update.apk in the app's own external Downloads folder; enqueue
        // returns at once while the system service carries out the download.
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    private void confirm() {
        // The listener runs before the download is queued.
        if (confirmListener != null) {
            confirmListener.run();
        }
        startUpdate();
    }

    private void cancel() {
        if (cancelListener != null) {
            cancelListener.run();
        }
    }

    private void closeApp() {
        // Iterates over a copy, so finishing an activity cannot disturb the loop if it changes
        // App.activityStack.
        for (Activity activity : new ArrayList<>(App.activityStack)) {
            activity.finish();
        }
    }
}
