/*
 * List adapter that shows each map's name entry as a row and hides the divider under the last row.
 * getView recycles rows through a ProductHolder stored as the view tag, so the view lookups run
 * once per inflated row.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class BaseDataProductAdapter extends BaseAdapter {
		
		private Context context;
		
		private List<Map<String, Object>> data;
		
		public BaseDataProductAdapter(Context context, List<Map<String, Object>> data) {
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
			ProductHolder holder = null;
			if (convertView == null) {
				holder = new ProductHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.listview_basedata_procduct_item, parent, false);
				holder.id_product_name = (TextView) convertView.findViewById(R.id.id_product_name);
				holder.id_divide_dash = convertView.findViewById(R.id.id_divide_dash);
				convertView.setTag(holder);
			} else {
				holder = (ProductHolder) convertView.getTag();
			}
			// The divider is set on every bind, not only on inflation, because a recycled row that
			// was last may be reused for a middle position and the other way round. Example: with
			// three items, position 2 hides it while positions 0 and 1 show it.
			if (position == data.size() - 1) {
				holder.id_divide_dash.setVisibility(View.GONE);
			}else {
				holder.id_divide_dash.setVisibility(View.VISIBLE);
			}
			Log.i("tag name", data.toString());
			// The name entry is cast to String, so a value of another type throws
			// ClassCastException, and a missing key gives null text.
			holder.id_product_name.setText((String)data.get(position).get("name"));
			return convertView;
		}
		
		class ProductHolder {
			TextView id_product_name;
			View id_divide_dash;
		}
		/**
		 * Builds a summary from the classhour and classhourbonus entries; a missing entry is
		 * concatenated as the text null.
		 */
		private String getDesc(int position) {
			Map<String, Object> map = data.get(position);
			return "常规课时" +map.get("classhour") + "节, "+ "赠送课时"+map.get("classhourbonus") + "节";
		}



	}
