/*
 * Wheel selection listener that writes the picked names into the options text of
 * TestWheelActivity.
 */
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
	public void onOptionsSelect(int provinceIndex, int cityIndex, int areaIndex) {
		// cities and areas are indexed by province first and then by city, so the three lists must
		// stay aligned; the names are joined with no separator.
		activity.optionsTextView.setText(activity.provinces.get(provinceIndex)
				+ activity.cities.get(provinceIndex).get(cityIndex)
				+ activity.areas.get(provinceIndex).get(cityIndex).get(areaIndex));
	}
}
