/*
 * Renames a classroom. onCreate reads the original name from the "name" extra and shows it in an
 * editable field. The title's right-hand text gets a listener that receives this activity, and
 * submitChanges posts the original name together with the field's current text to the classroom
 * modify endpoint.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.EditText;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ClassRoomEditActivity extends BaseActivity {

	String oriName;
	EditText nameEt;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_room_edit);

		setupTitleWithRightText("课室详情", "完成", new RoomEditSubmitClickListener(this));
		// topRightText is used only after setupTitleWithRightText, so this call must stay
		// after it.
		topRightText.setTextColor(getResources().getColor(R.color.color_f09125));

		// A null bundle, when the intent carries no extras, would make the next line throw a
		// NullPointerException.
		Bundle localBundle = getIntent().getExtras();
		this.oriName = localBundle.getString("name");
		initViews();
	}

	private void initViews() {
		nameEt = (EditText) findViewById(R.id.id_classroom_edit_name);
		nameEt.setText(this.oriName);
	}

	// 提交：
	final void submitChanges() {
		String submitChangesUrl = RequestUrl.CLASSROOM_MODI.getFullUrl();

		Map<String, Object> paramMap = new HashMap<>();
		paramMap.putAll(App.requestParams);

		paramMap.put("oriname", this.oriName);
		// The text is read at submit time as typed, with no trimming, so an empty field is sent as
		// an empty string.
		paramMap.put("newname", nameEt.getText().toString());

		HttpRequest.request(this, submitChangesUrl, paramMap, new RoomModifyCallback(this));
	}

}
