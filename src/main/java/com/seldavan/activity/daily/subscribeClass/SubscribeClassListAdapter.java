/*
 * Binds one row of the session list. The row shows the theme, class, classroom, the date rewritten
 * from yyyyMMdd to yyyy-MM-dd, and the period as start-end in HH:mm. It also shows teacher names
 * joined by "/" and the membership rule from classtype. A status label and color come from status.
 */
package com.seldavan.activity.daily.subscribeClass;

import android.content.Context;

import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemSubscribeClassListBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

class SubscribeClassListAdapter extends SeldaVanBaseAdapter<ItemSubscribeClassListBinding> {

    SubscribeClassListAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemSubscribeClassListBinding itemViewBinding, Map<String, Object> dataMap) {
        super.bindItem(position, itemViewBinding, dataMap);

        // Both fields are unboxed straight to int, so a missing status or classtype throws
        // NullPointerException.
        int status = (int) dataMap.get("status");
        int classtype = (int) dataMap.get("classtype");
        // For example, periodstarttime "0930" and periodendtime "1100" give the period text
        // "09:30-11:00".
        String periodstarttime = DateFormatUtil.convertDateFormat((String) dataMap.get("periodstarttime"), "HHmm", "HH:mm");
        String periodendtime = DateFormatUtil.convertDateFormat((String) dataMap.get("periodendtime"), "HHmm", "HH:mm");

        itemViewBinding.idItemSubscribeClassListTheme.setText((String) dataMap.get("theme"));
        itemViewBinding.idItemSubscribeClassListClass.setText((String) dataMap.get("classname"));
        itemViewBinding.idItemSubscribeClassListClassroom.setText((String) dataMap.get("classroomname"));
        itemViewBinding.idItemSubscribeClassListDate.setText(DateFormatUtil.convertDateFormat((String) dataMap.get("date"), "yyyyMMdd", "yyyy-MM-dd"));
        itemViewBinding.idItemSubscribeClassListPeriod.setText(periodstarttime + "-" + periodendtime);
        itemViewBinding.idItemSubscribeClassListTeachers.setText(StringUtil.joinTeacherNames((List) dataMap.get("teachers"), "/"));
        // Only classtype 0 means members-only; every other value shows that non-members may join.
        itemViewBinding.idItemSubscribeClassListClasstype.setText(classtype == 0 ? "只允许会员加入" : "允许非会员加入");

        // Only status 2 (shown as 报名中, "signing up") uses green; the others are grey, and an
        // unknown status clears the text.
        switch (status) {
            case 1: // 未开放
                itemViewBinding.idItemSubscribeClassListStatus.setText("未开放");
                itemViewBinding.idItemSubscribeClassListStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
            case 2: // 已开放
                itemViewBinding.idItemSubscribeClassListStatus.setText("报名中");
                itemViewBinding.idItemSubscribeClassListStatus.setTextColor(context.getResources().getColor(R.color.color_73c45a));
                break;
            case 3: // 已关闭
                itemViewBinding.idItemSubscribeClassListStatus.setText("已关闭");
                itemViewBinding.idItemSubscribeClassListStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
            case 4: // 已撤销
                itemViewBinding.idItemSubscribeClassListStatus.setText("已撤销");
                itemViewBinding.idItemSubscribeClassListStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                break;
            default:
                // The default branch still sets text and color, so a reused row never keeps an
                // earlier status.
                itemViewBinding.idItemSubscribeClassListStatus.setText("");
                itemViewBinding.idItemSubscribeClassListStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }
}
