/*
 * Adapts a list of customer follow-up records, each a map, to a list view. Count, item and id come
 * straight from the backing list and the position. The constructor also takes a type string, for
 * which TO_FOLLOW and FOLLOW are the two defined codes.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;

import java.util.List;
import java.util.Map;

/**
 * 今日跟进--包括"要跟进 "和"已跟进"
 *
 */
public class TodayFollowAdapter extends BaseAdapter{

	/**
	 * The constructor stores the caller's list reference, not a copy, so later changes to that
	 * list show up in getCount and getItem once the view is refreshed.
	 */
	private List<Map<String,Object>> data;
	private Context context;
	private String type;
	/**
	 * Codes a caller can pass as the constructor's type argument.
	 */
	public static final String  TO_FOLLOW="0";
	public static final String  FOLLOW="1";

	/**
	 * The list parameter is raw, so nothing here checks that its elements are maps.
	 */
	public TodayFollowAdapter(Context context, List list,String type) {
		this.context=context;
		this.data=list;
		this.type=type;
	}

	@Override
	public int getCount() {
		
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		
		// Returns the record map at that position; an out-of-range position throws
		// IndexOutOfBoundsException from the list.
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Uses the position as the id, so ids are not stable across insertions or removals.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		return convertView;
	}
	
	class Holder{
		TextView id_custom_firstname_textview;
		TextView id_customname_textview;
		LinearLayout id_custom_student_layout;
		TextView id_custom_status_textview;
		TextView id_custom_time_textview;
		TextView id_custom_mobile_textview;
	}

	
	private String getFollowStatus(String time){
		
		String result="";
		if(time!=null&&!"".equals(time.trim())){
			result="下次跟进"+DateFormatUtil.convertDateFormat(time.substring(0, 8), "yyyyMMdd", "MM.dd");
		}
		return result;
	}
	
	private String getToFollowStatus(String time){
		
		String result="";
		if(time!=null&&!"".equals(time.trim())){
			int spaceDay=DateFormatUtil.getCurentSpaceDay(time, "yyyyMMdd");
			result="未跟进天数: "+Math.abs(spaceDay);
		}
		return result;
	}
	/**
	 * 客户的关联学员
	 * @param linearLayout
	 * @param postition
	 */
	private void addStudents(LinearLayout linearLayout , int postition){
		
		List<Map<String,String>> studentList=(List<Map<String,String>>)data.get(postition).get("students");
		if(studentList!=null){
			for(int i=0;i<studentList.size()&&i<2;i++){
				String name = studentList.get(i).get("student");
				if(name!=null&&!"null".equals(name)&&!"".equals(name)){
					int margin= DensityUtil.dip2px(context, 6);
					TextView tv = new TextView(context);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					params.rightMargin=margin;
					tv.setLayoutParams(params);
					tv.setText(name);
					tv.setTextSize(12);
					tv.setBackgroundResource(R.drawable.selector_studentl_list_select);
					tv.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
					linearLayout.addView(tv);
				}
			}
			if(studentList.size()>3){
				int margin= DensityUtil.dip2px(context, 6);
				TextView tv = new TextView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.leftMargin=margin;
				tv.setLayoutParams(params);
				tv.setText("  ...  ");
				tv.setTextSize(12);
				tv.setBackgroundResource(R.drawable.selector_studentl_list_select);
				tv.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
				linearLayout.addView(tv);
			}
		}
	}



	/**
	 * 获取客户名称首字
	 * @param postition
	 * @return
	 */
	private String getCustomFirstName(int postition){
		
		String name=(String)data.get(postition).get("customname");
		if(name!=null&&name.length()!=0){
			name=name.substring(0,1);
		}else{
			name="";
		}
		return name;
	}
}
