/*
 * Edits a contract's number and its start and end dates, then returns them to the caller. Dates
 * are kept as yyyyMMdd strings and shown as yyyy-MM-dd. The date rows hand off to
 * StartTimeClickListener and EndTimeClickListener, and the title's 完成 button goes to
 * ContractEditCompleteListener.
 */
package com.seldavan.activity.daily.contract;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.component.wheel.WheelType;

public class ContractEditActivity extends BaseActivity {

	String startDate;
	String endDate;
	String contractId;
	String pendingDate;

	LinearLayout startLayout, endLayout;
	TextView startView, endView;
	EditText contractIdEdit;

	TimePopupWindow datePicker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contract_edit);
		setupTitleWithRightText("合同编辑", "完成", new ContractEditCompleteListener(this));
		// Reads the caller's extras. A missing start or end time falls back to today's date in
		// yyyyMMdd form, so neither date is null when initViews converts it for display.
		Bundle bundle = getIntent().getExtras();
		startDate = bundle.getString("starttime");
		endDate = bundle.getString("endtime");

		if(startDate==null){
			startDate = DateFormatUtil.formatNow("yyyyMMdd");
		}
		if(endDate==null){
			endDate = DateFormatUtil.formatNow("yyyyMMdd");
		}
		contractId = bundle.getString("contractid");
		initViews();
	}

	private void initViews() {
		startView = (TextView) findViewById(R.id.id_contract_starttime);
		startView.setText(DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "yyyy-MM-dd"));
		endView = (TextView) findViewById(R.id.id_contract_endtime);
		endView.setText(DateFormatUtil.convertDateFormat(endDate, "yyyyMMdd", "yyyy-MM-dd"));

		contractIdEdit = (EditText) findViewById(R.id.id_contract_edit_contractid);
		if (contractId != null) {
			contractIdEdit.setText(contractId);
		}

		startLayout = (LinearLayout) findViewById(R.id.id_contract_edit_starttime_layout);
		startLayout.setOnClickListener(new StartTimeClickListener(this));

		endLayout = (LinearLayout) findViewById(R.id.id_contract_edit_endtime_layout);
		endLayout.setOnClickListener(new EndTimeClickListener(this));
	}

	/**
	 * Builds a year-month-day wheel picker with cyclic wheels and routes the chosen date to
	 * DatePickedListener; each call creates a fresh picker and replaces the field.
	 */
	final void showDatePicker() {
		datePicker = new TimePopupWindow(this, WheelType.YEAR_MONTH_DAY);
		datePicker.setCyclic(true);
		datePicker.setOnTimeSelectListener(new DatePickedListener(this));
	}

	/**
	 * Returns the dates as yyyyMMdd strings and the number as currently typed, under the same
	 * starttime, endtime and contractid keys that ContractActivity reads for request 102.
	 */
	final void finishWithResult() {
		Intent intent = new Intent();
		intent.putExtra("starttime", startDate);
		intent.putExtra("endtime", endDate);
		intent.putExtra("contractid", contractIdEdit.getText().toString());
		setResult(RESULT_OK, intent);
		finish();
	}
}
