/*
 * Shows classes waiting for sign-in as list rows built from maps. getView inflates a row once and
 * stores its text views in a SignatureInfoBean tag. On each call it writes the class name, the
 * classroom, a joined teacher line and a status label from the map at that position.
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
 * 待签到 描述：日程中查看签到适配器
 */
public class TodaySignatureClassAdapter extends BaseAdapter {

	private List<Map<String, Object>> data;
	private Context context;

	public TodaySignatureClassAdapter(Context context, List<Map<String, Object>> data) {
		super();
		this.data = data;
		this.context = context;
	}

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
		Map<String,Object> timetabelinfo = data.get(position);
		String id = (String)data.get(position).get("id");
		SignatureInfoBean holder = null;
				// On first inflation the holder also keeps the row's map in info. A recycled row
				// keeps the map from the position it was created for, not the one it now shows.
				if (convertView == null) {
					holder = new SignatureInfoBean();
					holder.info = data.get(position);
					convertView = LayoutInflater.from(context).inflate(R.layout.item_today_signature_class, null);
					holder.classText = ((TextView) convertView.findViewById(R.id.id_item_today_signature_class_class));
					holder.roomText = ((TextView) convertView.findViewById(R.id.id_item_today_signature_class_room));
					holder.teacherText = ((TextView) convertView.findViewById(R.id.id_item_today_signature_class_teacher));
					holder.statusText = ((TextView) convertView.findViewById(R.id.id_item_today_signature_class_status));
					holder.signatureText = ((TextView) convertView.findViewById(R.id.id_item_today_signature_class_signature));
					convertView.setTag(holder);
				} else {
					holder = (SignatureInfoBean) convertView.getTag();
				}

				holder.classText.setText((String) data.get(position).get("classname"));
				holder.roomText.setText((String) data.get(position).get("classroomname"));
				String text = "老师：";
				// The "teachers" entry must be a non-null list, since the for-each loop throws on
				// null. Each teacher adds its name and a trailing space. Example: two teachers A
				// and B give "老师：A B ".
				List<Map<String, String>> list = (List<Map<String, String>>) (data.get(position).get("teachers"));
				for(Map<String, String> map :list){
					text +=(map.get("teachername")+" ");
				}
				holder.teacherText.setText(text);
				String status = (String) data.get(position).get("status");

				// Status "0" shows 停课 (class suspended), and any other non-null value shows 启用
				// (enabled). A null status leaves whatever text the recycled row already had.
				if(status!=null){
					holder.statusText.setText("0".equals(status)?"停课":"启用");
				}
				holder.signatureText.setText("5/7");
		return convertView;
	}


	/**
	 * Holder kept as each row's tag so the views are looked up only once.
	 */
	public final class SignatureInfoBean {
		TextView classText;
		TextView roomText;
		TextView teacherText;
		TextView statusText;
		TextView signatureText;
		public Map info;
	}
}
