/*
 * Binds a list of maps to two-column rows: the left text comes from one map key and the right text
 * from another, and both keys can be set by the caller. The divider under each row is shown for
 * every row except the last. Rows are reused through a tagged holder.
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

public class LTextRTextAdapter extends BaseAdapter {
	private Context context;
	private List<Map<String, Object>> data;
	/**
	 * The left column reads "name" unless setLeftKey changes it; rightKey starts null, so the
	 * right column is not written until setRightKey is called.
	 */
	private String leftKey="name";
	private String rightKey;
	
	public LTextRTextAdapter(Context context, List<Map<String, Object>> data) {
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

	public final class ItemBean {
		public TextView id_item_lefttext_righttext_left;
		public TextView id_item_lefttext_righttext_right;
		public View id_divider_listview;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_lefttext_righttext, null);
			itemBean.id_item_lefttext_righttext_left = (TextView) convertView.findViewById(R.id.id_item_lefttext_righttext_left);
			itemBean.id_item_lefttext_righttext_right = (TextView) convertView.findViewById(R.id.id_item_lefttext_righttext_right);
			itemBean.id_divider_listview = convertView.findViewById(R.id.id_divider_listview);
			convertView.setTag(itemBean);
		} else {
			itemBean = (ItemBean) convertView.getTag();
		}
		// Hides the divider only on the last row, for example position 2 of 3, and shows it again
		// on recycled rows elsewhere.
		if ( position == data.size() -1 ) {
			itemBean.id_divider_listview.setVisibility(View.GONE);
		}else {
			itemBean.id_divider_listview.setVisibility(View.VISIBLE);
		}
		Map<String, Object> map = data.get(position);
        // A non-null key must exist in the map, because its value's toString is called and a
        // missing entry throws NullPointerException.
        if ( leftKey != null ) {
            itemBean.id_item_lefttext_righttext_left.setText(map.get(leftKey).toString());
        }
		if ( rightKey != null ) {
			itemBean.id_item_lefttext_righttext_right.setText(map.get(rightKey).toString());
		}
		return convertView;
	}
	
	
	/**
	 * Setting a key to null stops getView from writing that column, so a recycled row keeps its
	 * earlier text there.
	 */
	public void setLeftKey(String key){
		this.leftKey = key;
	}
    public void setRightKey(String rightKey){
		this.rightKey = rightKey;
	}
}
