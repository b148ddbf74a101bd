/*
 * Lists the contracts a student can use, optionally limited to a class, and returns the tapped
 * contract to the caller together with the caller's position. The list is reloaded on every
 * resume. A contract whose "isfit" is "0" asks for confirmation first, unless the screen was
 * opened with comefrom "adjust".
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SelectSignContractAdapter;
import com.seldavan.databinding.ActivitySelectSignContractBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class SelectSignContractActivity extends BaseActivity<ActivitySelectSignContractBinding> {

    private String studentId;
    private String selectId;
    private String classId;
    /**
     * The caller's index from the intent, -1 when absent. It is echoed back unchanged and is not
     * the tapped row.
     */
    private int position;
    private SelectSignContractAdapter contractAdapter;
    private String comeFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studentId = getIntent().getStringExtra("studentid");
        selectId = getIntent().getStringExtra("selectid");
        classId = getIntent().getStringExtra("classid");
        position = getIntent().getIntExtra("position", -1);
        comeFrom = getIntent().getStringExtra("comefrom");
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadContracts();
    }

    private void initView() {
        setupTitleOnly("选择签约合同");
        contractAdapter = new SelectSignContractAdapter(context);
        contractAdapter.setComeFrom(comeFrom);
        contractAdapter.setSelectId(selectId);
        binding.idSelectSignContractList.setAdapter(contractAdapter);
        binding.idSelectSignContractList.setOnItemClickListener(this::onContractItemClick);
    }

    private void onContractItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Map<String, Object> item = contractAdapter.getItem(position);
        // String.valueOf turns the value into a string, so both a string "0" and a numeric 0 match
        // the check below.
        String isfit = String.valueOf(item.get("isfit"));
        if ("0".equals(isfit) && !"adjust".equals(comeFrom)) {
            new DeleteTipDialog(context, "合同适用课程与当前所选课程不一致，是否继续？", v -> confirmContractSelection(item, v)).showDialog();
        } else {
            Intent intent = new Intent();
            intent.putExtra("contract", (Serializable) item);
            // this.position is needed because the parameter named position is the tapped row.
            intent.putExtra("position", this.position);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Confirmation handler: it returns the same result as a direct pick.
     */
    private void confirmContractSelection(Map item, View v) {
        Intent intent = new Intent();
        intent.putExtra("contract", (Serializable) item);
        intent.putExtra("position", position);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadContracts() {
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("studentid", studentId);
        // classid is sent only when non-blank, so without it the server is asked for the student's
        // contracts without a class filter.
        if (!StringUtil.isBlank(classId)) {
            paraMap.put("classid", classId);
        }
        PostRequestManager.post(context, RequestUrl.CONTRACT_LIST_FOR_USE.getFullUrl(), paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    // A failed response leaves the adapter's previous data in place.
                    contractAdapter.setData(JsonUtils.getDataList(result));
                }
            }
        });
    }

}
