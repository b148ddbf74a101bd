/*
 * Shows a list of existing customer records in a dialog, with a count heading and a close button;
 * tapping a row opens that customer's detail screen. The items list is owned here and handed to
 * the adapter by reference, so showWithData and updateData change the adapter's data in place and
 * then notify it. The content height follows the row count: wrap content for one row, at most
 * 300dp otherwise. createDialog, or showWithData which calls it, must run before updateData can
 * resize the view.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.databinding.ItemHadCustomBinding;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HadPhoneCustomDialog implements View.OnClickListener {

    private AlertDialog dialog;

    private View contentView;

    private final Context context;

    /**
     * This is the same list instance the adapter reads. It is cleared and refilled, never
     * replaced, so the adapter always sees the current data.
     */
    private final List<Map<String, Object>> items = new ArrayList<>();

    private HadCustomAdapter adapter;

    private TextView countTv;

    public HadPhoneCustomDialog(Context context) {
        this.context = context;
    }

    /**
     * newItems must not be null. The adapter and count updates are skipped if the dialog was never
     * created, but the height branches below use contentView, so they need createDialog to have
     * run.
     */
    public HadPhoneCustomDialog updateData(List<Map<String, Object>> newItems) {
        int prevCount = items.size();
        items.clear();
        items.addAll(newItems);
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (countTv != null) {
            countTv.setText("(" + items.size() + ")");
        }
        // The height changes only when crossing between one row and several. For example, 3 to 1
        // switches to wrap content and 1 to 4 fixes it at 300dp, while 3 to 5 or 0 to 2 leave it
        // as it is.
        if (prevCount > 1 && items.size() == 1) {
            contentView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            contentView.requestLayout();
        } else if (prevCount == 1 && items.size() > 1) {
            contentView.getLayoutParams().height = DensityUtil.dip2px(context, 300.0F);
            contentView.requestLayout();
        }
        return this;
    }

    public boolean isDialogShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * This can be called directly to prepare the views before showing; showWithData calls it when
     * no dialog exists yet. Calling it again builds a fresh dialog, view and adapter.
     */
    public void createDialog() {
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false);
        contentView = LayoutInflater.from(context).inflate(R.layout.had_custom_dialog, null, false);
        countTv = contentView.findViewById(R.id.id_student_count_tv);
        ListView id_had_custom_listview = contentView.findViewById(R.id.id_had_custom_listview);
        TextViewUtil.makeBold((TextView) contentView.findViewById(R.id.id_student_basedata_top));
        contentView.findViewById(R.id.id_had_custom_btn).setOnClickListener(this);
        adapter = new HadCustomAdapter(context, items);
        id_had_custom_listview.setAdapter(adapter);
    }

    public void showWithData(List<Map<String, Object>> queryRecords) {
        if (dialog == null) {
            createDialog();
        }
        // A null list neither changes the items nor shows the dialog.
        if (queryRecords != null) {
            items.clear();
            items.addAll(queryRecords);
            countTv.setText("(" + queryRecords.size() + ")");
            dialog.show();
            // The content is set after show(), and DialogUtil then sizes it using the FrameLayout
            // params this gives the view.
            dialog.setContentView(contentView);
            DialogUtil.setDialogWidth((Activity) context, contentView);
            // The height adjustment is posted so it reads the height after layout; read right
            // away, getHeight would not yet reflect the new rows.
            contentView.post(() -> adjustContentHeight());
            adapter.notifyDataSetChanged();
        }
    }

    // cap contentView height at 300dp
    private void adjustContentHeight() {
        // For example, a measured height of 1200px with 300dp equal to 900px sets 900px. A shorter
        // list is pinned at its own measured pixel height.
        contentView.getLayoutParams().height = Math.min(contentView.getHeight(), DensityUtil.dip2px(context, 300.0F));
        contentView.requestLayout();
    }

    public void dismissDialog() {
        if (isDialogShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_had_custom_btn) {
            dialog.dismiss();
        }
    }




    private static class HadCustomAdapter extends SeldaVanBaseAdapter<ItemHadCustomBinding> {

        HadCustomAdapter(Context context, List<Map<String, Object>> items) {
            super(context, items);
        }

        @Override
        public void bindItem(int position, ItemHadCustomBinding viewHolder, Map<String, Object> map) {
            super.bindItem(position, viewHolder, map);
            // The values are cast to String, so each of these keys must hold a String or be
            // absent.
            String name = StringUtil.trimToEmpty((String) map.get("name"));
            String createTime = StringUtil.trimToEmpty((String) map.get("createtime"));
            // An 8-character value is split 4-2-2 and joined with dashes; a value of any other
            // length is shown as given.
            if (createTime.length() == 8) {
                createTime = createTime.substring(0, 4) + "-" + createTime.substring(4, 6) + "-" + createTime.substring(6, 8);
            }
            // Names longer than five characters are cut to their first five characters followed by
            // "...".
            if (name.length() > 5) {
                name = name.substring(0, 5) + "...";
            }
            viewHolder.idHadCustomTv.setText(name);
            viewHolder.idHadCustomStatusTv.setText(StringUtil.trimToEmpty((String) map.get("followupstatus")));
            viewHolder.idHadCustomCreateTimeTv.setText(createTime);
            String students = (String) map.get("studentname");

            if (StringUtil.isBlank(students))
                viewHolder.idHadCustomStudentTv.setText(" -- ");
            else {
                // Comma-separated names are shown separated by slashes, so "A,B" becomes "A/B".
                students = students.replace(",", "/");
                viewHolder.idHadCustomStudentTv.setText(students);
            }
            // The listener is set on every bind, so a recycled row always opens the record of the
            // item currently bound to it.
            viewHolder.idItemLayout.setOnClickListener(v -> onItemClick(map, v));
        }

        private void onItemClick(Map map, View v) {
            String customid = (String) map.get("customid");
            Intent intent = new Intent(context, CustomRecordDetailActivity.class);
            // The result goes back to the host Activity's onActivityResult with request code 968.
            // The context must be an Activity for this cast.
            intent.putExtra("customid", customid);
            ((Activity) context).startActivityForResult(intent, 968);
        }
    }
}
