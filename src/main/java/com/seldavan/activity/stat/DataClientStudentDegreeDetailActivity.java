/*
 * Shows the seat detail for one class or one teacher chosen on the list screen. onCreate reads id,
 * name and searchFlag from the Map extra and sets the title and labels, and every onResume reloads
 * by POST from the class or teacher detail URL. On success, the list is filled from the data, and
 * the summary is read either as one map (class) or as a list whose first two entries fill the two
 * summary rows (teacher). Tapping a row opens grade detail with that row's gradeid.
 */
package com.seldavan.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.DataClientDegreeDetailAdapter;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.databinding.ActivityDataClientStudentDegreeDetailBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DataClientStudentDegreeDetailActivity extends BaseActivity<ActivityDataClientStudentDegreeDetailBinding> {

    /**
     * Filled from the summary key after a successful request on the class path.
     */
    private Map<String, Object> classSummary;//课程学位汇总
    /**
     * showSummary reads entries 0 and 1, so the teacher path needs at least two summary entries.
     */
    private List<Map<String, Object>> teacherSummaries;//老师学位汇总
    private DataClientDegreeDetailAdapter detailAdapter;
    private String id;
    private String name = "";
    /**
     * Any value other than class, including this empty default, is handled as the teacher view.
     */
    private String searchFlag = "";

    //classid 课程ID
    //class  按课程统计
    //teacher 按老师统计


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
        setupViews();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the figures each time the screen comes back, for example
        // after returning from grade detail.
        loadDetail();
    }

    /**
     * 接受上级传的参数
     */
    private void readIntentExtras() {
        // The values are read as Strings, so each of id, name and searchFlag must be a String or
        // null.
        Map<String, String> deliverMap = (Map<String, String>) getIntent().getSerializableExtra("Map");
        // Without the extra, id stays null and the screen falls back to the teacher layout.
        if(deliverMap != null){
            id = deliverMap.get("id");
            name = deliverMap.get("name");
            searchFlag = deliverMap.get("searchFlag");//判断请求此明细的时课程还是老师
        }
    }

    private void setupViews() {
        if("class".equals(searchFlag)){
            setupTitleOnly("课程-" + name);
            // The class view has one summary row, so the second row is hidden.
            binding.idTwoLayout.setVisibility(View.GONE);
            binding.idTitleTotal.setText("总数");
            binding.idOneDescriptionText.setText("学位");
        }else{
            setupTitleOnly("老师-" + name);
            binding.idTwoLayout.setVisibility(View.VISIBLE);
            binding.idTitleTotal.setText("学位数");
            binding.idOneDescriptionText.setText("作为主教");
        }
        detailAdapter = new DataClientDegreeDetailAdapter(context);
        // The adapter gets the same flag so its rows render for the same dimension.
        detailAdapter.setSearchFlag(searchFlag);
        binding.idDataListview.setAdapter(detailAdapter);
        binding.idDataListview.setOnItemClickListener((AdapterView, view, i, l) -> this.openGradeDetail(AdapterView, view, i, l));
    }

    /**
     * 点击列表中的某项，跳转到对应的年级详情
     */
    private void openGradeDetail(AdapterView parent, View view, int position, long id) {
        Map<String, Object> itemMap = detailAdapter.getItem(position);
        // The gradeid value must be a String in the row map.
        String gradeId = (String)itemMap.get("gradeid");
        Intent intent = new Intent(this, GradeDetailNewActivity.class);
        intent.putExtra("gradeid", gradeId);
        startActivity(intent);
    }

    /**
     * 接口调用完毕，展示具体的学位数据
     */
    private void showSummary() {
        // The second pair stays 0 on the class path, and the hidden second row is still written
        // with it.
        int totalseats1 = 0;
        int usedseats1 = 0;
        int totalseats2 = 0;
        int usedseats2 = 0;
        if("class".equals(searchFlag)){
            totalseats1 = (int)classSummary.get("totalseats");
            usedseats1 = (int)classSummary.get("usedseats");
        }else{
            // Entry 0 fills the first row (作为主教) and entry 1 fills the second row.
            totalseats1 = (int)teacherSummaries.get(0).get("totalseats");
            usedseats1 = (int)teacherSummaries.get(0).get("usedseats");

            totalseats2 = (int)teacherSummaries.get(1).get("totalseats");
            usedseats2 = (int)teacherSummaries.get(1).get("usedseats");
        }

        binding.idOneTotalNum.setText(totalseats1 + "");
        binding.idOneUsedNum.setText(usedseats1 + "");

        binding.idTwoTotalNum.setText(totalseats2 + "");
        binding.idTwoUsedNum.setText(usedseats2 + "");
    }

    /**
     *  根据课程id、老师id以及searchFlag来判断是请求哪个接口
     */
    private void loadDetail() {
        // Copies the shared App.requestParams so classid or teacherid is added only to this
        // request.
        ArrayMap<String, Object> paramMap = new ArrayMap<String, Object>(App.requestParams);
        String url;
        if("class".equals(searchFlag)){
            url = RequestUrl.STATISTICS_QUERY_SEATS_DETAIL_BY_CLASS.getFullUrl();
            paramMap.put("classid", id);
        }else{
            url = RequestUrl.STATISTICS_QUERY_SEATS_DETAIL_BY_TEACHER.getFullUrl();
            paramMap.put("teacherid", id);
        }
        PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                final RespCodeAndMsg resp = handleResponse(result);
                // Code 0 means success; any other code shows the server message and leaves the
                // earlier data on screen.
                if (resp.getCode() == 0) {
                    detailAdapter.setData(JsonUtils.getDataList(result));
                    if("class".equals(searchFlag)){
                        classSummary = JsonUtils.getMapByKey(result, "summary");
                    }else{
                        teacherSummaries = JsonUtils.getListByKey(result, "summary");
                    }
                    // Called only after the summary field for the current flag is set, because
                    // showSummary reads it.
                    showSummary();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }
}
