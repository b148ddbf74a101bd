/*
 * Renames a class-hour type. The "name" extra fills the text field, and modifyType posts the
 * original name, the typed name and a JSON map holding the typed name to the class-hour-type
 * modify URL through IPostRequest.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.volley.IPostRequest;

import java.util.HashMap;

public class ClassHourTypeEditActivity extends BaseActivity {
	TextView nameView;
	String typeName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_hour_type_edit);

		setupTitleWithRightText("课时类型修改", "完成", new SaveClickListener3(this));

		typeName = getIntent().getStringExtra("name");

		nameView = (TextView) findViewById(R.id.id_classhour_type_edit_editview);

		nameView.setText(typeName);

	}

	final void modifyType() {
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// typeName is set only in onCreate, so oriname is always the name the screen was opened
		// with.
		paramMap.put("oriname", typeName);
		paramMap.put("newname", nameView.getText().toString());

		HashMap jsonMap = new HashMap();
		jsonMap.put("name", nameView.getText().toString());

		IPostRequest.postJsonOpt(this, this, paramMap, RequestUrl.CLASS_HOUR_TYPE_MODI, jsonMap);
	}
}
