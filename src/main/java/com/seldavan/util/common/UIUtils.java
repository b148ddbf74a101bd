/*
 * View helpers for rotating arrow-style views, an endless spin, coloring search matches in text,
 * and reading display metrics.
 */
package com.seldavan.util.common;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;

public class UIUtils {
	
	/*
	 * 控制View旋转
	 * View v 要旋转的View
	 * boolean isExpanded 展开 or 收起
	 */
	public static void animateRotation(View v, boolean isExpanded) {
        if (isExpanded) {
            // Expanding turns 0 to 180 and collapsing 180 to 360, which looks the same as 0, so
            // the next expand starts without a jump; both last 300 ms.
            ObjectAnimator.ofFloat(v, "rotation", 0f, 180f).setDuration(300).start();
        } else {
            ObjectAnimator.ofFloat(v, "rotation", 180f, 360f).setDuration(300).start();
        }
    }

    public static ObjectAnimator startSpinAnimation(View v) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(v, "rotation", 0f, 360f).setDuration(500);
        // The spin repeats until the caller cancels the returned animator.
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.start();
        return rotation;
    }

    /**
     * The text with each occurrence of the searched words in the given colour; null when there is
     * nothing to mark.
     */
    public static SpannableStringBuilder getChooseTextStyle(String text, String search, int color) {
        if (StringUtil.isBlank(text) || StringUtil.isBlank(search) || !text.contains(search)) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // The next search starts after the current match, so matches never overlap: "aaa" with
        // "aa" is marked only at index 0.
        for (int i = text.indexOf(search); i >= 0; i = text.indexOf(search, i + search.length())) {
            builder.setSpan(new ForegroundColorSpan(color), i, i + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
