/*
 * Lets the user pick a consume type for a TextView from a list of maps holding "id" and "name".
 * Rows are marked with a green check when their name equals the TextView's current text. Picking a
 * row stores its id as the TextView's tag and its name as its text, then closes the dialog. The
 * TextView serves as both the source of the current selection and the destination of the new one.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemConsumeTypeBinding;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.List;
import java.util.Map;

public class ConsumeTypeDialog {



    /**
     * Synchronized on the class, so concurrent calls of this method run one at a time. Each call
     * builds its own dialog.
     */
    public synchronized static void showDialog(final List<Map<String, Object>> data, final TextView consumeTextview, Activity context) {

        final AlertDialog alertdialog = new AlertDialog.Builder(context).create();

        final View view = context.getLayoutInflater().inflate(R.layout.grade_setting_consumetype_dialog, null, false);


        TextViewUtil.makeBold((TextView) view.findViewById(R.id.id_top_tip_text));
        final ListView id_counsume_type_listview = (ListView) view.findViewById(R.id.id_counsume_type_listview);
        TextView id_top_tip_text_close_tv = (TextView) view.findViewById(R.id.id_top_tip_text_close_tv);

        id_top_tip_text_close_tv.setOnClickListener(v -> alertdialog.dismiss());

        ConsumeTypeAdapter consumeTypeDialogAdapter = new ConsumeTypeAdapter(data, consumeTextview, context);
        id_counsume_type_listview.setAdapter(consumeTypeDialogAdapter);
        id_counsume_type_listview.setOnItemClickListener((parent, itemView, position, id) -> {
            // The tag carries the chosen id for callers, while the text shows the name. The next
            // opening matches on that text.
            consumeTextview.setTag(data.get(position).get("id"));
            consumeTextview.setText((String) data.get(position).get("name"));
            alertdialog.dismiss();
        });

        alertdialog.setCancelable(true);
        alertdialog.show();
        alertdialog.setContentView(view);
        DialogUtil.setDialogWidth(context, view);
    }


    private static class ConsumeTypeAdapter extends SeldaVanBaseAdapter<ItemConsumeTypeBinding> {

        private final TextView consumeTextView;

        ConsumeTypeAdapter(List<Map<String, Object>> data, TextView consumeTextView, Context context) {
            super(context, data);
            this.consumeTextView = consumeTextView;
        }

        @Override
        public void bindItem(int position, ItemConsumeTypeBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);

            String consumeName = (String) item.get("name");
            itemViewBinding.idLeftConsumeText.setText(consumeName);

            // The divider is hidden only on the last row. With three items, position 2 shows none.
            if (position == data.size() - 1) {
                itemViewBinding.idLine.setVisibility(View.INVISIBLE);
            } else {
                itemViewBinding.idLine.setVisibility(View.VISIBLE);
            }

            // Each "name" must be non-null, because equals is called on it. Every entry whose name
            // matches the text gets the check.
            if (consumeName.equals(consumeTextView.getText().toString())) {
                itemViewBinding.idIsSelectIv.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_right_green));
            } else {
                itemViewBinding.idIsSelectIv.setImageBitmap(null);
            }

            // Only ids "2" and "3" set an explanation here. A blank or other id leaves idTip
            // untouched in this method.
            String id = (String) item.get("id");
            if (!StringUtil.isBlank(id)) {
                if ("2".equals(id)) {
                    itemViewBinding.idTip.setText("每次上课后扣除课时");
                } else if ("3".equals(id)) {
                    itemViewBinding.idTip.setText("首次加入班级即扣除整期课时");
                }
            }
        }
    }

}
