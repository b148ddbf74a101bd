package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.ApiUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;

public class ClassHourTypeEditActivity extends BaseActivity {
	TextView nameView;
	String typeName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_hour_type_edit);

		initTopBackspaceTextText("课时类型修改", "完成", new SaveClickListener3(this));

		typeName = getIntent().getStringExtra("name");

		nameView = (TextView) findViewById(R.id.id_classhour_type_edit_editview);

		nameView.setText(typeName);

	}

	/**
	 * The name from the intent identifies the type; the edited text is sent as the new name and
	 * returned to the caller under "name".
	 */
	final void modifyType() {
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.baseParams);
		paramMap.put("oriname", typeName);
		paramMap.put("newname", nameView.getText().toString());

		HashMap jsonMap = new HashMap();
		jsonMap.put("name", nameView.getText().toString());

		HttpRequest.requestAndFinishWithResult(this, this, paramMap, ApiUrl.CLASS_HOUR_TYPE_MODI, jsonMap);
	}
}
