/*
 * Shows one row per student in a contract list: the student name, plus a line built from the
 * contact name and mobile number. Values come from string-keyed maps in the given list, and row
 * views are reused through a holder kept in each view's tag.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

/**学生列表（合同）
 */
public class ContractStduentAdapter extends BaseAdapter {

	private List<Map<String, Object>> data;
	private Context context;

	public ContractStduentAdapter(Context context, List<Map<String, Object>> data) {
		super();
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContractStduentHolder holder;
		if (convertView == null) {
			holder = new ContractStduentHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.contract_student_list_item, null);
			holder.id_contract_student_name_tv = (TextView) convertView.findViewById(R.id.id_contract_student_name_tv);
			holder.id_contract_student_msg_tv = (TextView) convertView.findViewById(R.id.id_contract_student_msg_tv);
			convertView.setTag(holder);
		} else {
			holder = (ContractStduentHolder) convertView.getTag();
		}
		
		// The studentname value is cast to String, so a value of any other type fails at bind
		// time.
		holder.id_contract_student_name_tv.setText((String)data.get(position).get("studentname"));
		holder.id_contract_student_msg_tv.setText(getMsg(position));

		return convertView;
	}


	/**
	 * Builds the second line by string concatenation, so a missing value shows as "null". For
	 * example, customname "Li" and mobileno "555" give "联系人:  Li   555".
	 */
	private String getMsg(int position) {
		String msg="联系人:  ";
		msg+=data.get(position).get("customname");
		msg+="   "+data.get(position).get("mobileno");
		return msg;
	}
	
	/**
	 * Holds the two text views found once when the row is inflated.
	 */
	class ContractStduentHolder{
		TextView id_contract_student_name_tv,id_contract_student_msg_tv;
	}

}
