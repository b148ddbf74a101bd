/*
 * Binds each stock record map to a list row: a date header, an in or out label with a signed
 * count, price, reason, memo, time, operator and an optional student, plus any cancel records
 * beneath it. A date header is shown for the first row and for each row whose day differs from the
 * row above. The expanded state of the cancel records is stored as the 'showCancelRecords' flag
 * inside the item map itself, and toggling it rebinds the whole list. Pressing a row's cancel
 * button passes its map to the CancelListener set by the activity.
 */
package com.seldavan.activity.daily.storage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemStorageRecordBinding;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes"})
public class StorageRecordAdapter extends SeldaVanBaseAdapter<ItemStorageRecordBinding> {

    // Null until set; until then, cancel clicks are ignored.
    private CancelListener cancelListener;

    StorageRecordAdapter(Context context) {
        super(context);
    }

    @SuppressLint("NewApi")
    @Override
    public void bindItem(final int position, ItemStorageRecordBinding itemViewBinding, final Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        // createtime is expected as yyyyMMddHHmmss and is split into a yyyy-MM-dd day for the
        // header and an HH:mm time for the row.
        String operatetime = (String) item.get("createtime");

        String operatetimestr = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "yyyy-MM-dd");
        String operatetimeHour = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "HH:mm");

        int type = (int) item.get("type");
        // count has to arrive as an Integer because of the cast, while price may be any Number.
        int count = (int) item.get("count");
        // Price shows two decimals: 3.5 becomes 3.50.
        String price = String.format("%.2f", ((Number)item.get("price")).doubleValue());
        String reason = (String) item.get("reason");
        String memo = (String) item.get("memo");
        String opeartor = (String) item.get("operator");
        String student = (String) item.get("studentname");

        //是否展开
        boolean showCancelRecords = false;
        // A missing key means collapsed; only toggleCancelRecords writes this flag.
        if (item.containsKey("showCancelRecords") && (boolean) item.get("showCancelRecords")) {
            showCancelRecords = true;
        }

        //日期标识
        itemViewBinding.dateSeparatorTv.setText(String.format("%s(%s)",
                operatetimestr, DateFormatUtil.getWeekShortName(operatetime, "yyyyMMddHHmmss")));

        // Compares day strings with the previous row. For two rows from the same date, the second
        // hides its header and gets a 15dp top margin instead; a new date shows the header with no
        // top margin.
        if (position != 0) {
            Map lastModel = getItem(position - 1);
            String lastTime = (String) lastModel.get("createtime");
            if (operatetimestr.equals(DateFormatUtil.convertDateFormat(lastTime, "yyyyMMddHHmmss", "yyyy-MM-dd"))) {
                itemViewBinding.dateSeparatorLayout.setVisibility(View.GONE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemViewBinding.itemLayout.getLayoutParams());
                layoutParams.setMargins(DensityUtil.dip2px(context, 16), DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 16), 0);
                itemViewBinding.itemLayout.setLayoutParams(layoutParams);

            } else {
                itemViewBinding.dateSeparatorLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemViewBinding.itemLayout.getLayoutParams());
                layoutParams.setMargins(DensityUtil.dip2px(context, 16), 0, DensityUtil.dip2px(context, 16), 0);
                itemViewBinding.itemLayout.setLayoutParams(layoutParams);
            }
        } else {
            itemViewBinding.dateSeparatorLayout.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemViewBinding.itemLayout.getLayoutParams());
            layoutParams.setMargins(DensityUtil.dip2px(context, 16), 0, DensityUtil.dip2px(context, 16), 0);
            itemViewBinding.itemLayout.setLayoutParams(layoutParams);
        }

        // Type 0 shows the 入库 label with a plus sign and type 1 the 出库 label with a minus, so a
        // count of 5 gives '+ 5' or '- 5'.
        if (type == 0) {
            itemViewBinding.storageTypeTv.setText("入库");
            itemViewBinding.storageCountTv.setText(String.format("+ %d", count));
        } else if (type == 1) {
            itemViewBinding.storageTypeTv.setText("出库");
            itemViewBinding.storageCountTv.setText(String.format("- %d", count));
        }
        itemViewBinding.storagePriceTv.setText(price);
        itemViewBinding.storageReasonTv.setText(reason);
        itemViewBinding.storageMemoTv.setText(memo);
        itemViewBinding.storageTimeTv.setText(operatetimeHour);
        itemViewBinding.storageOperatorTv.setText(opeartor);

        // A blank name clears the field rather than showing the 目标学员 prefix on its own.
        if (StringUtil.isBlank(student)) {
            itemViewBinding.storageStudentTv.setText("");
        } else {
            itemViewBinding.storageStudentTv.setText("目标学员：" + student);
        }

        // 撤销记录
        itemViewBinding.cancelRecordLayout.removeAllViews();
        // The layout was emptied just above, so repeated binds do not stack old cancel rows; they
        // are rebuilt from this list each time.
        List<Map<String, Object>> cancelRecords = (List<Map<String, Object>>) item.get("cancelrecords");
        if (CollectionUtils.isNotEmpty(cancelRecords)) {
            //撤销后的数量
            int remain = count;

            // remain starts at count and drops by each cancel's count. With count 10 and cancels
            // of 4 and 6, remain is 0 and the cancel button hides; with a single cancel of 4,
            // remain is 6 and the button stays.
            Iterator<Map<String, Object>> iterator = cancelRecords.iterator();
            while (iterator.hasNext()) {
                Map<String, Object> m = iterator.next();
                int cancelCnt = (int) m.get("count");
                remain -= cancelCnt;

                // The sum runs over every cancel record even when collapsed; only the child views
                // depend on the flag.
                if (showCancelRecords) {
                    itemViewBinding.cancelRecordLayout.addView(buildCancelRecordView(m));
                }
            }

            if (remain <= 0) {
                itemViewBinding.storageCancelBtn.setVisibility(View.GONE);
            } else {
                itemViewBinding.storageCancelBtn.setVisibility(View.VISIBLE);
            }
            itemViewBinding.storageShowCancelRecordBtn.setVisibility(View.VISIBLE);
            itemViewBinding.storageShowCancelRecordBtn.setText(
                    showCancelRecords ? "收起撤销记录" : "展开撤销记录");
            itemViewBinding.cancelRecordLayout.setVisibility(
                    showCancelRecords ? View.VISIBLE : View.GONE);
            // The current flag is captured so that the click writes its opposite.
            boolean finalShowCancelRecords = showCancelRecords;
            itemViewBinding.storageShowCancelRecordBtn.setOnClickListener(
                    view -> toggleCancelRecords(item, finalShowCancelRecords, view));
        } else {
            // With no cancel records, the cancel button shows and the expand control and record
            // area hide.
            itemViewBinding.storageCancelBtn.setVisibility(View.VISIBLE);
            itemViewBinding.storageShowCancelRecordBtn.setVisibility(View.GONE);
            itemViewBinding.cancelRecordLayout.setVisibility(View.GONE);
        }

        // Set on every bind, so the click reports the map of the item bound at that moment.
        itemViewBinding.storageCancelBtn.setOnClickListener(view -> onCancelClick(item, view));
    }

    private void toggleCancelRecords(Map item, boolean showCancelRecords, View v) {
        //展开/收起撤销记录
        item.put("showCancelRecords", !showCancelRecords);
        notifyDataSetChanged();
    }

    private void onCancelClick(Map item, View v) {
        if (cancelListener != null) {
            cancelListener.onCancel(item);
        }
    }

    private View buildCancelRecordView(Map<String, Object> itemMap) {
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(R.layout.layout_simple_storage_cancel_record, null);
        ViewGroup.LayoutParams vlp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(vlp);

        TextView typeTv = view.findViewById(R.id.storage_type_tv);
        TextView countTv = view.findViewById(R.id.storage_count_tv);
        TextView reasonTv = view.findViewById(R.id.storage_reason_tv);
        TextView memoTv = view.findViewById(R.id.storage_memo_tv);
        TextView timeTv = view.findViewById(R.id.storage_time_tv);
        TextView opeartorTv = view.findViewById(R.id.storage_operator_tv);

        String operatetime = (String) itemMap.get("createtime");

        // Cancel rows show the date and time together, unlike the main row's separate day header
        // and HH:mm time.
        String operatetimestr = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
        int type = (int) itemMap.get("type");
        int count = (int) itemMap.get("count");
        String reason = (String) itemMap.get("reason");
        String memo = (String) itemMap.get("memo");
        String opeartor = (String) itemMap.get("operator");

        // Type 2 shows the 入库撤销 label with a minus and type 3 the 出库撤销 label with a plus, so
        // cancelling 4 from a stock-in record shows '- 4'.
        if (type == 2) {
            typeTv.setText("入库撤销");
            countTv.setText(String.format("- %d", count));
        } else if (type == 3) {
            typeTv.setText("出库撤销");
            countTv.setText(String.format("+ %d", count));
        }
        reasonTv.setText(reason);
        memoTv.setText(memo);

        timeTv.setText(operatetimestr);
        opeartorTv.setText(opeartor);
        return view;
    }

    /**
     * 设置撤销库存监听
     */
    void setCancelListener(CancelListener cancelStorage) {
        this.cancelListener = cancelStorage;
    }

    /**
     * 撤销库存接口
     */
    interface CancelListener {
        /**
         * 撤销库存
         * @param item 出入库记录
         */
        void onCancel(Map<String, Object> item);
    }
}
