/*
 * Lets the user pick one sales counselor and submits a renewal that assigns that counselor to the
 * customers carried in the incoming "lineMap" extra. onCreate first builds the view, reading the
 * map and wiring the list, and then calls loadCounselors to fill the adapter from the server. Taps
 * on the list toggle selectedSalesId, which also enables or disables the "完成" title button. That
 * button runs submitRenewal, which stamps the id into the map and posts it; a successful post
 * returns RESULT_OK to the caller and closes the screen.
 */
package com.seldavan.activity.workbench.contracttip;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SelectNewCounselorAdapter;
import com.seldavan.databinding.ActivitySelectNewCounselorBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectNewCounselorActivity extends BaseActivity<ActivitySelectNewCounselorBinding> {
    /**
     * Id of the chosen counselor. A blank value means nothing is chosen: the done button stays
     * disabled and submitRenewal stops with a toast.
     */
    public String selectedSalesId;
    /**
     * Request body for the renewal post, taken from the "lineMap" intent extra or an empty map
     * when the extra is absent. submitRenewal expects a "customlist" list of maps inside it.
     */
    private HashMap<String,Object> lineMap;
    private SelectNewCounselorAdapter counselorAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        loadCounselors();
    }

    private void initView(){
        setupTitleWithRightText("选择新顾问",
                "完成",v->submitRenewal(v));
        lineMap = (HashMap<String, Object>) getIntent().getSerializableExtra("lineMap");
        if (lineMap == null) {
            lineMap = new HashMap<String,Object>();
        }
        // Nothing in this class sets selectedSalesId before this point, so a fresh screen starts
        // with the done button disabled.
        if (StringUtil.isBlank(selectedSalesId)) {
            topRightText.setTextColor(getResources().getColor(R.color.color_744205));
            topRightView.setEnabled(false);
        } else {
            topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
            topRightView.setEnabled(true);
        }
        counselorAdapter = new SelectNewCounselorAdapter(this);
        binding.idSelectNewCounselorListview.setAdapter(counselorAdapter);
        binding.idSelectNewCounselorListview.setOnItemClickListener((parent, view, position, id) -> onCounselorSelected(parent, view, position, id));
    }

    private void submitRenewal(View v) {
        if(StringUtil.isBlank(selectedSalesId)){
            showToast("请选择销售人员");
            return;
        }
        // The map is changed in place: renewalstatus becomes "2" and every customlist entry gets a
        // "saleid" equal to the chosen id.
        lineMap.put("renewalstatus","2");
        List<Map> list = (List<Map>) lineMap.get("customlist");
        for(Map map : list){
            map.put("saleid",selectedSalesId);
        }
        String url = RequestUrl.RENEWAL_RENEWAL.getFullUrl();
        PostRequestManager.postWithLoading(v.getContext(),url,lineMap,new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) throws JSONException {
                // Only a body that JsonUtils reports as successful closes the screen. Otherwise
                // the server's "errmsg" is shown and the user can submit again.
                if(JsonUtils.isSuccess(jsonObject)){
                    showToast("处理成功");
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast(jsonObject.getString("errmsg"));
                }
            }
        });
    }

    /**
     * Example: with "A" selected, a tap on row B makes "B" the selection and keeps the done button
     * enabled. A further tap on B leaves the selection blank and the button disabled again.
     */
    private void onCounselorSelected(AdapterView parent, View view, int position, long id) {
        Map<String, Object> item = counselorAdapter.getItem(position);
        // tapping the already selected counselor clears the selection
        if (!StringUtil.isBlank(selectedSalesId) && selectedSalesId.equals(item.get("id"))) {
            if (selectedSalesId.equals(item.get("id"))) {
                selectedSalesId = "";
            }
        } else {
            selectedSalesId = (String) item.get("id");
        }
        if (StringUtil.isBlank(selectedSalesId)) {
            topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
            topRightView.setEnabled(false);
        } else {
            topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
            topRightView.setEnabled(true);
        }
        // Redraws the list after the selection changes.
        counselorAdapter.notifyDataSetChanged();
    }

    private void loadCounselors() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        // Copies the shared App.requestParams so that adding "rolename" does not change the map
        // other requests reuse.
        ArrayMap<String, Object> paramMap = new ArrayMap<String, Object>(App.requestParams);
        paramMap.put("rolename", "销售顾问");
        PostRequestManager.post(context, url, paramMap,true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg resp = handleResponse(jsonObject);
                // A code of 0 from handleResponse means the counselor list arrived, and it
                // replaces the adapter's data. Any other code only shows its message.
                if (resp.getCode() == 0) {
                    counselorAdapter.setData(JsonUtils.getDataList(jsonObject));
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }
}
