/*
 * Shows label maps as rows, each with a label text and a selected or unselected mark; the label is
 * read from the map key given as alis. A row is marked selected when its raw label value equals an
 * entry in names, and a null names array leaves every row unselected.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;

import java.util.List;
import java.util.Map;

public class SimpleMulSelectLabelAdapter1 extends BaseAdapter {

	private   List<Map<String,Object>> data;
    private String [] names ;
    private Context context;
    /**
     * Map key under which each row's label string is read.
     */
    private String alis;
	public SimpleMulSelectLabelAdapter1(Context context, List<Map<String, Object>> data,String[] names,String alis) {
		super();
		this.context = context;
		this.data = data;
		this.names = names;
		this.alis = alis;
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
		if(position==1){
			LinearLayout ly = new LinearLayout(context);
			ly.setBackgroundColor(context.getResources().getColor(R.color.backgroud_common));
		}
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
		// The divider is hidden for a row whose holder recorded the last position when it was
		// first inflated; that recorded position stays the same when the view is reused.
		if(holder.position == data.size()-1){
			holder.view.setVisibility(View.INVISIBLE);
		}
		final Map<String,Object> map = data.get(position);
		String labelShow = (String)map.get(this.alis);
		// An empty or missing label shows 无标签 and the value "-3" shows 全部. The selection check
		// below uses the raw map value, not this display text.
		if(labelShow==null||"".equals(labelShow)){
			labelShow = "无标签";
		}else{
			if("-3".equals(labelShow)){
				labelShow = "全部";
			}
		}
		holder.id_simple_name_textview.setText(labelShow);
		if (names!=null&&isExists((String)map.get(this.alis))){
			holder.id_simple_imageview.setImageResource(R.mipmap.ic_right_green);
		}else{
			holder.id_simple_imageview.setImageResource(R.mipmap.simple_noselect);
		}
		return convertView;
	}
	
	
	
	/**
	 * Linear scan with equals that stops at the first match. A null id returns false, but every
	 * entry in names must be non-null.
	 */
	public  boolean isExists(String id){
        for (int i = 0; i < names.length; i++) {  
            if (names[i].equals(id)) {          
                return true;
            }  
        }  
        return false;
    }  
	
	/**
	 * Row views kept as the row's tag; position is the index the row was inflated for.
	 */
	class Holder{
		TextView id_simple_name_textview;
		ImageView id_simple_imageview;
		View view;
		int position;
	}

}
