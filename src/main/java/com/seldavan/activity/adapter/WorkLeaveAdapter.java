/*
 * Binds a list of leave-record maps to rows of the item_work_leave layout for a list widget.
 * getView inflates a row once and caches its child views in an ItemBean stored as the view's tag.
 * On every call it refills those views from the map at that position, reformatting raw date and
 * time strings through DateFormatUtil. A tap on the row layout is passed to the optional
 * OnClickLayoutListener along with the row's position. The adapter keeps a reference to the
 * caller's list rather than a copy.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.List;
import java.util.Map;

/**
 * 工作台-请假列表
 */
public class WorkLeaveAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each map must hold date, leavetime, studentname, classname, periodstarttime, periodendtime,
     * standardstudentcount and standardstudentlimit, because a missing value makes toString throw
     * a NullPointerException when the row is bound.
     */
    private List<Map<String, Object>> data;

    public WorkLeaveAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemBean itemBean = null;
        // A null convertView means no recycled row is available; otherwise the tag set below gives
        // back the cached views without another findViewById pass.
        if(convertView == null){
            itemBean = new ItemBean();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_work_leave, null);
            itemBean.id_item_work_leave_layout = convertView.findViewById(R.id.id_item_work_leave_layout);
            itemBean.id_item_work_leave_timeimage = convertView.findViewById(R.id.id_item_work_leave_timeimage);
            itemBean.id_item_work_leave_time = convertView.findViewById(R.id.id_item_work_leave_time);
            itemBean.id_item_work_leave_studentname = convertView.findViewById(R.id.id_item_work_leave_studentname);
            itemBean.id_item_work_leave_classname = convertView.findViewById(R.id.id_item_work_leave_classname);
            itemBean.id_item_work_leave_surplustime = convertView.findViewById(R.id.id_item_work_leave_surplustime);
            itemBean.id_item_work_leave_duringtime = convertView.findViewById(R.id.id_item_work_leave_duringtime);
            itemBean.id_item_work_leave_studentnum = convertView.findViewById(R.id.id_item_work_leave_studentnum);
            convertView.setTag(itemBean);
        }
        else {
            itemBean = (ItemBean) convertView.getTag();
        }
        Map<String, Object> mapData = data.get(position);
        String date = mapData.get("date").toString();
        String datestr = DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "MM-dd");
        String leavetime = mapData.get("leavetime").toString();
        // Times arrive as four-digit HHmm strings, e.g. 0930 is shown as 09:30.
        leavetime = DateFormatUtil.convertDateFormat(leavetime, "HHmm", "HH:mm");
        itemBean.id_item_work_leave_time.setText("于" + datestr + " " + leavetime + "请假");
        itemBean.id_item_work_leave_studentname.setText(mapData.get("studentname").toString());
        itemBean.id_item_work_leave_classname.setText(mapData.get("classname").toString());
        // 距离开课时间
        int hours = DateFormatUtil.getSurplusHour(date + mapData.get("periodstarttime"), "yyyyMMddHHmm");
        int day = hours / 24;
        hours = hours % 24;
        itemBean.id_item_work_leave_surplustime.setText("距开课时间" + day + "天" + hours + "小时");
        // 上课时间
        String starttime = mapData.get("periodstarttime").toString();
        String endtime = mapData.get("periodendtime").toString();
        starttime = DateFormatUtil.convertDateFormat(starttime, "HHmm", "HH:mm");
        endtime = DateFormatUtil.convertDateFormat(endtime, "HHmm", "HH:mm");
        itemBean.id_item_work_leave_duringtime.setText(starttime + "~" + endtime);
        // 学生数量
        itemBean.id_item_work_leave_studentnum.setText(mapData.get("standardstudentcount").toString()
                + "/" + mapData.get("standardstudentlimit").toString());
        // The listener is attached on every bind, not only at inflation, so a recycled row reports
        // its current position rather than the one it was created for.
        itemBean.id_item_work_leave_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored until setOnClickLayoutListener has been called.
                if (onClickLayoutListener != null){
                    onClickLayoutListener.onClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Cache of the row's child views, kept as the row's tag; the time image is looked up here but
     * never changed by this adapter.
     */
    public final class ItemBean{
        public LinearLayout id_item_work_leave_layout;
        public ImageView id_item_work_leave_timeimage;
        public TextView id_item_work_leave_time;
        public TextView id_item_work_leave_studentname;
        public TextView id_item_work_leave_classname;
        public TextView id_item_work_leave_surplustime;
        public TextView id_item_work_leave_duringtime;
        public TextView id_item_work_leave_studentnum;
    }

    OnClickLayoutListener onClickLayoutListener;

    public void setOnClickLayoutListener(OnClickLayoutListener onClickLayoutListener) {
        this.onClickLayoutListener = onClickLayoutListener;
    }

    /**
     * Callback that receives the adapter position of the tapped row.
     */
    public interface OnClickLayoutListener{
        public void onClick(int position);
    }
}
