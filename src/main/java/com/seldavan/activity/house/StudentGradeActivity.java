/*
 * Lists a student's classes and lets the user change which purchase contract each class is billed
 * to. The list is loaded by student id on every onResume, and an empty result shows a placeholder.
 * A row's modify action opens contract selection for a result and passes along the row position.
 * onActivityResult reads the chosen contract, stores its id in the contractId field and writes its
 * name into that row. It then sends the change with that id, so the field must be set before
 * modifyGradeContract runs. A successful save reloads the list from the server.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.StudentGradeListAdapter;
import com.seldavan.databinding.ActivityStudentGradeBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 学生班级列表页
 */
public class StudentGradeActivity extends BaseActivity<ActivityStudentGradeBinding> {
	private final StudentGradeListAdapter gradeAdapter = new StudentGradeListAdapter(context);
	/**
	 * Ties the result in onActivityResult to the contract-selection screen opened by
	 * openSignContract.
	 */
	private static final int REQUEST_CODE_CONTRACT = 101;
	private String studentId;
	/**
	 * Overwritten by each contract the user selects, then read by modifyGradeContract.
	 */
	private String contractId = ""; // 点击修改合同班级


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.studentId = this.getIntent().getStringExtra("studentid");
		setupTitleOnly("学生班级列表");
		initView();
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadGradeList();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled selections and results for other request codes are ignored.
		if (requestCode == REQUEST_CODE_CONTRACT && resultCode == Activity.RESULT_OK){
			// The selected contract is a serialized map; its "id" and "productname" values are
			// cast straight to String.
			Map<?, ?> contractMap = (Map<?, ?>) data.getSerializableExtra("contract");
			this.contractId = (String) contractMap.get("id");
			String contractName = (String) contractMap.get("productname");
			// Falls back to -1 when the result carries no position.
			int position = data.getIntExtra("position", -1);

			// 修改课程合同
			TextView tv = (TextView) getItemViewAt(position, this.binding.idGradeListListview).findViewById(R.id.id_item_grade_select_course_contract);
			tv.setText("购课合同：" + contractName);
			modifyGradeContract(position);
		}
	}

	private void initView() {
		// 适配器
		this.binding.idGradeListListview.setAdapter(gradeAdapter);
		gradeAdapter.setModiClickListener(position -> openSignContract(position));
	}

	private void openSignContract(int position){
		Intent intent = new Intent(context, SelectSignContractActivity.class);
		intent.putExtra("studentid", studentId);
		intent.putExtra("selectid", (String) gradeAdapter.getItem(position).get("contractid"));
		intent.putExtra("classid", (String) gradeAdapter.getItem(position).get("classid"));
		intent.putExtra("position", position);
		startActivityForResult(intent, REQUEST_CODE_CONTRACT);
	}

	/**
	 * Returns the on-screen row view when it is visible, or else a new view built by the adapter.
	 * Example: first visible position 5 and 4 children give a last position of 8; pos 7 maps to
	 * child index 2, while pos 10 gets a new view that is not attached to the list.
	 */
	private View getItemViewAt(int pos, ListView lv) {
		int firstListItemPosition = lv.getFirstVisiblePosition();
		int lastListItemPosition = firstListItemPosition + lv.getChildCount() - 1;

		if (pos < firstListItemPosition || pos > lastListItemPosition) {
			return lv.getAdapter().getView(pos, null, lv);
		} else {
			int childIndex = pos - firstListItemPosition;
			return lv.getChildAt(childIndex);
		}
	}

	private void loadGradeList() {
		final ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
		String filter = "";
		argMap.put("filter", filter);
		argMap.put("studentid", studentId);
		PostRequestManager.postWithLoading(context, RequestUrl.GRADE_LIST_BY_STUDENT.getFullUrl(), argMap, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result) {
				if (JsonUtils.isSuccess(result)) {
					gradeAdapter.setData(JsonUtils.getDataList(result));
					// The empty placeholder is shown only after a successful load returns no rows;
					// a failed response leaves the view unchanged.
					if (gradeAdapter.isEmpty()){
						binding.loadEmptyLayout.idNoConnectTipLayout.setVisibility(View.VISIBLE);
						binding.loadEmptyLayout.idNoConnectTipIv.setBackgroundResource(R.mipmap.ic_load_empty_no_grade_add);
					}else{
						binding.loadEmptyLayout.idNoConnectTipLayout.setVisibility(View.GONE);
					}
					gradeAdapter.notifyDataSetChanged();
				}
			}
		});
	}


	/**
	 * The gradeid is sent as an Object taken straight from the row map, without converting it.
	 */
	private void modifyGradeContract(int position){
		final ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
		paramMap.put("studentid", studentId);
		paramMap.put("gradeid", gradeAdapter.getItem(position).get("gradeid"));
		paramMap.put("contractid", contractId);

		PostRequestManager.post(context, RequestUrl.GRADE_MODI_CONTRACT_OF_GRADE.getFullUrl(), paramMap, true, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject result){
				RespCodeAndMsg resp = handleResponse(result);
				// Reloading replaces the locally edited row text with the data saved on the
				// server. On failure nothing is reloaded, so the new text stays on screen.
				if (resp.getCode() == 0){
					// 修改成功
					loadGradeList();
				}
			}
		});
	}

}
