/*
 * Binds the roster rows of a class being ended. Each map gives a student's name, attendance
 * status, parent-confirmation state and class fee. Each row is a horizontal strip whose main part
 * fills the screen width, with action buttons to its right. Tapping a row's main part scrolls it
 * to reveal the buttons and scrolls back any other open row, since curScorllview tracks one open
 * strip at a time. The fee button opens an EndClassDialog whose result rewrites the row's classfee
 * in place, and the detail button passes the student id to the StudentDetailClick set by the
 * caller.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.util.EndClassDialog;
import com.seldavan.util.common.StringUtil;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public class EndClassStudentAdapter extends BaseAdapter {

    private final List<Map<String,Object>> data;
    private final Context context;
    /**
     * When true, getView hides the fee button and attaches no listener to it.
     */
    private final boolean calendarClose;

    public EndClassStudentAdapter(Context context, List<Map<String,Object>> data){
        this(context,data,false);
    }

    public EndClassStudentAdapter(Context context, List<Map<String,Object>> data,boolean calendarClose){
        this.data = data;
        this.context=context;
        this.calendarClose=calendarClose;
    }

    public Context getContext(){
        return context;
    }

    public int getCount(){
        return data.size();
    }

    public Object getItem(int position){
        return data.get(position);
    }

    public long getItemId(int position){
        return position;
    }

    /**
     * Shared by all rows. It holds the one strip currently scrolled open, or null when none is
     * open.
     */
    private HorizontalScrollView curScorllview;
    /**
     * Only the value "1" shows the parent-confirmation label; the default empty string hides it.
     */
    private String source = "";
    public void setSource(String source){
        this.source = source;
    }
    public final class ItemBean {
        HorizontalScrollView scrollView;
        LinearLayout incLayout;
        LinearLayout decLayout;
        TextView nameBriefText;
        TextView nameText;
        TextView statusText;
        TextView feeText;
        TextView feeActionText;
        TextView id_item_end_class_student_close_textview;
        TextView id_item_end_class_student_leave_status;
        LinearLayout layout;
        ImageView id_item_end_class_student_leave_imageview;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemBean itemBean = null;
        if(convertView == null) {
            itemBean = new ItemBean();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_end_class_student, null);
            itemBean.scrollView = (HorizontalScrollView) convertView.findViewById(R.id.id_item_end_class_student_scrollview);
            itemBean.layout = (LinearLayout) convertView.findViewById(R.id.id_item_end_class_student_layout);
            itemBean.nameBriefText = (TextView) convertView.findViewById(R.id.id_item_end_class_student_name_brief);
            itemBean.nameText = (TextView) convertView.findViewById(R.id.id_item_end_class_student_name);
            itemBean.statusText = (TextView) convertView.findViewById(R.id.id_item_end_class_student_status);
            itemBean.feeText = (TextView) convertView.findViewById(R.id.id_item_end_class_student_fee);

            itemBean.incLayout = (LinearLayout) convertView.findViewById(R.id.id_item_end_class_student_fee_inc);
            itemBean.decLayout = (LinearLayout) convertView.findViewById(R.id.id_item_end_class_student_fee_dec);
            itemBean.id_item_end_class_student_close_textview=(TextView) convertView.findViewById(R.id.id_item_end_class_student_close_textview);
            itemBean.id_item_end_class_student_leave_status=(TextView) convertView.findViewById(R.id.id_item_end_class_student_leave_status);
            itemBean.id_item_end_class_student_leave_imageview=(ImageView) convertView.findViewById(R.id.id_item_end_class_student_leave_imageview);
            convertView.setTag(itemBean);
        } else {
            itemBean = (ItemBean) convertView.getTag();
        }

        final ItemBean bean = itemBean;

        // The context is cast to Activity to read the display width. The main layout gets that
        // full width, so it fills the visible strip and keeps the buttons off screen until the
        // strip is scrolled.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        bean.layout.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT));

        // This same map is captured by the fee listener below and updated in place when a new fee
        // is chosen.
        final Map<String,Object> item = data.get(position);

        String name = (String)item.get("studentname");
        bean.nameBriefText.setText(StringUtil.firstChar(name));
        bean.nameText.setText(name);
        String studentsignature = (String)item.get("studentsignature");
        String leavestatus = (String)item.get("leavestatus");
        String isclose = (String)item.get("isclose");

        // With source "1", an isclose of "1" selects the grey text. Any other isclose value, null
        // included, selects the red text.
        if(!"1".equals(source)){
            itemBean.id_item_end_class_student_close_textview.setVisibility(View.GONE);
        }else if("1".equals(isclose)){
            itemBean.id_item_end_class_student_close_textview.setTextColor(context.getResources().getColor(R.color.color_8e8d8d));
            itemBean.id_item_end_class_student_close_textview.setText("家长已确定");
        }else{
            itemBean.id_item_end_class_student_close_textview.setTextColor(context.getResources().getColor(R.color.color_ff0000));
            itemBean.id_item_end_class_student_close_textview.setText("家长未确定");
        }


        String statusText = null;
        // Hidden first on every bind so a recycled row does not keep it; only leavestatus "1"
        // shows it again.
        itemBean.id_item_end_class_student_leave_status.setVisibility(View.GONE);
        // The checks run in order. A studentsignature of "1" wins over any leave status. A
        // leavestatus of "1" or "2" both read as leave and differ only in the extra label.
        // Anything else, null included, counts as absent.
        if("1".equals(studentsignature)){
            statusText = "签到";
           itemBean.id_item_end_class_student_leave_imageview.setImageResource(R.mipmap.ic_leave_2);
        }else if("1".equals(leavestatus)){
           itemBean.id_item_end_class_student_leave_status.setVisibility(View.VISIBLE);
           itemBean.id_item_end_class_student_leave_imageview.setImageResource(R.mipmap.ic_leave_3);
            statusText = "请假";
        }else if("2".equals(leavestatus)){
            itemBean.id_item_end_class_student_leave_imageview.setImageResource(R.mipmap.ic_leave_3);
            statusText = "请假";
        }else{
            statusText = "缺席";
            itemBean.id_item_end_class_student_leave_imageview.setImageResource(R.mipmap.ic_leave_1);
        }
        // classfee is stored in hundredths. For example, "1500" becomes 15.0 and shows as "15",
        // while "1250" gives 12.5 and shows as "12.5". A missing or non-numeric value makes
        // parseDouble throw.
        double fee = Double.parseDouble((String)item.get("classfee"))/100;
        String classfee;
        if((int)fee==fee) {
            classfee = (int)fee + "";
        } else {
            classfee = "" + fee;
        }
        bean.feeText.setText(classfee);
        bean.statusText.setText(statusText);
        if(!calendarClose) {
            itemBean.incLayout.setVisibility(View.VISIBLE);
            bean.incLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-read at tap time, so a fee already changed through the dialog is the
                    // dialog's starting value.
                    double fee = Double.parseDouble((String)item.get("classfee"))/100;
                    EndClassDialog dialog = new EndClassDialog(context,fee);
                    dialog.setStudentid((String)item.get("studentid"));
                    dialog.setOnEndingClassClickListener(onEndingClassClickListener);
                    dialog.setOnClickListener(new EndClassDialog.OnClickListener() {
                        @Override
                        public void onClick(double newFee) {
                            // The new fee is rounded to one decimal for display, so 12.345 is
                            // shown as 12.3, while the stored value is newFee*100 unrounded and kept
                            // as a double string such as "1234.5".
                            BigDecimal decimal = new BigDecimal(newFee);
                            double roundedFee = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                            item.put("classfee", "" + newFee*100);
                            String classfee;
                            if((int)newFee==newFee) {
                                classfee = (int)newFee + "";
                            } else {
                                classfee = "" + roundedFee;
                            }
                            bean.feeText.setText(classfee);
                        }
                    });
                    dialog.show();
                }
            });
        } else {
            itemBean.incLayout.setVisibility(View.GONE);
            itemBean.decLayout.setVisibility(View.GONE);
        }
        // This runs after the calendarClose branch, so the detail button ends up visible on every
        // row.
        itemBean.decLayout.setVisibility(View.VISIBLE);
        bean.decLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stuId = (String)item.get("studentid");
                // studentDetailClick must be set through setStudentDetailClick before the detail
                // button is tapped.
                studentDetailClick.click(stuId);
            }
        });

        // Consuming every touch stops the user from swiping the strip, so it moves only through
        // the scrollTo calls in the row click below.
        bean.scrollView.setOnTouchListener(new HorizontalScrollView.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        bean.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolling the previously open strip back first keeps at most one row revealed.
                if(curScorllview != null ) {
                    curScorllview.scrollTo(0, 0);
                }

                // Tapping the open row again only closes it. Tapping another row opens that row by
                // scrolling the combined width of the two buttons, so widths of 120 and 80 pixels
                // give an offset of 200.
                if(curScorllview != bean.scrollView) {
                    curScorllview = bean.scrollView;
                    curScorllview.scrollTo(bean.incLayout.getWidth()+bean.decLayout.getWidth(), 0);
                } else {
                    curScorllview = null;
                }
            }
        });

        return convertView;
    }

    /**
     * Handed to each EndClassDialog created after it is set; a dialog already showing keeps the
     * listener it was given.
     */
    private EndClassDialog.OnEndingClassClickListener onEndingClassClickListener;
    public void setOnEndingClassClickListener(EndClassDialog.OnEndingClassClickListener onEndingClassClickListener) {
        this.onEndingClassClickListener = onEndingClassClickListener;
    }

    private StudentDetailClick studentDetailClick;
    public void setStudentDetailClick(StudentDetailClick studentDetailClick) {
        this.studentDetailClick = studentDetailClick;
    }
    public interface StudentDetailClick{
        void click(String id);
    }
}
