/*
 * Renames a channel type. The old name comes from the Intent's "name" extra and is shown for
 * editing, and modifyChannelType posts the old and new names to the channel-type modify endpoint.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.EditText;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.volley.IPostRequest;

import java.util.HashMap;

/**
 * 描述:渠道修改
 */
public class ChannelTypeModiActivity extends BaseActivity {
	EditText nameEdit;
	String oldName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_channel_type_modi);
		setupTitleWithRightText("渠道修改", "完成", new SaveClickListener(this));
		// The screen needs an Intent with extras. getExtras() returns null when there are none,
		// and this line then throws.
		oldName = getIntent().getExtras().getString("name");
		nameEdit = (EditText) findViewById(R.id.id_channel_type_modi_edit);
		nameEdit.setText(oldName);

	}

	/**
	 * 修改保存渠道
	 */
	final void modifyChannelType() {
		String url = RequestUrl.CHANNEL_TYPE_MODI.getFullUrl();
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("oriname", oldName);
		paramMap.put("newname", nameEdit.getText().toString());

		// jsonMap carries only the new name, separate from the request parameters that hold both
		// names.
		HashMap jsonMap = new HashMap();
		jsonMap.put("name", nameEdit.getText().toString());

		IPostRequest.postJsonOpt(this, this, paramMap, RequestUrl.CHANNEL_TYPE_MODI, jsonMap);
	}

}
