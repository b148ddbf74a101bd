/*
 * Shows a pull-to-refresh list of classes returned by the grades-to-expire request, and opens a
 * class's detail screen when a row is tapped. Pull-down reloads page 1 and pull-up asks for the
 * next page. Each resume reloads pages 1 through the current page as a single request, so rows
 * that were already scrolled in are refreshed rather than lost. The shared pager.pageNum is
 * advanced before a request and stepped back when a later page fails or comes back empty.
 */
package com.seldavan.activity.workbench.gradeEndRemind;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.databinding.ActivityGradeEndRemindBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GradeEndRemindActivity extends BaseActivity<ActivityGradeEndRemindBinding> {

	/**
	 * Holds the row maps: loadGradeList replaces or appends to them, and openGradeDetail reads the
	 * tapped row's gradeid from them.
	 */
	private final GradeEndRemindAdapter gradeAdapter = new GradeEndRemindAdapter(context);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTitleOnly("班级过期提醒");
		setupViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on first show and again on return from the detail screen. With pageNum 3 and
		// pageSize 10 it requests page 1 with 30 rows, which replaces the list in one call.
		reloadUpToCurrentPage();
	}

	private void setupViews() {
		binding.idGradeEndRemindListView.setAdapter(gradeAdapter);
		binding.idGradeEndRemindListView.setOnItemClickListener((parent, view, position, id) -> openGradeDetail(parent, view, position, id));
		binding.idGradeEndRemindPullView.setMode(PullToRefreshBase.Mode.BOTH);
		binding.idGradeEndRemindPullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pager.pageNum = 1;
				loadCurrentPage();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Incremented before the request. loadGradeList steps it back if the page is empty
				// or fails, so the next pull-up retries the same page number.
				pager.pageNum++;
				loadCurrentPage();
			}
		});
	}

	private void openGradeDetail(AdapterView<?> parent, View view, int position, long id) {
		// The gradeid value is forwarded unchanged as the intent extra of the same name.
		String gradeId = (String) gradeAdapter.getItem(position).get("gradeid");
		Intent intent = new Intent(this, GradeDetailNewActivity.class);
		intent.putExtra("gradeid", gradeId);
		startActivity(intent);
	}

	private void loadCurrentPage() {
		loadGradeList(pager.pageNum, pager.pageSize);
	}

	private void reloadUpToCurrentPage() {
		loadGradeList(1, pager.pageNum * pager.pageSize);
	}

	private void loadGradeList(int page, int rp) {
		ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
		map.put("page", page);
		map.put("rp", rp);

		PostRequestManager.postWithLoading(context, RequestUrl.GRADE_LIST_GRADES_TO_EXPIRE.getFullUrl(),
				map, new SimplePostRequestJsonListener() {
					@Override
					public void onSuccess(JSONObject result) throws JSONException {
						RespCodeAndMsg resp = handleResponse(result);
						if (resp.getCode() == 0) {
							List<Map<String, Object>> list = parseGrades(result);
							// Replace versus append is decided by the page argument, so a resume
							// reload of page 1 replaces the existing rows.
							if (page == 1) {
								gradeAdapter.setData(list);
							} else {
								gradeAdapter.addData(list);
							}
							// An empty page past the first means there are no more rows, so the
							// counter returns to the last page that loaded.
							if (CollectionUtils.isEmpty(list) && pager.pageNum > 1) {
								pager.pageNum--;
							}
						} else {
							// The increment is also undone when the server returns a non-zero
							// code; the guard keeps pageNum from dropping below 1.
							if (pager.pageNum > 1) {
								pager.pageNum--;
							}
						}
						// Called on each outcome, including onError, so the pull indicator stops.
						binding.idGradeEndRemindPullView.onRefreshComplete();
					}

					@Override
					public void onError(VolleyError error) {
						if (pager.pageNum > 1) {
							pager.pageNum--;
						}
						binding.idGradeEndRemindPullView.onRefreshComplete();
					}
				});
	}

	/**
	 * Builds the field spec handed to JsonUtils.extractList. Plain keys name single fields, while
	 * teachers, cyclingtimes and decyclingtimes name nested lists with the listed sub-fields. The
	 * adapter reads back these same keys and casts the nested ones to List.
	 */
	private List<Map<String, Object>> parseGrades(JSONObject result) throws JSONException {
		ArrayMap<String, Object> m = new ArrayMap<>();
		m.put("gradeid", "gradeid");
		m.put("name", "name");
		m.put("classname", "classname");
		m.put("classroomname", "classroomname");
		m.put("standardstudentcount", "standardstudentcount");
		m.put("standardstudentlimit", "standardstudentlimit");
		m.put("waitingstudentcount", "waitingstudentcount");
		m.put("daystoexpire", "daystoexpire");
		m.put("teachers", Collections.singletonList("teachername"));
		m.put("cyclingtimes", Arrays.asList("weekdate", "starttime", "endtime"));
		m.put("decyclingtimes", Arrays.asList("date", "starttime", "endtime"));
		return JsonUtils.extractList(result, m);
	}
}
