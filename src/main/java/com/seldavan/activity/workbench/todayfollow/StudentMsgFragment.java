/*
 * Builds one expandable card per student record from a list given through setDataList, and appends
 * each card to a container in the inflated layout. onCreateView calls initView only once, so the
 * list must be set before the view is created; a null list leaves the container empty. Each card
 * fills its text fields from the record's map. Its button opens TryRowClassActivity for that
 * student through the host activity.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.util.common.DateFormatUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StudentMsgFragment extends Fragment {
	
	/**
	 * Student records with keys "id", "name", "sex", "school", "birthday" (yyyyMMdd text) and
	 * "potentialclasses" (a list of maps holding "name").
	 */
	List<Map<String,Object>> dataList;
	LinearLayout id_student_msg_layout;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_follow_student_msg,	container, false);
		id_student_msg_layout = (LinearLayout)v.findViewById(R.id.id_student_msg_layout);
		
		initView();
		return v;
	}
	

	public void initView(){
		if(dataList!=null){
			for(int i=0;i<dataList.size();i++){
				LayoutInflater flater = LayoutInflater.from(getActivity());
				View view = flater.inflate(R.layout.fragment_follow_loading_student_msg, null);
				TextView id_student_birthday_textview = (TextView)view.findViewById(R.id.id_student_birthday_textview);
				TextView id_student_school_textview = (TextView)view.findViewById(R.id.id_student_school_textview);
				TextView id_student_potentialclassname_textview = (TextView)view.findViewById(R.id.id_student_potentialclassname_textview);
				TextView id_student_age_textview = (TextView)view.findViewById(R.id.id_student_age_textview);
				TextView id_student_sex_textview = (TextView)view.findViewById(R.id.id_student_sex_textview);
				TextView id_student_name_textview = (TextView)view.findViewById(R.id.id_student_name_textview);
				
				Button id_student_row_btn = (Button)view.findViewById(R.id.id_student_row_btn);
				
				final LinearLayout id_student_more_msg_layout = (LinearLayout)view.findViewById(R.id.id_student_more_msg_layout);
				LinearLayout id_student_main_layout = (LinearLayout)view.findViewById(R.id.id_student_main_layout);
				// The card's detail section is stored as the tag, so one click handler can reveal
				// the right section from the clicked view alone.
				id_student_main_layout.setTag(id_student_more_msg_layout);
				// A lone student's details show at once. With several students, a tap on the
				// card's main area reveals that card's details, and since the handler only sets
				// VISIBLE they never collapse again.
				if(dataList.size()==1){
					id_student_more_msg_layout.setVisibility(View.VISIBLE);
				}else{
					id_student_main_layout.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							((LinearLayout)v.getTag()).setVisibility(View.VISIBLE);
						}
					});
				}
				
				
				
				
				Map<String,Object> map = dataList.get(i);
				System.out.println("map ======= "+map);
				id_student_birthday_textview.setText(DateFormatUtil.convertDateFormat((String)map.get("birthday"), "yyyyMMdd","yyyy.MM.dd"));
				id_student_potentialclassname_textview.setText(getPotentialStr((List)map.get("potentialclasses")));
				id_student_age_textview.setText(DateFormatUtil.getAgeMsg((String)map.get("birthday")));
				id_student_sex_textview.setText((String)map.get("sex"));
				id_student_name_textview.setText((String)map.get("name"));
				id_student_school_textview.setText((String)map.get("school"));
				
				// Only the id and name go into the button's tag, and they are all the launched
				// activity receives.
				Map<String,String> studentMap = new HashMap<String, String>();
				studentMap.put("studentid", (String)map.get("id"));
				studentMap.put("studentname", (String)map.get("name"));
			
				id_student_row_btn.setTag(studentMap);
				
				id_student_row_btn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Map<String,String> map = (Map<String,String>)v.getTag();
						Intent intent = new Intent(getActivity(),TryRowClassActivity.class);
						intent.putExtra("studentid", map.get("studentid"));
						intent.putExtra("studentname", map.get("studentname"));
						// Started from the activity rather than this fragment, so the result for
						// request code 1 goes to the host activity's onActivityResult.
						getActivity().startActivityForResult(intent,1);
					}
				});
				

				
				id_student_msg_layout.addView(view);
			}
		}
	}

	
	
	/**
	 * Joins each class map's "name" with ", " and cuts the trailing separator; e.g.
	 * [{name:A},{name:B}] builds "A, B, " and returns "A, B". A null or empty list returns "", and
	 * a map lacking "name" adds the text "null".
	 */
	public String getPotentialStr(List<Map<String,String>> pList){
		String pStr = "";
		if(pList!=null){
			for(Map<String,String> pMap:pList){
				pStr += pMap.get("name")+", ";
			}
			// The length check keeps substring from failing when the list was empty.
			if(pStr.length()>0){
				pStr = pStr.substring(0,pStr.length()-2);
			}
		}
		
		return pStr;
	}
	

	
	/**
	 * Must be called before the view is created, because the cards are built only from
	 * onCreateView.
	 */
	public void setDataList(List<Map<String, Object>> dataList) {
		this.dataList = dataList;
	}
}
