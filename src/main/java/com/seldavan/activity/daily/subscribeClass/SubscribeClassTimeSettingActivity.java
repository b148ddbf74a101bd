/*
 * Lets the user pick an open or close lead time for a session in hours, where the labels show 48
 * as 2 days. The intent's "type" picks the title and the option set, and "selectId" is the current
 * value. Options are built in a SparseArray and copied into maps for LeaveRuleTimeAdapter. Tapping
 * a preset returns its key as the "selectId" result. The 999999 row instead opens a dialog for a
 * custom whole number, which is returned the same way.
 */
package com.seldavan.activity.daily.subscribeClass;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivitySubscribeClassTimeSettingBinding;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SubscribeClassTimeSettingActivity extends BaseActivity<ActivitySubscribeClassTimeSettingBinding> {

    /**
     * Only "open" and "close" are handled; any other value leaves no title and no options.
     */
    private String type;
    /**
     * Defaults to 0 when the extra is missing.
     */
    private int selectId;
    private final List<Map<String, Object>> optionItems = new ArrayList<>();
    /**
     * The adapter shares optionItems, so buildOptions must fill the list before initListView calls
     * notifyDataSetChanged.
     */
    private final LeaveRuleTimeAdapter optionAdapter = new LeaveRuleTimeAdapter(context, optionItems);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        selectId = getIntent().getIntExtra("selectId", 0);
        if(StringUtil.isEqual(type, "open")) {
            setupTitleOnly("开放时间设置");
        } else if(StringUtil.isEqual(type, "close")) {
            setupTitleOnly("关闭时间设置");
        }

        buildOptions();
        initListView();
    }

    private void buildOptions() {
        // SparseArray keeps keys in ascending order, so the list runs from -2 (or 24) up to the
        // 999999 custom row.
        SparseArray<String> optionArray = new SparseArray<>();
        if(StringUtil.isEqual(type, "open")) {
            optionArray.put(-2, "立即开放");
            optionArray.put(48, "提前2天开放");
            optionArray.put(72, "提前3天开放");
            optionArray.put(168, "提前7天开放");
            optionArray.put(999999, "自定义");
        } else if(StringUtil.isEqual(type, "close")) {
            optionArray.put(24, "提前1天关闭");
            optionArray.put(48, "提前2天关闭");
            optionArray.put(72, "提前3天关闭");
            optionArray.put(168, "提前7天关闭");
            optionArray.put(999999, "自定义");
        }

        // A current value that is not a preset marks the custom row. For example, selectId 36
        // selects 999999, and so does the default 0 under "open".
        int selectedKey = optionArray.indexOfKey(selectId) >= 0 ? selectId : 999999;
        for(int i = 0; i < optionArray.size(); i++) {
            Map<String, Object> data = new ArrayMap<>();
            data.put("id", optionArray.keyAt(i));
            data.put("desc", optionArray.valueAt(i));
            // Every row also carries the current selectId alongside its own id and selected flag.
            data.put("selectId", selectId);
            data.put("selected", selectedKey == optionArray.keyAt(i));
            optionItems.add(data);
        }
    }

    private void initListView() {
        binding.idSubscribeClassTimeSettingListview.setAdapter(optionAdapter);
        binding.idSubscribeClassTimeSettingListview.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
        optionAdapter.notifyDataSetChanged();
    }

    private void onItemClick(AdapterView<?> parent,
                             View view,
                             int position,
                             long id) {
        Map<String, Object> option = optionAdapter.getItem(position);
        int optionId = (int) option.get("id");
        // 999999 is the custom-entry row; every other key is returned directly.
        if(optionId != 999999) {
            Intent intent = new Intent();
            intent.putExtra("selectId", optionId);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            showCustomTimeDialog();
        }
    }

    private void showCustomTimeDialog() {
        Dialog dialog = new Dialog(context);
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_leave_rule_time, null, false);
        Button id_close = (Button) dialogView.findViewById(R.id.id_close);
        EditText id_input_edit = (EditText) dialogView.findViewById(R.id.id_input_edit);
        Button id_submit = (Button) dialogView.findViewById(R.id.id_submit);

        // Prefilled with the current value even when it matches a preset, for example "48".
        id_input_edit.setText(selectId + "");

        id_close.setOnClickListener(view -> dialog.dismiss());

        id_submit.setOnClickListener(view -> onCustomTimeSubmit(id_input_edit, view));

        dialog.show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(dialogView);
        DialogUtil.setDialogWidth(this, dialogView);
    }

    private void onCustomTimeSubmit(EditText id_input_edit, View v) {
        String value = id_input_edit.getText().toString().trim();
        // A blank entry only shows a toast; the dialog stays open for another try.
        if(StringUtil.isBlank(value)) {
            showToast("请输入时间！");
            return;
        }

        // Zero is accepted despite the message text; only negative values are rejected.
        // Non-numeric or overflowing input is rejected with the same message.
        int hours;
        try {
            hours = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            Toast.makeText(context, "请输入大于0的数字", Toast.LENGTH_SHORT).show();
            return;
        }
        if(hours < 0) {
            Toast.makeText(context, "请输入大于0的数字", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent();
        // value was already parsed and checked above, so this returns the same number; for
        // example, "12" returns 12.
        intent.putExtra("selectId", Integer.parseInt(value));
        setResult(RESULT_OK, intent);
        finish();
    }

}
