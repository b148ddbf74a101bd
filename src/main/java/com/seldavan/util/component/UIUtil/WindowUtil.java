/*
 * An instance attached to an activity's decor view compares the window's visible frame with its
 * full height on every layout. softInputHidden keeps the last state, so the listener hears only
 * about changes. The static helpers stand alone: they build a popup, take a snapshot of a view and
 * set the window alpha.
 */
package com.seldavan.util.component.UIUtil;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Window helpers: popups, view snapshots, dimming the activity behind a popup, and, as a layout
 * listener, telling when the soft keyboard shows or hides.
 */
public class WindowUtil implements View.OnLayoutChangeListener {

    public interface OnSoftInputChangeListener {
        void onSoftInputShow();

        void onSoftInputHide();
    }

    /**
     * Starts true, so a first layout with the keyboard closed reports nothing.
     */
    public boolean softInputHidden = true;
    private OnSoftInputChangeListener onSoftInputChangeListener;

    public WindowUtil() {
    }

    public WindowUtil(OnSoftInputChangeListener listener) {
        onSoftInputChangeListener = listener;
    }

    public void setOnSoftInputChangeListener(OnSoftInputChangeListener listener) {
        onSoftInputChangeListener = listener;
    }

    /** Listens to the layouts of the activity's whole window. */
    public void attach(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // Removing before adding keeps a second attach from registering this listener twice.
        decorView.removeOnLayoutChangeListener(this);
        decorView.addOnLayoutChangeListener(this);
    }

    /** The keyboard counts as shown while it covers more than a quarter of the window. */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Rect visible = new Rect();
        v.getWindowVisibleDisplayFrame(visible);
        int height = v.getRootView().getHeight();
        // With a 2000 px root, a visible bottom of 1200 leaves 800 px covered, at least 500, so
        // the keyboard counts as shown; a bottom of 1900 leaves 100 px and counts as hidden.
        boolean hidden = height - visible.bottom < height / 4;
        if (hidden != softInputHidden) {
            softInputHidden = hidden;
            if (onSoftInputChangeListener != null) {
                if (hidden) {
                    onSoftInputChangeListener.onSoftInputHide();
                } else {
                    onSoftInputChangeListener.onSoftInputShow();
                }
            }
        }
    }

    public static PopupWindow createPopupWindow(View contentView) {
        // The final true makes the popup focusable, so it takes key input while shown.
        return new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** What the view shows now, drawn into a bitmap of its size. */
    public static Bitmap getViewBitmap(View view) {
        // The view must already be laid out, since a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Pair with restoreBackground when the popup closes, or the window stays at half alpha.
     */
    public static void darkenBackground(Activity activity) {
        setBackgroundAlpha(activity, 0.5f);
    }

    public static void restoreBackground(Activity activity) {
        setBackgroundAlpha(activity, 1f);
    }

    private static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        // setAttributes must be called again for the changed alpha to take effect.
        activity.getWindow().setAttributes(params);
    }
}
