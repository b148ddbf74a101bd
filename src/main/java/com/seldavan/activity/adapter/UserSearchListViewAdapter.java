/*
 * Lists customer search results as rows and highlights the current search string inside each name
 * and mobile number. getView inflates a row once into a UserSearchListViewHolder tag. It then
 * rebinds the id, initial, spaced name, number, signed label and up to two student chips from the
 * map at that position. The query comes from setSearchStr and is read on every rebind, so rows
 * drawn after the call use the new query.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.UIUtils;

import java.util.List;
import java.util.Map;

public class UserSearchListViewAdapter extends BaseAdapter{

	private Context context;
	private List<Map<String,Object>> data;
	/**
	 * Null until set; getView replaces null with "" before it reaches getChooseTextStyle.
	 */
	private String searchStr;
	private boolean signStates=false;
	
	public UserSearchListViewAdapter(Context context, List data){
		this.context=context;
		this.data=data;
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
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		UserSearchListViewHolder holder;
		if(convertView==null){
			holder=new UserSearchListViewHolder();
			
			convertView =LayoutInflater.from(context).inflate(R.layout.listview_item_user_searchview, null);
			
			holder.id_user_search_firstname_textview = (TextView)convertView.findViewById(R.id.id_user_search_firstname_textview);
			holder.id_user_search_customname_textview = (TextView)convertView.findViewById(R.id.id_user_search_customname_textview);
			holder.id_user_search_student_layout = (LinearLayout)convertView.findViewById(R.id.id_user_search_student_layout);
			holder.id_user_search_mobile_textview = (TextView)convertView.findViewById(R.id.id_user_search_mobile_textview);
			holder.id_custom_id_textview  = (TextView)convertView.findViewById(R.id.id_custom_id_textview);
			holder.id_user_status_textview=(TextView)convertView.findViewById(R.id.id_user_status_textview);
			
			convertView.setTag(holder);
		}else{
			holder=(UserSearchListViewHolder)convertView.getTag();
		}
		
		//客户ID
		String customid=(String)data.get(position).get("customid");
		// A missing customer id shows as an empty string.
		holder.id_custom_id_textview.setText(customid==null?"":customid);
		
		if(searchStr==null){
			searchStr="";
		}
		
		//姓名首字
		holder.id_user_search_firstname_textview.setText(getCustomFirstName(position));
		
		//客户姓名
		String name=getName(position);
		// The same query and colour apply to the name and, below, the mobile number. Whenever
		// getChooseTextStyle returns null, the plain string is shown instead of a styled one.
		SpannableStringBuilder stringBuilder=UIUtils.getChooseTextStyle(name, searchStr, context.getResources().getColor(R.color.color_select_checked));
		if(stringBuilder==null){
			holder.id_user_search_customname_textview.setText(name);
		}else{
			holder.id_user_search_customname_textview.setText(stringBuilder);
		}
		
		//联系电话
		String mobile=(String)data.get(position).get("mobileno");
		stringBuilder=UIUtils.getChooseTextStyle(mobile, searchStr, context.getResources().getColor(R.color.color_select_checked));
		if(stringBuilder==null){
			holder.id_user_search_mobile_textview.setText(mobile);
		}else{
			holder.id_user_search_mobile_textview.setText(stringBuilder);
		}
		
		//状态
		String issign=(String)data.get(position).get("issign");
		// Only an issign value of exactly "1" counts as signed; null or any other value shows 未签约.
		if("1".equals(issign)){
			holder.id_user_status_textview.setText("已签约");
		}else{
			holder.id_user_status_textview.setText("未签约");
		}
		if(signStates){
			holder.id_user_status_textview.setVisibility(View.INVISIBLE);
		}
		
		//关联学员
		holder.id_user_search_student_layout.removeAllViews();
		// removeAllViews must run first, because addStudents only appends and a recycled row would
		// otherwise keep the previous customer's chips.
		addStudents(holder.id_user_search_student_layout,position);
		return convertView;
	}
	
	class UserSearchListViewHolder{
		public TextView id_custom_id_textview;
		TextView id_user_search_firstname_textview;
		TextView id_user_search_customname_textview;
		LinearLayout id_user_search_student_layout;
		TextView id_user_search_mobile_textview;
		TextView id_user_status_textview;
	}
	
	
	public void setSignStates(boolean signStates) {
		this.signStates = signStates;
	}

	/**
	 * 获取客户名称首字
	 * @param postition
	 * @return
	 */
	private String getCustomFirstName(int postition){
		
		// A null or empty name yields an empty initial; otherwise only the first char is kept.
		String name=(String)data.get(postition).get("name");
		if(name!=null&&name.length()!=0){
			name=name.substring(0,1);
		}else{
			name="";
		}
		return name;
	}
	
	/**
	 * 获取客户名称
	 */
	private String getName(int position){
		
		String name=(String)data.get(position).get("name");
		// Requires a non-null name, since length() is called directly. A two-char name gets two
		// spaces inside it, so 王五 becomes 王  五.
		if(name.length()==2){
			name=name.substring(0, 1)+"  "+name.substring(1);
		}
		return name;
	}
	
	/**
	 * 客户的关联学员
	 * @param linearLayout
	 * @param postition
	 */
	private void addStudents(LinearLayout linearLayout , int postition){
		
		// Here "students" is a List of maps keyed "student", not a String. At most two valid names
		// become chips. "..." is added only when there are more than two entries.
		List<Map<String,String>> studentList=(List<Map<String,String>>)data.get(postition).get("students");
		if(studentList!=null){
			for(int i=0;i<studentList.size()&&i<2;i++){
				String name = studentList.get(i).get("student");
				if(name!=null&&!"null".equals(name)&&!"".equals(name)){
					// Each chip gets a 6dp left margin converted to pixels and layout weight 1.
					// Example: with 5 entries whose second name is "null", one chip appears for
					// the first name, then the "..." chip since 5 > 2; entries past the second are
					// never read.
					int margin= DensityUtil.dip2px(context, 6);
					TextView tv = new TextView(context);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
					params.leftMargin=margin;
					tv.setLayoutParams(params);
					tv.setText(name);
					tv.setTextSize(12);
					tv.setBackgroundResource(R.drawable.selector_studentl_list_select);
					tv.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
					linearLayout.addView(tv);
				}
			}
			if(studentList.size()>2){
				int margin= DensityUtil.dip2px(context, 6);
				TextView tv = new TextView(context);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1);
				params.leftMargin=margin;
				tv.setLayoutParams(params);
				tv.setText("  ...   ");
				tv.setTextSize(12);
				tv.setBackgroundResource(R.drawable.selector_studentl_list_select);
				tv.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
				linearLayout.addView(tv);
			}
		}
	}
	
	private String getMsg(int position){
		String relative="联系人:  ";
		relative+=data.get(position).get("customname");
		relative+="   ";
		relative+=data.get(position).get("mobileno");
		return relative;
	}

	public String getSearchStr() {
		return searchStr;
	}

	/**
	 * Takes effect on each row's next getView. Null is accepted because getView swaps it for the
	 * empty string.
	 */
	public void setSearchStr(String searchStr) {
		this.searchStr = searchStr;
	}
}
