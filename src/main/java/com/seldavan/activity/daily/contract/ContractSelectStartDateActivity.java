/*
 * Lets the user choose a contract start date, either a specific calendar day or "from first
 * class", and returns the choice as "startDateType" (0 for a date, 1 for first class), plus
 * "startDate" in yyyyMMdd form when the type is 0. The order in onCreate matters:
 * showCurrentStartDate stores the incoming date in selectedStartDate before initCalendarPopup uses
 * it to preselect a day. Picking a day in the popup calls onDateSelected, which records the date,
 * refreshes the row, closes the popup and finishes.
 */
package com.seldavan.activity.daily.contract;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityContractSelectStartDateBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;

public class ContractSelectStartDateActivity extends BaseActivity<ActivityContractSelectStartDateBinding> {

    private MonthCalendarPopupWindow calendarPopup;
    /**
     * Holds a yyyyMMdd string. It stays null when the incoming type is 1 or no date was passed,
     * until a day is picked.
     */
    private String selectedStartDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCurrentStartDate();
        setClickListeners();
        initCalendarPopup();
    }

    private void showCurrentStartDate() {
        setupTitleOnly("开始日期");
        // A missing extra defaults to 0, which is specific-date mode.
        int startDateType = getIntent().getIntExtra("startDateType", 0);
        if (startDateType == 0) {
            selectedStartDate = getIntent().getStringExtra("startDate");
            // The stored value keeps the compact yyyyMMdd form; only the displayed text is
            // converted to the dashed form.
            binding.idSelectDateTv.setText(DateFormatUtil.convertDateFormat(selectedStartDate,"yyyyMMdd","yyyy-MM-dd"));
            binding.idSelectDateTv.setVisibility(View.VISIBLE);
            binding.idSelectDateImg.setVisibility(View.VISIBLE);
            binding.idFromFirstClassImg.setVisibility(View.INVISIBLE);
        } else {
            binding.idSelectDateTv.setVisibility(View.INVISIBLE);
            binding.idSelectDateImg.setVisibility(View.INVISIBLE);
            binding.idFromFirstClassImg.setVisibility(View.VISIBLE);
        }
    }

    private void setClickListeners() {
        binding.idSelectDateLayout.setOnClickListener(this::showCalendar);
        binding.idFromFirstClassLayout.setOnClickListener(this::chooseFromFirstClass);
    }

    private void showCalendar(View v) {
        calendarPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The type-1 result carries no "startDate" extra.
     */
    private void chooseFromFirstClass(View v) {
        binding.idSelectDateImg.setVisibility(View.INVISIBLE);
        binding.idFromFirstClassImg.setVisibility(View.VISIBLE);
        Intent intent = new Intent();
        intent.putExtra("startDateType", 1);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void initCalendarPopup() {
        // onDateSelected is passed as the popup's callback for a picked day.
        calendarPopup = new MonthCalendarPopupWindow(context, null, null, this::onDateSelected);
        // Fall back to today when no start date was passed in
        calendarPopup.selectDate(StringUtil.isBlank(selectedStartDate) ? DateFormatUtil.formatNow("yyyyMMdd") : selectedStartDate, true);
    }

    /**
     * The date arrives in yyyyMMdd form and is returned unchanged under "startDate", with type 0.
     */
    private void onDateSelected(View view, String date) {
        this.selectedStartDate = date;
        binding.idSelectDateTv.setText(DateFormatUtil.convertDateFormat(selectedStartDate,"yyyyMMdd","yyyy-MM-dd"));
        binding.idSelectDateTv.setVisibility(View.VISIBLE);
        binding.idSelectDateImg.setVisibility(View.VISIBLE);
        binding.idFromFirstClassImg.setVisibility(View.INVISIBLE);
        calendarPopup.dismiss();

        Intent intent = new Intent();
        intent.putExtra("startDateType", 0);
        intent.putExtra("startDate", selectedStartDate);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
