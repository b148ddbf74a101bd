/*
 * Wraps an AlertDialog that shows a titled list of strings, marks the currently selected item with
 * a green check and forwards item taps to a listener the caller supplies. showDialog records the
 * selected value and builds the dialog on its first call; later calls only show the same dialog
 * again. The inner adapter reads the outer selectedItem field while binding rows, so the mark
 * follows the string passed to the last showDialog call. Tapping an item does not close the
 * dialog; the listener receives the dialog, position and value and decides.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanGenericAdapter;
import com.seldavan.databinding.SimpleDialogItemBinding;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.List;

public class SimpleCheckBoxDialogManager {

    private View contentView;
    private AlertDialog dialog;
    private String selectedItem;
    private final Activity activity;
    private List<String> items;
    private OnItemClickListener itemClickListener;
    private String title;

    public SimpleCheckBoxDialogManager(List<String> data, Activity activity, String title, OnItemClickListener onItemClickListener) {
        this.items = data;
        this.activity = activity;
        this.title = title;
        this.itemClickListener = onItemClickListener;
    }

    public void initDialog() {
        dialog = new AlertDialog.Builder(activity).create();

        contentView = LayoutInflater.from(activity).inflate(R.layout.simple_list_dialog, null, false);
        TextView id_label_title = contentView.findViewById(R.id.id_label_title);
        id_label_title.setText(title);

        TextViewUtil.makeBold(id_label_title);
        contentView.findViewById(R.id.id_cencel_tv).setOnClickListener(this::onCancelClick);
        final DialogItemAdapter adapter = new DialogItemAdapter(activity, items);
        ListView id_listview = contentView.findViewById(R.id.id_listview);
        id_listview.setAdapter(adapter);
        // A transparent selector removes the default row highlight, leaving the check image as the
        // only selection cue.
        id_listview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        id_listview.setOnItemClickListener(this::onItemClick);
    }

    private void onCancelClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (itemClickListener != null) {
            // position indexes the same items list handed to the adapter, so the value passed is
            // the tapped row's string.
            itemClickListener.onItemSelected(dialog, position, items.get(position));
        }
    }

    public void showDialog(String str) {
        selectedItem = str;
        if (dialog == null) {
            initDialog();
            // On first creation the dialog is shown before its content view and width are set; on
            // reuse, the content and width from the first call stay in place.
            dialog.show();
            dialog.setContentView(contentView);
            DialogUtil.setDialogWidth(activity, contentView);
        } else {
            dialog.show();
        }
    }

    private class DialogItemAdapter extends SeldaVanGenericAdapter<SimpleDialogItemBinding, String> {
        DialogItemAdapter(Context context, List<String> data) {
            super(context, data);
        }

        @Override
        public void bindItem(int position, SimpleDialogItemBinding itemViewBinding, String item) {
            super.bindItem(position, itemViewBinding, item);
            // With a blank selection no row shows a check; otherwise only rows equal to
            // selectedItem do, so items A, B, C with selectedItem B mark only the second row.
            if (StringUtil.isBlank(selectedItem)) {
                itemViewBinding.idSelectIv.setVisibility(View.GONE);
            } else {
                if (item.equals(selectedItem)) {
                    itemViewBinding.idSelectIv.setVisibility(View.VISIBLE);
                    itemViewBinding.idSelectIv.setImageResource(R.mipmap.ic_right_green);

                } else {
                    itemViewBinding.idSelectIv.setVisibility(View.GONE);
                }
            }
            itemViewBinding.idItemTip.setText(item);
        }
    }

    public interface OnItemClickListener {
        void onItemSelected(Dialog dialog, int position, String selectedValue);
    }
}
