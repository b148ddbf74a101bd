/*
 * Binds one group-buy row: the name, the original price in brackets and struck through, the deal
 * price, the student limit, and start and end times converted from yyyyMMddHHmmss to yyyy-MM-dd
 * HH:mm. A status label completes the row. Status 2 is shown in green, statuses 1, 3 and 4 in
 * gray, and any other value as blank gray text.
 */
package com.seldavan.activity.daily.pinMgmt;

import android.content.Context;
import android.graphics.Paint;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemPinMgmtListBinding;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Map;

public class PinMgmtListAdapter extends SeldaVanBaseAdapter<ItemPinMgmtListBinding> {

    PinMgmtListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemPinMgmtListBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        // Set on every bind because row views are reused. setFlags replaces all flags, which is
        // why anti-aliasing is repeated.
        itemViewBinding.idPinMgmtListOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // status and studentlimit are unboxed with int casts, so they have to arrive as Integer
        // values; prices are read through Number instead.
        int status = (int) item.get("status");
        itemViewBinding.idPinMgmtListName.setText((CharSequence) item.get("name"));
        // Prices get two decimals, e.g. 99 shows as (¥99.00) and 79.5 as ¥79.50.
        itemViewBinding.idPinMgmtListOriginalPrice.setText(String.format("(¥%.2f)", ((Number) item.get("originalprice")).doubleValue()));
        itemViewBinding.idPinMgmtListDealPrice.setText(String.format("¥%.2f", ((Number) item.get("dealprice")).doubleValue()));
        itemViewBinding.idPinMgmtListStudentLimit.setText(String.format("%d", (int) item.get("studentlimit")));
        itemViewBinding.idPinMgmtListStarttime.setText(DateFormatUtil.convertDateFormat((String) item.get("starttime"), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        itemViewBinding.idPinMgmtListEndtime.setText(DateFormatUtil.convertDateFormat((String) item.get("endtime"), "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        switch (status) {
            case 2:
                itemViewBinding.idPinMgmtListStatus.setText("拼团中");
                itemViewBinding.idPinMgmtListStatus.setTextColor(context.getResources().getColor(R.color.color_73c45a));
                break;
            case 3:
                itemViewBinding.idPinMgmtListStatus.setText("已成团");
                itemViewBinding.idPinMgmtListStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
            case 4:
                itemViewBinding.idPinMgmtListStatus.setText("未成团");
                itemViewBinding.idPinMgmtListStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
            case 1:
                itemViewBinding.idPinMgmtListStatus.setText("未开始");
                itemViewBinding.idPinMgmtListStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
            // The default case still resets the text and color, so a reused row does not keep an
            // earlier label.
            default:
                itemViewBinding.idPinMgmtListStatus.setText("");
                itemViewBinding.idPinMgmtListStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
        }
    }

}
