/*
 * Builds a dialog without a title, in code, from an image and a message, and spins the image for
 * as long as the dialog is shown. The constructor lays out the views and styles the window.
 * onStart begins an endless one-second rotation and onStop clears it, so each showing starts the
 * spin again from zero.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Loading dialog shown while a request runs: the given image turning, with the message below.
 */
public class CustomProgressDialog extends Dialog {

    /**
     * Kept as a field so onStart and onStop can start and clear its animation.
     */
    private final ImageView loadingImage;

    public CustomProgressDialog(Context context, String message, int drawableId) {
        super(context);
        // The platform requires requestWindowFeature before setContentView, and it removes the
        // title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels: on a density-2.0 screen this is (int)(16 × 2.0) = 32 px on each side,
        // and the cast drops any fraction.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        loadingImage = new ImageView(context);
        loadingImage.setImageResource(drawableId);
        layout.addView(loadingImage);
        TextView messageText = new TextView(context);
        messageText.setText(message);
        messageText.setTextColor(Color.WHITE);
        layout.addView(messageText);
        setContentView(layout);
        if (getWindow() != null) {
            // Alpha 0xCC out of 0xFF makes the background about 80% opaque behind the white text.
            getWindow().setBackgroundDrawable(new ColorDrawable(0xCC333333));
        }
        // A tap outside does not close the dialog, but the back key still can, because cancelable
        // keeps its default.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Pivots of 0.5 relative to the view itself turn the image around its own centre.
        RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        turn.setDuration(1000);
        // INFINITE repeats with no end, so only clearAnimation in onStop stops it.
        turn.setRepeatCount(Animation.INFINITE);
        turn.setInterpolator(new LinearInterpolator());
        loadingImage.startAnimation(turn);
    }

    @Override
    protected void onStop() {
        loadingImage.clearAnimation();
        super.onStop();
    }
}
