/*
 * Maps each row's values under the keys text1 to text6 straight onto six TextViews in the item
 * layout, one key per view. getView reuses the holder kept in a recycled row's tag.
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

/**
 * 
 * 购买记录子项适配器
 *
 */
public class SignContractAdapter extends BaseAdapter{
	/**
	 * Held by reference; its size is the row count, and each position indexes one map.
	 */
	private List<Map<String, Object>> data;// 装载子项
	private Context context;

	public SignContractAdapter(Context context, List<Map<String, Object>> data) {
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
		SignContractAdapterBean holder;
		// Views are looked up only when a row is first inflated; recycled rows get them from the
		// holder in the tag.
		if(convertView==null){
			holder = new SignContractAdapterBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_sign_contract, null);
			holder.text1= (TextView) convertView.findViewById(R.id.id_item_list_text_1);
			holder.text2= (TextView) convertView.findViewById(R.id.id_item_list_text_2);
			holder.text3= (TextView) convertView.findViewById(R.id.id_item_list_text_3);
			holder.text4= (TextView) convertView.findViewById(R.id.id_item_list_text_4);
			holder.text5= (TextView) convertView.findViewById(R.id.id_item_list_text_5);
			holder.text6= (TextView) convertView.findViewById(R.id.id_item_list_text_6);
			convertView.setTag(holder);
		} else {
			holder = (SignContractAdapterBean) convertView.getTag();
		}
			// Each value is cast to String, so the caller must put strings under these keys or
			// binding throws ClassCastException; every row sets all six fields, so no text is
			// carried over from a recycled row.
			holder.text1.setText((String)data.get(position).get("text1"));
			holder.text2.setText((String)data.get(position).get("text2"));
			holder.text3.setText((String)data.get(position).get("text3"));
			holder.text4.setText((String)data.get(position).get("text4"));
			holder.text5.setText((String)data.get(position).get("text5"));
			holder.text6.setText((String)data.get(position).get("text6"));
		return convertView;
	}

    /**
     * Keeps the six TextViews in key order, text1 to text6.
     */
    public final class SignContractAdapterBean {
    	public TextView text1;
    	public TextView text2;
    	public TextView text3;
    	public TextView text4;
    	public TextView text5;
    	public TextView text6;
    }
	
	
}
