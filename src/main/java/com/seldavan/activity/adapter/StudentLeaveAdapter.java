/*
 * Binds lesson rows, each a map of string-keyed values, to item_student_leave views and keeps each
 * row's selection and deducted hours when views are recycled. getView fills a cached ItemBean
 * holder from the row map and rebuilds the seat-count arc. It then restores the selected or
 * collapsed look and the deduction from selectMap and deductMap, which are both keyed by list
 * position. Tapping a row toggles its selection and notifies onLayoutClickListener; the add and
 * reduce buttons change that row's deduction in steps of countRatio and notify
 * onClassHourListener. A position must have been bound by getView before its add or reduce button
 * is pressed, because getView seeds its deduction.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.circleimageview.CircleImageView;
import com.seldavan.util.component.textview.ListViewCircleArcTextView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentLeaveAdapter extends BaseAdapter {

    /**
     * Step by which the add and reduce buttons change a row's deduction; from the seeded 1.0, one
     * add gives 1.5 and one reduce gives 0.5.
     */
    private float countRatio = 0.5f;

	private List<Map<String, Object>> data;
	// 用来导入布局
	private Context context;
	/**
	 * Deducted hours per list position. getView seeds 1.0 the first time a position is bound, and
	 * the add and reduce handlers unbox the stored value, so they depend on that seed.
	 */
	private Map<Integer,Float> deductMap;
	/**
	 * Selection per list position; a missing entry counts as not selected. The state is keyed by
	 * index rather than by row data, so it stays with the index if the list contents change.
	 */
	private Map<Integer,Boolean> selectMap;

	public StudentLeaveAdapter(Context context, List<Map<String, Object>> data) {
		this.context = context;
		this.data = data;
		this.deductMap = new HashMap<>();
		this.selectMap = new HashMap<>();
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
		// Ids are the positions themselves, so they do not follow a row that moves in the list.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemBean itemBean;
		// A new view looks up its children once and caches them in an ItemBean stored as the
		// view's tag. A recycled view reuses that holder, so every field below must be set again
		// on each bind or it keeps the previous row's values.
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_student_leave, null);
			itemBean.id_item_student_leave_time = (TextView) convertView.findViewById(R.id.id_item_student_leave_time);
			itemBean.id_item_student_leave_lefttext = (TextView) convertView.findViewById(R.id.id_item_student_leave_lefttext);
			itemBean.id_item_student_leave_classname = (TextView) convertView.findViewById(R.id.id_item_student_leave_classname);
            itemBean.id_item_student_leave_studentnum = (TextView) convertView.findViewById(R.id.id_item_student_leave_studentnum);
            itemBean.id_item_student_leave_surplusclass = (TextView) convertView.findViewById(R.id.id_item_student_leave_surplusclass);
            itemBean.id_item_student_leave_deductnum = (TextView) convertView.findViewById(R.id.id_item_student_leave_deductnum);
            itemBean.id_item_student_leave_surplustime = (TextView) convertView.findViewById(R.id.id_item_student_leave_surplustime);
            itemBean.id_item_student_leave_layout = (LinearLayout) convertView.findViewById(R.id.id_item_student_leave_layout);
            itemBean.id_item_student_leave_setclasshour_layout = (LinearLayout) convertView.findViewById(R.id.id_item_student_leave_setclasshour_layout);
            itemBean.id_item_student_leave_circle_layout = (LinearLayout) convertView.findViewById(R.id.id_item_student_leave_circle_layout);
            itemBean.id_item_student_leave_timeimage = (ImageView) convertView.findViewById(R.id.id_item_student_leave_timeimage);
            itemBean.id_item_student_leave_add = (ImageView) convertView.findViewById(R.id.id_item_student_leave_add);
            itemBean.id_item_student_leave_reduce = (ImageView) convertView.findViewById(R.id.id_item_student_leave_reduce);

            convertView.setTag(itemBean);
		}else{
			itemBean = (ItemBean) convertView.getTag();
		}
        // Every row map must hold non-null date (yyyyMMdd), periodstarttime and periodendtime
        // (HHmm), classname, standardstudentcount and standardstudentlimit, because each is read
        // with toString.
        final Map map = data.get(position);
        String date = map.get("date").toString();
        String datestr = DateFormatUtil.convertDateFormat(date,"yyyyMMdd","yyyy-MM-dd");
        String weekstr = DateFormatUtil.getWeekShortName(date,"yyyyMMdd");
        String starttime = DateFormatUtil.convertDateFormat(map.get("periodstarttime").toString(),"HHmm","HH:mm");
        String endtime = DateFormatUtil.convertDateFormat(map.get("periodendtime").toString(),"HHmm","HH:mm");
		itemBean.id_item_student_leave_time.setText(datestr + " " + weekstr+" "+starttime+"-"+endtime );
		itemBean.id_item_student_leave_classname.setText(map.get("classname").toString() );
        String count = map.get("standardstudentcount").toString();
        String limit = map.get("standardstudentlimit").toString();
        itemBean.id_item_student_leave_studentnum.setText( "学生人数:"+count+"/"+limit);

        // Counts must be integer strings or parseInt throws. A new arc view replaces the old one on
        // every bind, including when the view is recycled.
        initCircleArc(itemBean.id_item_student_leave_circle_layout,Integer.parseInt(count),Integer.parseInt(limit));

        // Every bind restores the selected or collapsed state that selectMap holds for this row.
        boolean selected = Boolean.TRUE.equals(selectMap.get(position));
        itemBean.id_item_student_leave_layout.setSelected(selected);
        itemBean.id_item_student_leave_circle_layout.setVisibility(selected ? View.GONE : View.VISIBLE);
        itemBean.id_item_student_leave_setclasshour_layout.setVisibility(selected ? View.VISIBLE : View.GONE);
        if (selected){
            itemBean.id_item_student_leave_lefttext.setTextColor(Color.WHITE);
            itemBean.id_item_student_leave_lefttext.setBackgroundColor( context.getResources().getColor(R.color.color_search_text));
            itemBean.id_item_student_leave_lefttext.setText("点击取消");
        }else{
            itemBean.id_item_student_leave_lefttext.setText("点击选择");
            itemBean.id_item_student_leave_lefttext.setTextColor( context.getResources().getColor(R.color.color_search_text));
            // setBackground exists only from API 16 (JELLY_BEAN); older releases need
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN){
                itemBean.id_item_student_leave_lefttext.setBackgroundDrawable( context.getResources().getDrawable(R.drawable.shap_stroke_bg));
            }else{
                itemBean.id_item_student_leave_lefttext.setBackground( context.getResources().getDrawable(R.drawable.shap_stroke_bg));
            }
        }
        // classfeeremain is cast to String, so a value of any other type throws
        // ClassCastException.
        itemBean.id_item_student_leave_surplusclass.setText("剩余课时:"+StringUtil.formatHourString((String)map.get("classfeeremain"))  +"课时");
        // The first bind of a position seeds a deduction of 1 and shows "1". Later binds show the
        // stored float, so the same value then reads "1.0".
        Float deduct = deductMap.get(position);
        if (null==deduct){
            deductMap.put(position,1f);

            itemBean.id_item_student_leave_deductnum.setText("1");
        }else{
            itemBean.id_item_student_leave_deductnum.setText(String.valueOf(deduct));
        }
        // The start is built by joining the yyyyMMdd date and the HHmm start into one yyyyMMddHHmm
        // string; the returned hours are shown without clamping.
        int surplushour = DateFormatUtil.getSurplusHour(map.get("date") + map.get("periodstarttime").toString(),"yyyyMMddHHmm");
        itemBean.id_item_student_leave_surplustime.setText("距离开课时间"+String.valueOf(surplushour)+"小时" );

        // Listeners are replaced on every bind so that a recycled view acts on its current
        // position, which is captured from the final parameter.
        itemBean.id_item_student_leave_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing entry is read as not selected, so the first tap selects the row.
                Boolean selectstatus = selectMap.get(position);
                if (null==selectstatus){
                    selectstatus = false;
                }
                selectstatus = !selectstatus;
                selectMap.put(position,selectstatus);
                // The bind-time visual changes are applied directly to the children of the tapped
                // row, so the row updates without a rebind.
                v.setSelected(selectstatus);
                LinearLayout layout = (LinearLayout) v.findViewById(R.id.id_item_student_leave_layout);
                LinearLayout classhourlayout = (LinearLayout) v.findViewById(R.id.id_item_student_leave_setclasshour_layout);
                LinearLayout circlelayout = (LinearLayout) v.findViewById(R.id.id_item_student_leave_circle_layout);
                TextView lefttext = (TextView) v.findViewById(R.id.id_item_student_leave_lefttext);
                int sdk = Build.VERSION.SDK_INT;
                if (selectstatus){
                    circlelayout.setVisibility(View.GONE);
                    classhourlayout.setVisibility(View.VISIBLE);
                    lefttext.setTextColor(Color.WHITE);
                    lefttext.setBackgroundColor( context.getResources().getColor(R.color.color_search_text));
                    lefttext.setText("点击取消");
                }else{
                    circlelayout.setVisibility(View.VISIBLE);
                    classhourlayout.setVisibility(View.GONE);
                    lefttext.setText("点击选择");
                    lefttext.setTextColor( context.getResources().getColor(R.color.color_search_text));
                    // 16 is the API level of JELLY_BEAN, which matches the bind-time check.
                    if (sdk < 16){
                        lefttext.setBackgroundDrawable( context.getResources().getDrawable(R.drawable.shap_stroke_bg));
                    }else{
                        lefttext.setBackground( context.getResources().getDrawable(R.drawable.shap_stroke_bg));
                    }
                }

                // The listener is optional and receives the new state after the row has been
                // updated.
                if (null!=onLayoutClickListener){
                    onLayoutClickListener.onClick(position,selectstatus);
                }
            }
        });

        itemBean.id_item_student_leave_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the deduction by countRatio with no upper limit; for example, 1.0 becomes
                // 1.5.
                float deduct = deductMap.get(position);
                deduct = deduct + countRatio;
                deductMap.put(position,deduct);
                // The count text is looked up through the button's parent, so the button and the
                // count view must share that parent in the layout.
                View parent = (View)v.getParent();
                TextView view = (TextView)parent.findViewById(R.id.id_item_student_leave_deductnum);
                view.setText(String.valueOf(deduct));
                if (null != onClassHourListener){
                    onClassHourListener.onClick(position, deduct);
                }
            }
        });

        itemBean.id_item_student_leave_reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              float deduct = deductMap.get(position);
                // Only a positive deduction is lowered. From 1.0, two presses reach 0.0, and
                // further presses leave it at 0.0, yet the listener is still called each time with
                // the unchanged 0.0.
                if (deduct > 0){
                    deduct = deduct - countRatio;
                    deductMap.put(position,deduct);
                    View parent = (View)v.getParent();
                    TextView view = (TextView)parent.findViewById(R.id.id_item_student_leave_deductnum);
                    view.setText(String.valueOf(deduct));

                }

                if (null != onClassHourListener){
                    onClassHourListener.onClick(position, deduct);
                }
            }
        });

		return convertView;
	}

    /**
     * Replaces the container's contents with one new arc built from the current and maximum counts
     * and sized to fill it; clearing the container first stops recycled rows from stacking arcs.
     */
    private void initCircleArc(LinearLayout layout,int minData,int maxData){

        ListViewCircleArcTextView arcTextView = new ListViewCircleArcTextView(minData,maxData,context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        arcTextView.setLayoutParams(params);
        layout.removeAllViews();
        layout.addView(arcTextView);

    }

	public final class ItemBean {
		
		public TextView id_item_student_leave_time;// 时间
		public TextView id_item_student_leave_lefttext;// 选择文字
		public TextView id_item_student_leave_classname;
        public TextView id_item_student_leave_studentnum;
        public TextView id_item_student_leave_surplusclass;
        public TextView id_item_student_leave_deductnum;  //请假课时标示
        public TextView id_item_student_leave_surplustime;// 剩余时间
	    public LinearLayout id_item_student_leave_layout;
	    public LinearLayout id_item_student_leave_setclasshour_layout;//选择以后设置课时显示的地方
        public LinearLayout id_item_student_leave_circle_layout;//选择以前的积分显示的地方
        public ImageView id_item_student_leave_timeimage;
        public CircleImageView id_item_student_leave_circle;//圆圈
        public ImageView id_item_student_leave_add;
        public ImageView id_item_student_leave_reduce;


    }

    /**
     * Both listeners are optional; each handler checks its listener for null before calling it.
     */
    OnClassHourListener onClassHourListener;
    OnLayoutClickListener onLayoutClickListener;

    public void setOnClassHourListener(OnClassHourListener onClassHourListener) {
        this.onClassHourListener = onClassHourListener;
    }

    public void setOnLayoutClickListener(OnLayoutClickListener onLayoutClickListener) {
        this.onLayoutClickListener = onLayoutClickListener;
    }

    /**
     * Receives the position and its new deduction after each add or reduce press.
     */
    public interface  OnClassHourListener{
        public void onClick(int pos,float deduct);
    }
    /**
     * Receives the position and its new selection state after each row tap.
     */
    public interface OnLayoutClickListener{
        public void onClick(int pos, boolean selectstatus);
    }
}
