/*
 * Binds one row of a leave-rule time list from a map holding "id", "desc", "selected" and, when
 * needed, "selectId". The selected row shows its check icon, and the selected entry whose id is
 * 999999 also shows the "selectId" value as an hours-in-advance caption.
 */
package com.seldavan.activity.daily.subscribeClass;

import android.content.Context;
import android.view.View;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemLeaveRuleTimeListviewBinding;

import java.util.List;
import java.util.Map;

public class LeaveRuleTimeAdapter extends SeldaVanBaseAdapter<ItemLeaveRuleTimeListviewBinding> {

    public LeaveRuleTimeAdapter(Context context, List<Map<String, Object>> list) {
        super(context, list);
    }

    @Override
    public void bindItem(int position, ItemLeaveRuleTimeListviewBinding bind, Map<String, Object> data) {
        super.bindItem(position, bind, data);
        // These casts unbox directly, so a row map missing "id" or "selected" throws a
        // NullPointerException.
        int id           = (int) data.get("id");
        String desc      = (String) data.get("desc");
        boolean selected = (boolean) data.get("selected");
        bind.idTimeText.setText(desc);
        if (selected) {
            bind.idSelectIv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so selected and unselected rows
            // lay out alike.
            bind.idSelectIv.setVisibility(View.INVISIBLE);
        }
        // 自定义 展示自定义填写提前时长
        if (selected && id == 999999) {
            bind.idCustomText.setText("提前" + data.get("selectId") + "小时");
        } else {
            // Every other row gets an empty caption.
            bind.idCustomText.setText("");
        }
    }
}
