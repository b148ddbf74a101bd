/*
 * Shows one class-hour type, given by the "name" extra, in an editable field with a delete button.
 * deleteType and modifyType post through IPostRequest, and both are keyed by typeName. An OK
 * result for request code 1 replaces typeName and refreshes the field.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.volley.IPostRequest;

import java.util.HashMap;

public class ClassHourTypeDetailActivity extends BaseActivity {

	EditText nameEdit;
	Button delBtn;
	String typeName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_hour_type_detail);
		setupTitleWithRightText("课时类型详情", "完成", new EditClickListener(this));

		typeName = getIntent().getStringExtra("name");

		nameEdit = (EditText) findViewById(R.id.id_class_hour_type_edit_editview);
		delBtn = (Button) findViewById(R.id.id_class_hour_type_del_btn);

		setListeners();
		showName();
	}

	public void setListeners() {
		delBtn.setOnClickListener(new DeleteClickListener(this));
	}

	final void deleteType() {
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// The delete uses the stored typeName, not the field text, so unsaved edits in the field
		// do not change which type is removed.
		paramMap.put("name", typeName);
		IPostRequest.postJsonOpt(this, this, paramMap,
				RequestUrl.CLASS_HOUR_TYPE_DEL);
	}

	public void showName() {
		nameEdit.setText(typeName);

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case RESULT_OK:
				// The returned name becomes the key for later delete and modify calls.
				typeName = data.getStringExtra("name");
				showName();
				break;
			}
			break;
		}
	}

	final void modifyType() {
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// oriname is the stored name and newname is the field text. Renaming A to B sends oriname
		// A and newname B, and jsonMap carries B under "name".
		paramMap.put("oriname", typeName);
		paramMap.put("newname", nameEdit.getText().toString());

		HashMap jsonMap = new HashMap();
		jsonMap.put("name", nameEdit.getText().toString());

		IPostRequest.postJsonOpt(this, this, paramMap, RequestUrl.CLASS_HOUR_TYPE_MODI, jsonMap);
	}
}
