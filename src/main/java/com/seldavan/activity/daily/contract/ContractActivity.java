/*
 * Collects what is needed to sign a contract for a student: the student, a contract number with
 * its start and end times, a product package, and a deal price typed by hand. Each selection row
 * hands off to its own click listener. Chosen values come back through onActivityResult under
 * request codes 101, 102 and 103, which overwrite the matching fields and labels. The title's 完成
 * button goes to ContractCompleteClickListener, and submitContract posts the collected fields to
 * the contract-add URL, with ContractSubmitCallback handling the reply.
 */
package com.seldavan.activity.daily.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 签约购课
 */
@Deprecated
public class ContractActivity extends BaseActivity {

	LinearLayout studentLayout;
	LinearLayout contractLayout;
	LinearLayout productLayout;

	TextView studentNameView;
	TextView contractNoView;
	TextView productView;
	EditText dealPriceEdit;

	/**
	 * Selection state filled in by the launching intent and by onActivityResult; each value stays
	 * null until it arrives, and submitContract sends whatever is held at that moment.
	 */
	String studentId, studentName, contractId, productId, startTime, endTime,customId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract);
		setupTitleWithRightText("签约购课", "完成", new ContractCompleteClickListener(this));
		studentLayout = (LinearLayout) findViewById(R.id.id_contract_student_layout);
		contractLayout = (LinearLayout) findViewById(R.id.id_contract_contract_layout);
		productLayout = (LinearLayout) findViewById(R.id.id_contract_product_layout);

		studentNameView = (TextView) findViewById(R.id.id_contract_studentname_tv);
		contractNoView = (TextView) findViewById(R.id.id_contract_contractno_tv);
		productView = (TextView) findViewById(R.id.id_contract_product_tv);
		dealPriceEdit = (EditText) findViewById(R.id.id_contract_momeny_tv);

		studentId = getIntent().getStringExtra("studentid");
		studentName = getIntent().getStringExtra("studentname");
		customId= getIntent().getStringExtra("customid");

		bindListeners();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println(String.format("requestCode=%s,resultCode=%s", requestCode, resultCode));
		// For each known code, a result other than RESULT_OK returns early, leaving earlier
		// selections and labels unchanged.
		switch (requestCode) {
			case 101:
				// 选择学员返回
				if (resultCode != Activity.RESULT_OK) {
					return;
				}
				studentId = data.getStringExtra("studentid");
				studentName = data.getStringExtra("studentname");
				studentNameView.setText(studentName);
				break;
			case 102:
				// 选择合同返回
				if (resultCode != Activity.RESULT_OK) {
					return;
				}
				startTime = data.getStringExtra("starttime");
				endTime = data.getStringExtra("endtime");
				contractId = data.getStringExtra("contractid");
				// The label shows the contract number returned as contractid, not the date range.
				contractNoView.setText(contractId);
				break;
			case 103:
				// 选择产品套餐返回
				if (resultCode != Activity.RESULT_OK) {
					return;
				}
				productId = data.getStringExtra("id");
				String productName = data.getStringExtra("name");
				data.getStringExtra("classhour");
				data.getStringExtra("classhourbonus");
				productView.setText(productName);
				break;
			default:
				break;

		}
	}

	public void bindListeners() {

		// If the caller passed a student name, the student row gets no click listener, so the
		// student cannot be changed on this screen; otherwise the row opens student selection. The
		// check relies on the intent extras already being read in onCreate.
		if (studentName == null) {
			studentLayout.setOnClickListener(new StudentSelectClickListener(this));
		} else {
			studentNameView.setText(studentName);
		}
		contractLayout.setOnClickListener(new ContractSelectClickListener(this));
		productLayout.setOnClickListener(new ProductSelectClickListener(this));
	}

	public void submitContract() {
		String requrl = RequestUrl.CONTRACT_ADD.getFullUrl();
		Log.i("url = :", requrl);
		Map paramMap = new HashMap();
		// Shared request parameters go in first, so any same-named key put below replaces the
		// shared value.
		paramMap.putAll(App.requestParams);
		paramMap.put("productid", productId);
		paramMap.put("studentid", studentId);
		paramMap.put("contractno", contractId);
		paramMap.put("starttime", startTime);
		paramMap.put("endtime", endTime);
		// The price is sent as the raw text of the field, which may be empty.
		paramMap.put("dealprice", dealPriceEdit.getText().toString());
		Log.i("paramMap = :", paramMap.toString());
		HttpRequest.request(this, requrl, paramMap, new ContractSubmitCallback(this));
	}
}
