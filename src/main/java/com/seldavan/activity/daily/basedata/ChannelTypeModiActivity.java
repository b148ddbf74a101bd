package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.EditText;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.ApiUrl;
import com.seldavan.util.http.HttpRequest;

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
		initTopBackspaceTextText("渠道修改", "完成", new SaveClickListener(this));
		// The original name identifies the channel type on the server, so it is kept apart from
		// the edited text.
		oldName = getIntent().getExtras().getString("name");
		nameEdit = (EditText) findViewById(R.id.id_channel_type_modi_edit);
		nameEdit.setText(oldName);

	}

	/**
	 * 修改保存渠道
	 */
	final void modifyChannelType() {
		String url = ApiUrl.CHANNEL_TYPE_MODI.getUrl();
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.baseParams);
		paramMap.put("oriname", oldName);
		paramMap.put("newname", nameEdit.getText().toString());

		HashMap jsonMap = new HashMap();
		jsonMap.put("name", nameEdit.getText().toString());

		HttpRequest.requestAndFinishWithResult(this, this, paramMap, ApiUrl.CHANNEL_TYPE_MODI, jsonMap);
	}

}
