/*
 * Binds workbench summary entries to rows of item_workplatform_fragment, each showing an icon, a
 * type name, a time, a count text and a red dot badge. Each map supplies an image resource id,
 * strings for the name and time, and a numeric count with a text prefix. Rows are recycled through
 * an ItemBean tag. The dot's visibility is recomputed from the count on every bind.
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
import com.seldavan.util.component.textview.CircleTextView;

import java.util.List;
import java.util.Map;

public class WorkPlatformFragmentAdapter extends BaseAdapter {
	
	private final List<Map<String, Object>> data;  
    private final Context context;  
      
    public WorkPlatformFragmentAdapter(Context context, List<Map<String, Object>> data) {  
        this.data = data;  
        this.context = context;  
    }  
      
    /**
     * Returns the context given at construction.
     */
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
        ItemBean itemBean = null;
        if(convertView == null){
        	itemBean = new ItemBean();  
        	convertView = LayoutInflater.from(context).inflate(R.layout.item_workplatform_fragment, null);  
        	itemBean.id_workplatform_notice_src = convertView.findViewById(R.id.id_workplatform_notice_src);
        	itemBean.id_workplatform_notice_red = convertView.findViewById(R.id.id_workplatform_notice_red); // 红点
        	// The fill colour is set once at inflation, so recycled rows keep it without repeating
        	// the call.
        	itemBean.id_workplatform_notice_red.setfillColor(R.color.color_ff0000);
        	itemBean.id_workplatform_notice_type = convertView.findViewById(R.id.id_workplatform_notice_type);
        	itemBean.id_workplatform_notice_time = convertView.findViewById(R.id.id_workplatform_notice_time);
        	itemBean.id_workplatform_notice_num = convertView.findViewById(R.id.id_workplatform_notice_num);
        	convertView.setTag(itemBean);
        }
        else{
        	itemBean = (ItemBean) convertView.getTag();
        }
        Map<String,Object> mapData = data.get(position);
        // res and num are unboxed from Object by the int cast, so they must be stored as Integer
        // values.
        int imageres = (int)mapData.get("res");
        itemBean.id_workplatform_notice_src.setImageResource(imageres);
        String typename = (String)mapData.get("typename");
        itemBean.id_workplatform_notice_type.setText(typename);
        String time = (String)mapData.get("time");
        itemBean.id_workplatform_notice_time.setText(time);
        // The prefix and the count are joined by string concatenation, e.g. prefix "+" and num 5
        // give "+5".
        String roundtext = (String)mapData.get("num_prefix") + mapData.get("num");
        itemBean.id_workplatform_notice_num.setText(roundtext);
        int show = (int)mapData.get("num");
        // Both branches are needed because a recycled row may still carry the dot state of an
        // earlier item. A count of 3 shows the dot, while 0 or a negative count hides it and frees
        // its space.
        if(show > 0){
        	itemBean.id_workplatform_notice_red.setVisibility(View.VISIBLE);
        } else{
        	itemBean.id_workplatform_notice_red.setVisibility(View.GONE);
        }
        return convertView;  
    }  
      
    public final class ItemBean{  
        ImageView id_workplatform_notice_src;
        CircleTextView id_workplatform_notice_red;
        TextView id_workplatform_notice_time;
        TextView id_workplatform_notice_type;
        TextView id_workplatform_notice_num;
    }
}
