/*
 * Lets the user pick one of two fixed student types, with the type passed in as "choosestring"
 * marked, and returns the chosen name under the same key with RESULT_OK.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.ChooseSingleBoxAdapter;
import com.seldavan.databinding.ActivityChooseStudentTypeBinding;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ChooseStudentTypeActivity extends BaseActivity<ActivityChooseStudentTypeBinding> {

	private String selectedType;
	/**
	 * Fixed single-key rows; the position of a clicked row indexes straight into this list to read
	 * the returned name.
	 */
	private final List<Map<String, Object>> typeList = Arrays.asList(
			Collections.singletonMap("name", "固定学位"),
			Collections.singletonMap("name", "临时学位")
	);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		selectedType = getIntent().getStringExtra("choosestring");
		initView();
	}

	private void initView(){
		setupTitleOnly("学员类型");
		ChooseSingleBoxAdapter adapter = new ChooseSingleBoxAdapter(context,typeList,selectedType);
		binding.idChooseStudenttypeListview.setAdapter(adapter);
		binding.idChooseStudenttypeListview.setOnItemClickListener(this::onTypeItemClick);
	}

	/**
	 * Each click ends the screen at once; there is no confirm step.
	 */
	private void onTypeItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent();
		intent.putExtra("choosestring", (String) typeList.get(position).get("name"));
		setResult(RESULT_OK, intent);
		finish();
	}

}
