/*
 * Adds a class-hour type by name. The title's right-hand text gets SaveClickListener2, and
 * submitType posts the typed name, together with the shared request parameters, to the add URL.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;

public class ClassHourTypeAddActivity extends BaseActivity {
	TextView nameView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_class_hour_type_add);
		setupTitleWithRightText("添加课时类型", "完成", new SaveClickListener2(this));
		nameView = (TextView) findViewById(R.id.id_class_hour_type_add_editview);

	}

	public void submitType() {
		String url = RequestUrl.CLASS_HOUR_TYPE_ADD.getFullUrl();
		Log.i("url = :", url);
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// The text is sent as typed, with no trimming or check here.
		paramMap.put("name", nameView.getText().toString());
		Log.i("paramMap = :", paramMap.toString());
		HttpRequest.request(this, url, paramMap, new AddTypeCallback(this));
	}
}
