/*
 * Shows a waiting dialog with an animated search icon. The first show inflates the layout and
 * starts the frame animation. Later shows reuse the same dialog. Dismissal stops the animation.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.seldavan.R;

/**
 *进机构弹出框
 *
 */
public class ComingOrganizationDilog {

    private final Activity activity;

    private AlertDialog dialog;


    private ImageView searchIcon;
    private AnimationDrawable animation;


    public ComingOrganizationDilog(Activity context) {
        this.activity = context;
    }

    public void show() {
        if (dialog == null) {
            createDialog();
        } else {
            dialog.show();
        }
    }

    public void createDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        dialog = builder.create();

        dialog.setOnDismissListener(this::onDismiss);


        View contentView = LayoutInflater.from(activity).inflate(R.layout.dailog_coming_organization, null, false);


        searchIcon = contentView.findViewById(R.id.searching_pb);
        // The icon's drawable must be an AnimationDrawable, or this cast throws.
        animation = ((AnimationDrawable) searchIcon.getDrawable());
        animation.start();


        dialog.show();
        dialog.setContentView(contentView);
    }

    /**
     * Runs on every dismissal, including one by Back or an outside tap, not only on calls to
     * dismiss.
     */
    private void onDismiss(DialogInterface dialog) {
        if (searchIcon != null) {
            animation.stop();
        }
    }

    /**
     * Does nothing if the dialog was never created or is already hidden.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
