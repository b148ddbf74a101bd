/*
 * Shows a pull-to-refresh list of students whose class-hour balance falls short, loaded page by
 * page from a server endpoint. Resuming the screen, pulling down and pulling up all go through
 * requestRemindList, which posts the common request parameters plus page and rp. On success it
 * replaces or appends the adapter's data. The pager's pageNum is shared: it is raised before a
 * pull-up request and lowered again when the reply fails, has a non-zero code, or brings an empty
 * page. Each parsed student gets an "isunfold" flag that the adapter reads and flips.
 */
package com.seldavan.activity.workbench.studentClassHourRemind;

import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.ScrollView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityStudentClassHourRemindBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StudentClassHourRemindActivity extends BaseActivity<ActivityStudentClassHourRemindBinding> {


    /**
     * Filled only by requestRemindList's callback, through setData or addData.
     */
    private final StudentClassHourRemindAdapter studentClassHourRemindAdapter = new StudentClassHourRemindAdapter(context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("学员课时不足提醒");
        // Runs before onResume, so the list view already has its adapter when the first request
        // returns.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and again every time the activity comes back to the
        // foreground, so the list is fetched anew each time.
        loadFirstPage();
    }

    private void setupViews() {
        binding.idStudentClassHourRemindListView.setAdapter(studentClassHourRemindAdapter);
        binding.idStudentClassHourRemindListView.setOnItemClickListener((parent, view, position, id) -> {

        });
        binding.idStudentClassHourRemindPullView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.idStudentClassHourRemindPullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting here also shrinks what the next onResume reload asks for down to one
                // page.
                pager.pageNum = 1;
                reloadPage();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Raised before the request. The callbacks lower it again if this page brings
                // nothing.
                pager.pageNum++;
                reloadPage();
            }
        });
    }

    private void reloadPage() {
        requestRemindList(pager.pageNum, pager.pageSize);
    }

    // Reloads every page loaded so far in a single request
    private void loadFirstPage() {
        // Example: with pageNum 3 and pageSize 20 this asks for page 1 with rp 60, and since page
        // is 1 the adapter's data is replaced rather than appended.
        requestRemindList(1, pager.pageNum * pager.pageSize);
    }

    private void requestRemindList(int page, int rp) {
        // A copy, so putting page and rp does not alter the shared App.requestParams map.
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("page", page);
        map.put("rp", rp);
        PostRequestManager.postWithLoading(this, RequestUrl.GRADE_LIST_STUDENTS_OF_BALANCE_LIMITED.getFullUrl(), map, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    List<Map<String, Object>> list = parseStudentList(result);
                    // Replaces when page 1 was requested (including the resume reload) and appends
                    // otherwise.
                    if (page == 1) {
                        studentClassHourRemindAdapter.setData(list);
                    } else {
                        studentClassHourRemindAdapter.addData(list);
                    }
                    // An empty later page rolls back the increment, so the next pull-up asks for
                    // the same page again. Example: pageNum 4 comes back empty and returns to 3.
                    if (CollectionUtils.isEmpty(list) && pager.pageNum > 1) {
                        pager.pageNum--;
                    }

                } else if (pager.pageNum > 1) {
                    // A non-zero response code undoes the pull-up increment the same way.
                    pager.pageNum--;
                }
                // Stops the pull indicator in both branches, whatever the response code.
                binding.idStudentClassHourRemindPullView.onRefreshComplete();
            }

            @Override
            public void onError(VolleyError error) {
                // A network failure also undoes the increment, then stops the indicator.
                if (pager.pageNum > 1) pager.pageNum--;
                binding.idStudentClassHourRemindPullView.onRefreshComplete();
            }
        });
    }

    private List<Map<String, Object>> parseStudentList(JSONObject result) throws JSONException {
        ArrayMap<String, Object> fieldMap = new ArrayMap<>();
        fieldMap.put("studentid", "studentid");
        fieldMap.put("name", "name");
        fieldMap.put("customname", "customname");
        fieldMap.put("mobileno", "mobileno");
        // The adapter casts "grades" back to a list of maps and reads these keys from each one.
        fieldMap.put("grades", Arrays.asList("gradeid", "gradename", "classname", "classroomname", "productname", "balance", "balanceneeded"));
        List<Map<String, Object>> list = JsonUtils.extractList(result, fieldMap);
        for (Map<String, Object> map : list) {
            // Every student starts folded. The flag lives in the item map, so it survives rebinds
            // but is reset on every reload.
            map.put("isunfold", "0");
        }
        return list;
    }
}
