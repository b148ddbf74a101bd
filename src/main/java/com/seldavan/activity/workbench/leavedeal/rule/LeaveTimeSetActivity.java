/*
 * Lets the user pick one value from a list built from buildOptions, or type a custom one, and
 * returns it in the "selectId" extra with RESULT_OK. Subclasses change the title, the keys, the
 * row drawing and the custom dialog through the protected hooks. The incoming selectId picks the
 * checked row, and a value outside the keys checks the custom row.
 */
package com.seldavan.activity.workbench.leavedeal.rule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.subscribeClass.LeaveRuleTimeAdapter;
import com.seldavan.databinding.ActivityLeaveTimeSetBinding;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Picks how many hours before class a leave must be asked for, returned to the caller as the
 * "selectId" extra; -2 means no limit and 999999 marks the custom option, typed in a dialog.
 */
public class LeaveTimeSetActivity extends BaseActivity<ActivityLeaveTimeSetBinding> {

    /**
     * The value passed in, or -2 when the caller sent none. It also prefills the custom dialog.
     */
    protected int selectId;
    /**
     * One map per option row, holding its key, text, the incoming value and whether it is checked.
     */
    private final List<Map<String, Object>> optionItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectId = getIntent().getIntExtra("selectId", -2);
        setupTitleOnly(getTitleText());

        // A value not among the presets selects the custom row, which shows the real value.
        SparseArray<String> optionArray = buildOptions();
        // For example, selectId 12 matches a key and checks its own row. selectId 48 matches none,
        // so the 999999 row is checked and still carries 48.
        int selectedOptionId = optionArray.indexOfKey(selectId) >= 0 ? selectId : 999999;
        for (int i = 0; i < optionArray.size(); i++) {
            Map<String, Object> data = new ArrayMap<>();
            data.put("id", optionArray.keyAt(i));
            data.put("desc", optionArray.valueAt(i));
            // Every row carries the incoming value so the custom row can show it.
            data.put("selectId", selectId);
            data.put("selected", selectedOptionId == optionArray.keyAt(i));
            optionItems.add(data);
        }
        binding.idTimeSetListview.setAdapter(createAdapter(optionItems));
        binding.idTimeSetListview.setOnItemClickListener((parent, view, position, id) -> onItemClick(position));
    }

    /**
     * Title hook, overridden by LeaveLimitSetActivity.
     */
    protected String getTitleText() {
        return "请假时间设置";
    }

    /**
     * The keys are the values returned; 999999 must stay the custom row's key, because onItemClick
     * and onCreate test for it.
     */
    protected SparseArray<String> buildOptions() {
        SparseArray<String> optionArray = new SparseArray<>();
        optionArray.put(-2, "不限制时间");
        optionArray.put(2, "提前2小时");
        optionArray.put(12, "提前12小时");
        optionArray.put(24, "提前24小时");
        optionArray.put(999999, "自定义");
        return optionArray;
    }

    /**
     * Hook for subclasses to draw rows differently.
     */
    protected LeaveRuleTimeAdapter createAdapter(List<Map<String, Object>> items) {
        return new LeaveRuleTimeAdapter(context, items);
    }

    /**
     * The layout must contain id_input_edit, id_close and id_submit.
     */
    protected int getCustomLayout() {
        return R.layout.dialog_leave_rule_time;
    }

    private void onItemClick(int position) {
        // The key is read from the row map, not from the position, so it follows whatever order
        // buildOptions produces.
        int id = (int) optionItems.get(position).get("id");
        if (id != 999999) {
            returnSelect(id);
        } else {
            showCustomDialog();
        }
    }

    private void showCustomDialog() {
        Dialog dialog = new Dialog(context);
        View dialogView = LayoutInflater.from(context).inflate(getCustomLayout(), null, false);
        EditText inputEdit = dialogView.findViewById(R.id.id_input_edit);
        // Only non-negative values prefill the field, so -2 or -1 leaves it empty.
        if (selectId >= 0) {
            inputEdit.setText(String.valueOf(selectId));
        }
        dialogView.findViewById(R.id.id_close).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(R.id.id_submit).setOnClickListener(v -> onCustomSubmit(inputEdit));
        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(dialogView);
        DialogUtil.setDialogWidth(this, dialogView);
    }

    private void onCustomSubmit(EditText inputEdit) {
        String value = inputEdit.getText().toString().trim();
        // One to six digits only, so parseInt below never meets a sign, a blank or an overflow.
        if (!value.matches("\\d{1,6}")) {
            showToast("请输入大于0的数字");
            return;
        }
        returnSelect(Integer.parseInt(value));
    }

    /**
     * Closes the screen and hands id back under the extra the caller reads.
     */
    private void returnSelect(int id) {
        Intent intent = new Intent();
        intent.putExtra("selectId", id);
        setResult(RESULT_OK, intent);
        finish();
    }
}
