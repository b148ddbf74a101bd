/*
 * Provides static helpers that size a dialog's content view to the screen width minus a margin,
 * and that show an organization warning dialog.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.seldavan.util.common.DensityUtil;

public class DialogUtil {

    /**
     * 设置弹窗的宽,默认减80dp
     */
    public static void setDialogWidth(Activity context, View view) {
        // For example, on a 1080px-wide screen where 80dp is 240px, the content width becomes
        // 840px.
        setDialogWidthDp(context, view, 80);
    }

    /**
     * 设置弹窗的宽
     *
     * @param dpValue 要减的dp宽度
     */
    public static void setDialogWidthDp(Activity context, View view, int dpValue) {
        // The view must already sit in the dialog's content frame through setContentView.
        // Otherwise its params are null or of another type, and this cast, which is outside the
        // try, throws.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        // If reading the display fails, the width is left unchanged, while the centered gravity
        // set above still applies.
        try {
            Point point = new Point();
            context.getWindow().getDecorView().getDisplay().getSize(point);
            layoutParams.width = point.x - DensityUtil.dip2px(context, dpValue);
        } catch (Exception e) {

        }
    }


    /**
     * 展示机构警告
     * @param activity Activity
     * @param tips 提示
     */
    public static void showOrganizationWarning(final Activity activity, final String tips) {
        // A new dialog is built on each call with no listener, so its button only closes it.
        OrganizationWarningDialog dialog = new OrganizationWarningDialog(activity, tips);
        dialog.show();
    }
}
