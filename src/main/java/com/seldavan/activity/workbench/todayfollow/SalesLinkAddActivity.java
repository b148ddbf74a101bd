/*
 * A form for adding a communication description. The title's "完成" button is wired to
 * SubmitClickListener, and DescTextWatcher watches the input. submitLink rejects blank or overlong
 * text with a toast. Otherwise it sends the text as "name", together with the shared
 * App.requestParams, to the shortcut-add endpoint, and AddLinkCallback handles the reply.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.common.StringUtil;

import java.util.HashMap;

/**
 * 添加沟通描述界面
 * */
public class SalesLinkAddActivity extends BaseActivity {

	EditText descEditText;
	TextView sizeTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sales_link_add);
		this.setupTitleWithRightText("添加沟通描述", "完成", new SubmitClickListener(this));
		descEditText = (EditText) findViewById(R.id.id_custom_link_desc_textview);
		sizeTextView = (TextView) findViewById(R.id.id_custom_desc_size_texview);
		this.addTextWatcher();

	}

	public void addTextWatcher() {
		descEditText.addTextChangedListener(new DescTextWatcher(this));
	}

	public void submitLink() {
		final String desc = descEditText.getText().toString();
		if (StringUtil.isBlank(desc)) {
			showToast("请输入沟通内容");
			return;
		}
		// The blank check runs first, so whitespace-only input is rejected. Length counts UTF-16
		// chars: 100 passes and 101 is rejected.
		if (desc.length() > 100) {
			showToast("最多输入100个字符");
			return;
		}
		String url = RequestUrl.FOLLOWUP_SHORTCUT_ADD.getFullUrl();
		Log.i("url = :", url);
		HashMap params = new HashMap();
		params.put("name", desc);
		// Added after "name", so a "name" key in App.requestParams would replace the description.
		params.putAll(App.requestParams);
		Log.i("url = :", params.toString());
		HttpRequest.request(this, url, params, new AddLinkCallback(this));

	}

}
