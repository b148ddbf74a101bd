/*
 * Binds pending-work summaries to rows of business_workhandle_list, each showing a coloured bar, a
 * title and a count line. The type string in each map selects the title and wording: 1 for market
 * work with parents in follow-up, 2 for sales with unsigned parents, and 3 for teaching affairs
 * with classes not yet started. Views are cached in an ItemBean stored as the row tag, so recycled
 * rows skip the view lookups.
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

public class WorkToHandleAdapter extends BaseAdapter
{
    private Context context;
    /**
     * Each map must carry type and count; both are read with toString, so a missing key throws a
     * NullPointerException.
     */
    private List<Map<String, Object>> data;

    public WorkToHandleAdapter(Context context, List<Map<String, Object>> data)
    {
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
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ItemBean itemBean = null;
         if(convertView == null)
         {
             itemBean = new ItemBean();
             convertView = LayoutInflater.from(context).inflate(R.layout.business_workhandle_list,null);
             itemBean.businesss_workhandle_color_textview=convertView.findViewById(R.id.businesss_workhandle_color_textview);
             itemBean.businesss_workhandle_title_textview=convertView.findViewById(R.id.businesss_workhandle_title_textview);
             itemBean.businesss_workhandle_num_textview=convertView.findViewById(R.id.businesss_workhandle_num_textview);
             convertView.setTag(itemBean);
         }
         else
         {
             itemBean = (ItemBean)convertView.getTag();
         }
        final Map<String,Object> mapData = data.get(position);
         String type=mapData.get("type").toString();
        String count=mapData.get("count").toString();
        // type is compared as text after toString, so an Integer 1 and a String "1" both match.
        // For example, type 2 with count 7 shows the sales title and a line counting 7 unsigned
        // parents.
        if("1".equals(type))
        {
            // All three types use the same colour resource, which is read through the context's
            // resources on each bind.
            itemBean.businesss_workhandle_color_textview.setBackgroundColor(context.getResources().getColor(R.color.color_3d456b));
            itemBean.businesss_workhandle_title_textview.setText("市场工作");
            itemBean.businesss_workhandle_num_textview.setText("跟进中的家长："+count+"人");
        }
        if("2".equals(type))
        {
            itemBean.businesss_workhandle_color_textview.setBackgroundColor(context.getResources().getColor(R.color.color_3d456b));
            itemBean.businesss_workhandle_title_textview.setText("销售工作");
            itemBean.businesss_workhandle_num_textview.setText("未签约的家长："+count+"人");
        }
        if("3".equals(type))
        {
            itemBean.businesss_workhandle_color_textview.setBackgroundColor(context.getResources().getColor(R.color.color_3d456b));
            itemBean.businesss_workhandle_title_textview.setText("教务工作");
            itemBean.businesss_workhandle_num_textview.setText("未上课的班级："+count+"个");
        }

        return convertView;
    }

    /**
     * Holds the three text views found at inflation.
     */
    public final class  ItemBean
    {
        public TextView businesss_workhandle_color_textview;
        public TextView businesss_workhandle_title_textview;
        public TextView businesss_workhandle_num_textview;
    }
}
