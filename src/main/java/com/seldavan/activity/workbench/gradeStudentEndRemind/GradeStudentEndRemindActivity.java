/*
 * Shows a pull-to-refresh list of students whose class enrolments are about to end, with a
 * title-bar button that flips the sort order sent to the server. Paging works as on the class
 * reminder screen: pull-down loads page 1, pull-up loads the next page, and each resume reloads
 * pages 1 through pager.pageNum in one request. Each parsed row gets a fold flag, which the
 * adapter reads and flips to show either one grade or all of them.
 */
package com.seldavan.activity.workbench.gradeStudentEndRemind;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ScrollView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityGradeStudentEndRemindBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GradeStudentEndRemindActivity extends BaseActivity<ActivityGradeStudentEndRemindBinding> {

	private final GradeStudentEndRemindAdapter studentAdapter = new GradeStudentEndRemindAdapter(context);
	/**
	 * Sent as ordertype with every request. Only 0 and 1 occur, and the title icon shows which one
	 * is active.
	 */
	private int orderType = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setupTitleWithRightImage("学员升班提醒", R.mipmap.ic_order_1,
				view -> toggleOrderType(view));
		setupViews();
	}

	private void toggleOrderType(View v) {
		// XOR with 1 flips 0 to 1 and 1 to 0.
		orderType ^= 1;
		setRightImageResource(orderType == 0 ? R.mipmap.ic_order_1 : R.mipmap.ic_order);
		// Reset to page 1 so the re-sorted results replace the list instead of being appended to
		// rows in the old order.
		pager.pageNum = 1;
		loadCurrentPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// With pageNum 2 and pageSize 10, this asks for page 1 with 20 rows, keeping the ordertype
		// currently chosen.
		reloadUpToCurrentPage();
	}

	private void setupViews() {
		binding.idGradeStudentEndRemindListView.setAdapter(studentAdapter);
		binding.idGradeStudentEndRemindPullView.setMode(PullToRefreshBase.Mode.BOTH);
		binding.idGradeStudentEndRemindPullView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				pager.pageNum = 1;
				loadCurrentPage();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Advanced before the request; the callbacks step it back on an empty page, a
				// non-zero code or a network error.
				pager.pageNum++;
				loadCurrentPage();
			}
		});
	}

	private void loadCurrentPage() {
		loadStudentList(pager.pageNum, pager.pageSize);
	}

	private void reloadUpToCurrentPage() {
		loadStudentList(1, pager.pageNum * pager.pageSize);
	}

	private void loadStudentList(int page, int rp) {
		ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
		map.put("page", page);
		map.put("rp", rp);
		map.put("ordertype", orderType);

		PostRequestManager.postWithLoading(context, RequestUrl.GRADE_LIST_GRADE_STUDENTS_TO_EXPIRE.getFullUrl(),
				map, new SimplePostRequestJsonListener() {
					@Override
					public void onSuccess(JSONObject result) throws JSONException {
						RespCodeAndMsg resp = handleResponse(result);
						if (resp.getCode() == 0) {
							List<Map<String, Object>> list = parseStudents(result);
							// Replace versus append follows the requested page, so a resume reload
							// of page 1 replaces the shown rows.
							if (page == 1) {
								studentAdapter.setData(list);
							} else {
								studentAdapter.addData(list);
							}
							// An empty page past the first means there are no more rows, so
							// pageNum returns to the last page that loaded.
							if (CollectionUtils.isEmpty(list) && pager.pageNum > 1) {
								pager.pageNum--;
							}
						} else {
							if (pager.pageNum > 1) {
								pager.pageNum--;
							}
						}
						binding.idGradeStudentEndRemindPullView.onRefreshComplete();
					}

					@Override
					public void onError(VolleyError error) {
						if (pager.pageNum > 1) {
							pager.pageNum--;
						}
						binding.idGradeStudentEndRemindPullView.onRefreshComplete();
					}
				});
	}

	/**
	 * Lists the fields to pull out for each student. Here grades names a nested list of per-class
	 * fields, which the adapter casts to a list of maps.
	 */
	private List<Map<String, Object>> parseStudents(JSONObject result) throws JSONException {
		HashMap<String, Object> m = new HashMap<>();
		m.put("studentid", "studentid");
		m.put("name", "name");
		m.put("customname", "customname");
		m.put("mobileno", "mobileno");
		m.put("grades", Arrays.asList("gradeid", "gradename", "classname", "classroomname", "daystoexpire"));
		List<Map<String, Object>> list = JsonUtils.extractList(result, m);
		// Every row starts folded ("0"), so a page-1 load also collapses any rows the user had
		// expanded.
		for (Map<String, Object> map : list) {
			map.put("isunfold", "0");
		}
		return list;
	}
}
