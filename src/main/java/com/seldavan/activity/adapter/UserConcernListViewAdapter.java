/*
 * Lists customers as rows. Each row shows a first-character initial, a spaced name, a contact
 * number, a signed or unsigned label with a VIP badge, and a line of related students. getView
 * inflates a row once into a UserSearchListViewHolder kept as the view tag. It then reads colours
 * and badge drawables into fields and rebinds every field from the map at that position.
 * setSignStates switches the status label off for rows bound after the call.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class UserConcernListViewAdapter extends BaseAdapter {

    private Context context;
    private List<Map<String, Object>> data;
    /**
     * These colour and drawable fields are reloaded from resources at the start of each getView
     * call and read by that call's status binding.
     */
    private int color_f26b3e;
    private int color_999999;
    /**
     * When true, getView hides the status label after filling it; it is set through setSignStates
     * and read on the next rebind.
     */
    private boolean signStates = false;
    private Drawable redVipDrawable;
    private Drawable grayVipDrawable;

    /**
     * Keeps the caller's raw list. Elements must be maps with String keys, since getView casts the
     * values under "customid", "name", "contact", "status" and "students" to String.
     */
    public UserConcernListViewAdapter(Context context, List data) {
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
        color_f26b3e = context.getResources().getColor(R.color.color_f26b3e);
        color_999999 = context.getResources().getColor(R.color.color_999999);

        redVipDrawable = context.getResources().getDrawable(R.mipmap.ic_red_vip);
        grayVipDrawable = context.getResources().getDrawable(R.mipmap.ic_gray_vip);

        UserSearchListViewHolder holder;
        // Only the first inflation looks up views and records the position in the holder; recycled
        // rows reuse the holder from their tag.
        if (convertView == null) {
            holder = new UserSearchListViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.listview_item_user_searchview_new, null);

            holder.id_user_search_firstname_textview = (TextView) convertView.findViewById(R.id.id_user_search_firstname_textview);
            holder.id_user_search_customname_textview = (TextView) convertView.findViewById(R.id.id_user_search_customname_textview);
            holder.id_user_search_student_layout = (LinearLayout) convertView.findViewById(R.id.id_user_search_student_layout);
            holder.id_user_search_mobile_textview = (TextView) convertView.findViewById(R.id.id_user_search_mobile_textview);
            holder.id_user_status_textview = (TextView) convertView.findViewById(R.id.id_user_status_textview);
            holder.id_user_search_vip_iv = (ImageView) convertView.findViewById(R.id.id_user_search_vip_iv);
            holder.position=position;
            holder.line = convertView.findViewById(R.id.id_line);
            holder.id_user_search_child_tv=(TextView)convertView.findViewById(R.id.id_user_search_child_tv);

            convertView.setTag(holder);
        } else {
            holder = (UserSearchListViewHolder) convertView.getTag();
        }
        // The divider is hidden when the position stored at inflation is the last index of the
        // current list.
        if(holder.position==data.size()-1){
            holder.line.setVisibility(View.INVISIBLE);
        }
        //客户ID
        String customid = (String) data.get(position).get("customid");

        //姓名首字
        holder.id_user_search_firstname_textview.setText(getCustomFirstName(position));

        //客户姓名
        String name = getName(position);
            // getName puts two spaces inside a two-character name, for example 张三 becomes 张  三;
            // longer or shorter names are shown as stored.
            holder.id_user_search_customname_textview.setText(name);

        //联系电话
        String mobile = (String) data.get(position).get("contact");
        // A missing contact value leaves the text view empty, because TextView shows nothing for a
        // null text.
        holder.id_user_search_mobile_textview.setText(mobile);

        //状态
        String status = (String) data.get(position).get("status");
        // Both 已签约 (signed) and 已过期 (expired) show as signed, in color_f26b3e, with the red VIP
        // badge. Any other status, including null, shows 未签约 (unsigned) in color_999999, and GONE
        // removes the badge from the layout.
        if ("已签约".equals(status) || "已过期".equals(status)) {
            holder.id_user_status_textview.setText("已签约");
            holder.id_user_status_textview.setTextColor(color_f26b3e);
            holder.id_user_search_vip_iv.setVisibility(View.VISIBLE);
            holder.id_user_search_vip_iv.setImageDrawable(redVipDrawable);
        } else {
            holder.id_user_status_textview.setText("未签约");
            holder.id_user_status_textview.setTextColor(color_999999);
            holder.id_user_search_vip_iv.setVisibility(View.GONE);
        }

        if (signStates) {
            holder.id_user_status_textview.setVisibility(View.INVISIBLE);
        }

        //关联学员
        holder.id_user_search_student_layout.removeAllViews();
        // The student layout is emptied first so no views remain from a recycled row. The
        // "students" value is cast straight to String, and StringUtil.getChildStr's result fills
        // the child text view.
        holder.id_user_search_child_tv.setText(StringUtil.getChildStr((String)data.get(position).get("students"),100));

        return convertView;
    }

    public void setSignStates(boolean signStates) {
        this.signStates = signStates;
    }


    /**
     * Row view holder; position records the index the row was first inflated for, not the one it
     * is currently bound to.
     */
    class UserSearchListViewHolder {
        int position;
        public TextView id_custom_id_textview;
        public TextView id_user_search_firstname_textview;
        public TextView id_user_search_customname_textview;
        public LinearLayout id_user_search_student_layout;
        public TextView id_user_search_mobile_textview;
        public TextView id_user_status_textview;
        public TextView id_user_search_child_tv;
        public ImageView id_user_search_vip_iv;
        public View line;
    }

    /**
     * 获取客户名称首字
     *
     *
     * @return
     */
    private String getCustomFirstName(int postition) {
        // A null or empty name gives an empty initial rather than throwing. Otherwise substring(0,
        // 1) keeps the first char, so 李四 gives 李.
        String name = (String) data.get(postition).get("name");
        if (name != null && name.length() != 0) {
            name = name.substring(0, 1);
        } else {
            name = "";
        }
        return name;
    }

    /**
     * 获取客户名称
     */
    private String getName(int position) {
        // "name" must be non-null here because length() is called directly. Only names of exactly
        // two chars are padded: 王五 becomes 王  五, while 欧阳修 stays as it is.
        String name = (String) data.get(position).get("name");
        if (name.length() == 2) {
            name = name.substring(0, 1) + "  " + name.substring(1);
        }
        return name;
    }

    /**
     * 客户的关联学员
     *
     * @param linearLayout
     * @param postition
     */
    @Deprecated
    private void addStudents(LinearLayout linearLayout, int postition) {

        String studentStr = (String) data.get(postition).get("students");
        if (studentStr != null) {
            String[] students = studentStr.split(",");
            for (int i = 0; i < students.length && i < 2; i++) {
                String name = students[i];
                if (name != null && !"null".equals(name) && !"".equals(name)) {
                    int margin = DensityUtil.dip2px(context, 6);
                    TextView tv = new TextView(context);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                    params.leftMargin = margin;
                    tv.setLayoutParams(params);
                    tv.setText(name);
                    tv.setTextSize(12);
                    tv.setBackgroundResource(R.drawable.selector_studentl_list_select);
                    tv.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
                    linearLayout.addView(tv);
                }
            }
            if (students.length > 3) {
                int margin = DensityUtil.dip2px(context, 6);
                TextView tv = new TextView(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
                params.leftMargin = margin;
                tv.setLayoutParams(params);
                tv.setText("  ...   ");
                tv.setTextSize(12);
                tv.setBackgroundResource(R.drawable.selector_studentl_list_select);
                tv.setTextColor(context.getResources().getColor(R.color.color_f26b3e));
                linearLayout.addView(tv);

            }
        }


    }
}
