/*
 * Reads a map from the Serializable "classe" extra, keeps its "classes" list, and sets a title
 * with an add button whose listener receives this activity; it uses the new-sequence layout.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;

import com.seldavan.BaseActivity;
import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class ClassSequenceItemActivity extends BaseActivity {

	Map classeMap;
	List classes;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_sequence_new);

		initViews();
	}

	private void initViews() {
		this.classeMap = (Map) getIntent().getSerializableExtra("classe");
		// A missing "classe" extra makes classeMap null, so this line throws a
		// NullPointerException.
		this.classes = (List) classeMap.get("classes");

		setupTitleWithAddButton("课程系列",new SignStatusClickListener(this));
	}

}
