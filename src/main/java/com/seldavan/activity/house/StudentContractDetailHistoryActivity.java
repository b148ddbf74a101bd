/*
 * Shows the change history of one student contract and lets the user act on it. The contract and
 * student extras are read in onCreate, and loadHistory posts the contract id plus any filter
 * values to the record-list endpoint. It runs on every resume and after each filter change, cancel
 * or approval. Adapter callbacks route cancel and confirm actions to their own endpoints, which
 * reload the list on success. The add and deduct buttons open AdjustHourActivity with the same
 * extras, and the record counts from the last successful load are exposed through
 * buildQueryParams.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.StudentContractDetailHistoryAdapter;
import com.seldavan.databinding.ActivityStudentContractDetailHistoryBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.MapUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentContractDetailHistoryActivity extends BaseActivity<ActivityStudentContractDetailHistoryBinding> {

    /**
     * Student details come from the launching intent and are only forwarded unchanged to
     * AdjustHourActivity.
     */
    private String name;
    private String nickname;
    private String sex;
    private String age;
    private String studentId;

    private String contractId;
    private StudentContractDetailHistoryAdapter adapter;

    /**
     * Holds the current filter selection; applyFilter replaces it wholesale and loadHistory merges
     * it into every request after "id", so a filter key named "id" would override the contract id.
     */
    private final Map<String, Object> filterParams = new ArrayMap<>();
    private StudentContractHistoryFilter filterPopup;
    /**
     * These counts start at 0 and change only when a load returns code 0; a failed load keeps the
     * previous values.
     */
    private int totalCount = 0;
    private int unconfirmCount = 0;
    private int confirmedCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extras must be read before initView, because the adapter is built with studentId.
        super.onCreate(savedInstanceState);
        name = getIntent().getStringExtra("name");
        nickname = getIntent().getStringExtra("nickname");
        sex = getIntent().getStringExtra("sex");
        age = getIntent().getStringExtra("age");
        studentId = getIntent().getStringExtra("studentid");
        contractId = getIntent().getStringExtra("contractid");

        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means returning from AdjustHourActivity refreshes
        // the list, so a new adjustment shows up without extra wiring.
        loadHistory();
    }

    private void initView() {
        setupTitleWithRightImage("合同历史记录", R.mipmap.ic_custom_filter_gray, this::onFilterClick);
        adapter = new StudentContractDetailHistoryAdapter(context, studentId);
        adapter.setCancelContractListener(this::cancelContract);
        adapter.setConfirmAdjustListener(this::approveHistory);
        binding.idStudentContractDetailHistoryListview.setAdapter(adapter);

        binding.idBtnAdd.setOnClickListener(this::onAddClick);
        binding.idBtnDeduct.setOnClickListener(this::onDeductClick);

        // Both buttons follow the same permission check: with the class-hour modify right they are
        // enabled with their normal backgrounds, otherwise disabled and greyed.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_classhour_modi.getCode())) {
            binding.idBtnAdd.setEnabled(true);
            binding.idBtnAdd.setBackground(getResources().getDrawable(R.drawable.shape_bg_cricle_green));
            binding.idBtnDeduct.setEnabled(true);
            binding.idBtnDeduct.setBackground(getResources().getDrawable(R.drawable.selector_normal_btn));
        }   else  {
            binding.idBtnAdd.setEnabled(false);
            binding.idBtnAdd.setBackground(getResources().getDrawable(R.drawable.shape_bg_aaaaaa));
            binding.idBtnDeduct.setEnabled(false);
            binding.idBtnDeduct.setBackground(getResources().getDrawable(R.drawable.shape_bg_aaaaaa));
        }

        //合同已取消时隐藏按钮
        if(getIntent().getBooleanExtra("hasCancelled",false))
        {
            // For a cancelled contract the whole button bar is hidden, which overrides the enabled
            // state set above.
            binding.idButtonLayout.setVisibility(View.GONE);
        }
    }

    private void onFilterClick(View v) {
        showFilterPopup();
    }

    private void approveHistory(Map map, String reason) {
        //操作类型3和5使用 CLASSFEE_DEPOSIT_APPROVE，其余使用 CLASSFEE_DRAW_APPROVE
        String operate = String.valueOf(map.get("operate"));
        String url;
        if (!"3".equals(operate) && !"5".equals(operate)) {
            url = RequestUrl.CLASSFEE_DRAW_APPROVE.getFullUrl();
        } else {
            url = RequestUrl.CLASSFEE_DEPOSIT_APPROVE.getFullUrl();
        }
        submitApprove(url, reason, map);
    }

    private void onAddClick(View v) {
        Intent intent = new Intent(context, AdjustHourActivity.class);
        // This handler and onDeductClick send identical extras; only "isadd" differs (true here,
        // false for deduct).
        intent.putExtra("isadd", true);
        intent.putExtra("name", name);
        intent.putExtra("nickname", nickname);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        intent.putExtra("studentid", studentId);
        intent.putExtra("contractid", contractId);
        startActivity(intent);
    }

    private void onDeductClick(View v) {
        Intent intent = new Intent(context, AdjustHourActivity.class);
        intent.putExtra("isadd", false);
        intent.putExtra("name", name);
        intent.putExtra("nickname", nickname);
        intent.putExtra("age", age);
        intent.putExtra("sex", sex);
        intent.putExtra("studentid", studentId);
        intent.putExtra("contractid", contractId);
        startActivity(intent);
    }

    private void showFilterPopup() {
        // The popup is created once and reused, so later openings show the same filter instance
        // rather than a new one.
        if (filterPopup == null) {
            filterPopup = new StudentContractHistoryFilter(new IFilterSupport() {
                @Override
                public BaseActivity<?> getActivity() {
                    return StudentContractDetailHistoryActivity.this;
                }

                @Override
                public View getMaskView() {
                    return binding.idGrayShadeView;
                }

                @Override
                public ViewGroup getParentView() {
                    return binding.idParentLayout;
                }
            }, this::applyFilter, true);
        }
        filterPopup.showFilter();
    }

    private void applyFilter(Map paraMap) {
        // Clearing first means a null or empty map from the popup removes all filters before the
        // reload.
        filterParams.clear();
        if (MapUtils.isNotEmpty(paraMap)) {
            filterParams.putAll(paraMap);
        }
        loadHistory();
    }

    private void loadHistory() {
        // The shared base parameters are copied, so adding "id" and filter keys never changes
        // App.requestParams.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", contractId);
        if (MapUtils.isNotEmpty(filterParams)) {
            paraMap.putAll(filterParams);
        }
        PostRequestManager.postWithLoading(context, RequestUrl.CONTRACT_LIST_RECORD.getFullUrl(), paraMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(final JSONObject result) throws JSONException {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // optInt falls back to 0 when the response lacks a count field.
                    totalCount = result.optInt("total", 0);
                    unconfirmCount = result.optInt("unconfirmcount", 0);
                    confirmedCount = result.optInt("confirmedcount", 0);

                    // Each plain field maps to itself. The four class lists below are instead
                    // given a single-entry list naming "classname" as their nested key.
                    Map<String, Object> keyMap = new ArrayMap<>();
                    String[] fieldKeys = {"isconfirm", "operatorname", "operatortime", "operate", "balance", "balancebonus", "validitytype",
                            "validityperiod", "startdate", "enddate", "gradeid", "gradename", "calendarclassid", "date", "periodstarttime",
                            "periodendtime", "status", "sourceid", "confirmcontent", "content", "toconfirmrecordid",
                            "oricontractno", "oristarttime", "oriendtime", "orivaliditytype", "orivalidityperiod", "oridealprice",
                            "orisales", "newcontractno", "newstarttime", "newendtime", "newvaliditytype", "newvalidityperiod",
                            "newdealprice", "newsales", "cancelstatus", "refundfee", "newcreatetime", "oricreatetime"};
                    for (String key : fieldKeys) {
                        keyMap.put(key, key);
                    }

                    //原合同可提课程
                    keyMap.put("oribonusfitclasses", Collections.singletonList("classname"));
                    keyMap.put("orifitclasses", Collections.singletonList("classname"));
                    //新合同可提课程
                    keyMap.put("newbonusfitclasses", Collections.singletonList("classname"));
                    keyMap.put("newfitclasses", Collections.singletonList("classname"));

                    //附加请假限制字段
                    if (App.leaveType==1) {
                        keyMap.put("orileavetimelimit", "orileavetimelimit");
                        keyMap.put("newleavetimelimit", "newleavetimelimit");
                        keyMap.put("orileavecountlimit", "orileavecountlimit");
                        keyMap.put("newleavecountlimit", "newleavecountlimit");
                    }
                    List<Map<String, Object>> list = JsonUtils.extractList(result, keyMap);
                    //处理小时数
                    StringUtil.normalizeHours(list,"balance");
                    StringUtil.normalizeHours(list,"balancebonus");
                    adapter.setData(list);
                } else {
                    // Only non-zero codes reach this toast; the list keeps its previous data.
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void cancelContract(String id) {
        String url = RequestUrl.CLASSFEE_CANCEL.getFullUrl();
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id",id);
        // Only code 0 triggers a reload; any other code gets no toast from this method, unlike
        // loadHistory and submitApprove.
        PostRequestManager.post(context,url,paraMap,true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(final JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    loadHistory();
                }
            }
        });
    }


    private void submitApprove(String url, String reason, Map<String, Object> map) {
        // The request id is the record's "toconfirmrecordid" field, not the record's own id, and
        // the user's reason is sent as "content".
        String toconfirmrecordid = (String) map.get("toconfirmrecordid");

        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", toconfirmrecordid);
        paraMap.put("content", reason);
        // A successful approval reloads the history so the confirm state and counts refresh; a
        // failure shows the server message.
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(final JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    loadHistory();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * 返回学员ID及记录数量统计。
     */
    public Map<String, Object> buildQueryParams() {
        // Counts are sent as strings: for example, a total of 5 becomes "5". Before the first
        // successful load every count is "0".
        Map<String, Object> map = new ArrayMap<>();
        map.put("studentid", studentId);
        map.put("totalcount", "" + totalCount);
        map.put("unconfirmcount", "" + unconfirmCount);
        map.put("confirmedcount", "" + confirmedCount);
        return map;
    }
}
