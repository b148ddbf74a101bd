/*
 * Opens ChooseContractStudentActivity from the contract screen's student row and waits for its
 * result under request code 101.
 */
package com.seldavan.activity.daily.contract;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.contract.history.ChooseContractStudentActivity;

/**
 * The student row of the contract screen: opens the student chooser.
 */
class StudentSelectClickListener implements View.OnClickListener {

	private final ContractActivity activity;

	StudentSelectClickListener(ContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ChooseContractStudentActivity.class), 101);
	}
}
