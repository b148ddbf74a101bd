/*
 * Wraps an AlertDialog that shows a list of map rows through ChooseListDialogAdapter and reports
 * the tapped position to the listener. The view, adapter and data are set up once in the
 * constructor, so the rows are fixed for the life of each instance. Tapping a row does not close
 * the dialog; only dismiss, or a touch outside, does. The context must be an Activity, because
 * show casts it to one for the width adjustment.
 */
package com.seldavan.activity.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.seldavan.R;
import com.seldavan.activity.adapter.ChooseListDialogAdapter;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.List;
import java.util.Map;

public class ChooseListDialog {

    private final View contentView;
    private OnItemClickListener itemClickListener;
    private final AlertDialog alertDialog;
    private final Context context;

    public ChooseListDialog(Context context, List<Map<String, Object>> dataList) {
        this.context = context;

        // Inflate view
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_list, null, false);
        ChooseListDialogAdapter adapter = new ChooseListDialogAdapter(context);
        ListView id_item_dialog_choose_list = contentView.findViewById(R.id.id_item_dialog_choose_list);
        id_item_dialog_choose_list.setAdapter(adapter);
        id_item_dialog_choose_list.setOnItemClickListener(this::onItemClicked);
        // The data is set after the adapter is attached to the ListView, and no later method can
        // replace it.
        adapter.setData(dataList);
        // Init dialog
        alertDialog = new AlertDialog.Builder(context).create();
        // Touching outside the dialog closes it.
        alertDialog.setCanceledOnTouchOutside(true);
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * If no listener is set, taps do nothing.
     */
    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            itemClickListener.onItemChosen(position);
        }
    }

    public void show() {
        if (!alertDialog.isShowing()) {
            alertDialog.show();
        }
        // The content view is set after show because AlertDialog installs its own layout when
        // first shown, and that would replace a view set earlier. The view is set again on every
        // call, even if the dialog is already showing.
        alertDialog.setContentView(contentView);
        // Adjust width
        DialogUtil.setDialogWidth((Activity) context, contentView);
    }

    public void dismiss() {
        if (alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return alertDialog.isShowing();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /* 点击监听接口 */
    public interface OnItemClickListener {
        /**
         * Receives the tapped row's position in the list under the name childSum.
         */
        void onItemChosen(int childSum);
    }
}
