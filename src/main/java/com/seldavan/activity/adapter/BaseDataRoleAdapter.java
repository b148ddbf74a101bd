/*
 * List adapter for named rows with checkboxes, preset from a list of names. getView shows each
 * row's name, ticks the box when checkList contains that name, and records the same state in
 * selectMap keyed by name. Callers can then read selectMap for every row bound so far.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.seldavan.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseDataRoleAdapter extends BaseAdapter {
		
		private Context context;
		
		private List<Map<String, Object>> data;
		
		public List<String> checkList;
		
		/**
		 * Filled only as rows are bound, so names of rows never shown are absent. Two rows with
		 * the same name share one entry.
		 */
		public HashMap<String, Boolean> selectMap = new HashMap<String,Boolean>();
		
		public BaseDataRoleAdapter(Context context,List<Map<String, Object>> data,List<String> checkList) {
			this.context = context;	
			this.data = data;
			this.checkList = checkList;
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
			RightAdapterBean holder = null;
			if (convertView == null) {
				holder = new RightAdapterBean();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.listview_right_item, null);
				holder.name = (TextView) convertView.findViewById(R.id.id_basedata_right_adapter_name);
				holder.selectBox = (CheckBox) convertView.findViewById(R.id.id_right_adapter_checkbox);
				convertView.setTag(holder);
			} else {
				holder = (RightAdapterBean) convertView.getTag();
			}
			
			String nameVal = (String)data.get(position).get("name");
			holder.name.setText(nameVal);
			// A null checkList means no preset selection, and every row starts unticked.
			if(checkList == null){
				
				holder.selectBox.setChecked(false);
				selectMap.put(nameVal, false);
			}else{
				if(checkList.contains(nameVal)){
					holder.selectBox.setChecked(true);
					selectMap.put(nameVal, true);
				}else{
					holder.selectBox.setChecked(false);
					selectMap.put(nameVal, false);
				}
			}
			return convertView;
		}
		
		public final class RightAdapterBean {
			public TextView name;
			public CheckBox selectBox;
		}

	}
