/*
 * Lists stock moved in and out with profit, querying one of two endpoints chosen by byGoods over
 * the range startDate to endDate. The dimension dialog and the calendar popup are built on first
 * use and then reused. Every change of dimension or range follows the same order: update the
 * field, refresh the labels, then call loadData. A successful reply replaces all rows in the
 * adapter, and a failed one leaves the old rows.
 */
package com.seldavan.activity.stat;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.PopupWindow;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ActivityStorageLevelTwoBinding;
import com.seldavan.databinding.DialogStatStorageLevelTwoBinding;
import com.seldavan.databinding.ItemStorageLevelTwoBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.calendarutil.CalendarStartAndEndUtil;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * Stock moved in and out over a date range, by goods or by the user who moved it; the range
 * starts as the statistics tab's startdate and enddate.
 */
public class StorageLevelTwoActivity extends BaseActivity<ActivityStorageLevelTwoBinding> {

    private StockAdapter adapter;
    private CalendarStartAndEndUtil calendarUtil;
    /**
     * Created on the first showSourceDialog and reused afterwards, together with the binding its
     * click handlers captured.
     */
    private AlertDialog sourceDialog;
    /**
     * Held as yyyyMMdd strings, the form updateLabels converts from; they are sent unchanged as
     * starttime and endtime.
     */
    private String startDate, endDate;
    /**
     * true queries by goods and false by the user who moved the stock; the screen starts on goods.
     */
    private boolean byGoods = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("出入库");
        // The range comes only from these intent extras; this screen sets no default.
        startDate = getIntent().getStringExtra("startdate");
        endDate = getIntent().getStringExtra("enddate");
        binding.dataItemTopTextLeft.setText("入库");
        binding.dataItemTopTextCenter.setText("出库");
        binding.dataItemTopTextRight.setText("利润");
        adapter = new StockAdapter(context);
        binding.idDataListview.setAdapter(adapter);
        binding.idSelectDateLayout.setOnClickListener(this::showCalendar);
        binding.idSelectSourceLayout.setOnClickListener(v -> showSourceDialog());
        // Labels are filled before the first request so the header matches the starting dimension
        // and range.
        updateLabels();
        loadData();
    }

    private void updateLabels() {
        // The same name heads both the selector and the list's first column.
        String name = byGoods ? "商品" : "操作人员";
        binding.idSelectSourceName.setText(name);
        binding.dataItemTopDetailTextLeft.setText(name);
        binding.dataItemTopDetailTextCenter.setText("数量/利润(元)");
        // Converted from yyyyMMdd only for display; the stored values used by the request stay
        // unchanged.
        binding.idStartDateTv.setText(DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "MM月dd日"));
        binding.idEndDateTv.setText(DateFormatUtil.convertDateFormat(endDate, "yyyyMMdd", "MM月dd日"));
    }

    private void loadData() {
        // The endpoint follows byGoods, and both endpoints get the same parameters.
        String url = (byGoods ? RequestUrl.STATISTICS_QUERY_INOUTSTOCK_BY_GOODS : RequestUrl.STATISTICS_QUERY_INOUTSTOCK_BY_USER).getFullUrl();
        // The shared App.requestParams are copied into a new map, so adding the range leaves the
        // shared map unchanged.
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("starttime", startDate);
        map.put("endtime", endDate);
        PostRequestManager.post(context, url, map, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Only a successful reply replaces the rows, so after a failure the list keeps
                // what it showed before.
                if (JsonUtils.isSuccess(result)) {
                    adapter.setData(JsonUtils.getDataList(result));
                }
            }
        });
    }

    private void showSourceDialog() {
        // The dialog is built once; later calls only show it again, keeping its tick marks.
        if (sourceDialog == null) {
            DialogStatStorageLevelTwoBinding dialogBinding = DialogStatStorageLevelTwoBinding.inflate(getLayoutInflater());
            dialogBinding.titleTv.setText("请选择维度");
            // These handlers read sourceDialog when clicked, by which time the assignment below
            // has happened.
            dialogBinding.closeTv.setOnClickListener(v -> sourceDialog.dismiss());
            dialogBinding.goodsLayout.setOnClickListener(v -> onSourceSelected(dialogBinding, true));
            dialogBinding.operatorLayout.setOnClickListener(v -> onSourceSelected(dialogBinding, false));
            // Ticks the current dimension before the dialog is shown for the first time.
            markSource(dialogBinding);
            sourceDialog = new AlertDialog.Builder(this).create();
            // show is called before setContentView and the width call, so the content and width
            // are set on the dialog's window once it is showing.
            sourceDialog.show();
            sourceDialog.setContentView(dialogBinding.getRoot());
            DialogUtil.setDialogWidth(this, dialogBinding.getRoot());
        } else {
            sourceDialog.show();
        }
    }

    private void onSourceSelected(DialogStatStorageLevelTwoBinding dialogBinding, boolean goods) {
        // The dialog's ticks, the labels and the reload all read byGoods, so it is set first.
        byGoods = goods;
        // The reused dialog binding is marked again, so the next show reflects this choice.
        markSource(dialogBinding);
        sourceDialog.dismiss();
        updateLabels();
        loadData();
    }

    private void markSource(DialogStatStorageLevelTwoBinding dialogBinding) {
        dialogBinding.goodsIv.setVisibility(byGoods ? View.VISIBLE : View.GONE);
        dialogBinding.operatorIv.setVisibility(byGoods ? View.GONE : View.VISIBLE);
    }

    private void showCalendar(View anchor) {
        // Built once with the first tapped view as its anchor; later taps reuse the same popup.
        if (calendarUtil == null) {
            // The show and dismiss callbacks do nothing; a chosen range goes to
            // onDateRangeSelected.
            calendarUtil = new CalendarStartAndEndUtil(anchor, this::onDateRangeSelected, new CalendarStartAndEndUtil.OnCallBack() {
                @Override
                public void onShow(PopupWindow popupWindow) {
                }

                @Override
                public void onDismiss(PopupWindow popupWindow) {
                }
            });
        }
        // Opens each time on the range currently in use.
        calendarUtil.showRange(startDate, endDate);
    }

    private void onDateRangeSelected(String start, String end) {
        startDate = start;
        endDate = end;
        // The popup is closed here, where the chosen range is taken; the labels and the request
        // then use the new dates.
        calendarUtil.getPopupWindow().dismiss();
        updateLabels();
        loadData();
    }

    /**
     * Binds the name, in-stock count, out-stock count and profit of each row; the profit text
     * passes through DataWaroUtil.convertMillon.
     */
    private static class StockAdapter extends SeldaVanBaseAdapter<ItemStorageLevelTwoBinding> {

        StockAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemStorageLevelTwoBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            // String.valueOf turns a missing field into the text "null" instead of failing.
            itemViewBinding.itemName.setText(String.valueOf(item.get("name")));
            itemViewBinding.itemLeftTv.setText(String.valueOf(item.get("instockcount")));
            itemViewBinding.itemMiddleTv.setText(String.valueOf(item.get("outstockcount")));
            itemViewBinding.itemRightTv.setText(DataWaroUtil.convertMillon(String.valueOf(item.get("profittotal"))));
            // The row icon is hidden on every bind, so a reused row view never shows it.
            itemViewBinding.itemIv.setVisibility(View.GONE);
        }
    }
}
