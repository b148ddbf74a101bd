package com.seldavan.activity.test;

import com.seldavan.util.component.wheel.OptionsPickerDialog;

/**
 * Shows the picked province, city and area in the options text.
 */
class OptionsSelectListener implements OptionsPickerDialog.OnOptionsSelectListener {

	private final TestWheelActivity activity;

	OptionsSelectListener(TestWheelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onOptionsSelect(int options1, int options2, int options3) {
		activity.optionsTextView.setText(activity.provinces.get(options1)
				+ activity.cities.get(options1).get(options2)
				+ activity.areas.get(options1).get(options2).get(options3));
	}
}
