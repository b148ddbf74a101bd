/*
 * Binds one staff row from its map: the name, a status line, a count of unfinished handover work
 * and a role badge whose circle color depends on the role. The two badge drawables are loaded once
 * in the constructor and reused for every row.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ListviewBuserdataItemBinding;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

public class BUserAdapter extends SeldaVanBaseAdapter<ListviewBuserdataItemBinding> {

    /**
     * Loaded once per adapter, so binding a row never fetches a drawable from resources; every
     * non-"店长" badge receives this same instance.
     */
    private final Drawable greenBackground;
    private final Drawable orangeBackground;

    public BUserAdapter(Context context) {
        super(context);
        this.greenBackground = context.getResources().getDrawable(R.drawable.shape_circle_job_bg_green);
        this.orangeBackground = context.getResources().getDrawable(R.drawable.shape_circle_job_bg_orange);
    }

    @Override
    public void bindItem(int position, ListviewBuserdataItemBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);

        String name = (String) item.get("name");
        // These casts unbox Integer values, so a missing key or a value of another type throws
        // when the row is bound.
        int workstatus = (int) item.get("workstatus");
        int worknum = (int) item.get("worknum");
        int bind = (int) item.get("bind");
        String role;

        if (!StringUtil.isBlank(name)) {
            itemViewBinding.idBuserdataAdapterName.setText(name);
        } else {
            itemViewBinding.idBuserdataAdapterName.setText("");
        }
        // Memo2 to Memo4 and the Memo1 color are reset first because rows are reused; only the
        // left-staff branch with pending work turns the extra memos back on.
        itemViewBinding.idBuserdataAdapterMemo2.setVisibility(View.GONE);
        itemViewBinding.idBuserdataAdapterMemo3.setVisibility(View.GONE);
        itemViewBinding.idBuserdataAdapterMemo4.setVisibility(View.GONE);
        itemViewBinding.idBuserdataAdapterMemo1.setTextColor(context.getResources().getColor(R.color.color_999999));
        // bind == 0 wins over workstatus, so an unactivated account shows "未激活" in orange whatever
        // its work status is.
        if (bind == 0) {
            itemViewBinding.idBuserdataAdapterMemo1.setText("未激活");
            itemViewBinding.idBuserdataAdapterMemo1.setTextColor(context.getResources().getColor(R.color.color_f09125));
        } else {
            if (workstatus == 0) {
                itemViewBinding.idBuserdataAdapterMemo1.setText("");
            } else {
                itemViewBinding.idBuserdataAdapterMemo1.setText("离职");
                // For example, worknum 3 shows "3项工作未交接"; worknum 0 keeps the three extra memos
                // hidden.
                if (worknum != 0) {
                    itemViewBinding.idBuserdataAdapterMemo2.setVisibility(View.VISIBLE);
                    itemViewBinding.idBuserdataAdapterMemo3.setVisibility(View.VISIBLE);
                    itemViewBinding.idBuserdataAdapterMemo3.setText(worknum + "项工作未交接");
                    itemViewBinding.idBuserdataAdapterMemo4.setVisibility(View.VISIBLE);
                }
            }
        }

        role = (String) item.get("role");
        // Only the exact role "店长" gets the orange badge; any other role, including null, gets
        // green.
        if ("店长".equals(role)) {
            itemViewBinding.idJobBg.setBackground(orangeBackground);
        } else {
            itemViewBinding.idJobBg.setBackground(greenBackground);
        }

        // The literal text "null" is treated like a blank role, so it is never shown on the badge.
        if (!StringUtil.isBlank(role) && !role.equals("null")) {
            itemViewBinding.idJob.setText(role);
        } else {
            itemViewBinding.idJob.setText("");
        }
    }
}
