/*
 * A dialog that lets the user adjust a class fee in steps of 0.5, starting from the value given to
 * the constructor, and never lets it go below zero. On confirm it passes the fee to the listener,
 * if one is set, and closes; cancel just closes. setWarning has effect only before the dialog is
 * first created, because onCreate reads isWarning once to show or hide the warning row.
 */
package com.seldavan.activity.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;

public class AdjustClassTimeDialog2 extends Dialog {

    private AdjustClassTimeDialog2.OnClickListener listener;
    private ViewGroup rootView;
    private boolean isWarning = false;
    /**
     * The working fee; each button press changes it in place, and confirm reports its value at
     * that moment.
     */
    private double classFee;

    public AdjustClassTimeDialog2(Context context, double oriClassFee) {
        super(context, R.style.endClassDialog);
        classFee = oriClassFee;
    }

    public void setWarning(boolean isWarn) {
        isWarning = isWarn;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touching outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        getWindow().setGravity(Gravity.CENTER);

        rootView = (ViewGroup) getLayoutInflater().inflate(R.layout.adjust_class_time_dialog2, null);

        LinearLayout id_warning_layout = rootView.findViewById(R.id.id_warning_layout);
        if (isWarning) {
            id_warning_layout.setVisibility(View.VISIBLE);
        } else {
            id_warning_layout.setVisibility(View.GONE);
        }

        // The width is the screen width in pixels minus 48; for example, a 1080-pixel-wide screen
        // gives 1032.
        setContentView(rootView, new LinearLayout.LayoutParams(getScreenWidth() - 48, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A transparent window background lets the layout's own background and margins show.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bindViews();
    }


    public View getRootView() {
        return rootView;
    }

    private int getScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private void bindViews() {
        final TextView tx = this.findViewById(R.id.id_dialog_end_class_num);
        // The label uses the double's string form, so a fee of 2 shows as "2.0".
        tx.setText(classFee + "");

        this.findViewById(R.id.id_dialog_end_class_cancel).setOnClickListener(v -> onCancelClick(v));

        // +0.5
        this.findViewById(R.id.id_dialog_end_class_inc).setOnClickListener(v -> onIncreaseClick(tx, v));

        // -0.5
        this.findViewById(R.id.id_dialog_end_class_dec).setOnClickListener(v -> onDecreaseClick(tx, v));

        this.findViewById(R.id.id_dialog_end_class_btn).setOnClickListener(v -> onConfirmClick(v));
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onIncreaseClick(final TextView tx, View view) {
        // Steps of 0.5 are exact in binary floating point, so repeated presses do not drift: 1.0,
        // then 1.5, then 2.0.
        classFee = classFee + 0.5;
        tx.setText(classFee + "");
    }

    private void onDecreaseClick(final TextView tx, View view) {
        classFee = classFee - 0.5;
        // Clamps at zero: 0.5 becomes 0, and a further press keeps it at 0. A start value such as
        // 0.3 goes to -0.2 and is then set to 0.
        if (classFee < 0) {
            classFee = 0;
        }
        tx.setText(classFee + "");
    }

    private void onConfirmClick(View view) {
        // The listener is optional; without one, confirm only closes the dialog.
        if (null != listener) {
            listener.onClassFeeConfirmed(classFee);
        }
        dismiss();
    }

    public void setConfirmListener(AdjustClassTimeDialog2.OnClickListener onClickListener) {
        this.listener = onClickListener;
    }


    public interface OnClickListener {
        void onClassFeeConfirmed(double classFee);
    }
}
