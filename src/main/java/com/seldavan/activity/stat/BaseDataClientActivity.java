/*
 * Abstract base for screens that show data filtered by a dimension and a date range. It reads the
 * start and end dates from the "startdate" and "enddate" extras in yyyyMMdd form and shows them as
 * month and day labels. It also wires the dimension, date and retry controls to dialogs and
 * callbacks. Picking a dimension, picking a date range, tapping retry and each onResume all call
 * the subclass's reloadData, which reads the filter from the protected fields. initTimeOutManager
 * swaps the list for a timeout layout, or back, as its timer calls it.
 */
package com.seldavan.activity.stat;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.DataClientAdapter;
import com.seldavan.databinding.ActivityDataWClientBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.calendarutil.CalendarStartAndEndUtil;
import com.seldavan.util.component.dailog.SimpleCheckBoxDialogManager;

import java.util.ArrayList;
import java.util.List;

abstract class BaseDataClientActivity extends BaseActivity<ActivityDataWClientBinding> {

    protected TimeOutManager_2 timeOutManager;
    protected CalendarStartAndEndUtil calendarUtil;
    protected DataClientAdapter adapter;

    /**
     * Index of the last dimension picked in the dialog; it stays 0 until the first pick.
     */
    protected int selectedPosition;
    /**
     * Both dates are kept in yyyyMMdd form, the input pattern updateDateLabels converts from.
     */
    protected String startDate;
    protected String endDate;
    protected String selectedSourceName;
    protected boolean toggleOn = false;

    /**
     * Only read here, when a new dimension dialog is built, so it must hold the choices before the
     * user taps the dimension control.
     */
    protected final List<String> dimensionList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableReconnect(new IReconnectListener.Reconnect());
        startDate = getIntent().getStringExtra("startdate");
        endDate = getIntent().getStringExtra("enddate");

        // The labels are set here, but no data is loaded in onCreate; the first reloadData comes
        // from onResume, which Android runs after onCreate.
        updateDateLabels();
        bindListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here also refreshes the list whenever the user comes back from another screen.
        reloadData();
    }

    private void bindListeners() {
        // 由子类初始化视图
        setupViews();

        binding.idSelectSourceLayout.setOnClickListener(v -> onSelectSourceClick(v));
        binding.idSelectDateLayout.setOnClickListener(v -> showDateDialog(v));
        binding.timeOutInclude.idLoadTimeoutBtn.setOnClickListener(v -> onRetryClick(v));
    }

    private void onSelectSourceClick(View view) {
        showSourceDialog();
    }

    private void onRetryClick(View view) {
        reloadData();
    }

    protected void showSourceDialog() {
        // A new dialog is built on every tap, so any change to dimensionList since the last tap
        // shows up.
        SimpleCheckBoxDialogManager dialog = new SimpleCheckBoxDialogManager(dimensionList, this, "请选择维度", (d, pos, name) -> onSourceSelected(d, pos, name));
        dialog.showDialog(selectedSourceName);
    }

    private void onSourceSelected(Dialog dialog, int pos, String name) {
        // The filter fields are updated before reloadData so the reload reads the new choice.
        selectedPosition = pos;
        selectedSourceName = name;
        binding.idSelectSourceName.setText(name);
        reloadData();
        dialog.dismiss();
    }

    protected void showDateDialog(View anchor) {
        // The popup is built once, anchored to the view from the first call; later calls reuse it
        // and only pass the current range.
        if (calendarUtil == null) {
            calendarUtil = new CalendarStartAndEndUtil(anchor, (s, e) -> onDateRangeSelected(s, e), new CalendarStartAndEndUtil.OnCallBack() {
                @Override
                public void onShow(PopupWindow pw) {
                    // Dims the activity window to half opacity while the calendar popup is open,
                    // and restores full opacity when it closes.
                    setWindowAlpha(0.5f);
                }

                @Override
                public void onDismiss(PopupWindow pw) {
                    setWindowAlpha(1f);
                }
            });
        }
        calendarUtil.showRange(startDate, endDate);
    }

    private void onDateRangeSelected(String start, String end) {
        // The new range is stored before updateDateLabels and reloadData, because both read these
        // fields.
        startDate = start;
        endDate = end;
        updateDateLabels();
        reloadData();
        calendarUtil.getPopupWindow().dismiss();
    }

    abstract void setupViews();

    abstract void reloadData();

    protected void initTimeOutManager() {
        // Creates a new manager and timer on each call; the timeout layout starts hidden.
        timeOutManager = new TimeOutManager_2(this);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                // On timeout the retry layout replaces the list, and the cover and progress bar
                // are hidden.
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idDataListview.setVisibility(View.GONE);
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idDataListview.setVisibility(View.VISIBLE);
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    private void setWindowAlpha(float alpha) {
        // Window attributes are read, changed and written back; the alpha change takes effect only
        // after setAttributes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    private void updateDateLabels() {
        // Turns a yyyyMMdd string into a month-day label using the Chinese month and day
        // characters.
        String startText = DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "MM月dd日");
        String endText = DateFormatUtil.convertDateFormat(endDate, "yyyyMMdd", "MM月dd日");
        binding.idStartDateTv.setText(startText);
        binding.idEndDateTv.setText(endText);
    }

}
