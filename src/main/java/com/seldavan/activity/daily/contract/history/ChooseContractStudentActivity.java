/*
 * Lists the students available for a sales contract, using a paged server request with search and
 * pull-to-refresh, and returns the tapped student's "studentid" and "studentname" to the caller.
 * Every load goes through loadStudents. A reload (on start, on search, on pull-down or when the
 * search box is cleared) resets to page 1 and replaces the list. A pull-up requests the next page
 * and appends it. searchFilter holds the filter last applied and is sent with every request,
 * including the later pages.
 */
package com.seldavan.activity.daily.contract.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.ChooseContractStudentAdapter;
import com.seldavan.databinding.ActivityChooseContractStudentBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChooseContractStudentActivity extends BaseActivity<ActivityChooseContractStudentBinding> {

    private final ChooseContractStudentAdapter studentAdapter = new ChooseContractStudentAdapter(context);
    /**
     * Changes only on a search click or when the box is cleared, so text typed without clicking
     * does not affect later page loads.
     */
    private String searchFilter = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSearchListeners();
        initListView();
        loadStudents(false);
    }

    private void initSearchListeners() {
        setupTitleOnly("选择学员");
        binding.idSearchLayout.setOnClickListener(this::onSearchClicked);
        binding.idChooseStudentSearchview.setOntextChangeListener(this::onSearchTextChanged);
    }

    private void onSearchClicked(View view) {
        // The search text is sent without trimming.
        searchFilter = binding.idChooseStudentSearchview.getText().toString();
        loadStudents(false);
    }

    // Reload the full list once the search text has been cleared
    private void onSearchTextChanged() {
        // Runs on every text change but reloads only when the text is blank after trimming. The
        // untrimmed text is stored, so a box holding only spaces sends those spaces as the filter.
        if (StringUtil.isBlank(binding.idChooseStudentSearchview.getText().toString().trim())) {
            searchFilter = binding.idChooseStudentSearchview.getText().toString();
            loadStudents(false);
        }
    }

    private void initListView() {
        // BOTH enables pull-down, which reloads, and pull-up, which loads more.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
        binding.idSaleSearchListview.setAdapter(studentAdapter);
        binding.idSaleSearchListview.setOnItemClickListener(this::onStudentItemClicked);
        binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadStudents(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadStudents(true);
            }
        });
    }

    private void onStudentItemClicked(AdapterView<?> parent, View view, int position, long id) {
        // The row map must hold String values under these keys for the casts to succeed.
        Map<String, Object> item = studentAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("studentid", (String) item.get("studentid"));
        intent.putExtra("studentname", (String) item.get("studentname"));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void loadStudents(final boolean loadMore) {
        // The page number is advanced before the request is sent, e.g. from 2 to 3 on pull-up; any
        // reload sets it back to 1.
        pager.pageNum = loadMore ? pager.pageNum + 1 : 1;
        final String url = RequestUrl.STUDENT_LIST_CONTRACT_FOR_SALES.getFullUrl();
        // Starts from a new map built from the shared App.requestParams, so the puts below go into
        // that new map.
        final Map<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("filter", searchFilter);
        paraMap.put("rp", 10);
        paraMap.put("page", pager.pageNum);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // A response that is not successful leaves the list unchanged.
                if (JsonUtils.isSuccess(result)) {
                    List<Map<String, Object>> pageRows = JsonUtils.getDataList(result);
                    if (!loadMore) {
                        studentAdapter.setData(pageRows);
                    } else {
                        studentAdapter.addData(pageRows);
                    }
                    // An empty page on load-more shows a toast. The page number stays advanced.
                    if (loadMore && pageRows.size()==0) {
                        PullToRefreshUtil.showCustomToast(context);
                    }
                }
                // This runs whether or not the response was successful, so the refresh indicator
                // always stops after a response.
                binding.pullRefreshScrollview.onRefreshComplete();
            }
        });
    }

}
