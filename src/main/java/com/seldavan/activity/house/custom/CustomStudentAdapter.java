/*
 * Binds each student map to a list row showing a sex-based image, the name, age text from the
 * birthday and the intended class names, and lets the user delete a row after a confirmation
 * dialog. Deleting removes the entry from the adapter's data list, passes the new list to the
 * hosting context and redraws the list.
 */
package com.seldavan.activity.house.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ListItemCustomStudentBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;

import java.util.List;
import java.util.Map;

class CustomStudentAdapter extends SeldaVanBaseAdapter<ListItemCustomStudentBinding> {

    /**
     * The context given to the constructor must implement this; removeItem casts it without
     * checking.
     */
    interface DataChangeListener {
        void onDataChanged(List<Map<String, Object>> dataList);
    }

    CustomStudentAdapter(Context context, List<Map<String, Object>> dataList) {
        super(context, dataList);
    }

    @Override
    public void bindItem(int position, ListItemCustomStudentBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        itemViewBinding.idListItemDeleteLayout.setOnClickListener(view -> onDeleteClicked(position, view));
        // Only "男" sets a different image. Other values restore the image the view was inflated with.
        // The inflated image may be null, so it is kept in an array: a null tag means not yet kept.
        if (itemViewBinding.idCustomStudentImageview.getTag() == null) {
            itemViewBinding.idCustomStudentImageview.setTag(new Drawable[]{itemViewBinding.idCustomStudentImageview.getDrawable()});
        }
        if ("男".equals(item.get("sex"))) {
            itemViewBinding.idCustomStudentImageview.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_custom_03_05));
        } else {
            itemViewBinding.idCustomStudentImageview.setImageDrawable(((Drawable[]) itemViewBinding.idCustomStudentImageview.getTag())[0]);
        }
        itemViewBinding.idCustomStudentNameTextview.setText((String) item.get("name"));
        itemViewBinding.idCustomStudentBirthdayTextview.setText(DateFormatUtil.getAgeText((String) item.get("birthday")));
        // Joins the "name" value of each potential class with commas.
        itemViewBinding.idCustomStudentIntentionTextview.setText(StringUtil.joinByKey((List<Map<String, Object>>) item.get("potentialclasses"), "name", ","));
    }

    private void onDeleteClicked(int position, View view) {
        this.showDeleteDialog(position);
    }

    private void showDeleteDialog(int position) {
        new DeleteTipDialog(context, "删除添加学员！", view -> removeItem(position, view)).showDialog();
    }

    private void removeItem(int position, View view) {
        // Removes by the position captured when the row was bound, then notifies the host before
        // redrawing.
        this.data.remove(position);
        ((DataChangeListener) context).onDataChanged(this.data);
        this.notifyDataSetChanged();
    }
}
