/*
 * Binds lesson rows, each a map of string-keyed values, to item_student_leave_1 views that show
 * the session time, class, seat count, remaining hours, time until start and an editable fee whose
 * controls depend on the row's leavestatus. getView caches child views in an ItemBean tag, then
 * writes leavestatus and position into the tags of the fee button and fee layout. The click
 * handlers read those tags back to skip rows with status "2" and, for the button, to recover the
 * position. Tapping the fee layout opens an EndClassDialog to edit the shown fee. Tapping the
 * button passes the position and the current fee text to approveClickListener.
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
import com.seldavan.activity.util.EndClassDialog;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StudentLeaveAdapter_1 extends BaseAdapter {

	private List<Map<String, Object>> data;
	// 用来导入布局
	private Context context;
	private Map<Integer,Float> deductMap;
	private Map<Integer,Boolean> selectMap;
	private String isDefault;//为"no"时显示课时消耗，否则显示0

	public StudentLeaveAdapter_1(Context context, List<Map<String, Object>> data) {
		this.context = context;
		this.data = data;
		this.deductMap = new HashMap<>();
		this.selectMap = new HashMap<>();
	}
	/**
	 * Takes effect on the next bind; until this is called, isDefault is null and the fee shows
	 * "0".
	 */
	public void setIsDefault(String isDefault) {
		this.isDefault = isDefault;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ItemBean itemBean;
		if (convertView == null) {
			itemBean = new ItemBean();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_student_leave_1, null);
			itemBean.id_item_student_leave_time = (TextView) convertView.findViewById(R.id.id_item_student_leave_time);
			itemBean.id_item_student_leave_classname = (TextView) convertView.findViewById(R.id.id_item_student_leave_classname);
            itemBean.id_item_student_leave_studentnum = (TextView) convertView.findViewById(R.id.id_item_student_leave_studentnum);
            itemBean.id_item_student_leave_surplusclass = (TextView) convertView.findViewById(R.id.id_item_student_leave_surplusclass);
            itemBean.id_item_student_leave_classfee = (TextView) convertView.findViewById(R.id.id_item_student_leave_classfee);
            itemBean.id_item_student_leave_surplustime = (TextView) convertView.findViewById(R.id.id_item_student_leave_surplustime);
            itemBean.id_item_student_leave_timeimage = (ImageView) convertView.findViewById(R.id.id_item_student_leave_timeimage);
            
            itemBean.id_item_student_leave_classfee_apply = (ImageView) convertView.findViewById(R.id.id_item_student_leave_classfee_apply);
            itemBean.id_item_student_leave_classfee_btn = (ImageView) convertView.findViewById(R.id.id_item_student_leave_classfee_btn);
            // Keeps the button's drawable as inflated, so a recycled view whose icon was changed
            // by status "0" or "2" can get it back for status "1".
            itemBean.id_item_student_leave_classfee_btn_default = itemBean.id_item_student_leave_classfee_btn.getDrawable();
            itemBean.id_item_student_leave_classfee_view = convertView.findViewById(R.id.id_item_student_leave_classfee_view);
            itemBean.id_item_student_leave_classfee_layout = (LinearLayout) convertView.findViewById(R.id.id_item_student_leave_classfee_layout);
            convertView.setTag(itemBean);
		}else{
			itemBean = (ItemBean) convertView.getTag();
		}
        final Map map = data.get(position);
        String date = map.get("date").toString();
        String datestr = DateFormatUtil.convertDateFormat(date,"yyyyMMdd","yyyy-MM-dd");
        String weekstr = DateFormatUtil.getWeekShortName(date,"yyyyMMdd");
        String starttime = DateFormatUtil.convertDateFormat(map.get("periodstarttime").toString(),"HHmm","HH:mm");
        String endtime = DateFormatUtil.convertDateFormat(map.get("periodendtime").toString(),"HHmm","HH:mm");
		itemBean.id_item_student_leave_time.setText(datestr + " " + weekstr+" "+starttime+"-"+endtime );
		itemBean.id_item_student_leave_classname.setText(map.get("classname").toString() );
        String count = map.get("standardstudentcount").toString();
        String limit = map.get("standardstudentlimit").toString();
        itemBean.id_item_student_leave_studentnum.setText( "学生人数:"+count+"/"+limit);
        itemBean.id_item_student_leave_surplusclass.setText("剩余课时:"+StringUtil.formatHourString((String)map.get("classfeeremain"))  );
        String leavestatus = (String) map.get("leavestatus");
        // Both counts use the yyyyMMddHHmm start built from date and periodstarttime; a start
        // already in the past is shown as zero.
        int surplusday = DateFormatUtil.daysUntil(map.get("date") + map.get("periodstarttime").toString(),"yyyyMMddHHmm");
        int surplushour = DateFormatUtil.getSurplusHour(map.get("date") + map.get("periodstarttime").toString(),"yyyyMMddHHmm");
        if(surplusday<0){
        	surplusday=0;
        }
        if(surplushour<0){
        	surplushour=0;
        }
        // Hours are reduced modulo 24 to sit beside the day count; for example, 50 remaining hours
        // shows 2 hours.
        itemBean.id_item_student_leave_surplustime.setText("距离开课时间: "+surplusday+"天"+String.valueOf(surplushour % 24)+"小时" );
        //消耗课时设置
        itemBean.id_item_student_leave_classfee.setTag("textimput"+position);
        String classfeestr = (String)map.get("classfee");
        // A missing or blank classfee falls back to "100" before formatting.
        if (classfeestr==null || "".equals(classfeestr.trim())) {
			classfeestr="100";//如果为空，默认一课时
		}
        // Only the exact string "no" shows the fee; any other value, including null, shows "0".
        if("no".equals(isDefault)){
        	itemBean.id_item_student_leave_classfee.setText(StringUtil.formatHourString(classfeestr)  );
        }else{
        	itemBean.id_item_student_leave_classfee.setText("0");
        }
        // Each tag joins leavestatus, a marker and the position; for example, status "1" at
        // position 3 gives "1image3" and "1layout3".
        itemBean.id_item_student_leave_classfee_btn.setTag(leavestatus+"image"+position);
        itemBean.id_item_student_leave_classfee_layout.setTag(leavestatus+"layout"+position);
        // The fee controls get new listeners only for status "1" or "0"; any other status leaves
        // the listeners a recycled view already had.
        if ("1".equals(leavestatus)||"0".equals(leavestatus)) {
        	itemBean.id_item_student_leave_classfee_layout.setOnClickListener(new View.OnClickListener() {

    			@Override
    			public void onClick(View v) {
    				// Tags are rewritten on every bind, so a listener left on a recycled view
    				// whose row now has status "2" does nothing.
    				if(v.getTag().toString().startsWith("2")){
    					
    				}else{
    					final TextView classfeeTextView = (TextView) v.findViewById(R.id.id_item_student_leave_classfee);
    					String calssfee = classfeeTextView.getText().toString();
    					// The shown fee text must parse as a double, or NumberFormatException is
    					// thrown.
    					double fee = Double.parseDouble(calssfee);
    					final EndClassDialog dialog = new EndClassDialog(context,fee);
    					dialog.setOnClickListener(new EndClassDialog.OnClickListener() {

    						@Override
    						public void onClick(double newFee) {
    							// Whole values show without a decimal, and others are rounded half
    							// up to one place; for example, 2.0 shows "2" and 1.25 shows
    							// "1.3".
    							BigDecimal decimal =new BigDecimal(newFee);
    							double roundedFee = decimal.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
    							String feeText = "";
    							if ((int)newFee==newFee) {
    								feeText=""+(int)newFee;
    							}else{
    								feeText=""+roundedFee;
    							}
    							classfeeTextView.setText(feeText);
    						}
    					});
    					dialog.show();
    				}
    			}
    		});
        	
        	itemBean.id_item_student_leave_classfee_btn.setOnClickListener(new View.OnClickListener() {

    			@Override
    			public void onClick(View v) {
    				if(v.getTag().toString().startsWith("2")){
    					
    				}else{
    					// Dropping the first six characters of a tag such as "1image3" leaves "3";
    					// this holds only for a one-character leavestatus.
    					String position = v.getTag().toString().substring(6);
    					// The fee text is looked up under the button's grandparent, which must be
    					// a LinearLayout.
    					LinearLayout llparent = (LinearLayout) v.getParent().getParent();
    					TextView classfeeTextView = (TextView)llparent.findViewById(R.id.id_item_student_leave_classfee);
    					// approveClickListener is called without a null check, so it must be set
    					// before the button can be tapped.
    					approveClickListener.onClick(Integer.parseInt(position),classfeeTextView.getText().toString());
    				}
    			}
    		});
	        // Made visible again here because the status "2" branch hides it and the view may be
	        // recycled.
	        itemBean.id_item_student_leave_classfee_view.setVisibility(View.VISIBLE);
	        if ("0".equals(leavestatus)) {//(1:未请假，0审批中，2已审批)
	        	// Status "0" hides the apply image and shows the apply-button icon; status "1"
	        	// shows the apply image and restores the inflated icon.
	        	itemBean.id_item_student_leave_classfee_apply.setVisibility(View.GONE);
	        	itemBean.id_item_student_leave_classfee_btn.setImageResource(R.mipmap.ic_leave_apply_btn);
			}else{
				itemBean.id_item_student_leave_classfee_apply.setVisibility(View.VISIBLE);
				itemBean.id_item_student_leave_classfee_btn.setImageDrawable(itemBean.id_item_student_leave_classfee_btn_default);
			}
		}else if("2".equals(leavestatus)){
			// Status "2" shows the completed icon and hides both the fee view and the apply image.
			itemBean.id_item_student_leave_classfee_btn.setImageResource(R.mipmap.ic_leave_complete);
			itemBean.id_item_student_leave_classfee_view.setVisibility(View.GONE);
			itemBean.id_item_student_leave_classfee_apply.setVisibility(View.GONE);
		}

		return convertView;
	}
	
	 /**
	  * Counts from midnight of the class date rather than from the session start; for example, 30
	  * hours left gives "1天6小时".
	  */
	 private String getDateDesc(int position){
	    	
	    	Date classDate = DateFormatUtil.parseDate(data.get(position).get("date").toString(),"yyyyMMdd");
	  	  	Date nowDate = new Date();
	  	  	long remainingMillis = classDate.getTime() - nowDate.getTime();
	  	  	long day=remainingMillis/(24*60*60*1000);
	  	  	long hour=(remainingMillis/(60*60*1000)-day*24);
	    	return "距开课时间 "+day+"天"+hour+"小时";
	    }

	/**
	 * View holder stored as a row view's tag; it also keeps the button's inflated drawable.
	 */
	public final class ItemBean {
		
		public TextView id_item_student_leave_time;// 时间
		public TextView id_item_student_leave_classname;
        public TextView id_item_student_leave_studentnum;
        public TextView id_item_student_leave_surplusclass;
        public TextView id_item_student_leave_surplustime;// 剩余时间
        public ImageView id_item_student_leave_timeimage;
        public TextView id_item_student_leave_classfee;//消耗课时
        
        public ImageView id_item_student_leave_classfee_apply;
        public ImageView id_item_student_leave_classfee_btn;
        public Drawable id_item_student_leave_classfee_btn_default;
        LinearLayout id_item_student_leave_classfee_layout;
        public View id_item_student_leave_classfee_view;
    }

    OnClassHourListener onClassHourListener;
    ApproveClickListener approveClickListener;

    public void setOnClassHourListener(OnClassHourListener onClassHourListener) {
        this.onClassHourListener = onClassHourListener;
    }

    public void setApproveClickListener(ApproveClickListener approveClickListener) {
        this.approveClickListener = approveClickListener;
    }
    
    /**
     * Receives the position parsed from the button tag and the fee text exactly as shown.
     */
    public interface ApproveClickListener{
        public void onClick(int pos,String classFee);
    }

    public interface  OnClassHourListener{
        public void onClick(int pos,float deduct);
    }
}
