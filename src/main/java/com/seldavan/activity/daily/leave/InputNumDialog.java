/*
 * Asks the user for a count in a small styled dialog and reports it back together with a
 * caller-chosen index. The constructor stores the index and builds the views. The field starts at
 * "0". Cancel only dismisses, while sure replaces an empty field with "0", calls the OnSureClick
 * handler and then dismisses. The handler has to be set through setSureOnclick before sure is
 * pressed.
 */
package com.seldavan.activity.daily.leave;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seldavan.R;

public class InputNumDialog {
    Context context;
    Dialog dialog;
    Button cancleBtn;
    Button sureBtn;
    EditText inputEdit;
    TextView titleText;
    /**
     * index is handed back unchanged, so one handler can serve several dialogs and tell them
     * apart.
     */
    int  index;

    public interface OnSureClick {
        void sureClick(int index, String count);
    }

    OnSureClick onSureClick;


    public InputNumDialog(final int index, Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.rightdailog);
        dialog.setContentView(R.layout.dialog_input_num);
        this.index=index;
        initComponent();
    }

    private void initComponent() {

        titleText = (TextView) dialog.findViewById(R.id.id_input_num_title);
        inputEdit = (EditText) dialog.findViewById(R.id.id_input_num_edit);
        // Prefilling "0" means the user starts from a valid count.
        inputEdit.setText("0");
        cancleBtn = (Button) dialog.findViewById(R.id.id_input_num_cancle);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        sureBtn = (Button) dialog.findViewById(R.id.id_input_num_sure);
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Editable editable = inputEdit.getText();
                String count;
                // Empty text becomes "0", so the handler always receives a non-empty string; any
                // other text passes through as typed. For example, "12" is sent as "12" and "" is
                // sent as "0".
                if (editable.toString().length() == 0) {
                    count = "0";
                } else {
                    count = editable.toString();
                }
                // The handler runs before dismiss, so it can still read the dialog state if it
                // needs to.
                onSureClick.sureClick(index,count);
                dismiss();
            }
        });
    }

    public void setSureOnclick(OnSureClick onClick) {
        this.onSureClick = onClick;
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }



    public Window getWindow() {
        return dialog.getWindow();
    }
}
