/*
 * Binds a lesson-balance history into rows: operation date with weekday, time, a description
 * chosen by operation type, the lesson amount and its type name. getView reuses the holder from a
 * recycled row's tag and reformats the 14-digit operatortime into display date and time. It then
 * switches on the operate code to pick the description and the sign of the amount.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.List;
import java.util.Map;

	public class RecordClassfeeAdapter extends BaseAdapter{
		private List<Map<String, Object>> data;// 装载子项
		private Context context;

		public RecordClassfeeAdapter(Context context, List<Map<String, Object>> data) {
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
			ItemBean itemBean;
			if(convertView==null){
				itemBean = new ItemBean();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_record_classfee, null);
				itemBean.dateweek= (TextView) convertView.findViewById(R.id.id_item_record_classfee_dateweek);
				itemBean.time= (TextView) convertView.findViewById(R.id.id_item_record_classfee_time);
				itemBean.detail= (TextView) convertView.findViewById(R.id.id_item_record_classfee_detail);
				itemBean.number= (TextView) convertView.findViewById(R.id.id_item_record_classfee_number);
				itemBean.type= (TextView) convertView.findViewById(R.id.id_item_record_classfee_type);
				convertView.setTag(itemBean);
			} else {
				itemBean = (ItemBean) convertView.getTag();
			}
			Map<String, Object> map = data.get(position);
			// operatortime must be present; it is read with the yyyyMMddHHmmss pattern for date
			// and time, and with yyyyMMdd for the weekday.
			String operatortime = map.get("operatortime").toString();
			String dateString = DateFormatUtil.convertDateFormat(operatortime,"yyyyMMddHHmmss","MM/dd");
			String weekString = DateFormatUtil.getWeekShortName(operatortime, "yyyyMMdd");
			String timeString = DateFormatUtil.convertDateFormat(operatortime,"yyyyMMddHHmmss","HH:mm");
			String operate=data.get(position).get("operate").toString();
			itemBean.dateweek.setText(dateString+" "+weekString);
			itemBean.time.setText(timeString);
			String classfeeNumber=data.get(position).get("classfee").toString();
			// operate must be a decimal integer string or parseInt throws NumberFormatException;
			// values other than 0 to 3 match no case and set no description.
			switch(Integer.parseInt(operate)){
				case 0:
					itemBean.detail.setText("签约购课");
					break;
				// Only code 1 shows the class name joined directly to its period, and it negates
				// the amount, so a classfee of 2 is shown as -2.
				case 1:
					String startTime = DateFormatUtil.convertDateFormat(map.get("periodstarttime").toString(), "HHmm"
							, "HH:mm");
					String endTime = DateFormatUtil.convertDateFormat(map.get("periodendtime").toString(), "HHmm"
							, "HH:mm");
					itemBean.detail.setText(data.get(position).get("classname")
							+ startTime + "-" + endTime);
					classfeeNumber="-"+classfeeNumber;
					break;
				case 2:
					itemBean.detail.setText("人工调整");
					break;
				case 3:
					itemBean.detail.setText("添加课时");
					break;
			}
				itemBean.number.setText(classfeeNumber);
				// classfeetypename is cast to String, so a non-String value throws
				// ClassCastException.
				itemBean.type.setText((String)data.get(position).get("classfeetypename"));
			return convertView;
		}

	    /**
	     * Holds the row views found at inflation for rebinding recycled rows.
	     */
	    public final class ItemBean {
	    	public TextView dateweek;
	    	public TextView time;
	    	public TextView detail;
	    	public TextView number;
	    	public TextView type;
	    }
	
	}
