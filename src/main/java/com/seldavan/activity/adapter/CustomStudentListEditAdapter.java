/*
 * Supplies the rows of an editable student list from a list of maps, one row per map, showing an
 * icon chosen by the sex value, the sex and name text, and an age message derived from the
 * birthday value. Each row's delete area carries the row's position as its tag. A tap hands that
 * position to the callback set through setCallBack, so the callback must be set before rows can be
 * tapped. Row views are reused through a ViewHolder stored as the row view's tag.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.List;
import java.util.Map;

public class CustomStudentListEditAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so getCount and getView always read the caller's current
     * list.
     */
    private List<Map<String, Object>> data;

    private String keyName;

    //构造函数
    public CustomStudentListEditAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.data = data;
    }
    /**
     * Receives the position of a row whose delete area was tapped. It is called directly in the
     * click listener, so it must be set through setCallBack before the user can tap.
     */
    public CustomStudentListEditAdapter.ItemClickCallBack callBack;

    public void setCallBack(CustomStudentListEditAdapter.ItemClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface ItemClickCallBack {
        void callBack(int position);
    }

    //个数
    @Override
    public int getCount() {
        return data.size();
    }

    //某个项目
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot and not the entry when the
        // list changes.
        return position;
    }

    public final class BaseDataAdapterBean {
        public TextView name;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row builds its ViewHolder, and the ViewHolder's constructor stores itself as the
        // view's tag, so the getTag read below works for both new and recycled rows.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.list_item_custom_student_edit, null);
            holder = new ViewHolder(convertView);
        }

            holder = (ViewHolder) convertView.getTag();
        // The male icon is set when sex is "男"; other values get the icon the row's layout
        // was inflated with.
        if("男".equals(data.get(position).get("sex"))){
            holder.id_custom_student_imageview.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_custom_03_05));
        } else {
            holder.id_custom_student_imageview.setImageDrawable(holder.defaultIcon);
        }

            holder.id_custom_student_sex_textview.setText((String)data.get(position).get("sex"));
            holder.id_custom_student_name_textview.setText((String)data.get(position).get("name"));
            // The raw birthday string goes through DateFormatUtil.getAgeMsg, and only its result
            // is shown.
            holder.id_custom_student_birthday_textview.setText(DateFormatUtil.getAgeMsg((String)data.get(position).get("birthday")));
            // The tag is refreshed on every bind because a recycled row keeps its old tag. The
            // click listener reads it back, so the reported position is the one last bound to this
            // view.
            holder.id_custom_student_list_del_layout.setTag(position);

            holder.id_custom_student_list_del_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callBack.callBack(Integer.valueOf(v.getTag().toString()));
                }
            });

        return convertView;
    }

    class ViewHolder{
        ImageView id_custom_student_imageview;
        TextView id_custom_student_sex_textview;
        TextView id_custom_student_name_textview;
        TextView id_custom_student_birthday_textview;
        LinearLayout id_custom_student_list_del_layout;
        Drawable defaultIcon;

        public ViewHolder(View viewholder) {
            this.id_custom_student_imageview = (ImageView)viewholder.findViewById(R.id.id_custom_student_imageview);
            // Captures the drawable the layout was inflated with before any bind replaces it.
            // getView puts it back for rows whose sex is not 男, so a recycled row that showed the
            // male icon does not keep it.
            this.defaultIcon = this.id_custom_student_imageview.getDrawable();
            this.id_custom_student_name_textview = (TextView)viewholder.findViewById(R.id.id_custom_student_name_textview);
            this.id_custom_student_birthday_textview = (TextView)viewholder.findViewById(R.id.id_custom_student_birthday_textview);
            this.id_custom_student_list_del_layout = (LinearLayout) viewholder.findViewById(R.id.id_custom_student_list_del_layout);
            this.id_custom_student_sex_textview = (TextView) viewholder.findViewById(R.id.id_custom_student_sex_textview);
            viewholder.setTag(this);
        }

    }


}
