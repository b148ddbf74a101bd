/*
 * Binds class-session maps to rows of item_signature_student, showing the name plus the class,
 * classroom and joined teacher names with fixed prefixes, and a ListViewCircleArcTextView inside a
 * LinearLayout container. getView reuses rows through an ItemBean tag. On each bind it picks one
 * of the two initCircleArc overloads by the status value, passing either the signed and expected
 * counts or nothing, in which case a fixed label is shown. Both overloads empty the container and
 * then add a newly created arc view that fills it.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.textview.ListViewCircleArcTextView;

import java.util.List;
import java.util.Map;

@Deprecated
public class SignatureCalendarListAdapter extends BaseAdapter {
	
	private Context context;

	/**
	 * Stored as passed in, not copied; each map is one session keyed by name, classname,
	 * classroomname, teachers, status and the count fields.
	 */
	private List<Map<String,Object>> data;
	
	public SignatureCalendarListAdapter(Context ctx,List<Map<String,Object>> data){
		this.data=data;
		this.context = ctx;
	}
	
	public Context getContext() {
		return context;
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
		ItemBean item = null;
		// Views are looked up once per inflated row and kept in the tag, so a recycled row skips
		// findViewById.
		if(convertView == null){
			item = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_signature_student, null);
			item.id_signature_adapter_item_gradename = (TextView)convertView.findViewById(R.id.id_signature_adapter_item_gradename);
			item.id_signature_adapter_item_classname = (TextView)convertView.findViewById(R.id.id_signature_adapter_item_classname);
			item.id_signature_adapter_item_classroomname = (TextView)convertView.findViewById(R.id.id_signature_adapter_item_classroomname);
			item.id_signature_adapter_item_teachers = (TextView)convertView.findViewById(R.id.id_signature_adapter_item_teachers);
			item.id_signature_adapter_item_circle = (LinearLayout)convertView.findViewById(R.id.id_signature_adapter_item_circle);
			convertView.setTag(item);
		}else{
			item = (ItemBean)convertView.getTag();
		}
		item.id_signature_adapter_item_gradename.setText((String)data.get(position).get("name"));
		item.id_signature_adapter_item_classname.setText("课程:"+(String)data.get(position).get("classname"));
		item.id_signature_adapter_item_classroomname.setText("课室:"+(String)data.get(position).get("classroomname"));
		item.id_signature_adapter_item_teachers.setText("老师:"+StringUtil.joinTeacherNames((List) data.get(position).get("teachers"), "/"));
		String status = (String) data.get(position).get("status");
		// A status of "1" shows the arc with a fixed text instead of counts; any other value, null
		// included, takes the count branch.
		if("1".equals(status)){
			initCircleArc(item.id_signature_adapter_item_circle);
		}else{
			// Counts are read through toString(), so a missing value for any of these keys throws
			// there.
			String standardstudentcount = data.get(position).get("standardstudentcount").toString();
			String demostudentcount = data.get(position).get("demostudentcount").toString();
			String signatruestudentcount = data.get(position).get("signaturestudentcount").toString();
			int st = standardstudentcount==null ? 0 : Integer.valueOf(standardstudentcount);
			int de = demostudentcount==null ? 0 : Integer.valueOf(demostudentcount);
			int si = signatruestudentcount==null ? 0 : Integer.valueOf(signatruestudentcount);
			// The arc gets the signed students as its first value and standard plus demo students
			// as its second: 10 signed with 12 standard and 2 demo gives (10, 14).
			initCircleArc(item.id_signature_adapter_item_circle,si,st+de);
		}
		return convertView;
	}
	
	
	/**
	 * The container is cleared before a new arc view is added, so a recycled row shows only
	 * the arc of its current binding.
	 */
	private void initCircleArc(LinearLayout container,int min,int max){
		container.removeAllViews();
		ListViewCircleArcTextView arc = new ListViewCircleArcTextView(min, max, context);
		arc.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(arc);
	}
	
	/**
	 * Builds the arc with both values 0 and replaces its text through setShowTextString; getView
	 * uses it for rows whose status is "1".
	 */
	private void initCircleArc(LinearLayout container){
		container.removeAllViews();
		ListViewCircleArcTextView arc = new ListViewCircleArcTextView(0, 0, context);
		arc.setShowTextString("停课");
		arc.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(arc);
	}
	
	
	/**
	 * Holder kept as each row's tag; there is one per inflated row.
	 */
	public final class ItemBean{
		TextView id_signature_adapter_item_gradename;
		TextView id_signature_adapter_item_classname;
		TextView id_signature_adapter_item_classroomname;
		TextView id_signature_adapter_item_teachers;
		LinearLayout id_signature_adapter_item_circle;
	}
}
