/*
 * Only shows the new-sequence layout; this class sets up no title, listeners or data.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;

import com.seldavan.BaseActivity;
import com.seldavan.R;

//课程系列添加页
public class ClassSequenceNewActivity extends BaseActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_sequence_new);
	}
}
