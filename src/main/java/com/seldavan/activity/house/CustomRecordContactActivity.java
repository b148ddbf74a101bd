/*
 * Shows the contact step of the customer flow: its page indicators highlight the third of three
 * circles. It pre-fills name, mobile number and the weixin, qq and email fields from a
 * SerializableMap passed under "intentDataMap". submit checks the name, merges the carried form
 * data with the "students" extra and the global parameters, and posts to the customer-add
 * endpoint. When any activity started from here returns RESULT_OK, this one finishes with
 * RESULT_OK too, so a completed flow unwinds back through it.
 */
package com.seldavan.activity.house;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.model.SerializableMap;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.textview.CircleTextView;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CustomRecordContactActivity extends BaseActivity {

	private CircleTextView pageOne;
	private CircleTextView pageTwo;
	private CircleTextView pageThree;

	LinearLayout moreLayout;
	LinearLayout moreClickLayout;

	TextView nameTv;
	TextView mobileTv;
	private TextView weixinTv;
	private TextView qqTv;
	private TextView emailTv;
	SerializableMap contactData = new SerializableMap();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_record_add_contact);
		// 取出传递过来的对应值
		
		Bundle bundle = getIntent().getExtras();
		SerializableMap dataMap = null;
		if (bundle != null) {
			dataMap = (SerializableMap) bundle.get("intentDataMap");
		}
		// Falls back to an empty map so fillContacts and submit can call get on the data without a
		// null check.
		if (dataMap != null && dataMap.getData() != null) {
			contactData.setData(dataMap.getData());
		} else {
			contactData.setData(new HashMap());
		}

		// 页面指示器
		pageOne = (CircleTextView) findViewById(R.id.id_custom_page_one_textview);
		pageTwo = (CircleTextView) findViewById(R.id.id_custom_page_two_textview);
		pageThree = (CircleTextView) findViewById(R.id.id_custom_page_three_textview);

		// 更多/收起按钮
		moreLayout = (LinearLayout) findViewById(R.id.id_custom_contract_more_layout);
		moreClickLayout = (LinearLayout) findViewById(R.id.id_custom_contract_more_click_layout);

		nameTv = (TextView) findViewById(R.id.id_custom_name_textview);
		mobileTv = (TextView) findViewById(R.id.id_custom_mobileno_textview);
		mobileTv.setInputType(InputType.TYPE_CLASS_NUMBER);//数字键盘
		weixinTv = (TextView) findViewById(R.id.id_custom_weixin_textview);
		qqTv = (TextView) findViewById(R.id.id_custom_qq_textview);
		emailTv = (TextView) findViewById(R.id.id_custom_email_textview);

		updatePageIndicators();
		initTopBar();

		fillContacts();
	}
	
	private void fillContacts() {
		Map data = contactData.getData();
		// Blank values are skipped so the field keeps its layout hint instead of showing empty
		// text.
		if(!StringUtil.isBlank((String) data.get("name"))){
			nameTv.setText((String) data.get("name"));
		}
		if(!StringUtil.isBlank((String) data.get("mobileno"))){
			mobileTv.setText((String)data.get("mobileno"));
		}
		// Each contact entry is a map with "contacttype" and "contactcontent". Entries without a
		// type and types other than weixin, qq or email are ignored, and if a type appears twice
		// the later entry wins.
		List contacts = (List)data.get("contacts");
		if(contacts != null){
			for(Object contObj:contacts){
				Map contact = (Map)contObj;
				if(contact!= null && contact.get("contacttype")!= null){
					switch ((String)contact.get("contacttype")) {
					case "weixin":
						weixinTv.setText((CharSequence) contact.get("contactcontent"));
						break;
					case "qq":
						qqTv.setText((CharSequence) contact.get("contactcontent"));
						break;
					case "email":
						emailTv.setText((CharSequence) contact.get("contactcontent"));
						break;
					default:
						break;
					}
				}
			}
		}
	}

	private void initTopBar() {
		moreClickLayout.setOnClickListener(new MoreClick(this));		
		// The top bar's left action cancels and its right action completes the step.
		initTopTextTextText("取消", "添加家长", "完成", new CancelAction(this), new DoneAction(this));
	}

	public void submit() {
		String url = RequestUrl.CUSTOM_ADD.getFullUrl();
		Log.i("url = :", url);
		Map paramMap = new HashMap(App.requestParams);
		// 封装数据
		Map formMap = contactData.getData();
		if (formMap == null) {
			showToast("请输相关信息");
		}

		String name = (String) formMap.get("name");
		String sales = (String) formMap.get("sales");
		// The request is sent only when the name passes normalVerification; the message string is
		// what it shows on failure.
		if(normalVerification(name, 1, "请输入客户名称")){
			// Carried form data goes in first, then students from the launching intent, then the
			// global parameters, so on a duplicate key the later source wins.
			paramMap.putAll(contactData.getData());
			paramMap.put("students", getIntent().getSerializableExtra("students"));
			paramMap.putAll(App.requestParams);
			Log.i("paramMap = :", paramMap.toString());
			HttpRequest.request(this, url, paramMap, new SaveCallback(this));
		}
		
	}

	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		// Any request code qualifies: a successful child result closes this page and passes
		// RESULT_OK back to the caller.
		if(resultCode==RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
		super.onActivityResult( requestCode, resultCode, data);		
	}
	/**
	 * Greys the first two indicators and gives the third a different color. invalidate requests a
	 * redraw so the new fills appear.
	 */
	public void updatePageIndicators() {
		pageOne.setfillColor(R.color.color_dbdbdb);
		pageTwo.setfillColor(R.color.color_dbdbdb);
		pageThree.setfillColor(R.color.color_f26b3e);
		pageOne.invalidate();
		pageTwo.invalidate();
		pageThree.invalidate();
	}
	/**
	 * 隐藏键盘操作
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// An Activity's onTouchEvent only receives touches that no view consumed, so tapping empty
		// space hides the soft keyboard from whichever view has focus.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = CustomRecordContactActivity.this.getCurrentFocus();
		if (focus != null) {
			imm.hideSoftInputFromWindow(focus.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}

		return super.onTouchEvent(event);
	}
}
