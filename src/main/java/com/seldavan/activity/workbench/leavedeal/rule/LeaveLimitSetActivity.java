/*
 * Reuses LeaveTimeSetActivity's picker for the leave count. It overrides the title, the option
 * keys, the custom row's text and the dialog layout; the result flow is inherited unchanged.
 */
package com.seldavan.activity.workbench.leavedeal.rule;

import android.util.SparseArray;

import com.seldavan.R;
import com.seldavan.activity.daily.subscribeClass.LeaveRuleTimeAdapter;
import com.seldavan.databinding.ItemLeaveRuleTimeListviewBinding;

import java.util.List;
import java.util.Map;

/**
 * Picks how many leaves are allowed, returned as "selectId" like LeaveTimeSetActivity: -2 means
 * no limit, -1 that every leave still costs the class.
 */
public class LeaveLimitSetActivity extends LeaveTimeSetActivity {

    @Override
    protected String getTitleText() {
        return "请假次数设置";
    }

    @Override
    protected SparseArray<String> buildOptions() {
        // Each key is the value sent back when its row is picked. SparseArray keeps keys in
        // ascending order, and that order is the row order: -2, -1, 1, 2, 3, 999999.
        SparseArray<String> optionArray = new SparseArray<>();
        optionArray.put(-2, "不限制次数");
        optionArray.put(-1, "请假一律扣课");
        optionArray.put(1, "可请假1次");
        optionArray.put(2, "可请假2次");
        optionArray.put(3, "可请假3次");
        optionArray.put(999999, "自定义");
        return optionArray;
    }

    @Override
    protected LeaveRuleTimeAdapter createAdapter(List<Map<String, Object>> items) {
        return new LeaveRuleTimeAdapter(context, items) {
            @Override
            public void bindItem(int position, ItemLeaveRuleTimeListviewBinding bind, Map<String, Object> data) {
                // The base binding runs first, so the count text set below is applied after
                // whatever the base adapter sets.
                super.bindItem(position, bind, data);
                // The custom row shows the typed count instead of hours.
                if ((boolean) data.get("selected") && (int) data.get("id") == 999999) {
                    bind.idCustomText.setText("可请假" + data.get("selectId") + "次");
                }
            }
        };
    }

    @Override
    protected int getCustomLayout() {
        // The layout must contain id_input_edit, id_close and id_submit, because the inherited
        // showCustomDialog looks up all three.
        return R.layout.dialog_leave_rule_limit;
    }
}
