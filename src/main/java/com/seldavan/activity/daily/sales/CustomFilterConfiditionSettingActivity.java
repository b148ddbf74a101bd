/*
 * Main screen for building a customer filter, with one row each for label, intended course, age,
 * sales, follow-up state and signing status. Each row's listener opens a picker, and
 * onActivityResult uses the request code to store the picker's result in this screen's fields and
 * write a short summary into the row; "全部" means "all", with no narrowing. The fields keep every
 * selection between picker visits. Request code 5 is different: it passes the staff selection on
 * to this screen's own caller and closes the screen.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.common.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomFilterConfiditionSettingActivity extends BaseActivity {
	private LinearLayout labelLayout;
	private LinearLayout potentialClassesLayout;
	private LinearLayout ageLayout;
	private LinearLayout salesLayout;
	private LinearLayout followLayout;
	private View signLayout;

	private TextView labelSelectText;
	private TextView potentialClassesSelectText;
	private TextView ageSelectText;
	private TextView salesSelectText;
	private TextView followSelectText;
	private TextView signSelectText;

	Button searchButton;
	List selectedLabels;
	List selectedClasses;
	String startAge;
	String endAge;
	String salesFilterFlag = "";// 该属性控制添加销售的搜索条件
	List selectedSales;
	boolean classAllSelected = true;
	boolean salesAllSelected = true;
	/**
	 * "-3" goes with the sales name "全部". The sales result handler goes back to this pair whenever
	 * no sales name is left.
	 */
	String salesId = "-3";
	String salesName = "";

	List selectedStaffs = new ArrayList();
	List followStateList;
	List signStatusList;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_filter_confidition_setting);
		setupTitleOnly("选择条件");

		signLayout = findViewById(R.id.id_sales_custom_sign_layout);
		labelLayout = (LinearLayout) findViewById(R.id.id_sales_custom_label_layout);
		potentialClassesLayout = (LinearLayout) findViewById(R.id.id_sales_custom_potentialclasses_layout);
		ageLayout = (LinearLayout) findViewById(R.id.id_sales_custom_age_layout);
		salesLayout = (LinearLayout) findViewById(R.id.id_sales_custom_sales_layout);
		followLayout = (LinearLayout) findViewById(R.id.id_sales_custom_follow_layout);

		labelSelectText = (TextView) findViewById(R.id.id_custom_label_select_textview);
		potentialClassesSelectText = (TextView) findViewById(R.id.id_custom_potentialclasses_select_textview);
		ageSelectText = (TextView) findViewById(R.id.id_custom_age_select_textview);
		salesSelectText = (TextView) findViewById(R.id.id_custom_sales_select_textview);
		followSelectText = (TextView) findViewById(R.id.id_custom_follow_select_textview);
		signSelectText = (TextView) findViewById(R.id.id_custom_sign_select_textview);
		salesSelectText.setText(salesName);

		searchButton = (Button) findViewById(R.id.id_custom_sales_search_btn);

		// Every open starts from the same defaults: no age limit ("不限" means unlimited), flag "-1"
		// and all sales.
		startAge = "";
		endAge = "";
		ageSelectText.setText("不限");
		salesFilterFlag = "-1";
		Serializable sale = getIntent().getSerializableExtra("datalist");
		System.out.println("sale is :" + sale);
		salesId = "-3";
		salesName = "全部";
		salesSelectText.setText(salesName);

		initListeners();

	}

	public void initListeners() {
		labelLayout.setOnClickListener(new LabelLayoutClickListener(this));

		potentialClassesLayout.setOnClickListener(new PotentialClassLayoutClickListener(this));

		ageLayout.setOnClickListener(new AgeLayoutClickListener(this));

		salesLayout.setOnClickListener(new SalesLayoutClickListener(this));

		followLayout.setOnClickListener(new FollowLayoutClickListener(this));

		signLayout.setOnClickListener(new SignLayoutClickListener(this));

		searchButton.setOnClickListener(new SearchClickListener(this));
	}

	/**
	 * Only RESULT_OK is handled. A cancelled picker leaves the earlier selection and its summary
	 * as they were.
	 */
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("Tag===========:", "onActivityResultrequestCode" + requestCode + "\n resultCode="
				+ resultCode);
		String selectionText;
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case 1:
					//标签
					selectedLabels = (List) data.getSerializableExtra("selectLabelList");
					boolean labelFlag = data.getBooleanExtra("isAllSelect", false);
					if (selectedLabels == null) {
						selectedLabels = new ArrayList();
					}
					// The "label" values are joined with commas, and an empty label is shown as
					// "无标签" ("no label"). For example, labels "VIP" and "" give "VIP,无标签".
					String labels = "";
					for (int i = 0; i < selectedLabels.size(); i++) {
						String labeltext = ((Map) selectedLabels.get(i)).get("label").toString();
						if ("".equals(labeltext)) {
							labeltext = "无标签";
						}
						labels = i == 0 ? labeltext : labels + "," + labeltext;
					}

					// An empty result, or the picker's all-selected flag, both show as "全部".
					labels = StringUtil.isBlank(labels) ? "全部" : labels;
					labels = labelFlag ? "全部" : labels;
					labelSelectText.setText(labels);

					break;
				case 2:
					//意向课程
					selectedClasses = (List) data.getSerializableExtra("selectList");
					classAllSelected = data.getBooleanExtra("isAllSelect", false);
					if (selectedClasses == null) {
						selectedClasses = new ArrayList();
					}

					String classes = "";
					for (int i = 0; i < selectedClasses.size(); i++) {
						String classid = ((Map) selectedClasses.get(i)).get("id").toString();
						String classtext = ((Map) selectedClasses.get(i)).get("name").toString();
						// Entries with an empty id are left out of the summary text but stay in
						// selectedClasses.
						if ("".equals(classid)) {
							continue;
						} else {
							classes = i == 0 ? classtext : classes + "," + classtext;
						}

					}
					classes = StringUtil.isBlank(classes) ? "全部" : classes;
					classes = classAllSelected ? "全部" : classes;
					potentialClassesSelectText.setText(classes);
					break;

				case 3:
					//年龄
					startAge = data.getStringExtra("startage");
					endAge = data.getStringExtra("endage");
                    String age = "";
					// Each end of the range is shown on its own. For example, start "5" with a
					// blank end gives "5岁 - 不限".
					if (startAge != null && !"".equals(startAge.trim())) {
						age += startAge + "岁 - ";
					} else {
						age += "不限 - ";
					}
					if (endAge != null && !"".equals(endAge.trim())) {
						age += endAge + "岁";
					} else {
						age += "不限";
					}
					ageSelectText.setText(age);
					break;

				// For sales, the names are joined into the summary. A single selected id is copied
				// to salesId, and only when that id is "-1" does it also become salesFilterFlag.
				// Selecting several sets salesId to "-9999". The all-selected flag sets the name
				// to "全部" and the flag to "-3".
				case 4:
					//入班销售
					selectedSales = (List) data.getSerializableExtra("selectSaleList");
					salesAllSelected = data.getBooleanExtra("isAllSelect", false);
					String sales = StringUtil.joinByKey(selectedSales, "name", ",");
					salesName = sales;
					//判断是否是所有人
					if (salesAllSelected) {
						salesName = "全部";
						salesFilterFlag = "-3";
					}
					if (selectedSales != null && selectedSales.size() == 1) {
						salesId = (String) ((Map) selectedSales.get(0)).get("id");
						if ("-1".equals(salesId)) {
							salesFilterFlag = salesId;
						}
					}
					if(selectedSales != null && selectedSales.size() > 1){
						salesId = "-9999";
					}

					// A blank name, for example from a null or empty selection, resets to "全部"
					// with id "-3" and clears the list.
					if(StringUtil.isBlank(salesName)){
						salesName = "全部";
						salesId = "-3";
						selectedSales = null;
					}
					salesSelectText.setText(salesName);
					break;

				case 5:
					//销售跟进
					selectedStaffs = (List) data.getSerializableExtra("selectList");

					// This result does not update any row. It sends the "sales" string and the
					// staff list, with null turned into an empty list, back to this screen's
					// caller, then finishes.
					Intent startIntent = new Intent();
					if (selectedStaffs == null) {
						selectedStaffs = new ArrayList();
					}

					startIntent.putExtra("sales", data.getStringExtra("sales"));
					startIntent.putExtra("selectList", (Serializable) selectedStaffs);

					setResult(RESULT_OK, startIntent);
					finish();
					break;

				case 6:
					//跟进状态
					followStateList = (List) data.getSerializableExtra("selectLsit");
					System.out.println("  跟进状态  = " + followStateList);
					selectionText = "全部";
					// A null list, or one whose size equals the picker's full count, is shown as
					// "全部". Otherwise the "name" values are joined with commas.
					if (followStateList != null && FollowStateActivity.stateCount != followStateList.size()) {
						selectionText = StringUtil.joinByKey(followStateList, "name", ",");
					}

					followSelectText.setText(selectionText);
					break;
				case 52:
					//签约状态
					signStatusList = (List) data.getSerializableExtra("selectSignList");
					System.out.println("  签约状态  = " + signStatusList);
					selectionText = "全部";
					// ContractSignStatuActivity sends null for a full selection, so both a null
					// result and a size of 3 show "全部".
					if (signStatusList != null && ContractSignStatuActivity.signStatusCount != signStatusList.size()) {
						selectionText = StringUtil.joinByKey(signStatusList, "name", ",");
					}

					signSelectText.setText(selectionText);
					break;
				default:
					break;
			}
		}
	}

}
