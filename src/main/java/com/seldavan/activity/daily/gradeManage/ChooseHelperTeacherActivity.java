/*
 * Lets the user pick helper teachers from the teacher list fetched from the server, then returns
 * the picks to the caller. The already-picked helpers and the main teacher arrive as serializable
 * extras. The helper list object is handed to the adapter and is also the list that taps edit in
 * place. On confirm, the main teacher's entry is stripped from that same list, and the list goes
 * back as the "teachers" extra with RESULT_OK. The adapter must exist before the request runs,
 * because the success callback fills it.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ChooseHelperTeacherAdapter;
import com.seldavan.databinding.ActivityChooseHelperTeacherBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ChooseHelperTeacherActivity extends BaseActivity<ActivityChooseHelperTeacherBinding> {

	/**
	 * May be null; when set, its "teachertqid" decides which helper entries are dropped on submit.
	 */
	private Map<String, Object> mainTeacher;
	// 传过来的已选老师信息
	private List<Map<String, Object>> helperTeachers;
	private ChooseHelperTeacherAdapter helperAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setupTitleOnly("选择助教老师");
		Bundle bundle = getIntent().getExtras();
		mainTeacher = (Map<String, Object>) bundle.getSerializable("mainteacher");
		// Entries use the keys "teachertqid", "teachername", "teachermobileno" and "teacherrole",
		// the same shape toggleTeacherSelection builds.
		helperTeachers = (List<Map<String, Object>>) bundle.getSerializable("helperteachers");
		bindListeners();
		// Must run before loadTeacherList, since that request's success callback calls
		// helperAdapter.setData.
		setupAdapter();
		loadTeacherList();
	}

	private void bindListeners(){
		binding.idItemChooseHelperTeacherBtn.setOnClickListener(this::submitSelection);
		binding.idItemChooseHelperTeacherListview.setOnItemClickListener(
				(parent, view, position, id) -> toggleTeacherSelection(parent, view, position, id));
	}

	/** 确认选择后回传数据并关闭页面。 */
	private void submitSelection(View v){
		Intent intent = new Intent();
		// Runs before the list is put into the intent, so the returned list never holds the main
		// teacher.
		removeMainTeacherFromHelpers();
		intent.putExtra("teachers", (Serializable) helperTeachers);
		setResult(RESULT_OK, intent);
		finish();
	}

	/** 切换当前助教老师的选中状态，并同步修改已选助教集合。 */
	private void toggleTeacherSelection(AdapterView parent, View view, int position, long id) {
		// The selected state lives on the row's image view, so the view's flag, not the data,
		// decides whether this tap adds or removes.
		ImageView isSelector = view.findViewById(R.id.item_choose_helper_teacher_right);
		Map<String, Object> lineMap = helperAdapter.getItem(position);
		if(isSelector.isSelected()){
			isSelector.setSelected(false);
			for(Map<String, Object> sLineMap : helperTeachers){
				// Saved entries carry the id under "teachertqid", while server rows carry it under
				// "id", so the two keys are compared.
				if(StringUtil.isEqual((String) sLineMap.get("teachertqid"), (String)lineMap.get("id"))){
					// The break right after remove ends the for-each before the iterator steps on
					// the changed list, and it drops only the first match.
					helperTeachers.remove(sLineMap);
					break;
				}
			}
		}else{
			isSelector.setSelected(true);
			// Converts the server row's id/name/mobileno into the saved-teacher shape and tags the
			// role "助", as opposed to the "主" main role checked in GradeAddActivity.
			Map<String, Object> map = new ArrayMap<>();
			map.put("teachertqid", lineMap.get("id"));
			map.put("teachername", lineMap.get("name"));
			map.put("teachermobileno", lineMap.get("mobileno"));
			map.put("teacherrole", "助");
			helperTeachers.add(map);
		}
	}

	/** 初始化助教老师列表。 */
	private void setupAdapter() {
		helperAdapter = new ChooseHelperTeacherAdapter(context, helperTeachers, mainTeacher);
		binding.idItemChooseHelperTeacherListview.setAdapter(helperAdapter);
	}

	/** 查询角色为老师的用户列表。 */
	private void loadTeacherList(){
		String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
		// Copies the shared App.requestParams so adding "rolename" leaves the shared map
		// unchanged.
		ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
		paraMap.put("rolename", "老师");
		PostRequestManager.postWithLoading(context, url, paraMap, new SimplePostRequestJsonListener() {
			@Override
            public void onSuccess(JSONObject result) {
				helperAdapter.setData(JsonUtils.getDataList(result));
				// An empty result shows the tip and hides both the confirm button and the list.
				if (!helperAdapter.isEmpty()) {
					binding.idChooseHelperTeacherTip.setVisibility(View.GONE);
					binding.idItemChooseHelperTeacherBtn.setVisibility(View.VISIBLE);
					binding.idChooseHelperTeacherScrollview.setVisibility(View.VISIBLE);
				} else {
					binding.idChooseHelperTeacherTip.setVisibility(View.VISIBLE);
					binding.idItemChooseHelperTeacherBtn.setVisibility(View.GONE);
					binding.idChooseHelperTeacherScrollview.setVisibility(View.GONE);
				}
			}
		});
	}

	/** 保证主讲老师不会重复出现在助教老师集合中。 */
	private void removeMainTeacherFromHelpers() {
		if (mainTeacher == null) {
			return;
		}
		// Uses iterator.remove, so every entry with the main teacher's id is removed, duplicates
		// included, without breaking the loop.
		Iterator<Map<String, Object>> iterator = helperTeachers.iterator();
		while(iterator.hasNext()){
			if(StringUtil.isEqual((String) iterator.next().get("teachertqid"), (String)mainTeacher.get("teachertqid"))){
				iterator.remove();
			}
		}
	}

}
