package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.model.SerializableMap;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.autoarrange.AutoArrangeLayout;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Edits the sales and info step of the customer flow: sex, salesperson, channel, marketer,
 * address, labels and a remark. Form data arrives as a SerializableMap under "intentDataMap", and
 * its "labels" list is rendered as buttons in an AutoArrangeLayout. Each picker is launched from a
 * click handler, and its result returns through onActivityResult, which dispatches on the request
 * codes 1 to 5 declared below. submit writes the remark into the shared data map, then posts that
 * map plus the "students" extra and the global parameters to the customer-add endpoint.
 */
@Deprecated
public class CustomRecordMsgActivity extends BaseActivity {

	TextView sexTv;
	TextView salesTv;
	TextView saleschannelTv;
	TextView marketerTv;
	LinearLayout labelAddLayout;
	EditText addressEdit;
	AutoArrangeLayout labelLayout;
	List labels;
	EditText remarkEdit;
	TextView sizeTv;

	private TextView baseDataTop, saleDataTop, remarkTop;
	EditText jobEdit, contractEdit, nameEdit;
	private EditText areaEdit;
	SerializableMap contactData = new SerializableMap();

	// 销售Id
	String salesId = "";
	
	/**
	 * Salesperson name and marketer default to the cached current user, and marketerTv shows that
	 * name at startup.
	 */
	String salesName = App.userNameCache;
	// 招生人Id
	String marketerId = App.userId;
	// 渠道
	String saleschannelName;
	// 招生人
	String marketerName;

	/**
	 * These codes must match the ones the click handlers pass when starting pickers, because
	 * onActivityResult relies on them to tell results apart.
	 */
	private final int requestFinish = 1, requestLabels = 2, requestSales = 3, requestChannel = 4,
			requestMarketer = 5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_record_msg);
		// 取出传递过来的对应值
		Bundle extras = getIntent().getExtras();
		SerializableMap dataMap = null;
		if (extras != null) {
			dataMap = (SerializableMap) extras.get("intentDataMap");
		}
		if (dataMap != null && dataMap.getData() != null) {
			contactData.setData(dataMap.getData());
			// labels stays null when the incoming map has no "labels" entry, and the placeholder
			// text is then left as the layout defines it.
			labels = (List) contactData.getData().get("labels");
		} else {
			contactData.setData(new HashMap());
		}

		// 分组标题
		baseDataTop = (TextView) findViewById(R.id.id_custom_basedata_top);
		saleDataTop = (TextView) findViewById(R.id.id_custom_saledata_top);
		remarkTop = (TextView) findViewById(R.id.id_custom_remark_top);
		// setFakeBoldText draws bold strokes with the current typeface rather than switching to a
		// bold font.
		baseDataTop.getPaint().setFakeBoldText(true);// 加粗显示
		saleDataTop.getPaint().setFakeBoldText(true);// 加粗显示
		remarkTop.getPaint().setFakeBoldText(true);// 加粗显示

		sexTv = (TextView) findViewById(R.id.id_custom_sex);
		salesTv = (TextView) findViewById(R.id.id_custom_sales_textview);
		saleschannelTv = (TextView) findViewById(R.id.id_custom_saleschannel_tv);
		sizeTv = (TextView) findViewById(R.id.id_custom_size_textview);
		remarkEdit = (EditText) findViewById(R.id.id_custom_remark);
		addressEdit = (EditText) findViewById(R.id.id_custom_address_editview);
		marketerTv = (TextView) findViewById(R.id.id_custom_marketer_textview);
		labelAddLayout = (LinearLayout) findViewById(R.id.id_custom_label_add_layout);
		labelLayout = (AutoArrangeLayout) findViewById(R.id.id_custom_label_layout);

		marketerTv.setText(App.userNameCache);

		jobEdit = (EditText) findViewById(R.id.id_custom_job);
		areaEdit = (EditText) findViewById(R.id.id_custom_area);
		nameEdit = (EditText) findViewById(R.id.id_custom_name);
		contractEdit = (EditText) findViewById(R.id.id_custom_contract);
		// 标签需在布局绑定后再显示
		if (labels != null) {
			refreshLabels();
		}
		initListeners();
	}

	public void initListeners() {
		setupTitleWithRightText("添加家长", "完成", new SaveClick(this));
		topRightText.setTextColor(getResources().getColor(R.color.color_f09125));

		salesTv.setOnClickListener(new SalesPickClick(this));
		marketerTv.setOnClickListener(new MarketerPickClick(this));
		saleschannelTv.setOnClickListener(new ChannelPickClick(this));
		labelAddLayout.setOnClickListener(new LabelAddClick(this));
		sexTv.setOnClickListener(new SexClick(this));
		remarkEdit.addTextChangedListener(new RemarkWatcher(this));

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("Tag===========:", "onActivityResult  requestCode=" + requestCode + "\n resultCode=" + resultCode);
		// Only RESULT_OK is handled, so a cancelled picker leaves the previous values in place.
		switch (resultCode) {
		case RESULT_OK:
			switch (requestCode) {// 选择后的回调
			// A later step finished the whole flow, so this page closes and passes success on to
			// its caller.
			case requestFinish:
				setResult(RESULT_OK);
				finish();
				break;
			case requestLabels:
				// The picker returns the complete label list, which replaces the old one rather
				// than being merged into it.
				labels = (List) data.getSerializableExtra("labelList");
				refreshLabels();
				break;
			case requestSales:
				this.salesId = data.getStringExtra("id");
				this.salesName = data.getStringExtra("name");
				salesTv.setText(salesName);
				break;
			case requestChannel:
				this.saleschannelName = data.getStringExtra("name");
				saleschannelTv.setText(data.getStringExtra("name"));
				break;
			case requestMarketer:
				this.marketerId = data.getStringExtra("id");
				this.marketerName = data.getStringExtra("name");
				marketerTv.setText(marketerName);
				break;
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Clears and rebuilds every label button. The placeholder text is hidden when there is at
	 * least one label and shown when the list is null or empty.
	 */
	public void refreshLabels() {
		labelLayout.removeAllViews();
		if (labels != null && labels.size() > 0) {
			findViewById(R.id.id_custom_label_tv).setVisibility(View.GONE);
			for (Object obj : labels) {
				Map label = (Map) obj;
				// Spacing values are given in dp and converted to pixels for the current screen
				// density.
				int h = DensityUtil.dip2px(this, 6f);
				int w = DensityUtil.dip2px(this,8f);
				DensityUtil.dip2px(this, 7f);

				int tag = 1;
				View childLayout = TextViewUtil.createLabelButton(this, label,h, tag,tag,w);

				labelLayout.addView(childLayout);
			}
			findViewById(R.id.id_custom_label_tv).setVisibility(View.GONE);
		} else {
			findViewById(R.id.id_custom_label_tv).setVisibility(View.VISIBLE);
		}
	}
	@SuppressWarnings("unchecked")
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
		if (normalVerification(name, 1, "请输入客户名称")) {
			// The remark is written into the shared map before it is copied into the request, so
			// it is sent and also stays in contactData.
			contactData.getData().put("memo", remarkEdit.getText().toString());
			paramMap.putAll(contactData.getData());
			paramMap.put("students", getIntent().getSerializableExtra("students"));
			// The global parameters are applied last, so they override any form field that has the
			// same key.
			paramMap.putAll(App.requestParams);
			Log.i("paramMap = :", paramMap.toString());
			HttpRequest.request(this, url, paramMap, new MsgSubmitCallback(this));
		}

	}
}
