/*
 * Renders a history of invite and WeChat binding events. For each row it picks the heading and the
 * two field labels from the numeric type, then fills in the reformatted time and the operator
 * name.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.databinding.ItemBindListLayoutBinding;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Map;

public class BindListAdapter extends SeldaVanBaseAdapter<ItemBindListLayoutBinding> {

    public BindListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemBindListLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String createtime = (String) item.get("createtime");
        String operator = (String) item.get("operator");
        // This is an unboxing cast, so a missing "type" key throws NullPointerException.
        int type = (int) item.get("type");

        // Turns the 14-digit stored timestamp into minute precision and drops the seconds; for
        // example, a time part of 093015 becomes 09:30.
        String createtimeStr = DateFormatUtil.convertDateFormat(createtime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");

        // Types 0, 1 and 2 differ only in their three labels, and the time and operator values are
        // filled the same way in each. Any other type writes nothing to the row.
        switch (type) {
            case 0:// 发送邀请
                itemViewBinding.idBindType.setText("发送邀请");
                itemViewBinding.idBindTime.setText("发送时间");
                itemViewBinding.idBindName.setText("用户名");
                itemViewBinding.idBindTimeText.setText(createtimeStr);
                itemViewBinding.idBindNameText.setText(operator);
                break;
            case 1:// 微信绑定
                itemViewBinding.idBindType.setText("微信绑定");
                itemViewBinding.idBindTime.setText("绑定时间");
                itemViewBinding.idBindName.setText("微信昵称");
                itemViewBinding.idBindTimeText.setText(createtimeStr);
                itemViewBinding.idBindNameText.setText(operator);
                break;
            case 2:// 解除绑定
                itemViewBinding.idBindType.setText("解除绑定");
                itemViewBinding.idBindTime.setText("解绑时间");
                itemViewBinding.idBindName.setText("微信昵称");
                itemViewBinding.idBindTimeText.setText(createtimeStr);
                itemViewBinding.idBindNameText.setText(operator);
                break;
        }
    }
}
