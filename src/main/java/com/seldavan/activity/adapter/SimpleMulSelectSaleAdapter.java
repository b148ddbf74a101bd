/*
 * Lists maps with name and id as selectable rows, marking a row selected when its id appears in
 * the ids array. Setting the public isAllSelect flag and refreshing the list marks every row
 * selected, except rows with id "-3", "-2" or "-1". Those rows keep the state given by ids.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class SimpleMulSelectSaleAdapter extends BaseAdapter {

	private   List<Map<String,Object>> data;
    private String [] ids ;
    private Context context;
    /**
     * Read on each bind, so a change shows only after the list rebinds its rows.
     */
    public boolean isAllSelect = false;
	public SimpleMulSelectSaleAdapter(Context context, List<Map<String, Object>> data,String[] ids) {
		super();
		this.context = context;
		this.data = data;
		this.ids = ids;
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
	public View getView(int  position, View convertView, ViewGroup parent) {
		final  Holder holder;
		if (convertView==null){
			holder = new Holder();
			convertView = LayoutInflater.from(context).inflate(R.layout.list_view_simple_select_item, null);
			holder.id_simple_name_textview = (TextView) convertView.findViewById(R.id.id_simple_name_textview);
			holder.id_simple_imageview = (ImageView) convertView.findViewById(R.id.id_simple_imageview);
			holder.view  = convertView.findViewById(R.id.id_line);
			holder.position = position;
			convertView.setTag(holder);
		}else{
			holder = (Holder) convertView.getTag();
		}
		// Uses the position recorded at inflation, not the current one.
		if(holder.position == data.size()-1){
			holder.view.setVisibility(View.INVISIBLE);
		}
		final Map<String,Object> map = data.get(position);
		holder.id_simple_name_textview.setText((String)map.get("name"));
		// ids is matched against the id value, not the displayed name.
		if (ids!=null&&isExists((String)map.get("id"))){
			holder.id_simple_imageview.setImageResource(R.mipmap.ic_right_green);
		}else{
			holder.id_simple_imageview.setImageResource(R.mipmap.simple_noselect);
		}
		//如果选择了全部，则下面所有的都打勾
		if(isAllSelect){
			// This runs after the ids check, so it can only add marks and never clears one.
			if(!("-3".equals(map.get("id")) || "-2".equals(map.get("id"))|| "-1".equals(map.get("id")))){
				holder.id_simple_imageview.setImageResource(R.mipmap.ic_right_green);
			}
		}
		return convertView;
	}
	
	
	
	/**
	 * Prints every comparison to standard output and returns on the first entry equal to id.
	 */
	public  boolean isExists(String id){
        for (int i = 0; i < ids.length; i++) {  
        	System.out.println("id = "+id+"       ids[]" +ids[i]);
            if (ids[i].equals(id)) {          
                return true;
            }  
        }  
        return false;
    }  
	
	class Holder{
		TextView id_simple_name_textview;
		ImageView id_simple_imageview;
		View view;
		int position;
	}

}
