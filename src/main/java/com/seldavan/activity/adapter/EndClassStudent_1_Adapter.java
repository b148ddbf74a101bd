/*
 * Renders each student row of a class-end list from a map of string fields, picking the row's look
 * from attendance status, the class start status and whether the record is closed. getItemViewType
 * and bindItemView read the same keys and startStatus, so setStartStatus should be called before
 * the list binds. Taps are not handled here: sign-in, fee edits and name taps go to listener
 * interfaces the host registers. The host can call showLoading on a row while a sign request runs.
 * Closed records stay editable only for users holding the super-modify right.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.DisplayMetrics;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.util.AdjustClassTimeDialog2;
import com.seldavan.databinding.ItemEndClass1StudentBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.List;
import java.util.Map;

public class EndClassStudent_1_Adapter extends SeldaVanBaseAdapter<ItemEndClass1StudentBinding> {
    
    /**
     * Class start status set by the host. "2" makes unsigned students show as absent, while "0",
     * "1" or blank offers sign-in. It starts empty, so it counts as blank until set.
     */
    private String startStatus = "";

    /**
     * Read once at construction, so a right granted or revoked later only takes effect in a new
     * adapter.
     */
    private final boolean canSuperModify= UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());

    private StudentDetailClick detailClickListener;
    private StudentSignClick signClickListener;
    private StudentClassFeeClick classFeeClickListener;


    public EndClassStudent_1_Adapter(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }

    public void setStartStatus(String startstatus){
        this.startStatus = startstatus;
    }

    /**
     * Seven layouts, numbered 0 to 6 by getItemViewType; the two must change together.
     */
    public int getViewTypeCount() {
        return 7;
    }

    /**
     * Maps status to a layout: "1" gives 2, "2" gives 1 and "3" gives 0. With no status, absent
     * (startStatus "2" or closed) gives 4 and sign-in gives 3. A closed row becomes 6 unless the
     * user has the super-modify right. For example, studentstatus "1" with isclose "1" and no
     * right gives 6. Anything unmatched also gives 6.
     */
    public int getItemViewType(int position) {
        Map<String, Object> item= getItem(position);
        String studentstatus=(String)item.get("studentstatus");
        String isclose=(String)item.get("isclose");
        if("1".equals(studentstatus)){
            if("1".equals(isclose)) {
                //已签到，已使用不可修改老数据
                if (canSuperModify) {
                    return 2;
                } else {
                    return 6;
                }
            }
            return 2;
        }else if("2".equals(studentstatus)){
            if("1".equals(isclose)){
                //请假，已使用不可修改老数据
                if (canSuperModify) {
                    return 1;
                } else {
                    return 6;
                }
            }
            return 1;
        }else if("3".equals(studentstatus)){
            if("1".equals(isclose)){
                //已请假，已使用不可修改老数据
                if (canSuperModify) {
                    return 0;
                } else {
                    return 6;
                }
            }
            return 0;
        }else if("2".equals(startStatus) || "1".equals(isclose)){
            if("1".equals(isclose)){
                //缺席，已使用不可修改老数据
                if (canSuperModify) {
                    return 4;
                } else {
                    return 6;
                }
            }
            return 4;
        }else if("1".equals(startStatus) || "0".equals(startStatus) || StringUtil.isBlank(startStatus)){
            if("1".equals(isclose)){
                //签到，已使用不可修改老数据
                if (canSuperModify) {
                    return 3;
                } else {
                    return 6;
                }
            }
            return 3;
        }else if("".equals(startStatus)){
            return 5;
        }
        return 6;
    }

    @Override
    public void bindItem(int position, ItemEndClass1StudentBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        View contentView = itemViewBinding.getRoot();
        bindItemView(contentView, position);
    }

    public void bindItemView(View contentView, final int position) {
        // The row's tag must hold its binding.
        final ItemEndClass1StudentBinding itemViewBinding = (ItemEndClass1StudentBinding) contentView.getTag();
        // Rows are recycled and showLoading hides this image and shows the spinner, so each bind
        // restores the normal state first.
        itemViewBinding.idItemEndClassStudentLeaveImageview.setVisibility(View.VISIBLE);
        itemViewBinding.idLoading.setVisibility(View.GONE);
        //设置事件
        itemViewBinding.idStatusLayout.setOnClickListener(v -> {
        });
        //设置loading背景
        itemViewBinding.idLoading.setBackgroundResource(R.drawable.processdailogloading);
        DisplayMetrics dm = new DisplayMetrics();//获取分辨率

        Activity activity = (Activity) context;
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        Map<String, Object> item = getItem(position);
        String name = (String) item.get("studentname");
        String isclose = (String) item.get("isclose");
        String operator = (String) item.get("operator");
        String operate = (String) item.get("operate");
        String operatetime = (String) item.get("operatetime");
        String studentstatus = (String) item.get("studentstatus");
        String classfeeremain = (String) item.get("classfeeremain");
        final String studentid=(String)item.get("studentid");
        itemViewBinding.idItemEndClassStudentName.setText(name);
        // Closed records show when and how they were confirmed. operatetime is reformatted from
        // yyyyMMddHHmmss to MM-dd HH:mm, and operate "0", "1" or "2" appends parent, system or the
        // operator's name. Any other operate value leaves the tip text as it was.
        if("1".equals(isclose)){
            String tipText = DateFormatUtil.convertDateFormat(operatetime,"yyyyMMddHHmmss","MM-dd HH:mm");
            switch (operate){
                case "0":
                    itemViewBinding.idTipText.setText(tipText+" 家长确认");
                    break;
                case "1":
                    itemViewBinding.idTipText.setText(tipText+" 系统自动确认");
                    break;
                case "2":
                    itemViewBinding.idTipText.setText(tipText+" "+operator+"确认");
                    break;
            }
        }else{
            // A blank remaining fee is parsed as 0. A negative balance gets its figure appended as
            // a text_style4 span covering the whole formatted string; zero or more is set as plain
            // text.
            Double value = Double.parseDouble(StringUtil.isBlank(classfeeremain) ? "0" : classfeeremain);
            if(value < 0){
                itemViewBinding.idTipText.setText("合同剩余课时: ");
                String html = StringUtil.formatHourString(classfeeremain);
                SpannableString spannableString = new SpannableString(html);
                TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(context, R.style.text_style4);
                spannableString.setSpan(textAppearanceSpan, 0, html.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                itemViewBinding.idTipText.append(spannableString);
            }else {
                itemViewBinding.idTipText.setText("合同剩余课时: " + StringUtil.formatHourString(classfeeremain));
            }
        }
        // 箭头显示
        if("1".equals(isclose)){
            if(canSuperModify){
                itemViewBinding.idRightArrow.setVisibility(View.VISIBLE);
            }else{
                itemViewBinding.idRightArrow.setVisibility(View.GONE);
            }
        }else{
            itemViewBinding.idRightArrow.setVisibility(View.VISIBLE);
        }

        String statusText;
        if ("1".equals(studentstatus)) {
            statusText = "已签到";
            itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
            itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_70bf41));
            itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.GONE);
        } else {
            // studentstatus must be non-null here, because a switch on a null String throws.
            switch (studentstatus){
                case "2":
                    {
                        statusText = "请假";
                        itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                        itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_f39019));
                        itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.VISIBLE);
                        break;
                    }
                case "3":
                {
                    statusText = "已请假";
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_f39019));
                    itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.GONE);
                    break;
                }
                default: {
                    // Same absent rule as getItemViewType. Only the remaining sign-in case gets a
                    // tappable status layout.
                    if ("2".equals(startStatus)|| "1".equals(isclose)) {
                        statusText = "缺席";
                        itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                        itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                        itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.GONE);
                    } else {
                        statusText = "签到";
                        itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.drawable.shape_rectangle_unabcent);
                        itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                        itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.GONE);
                        itemViewBinding.idStatusLayout.setOnClickListener(view -> signStudent(studentid, position, view));
                    }
                    break;
                }
            }
        }
        //显示课时
        double tmpFee = Double.parseDouble((String) item.get("classfee")) / 100;
        itemViewBinding.idItemEndClassTimeTexview.setText("-" + tmpFee + "课时");
        itemViewBinding.idItemEndClassStudentStatus.setText(statusText);

        // Captures the item map so a confirmed adjustment can be written back into it.
        itemViewBinding.idClassTimeLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showAdjustClassTimeDialog(isclose, item, position, studentid, itemViewBinding, view);
            }
        });
        itemViewBinding.idNameLayout.setOnClickListener(view -> onStudentNameClick(position, view));
    }

    /**
     * Always requests an add (isadd true) against the sign endpoint. With no listener set, the tap
     * does nothing.
     */
    private void signStudent(String studentid, int position, View view) {
        String url = RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl();
        if (signClickListener != null) {
            signClickListener.onSignStudent(url, studentid, position, true);
        }
    }

    private void showAdjustClassTimeDialog(String isclose, Map<String, Object> item, int position, String studentid, ItemEndClass1StudentBinding itemViewBinding, View view) {
        // The dialog starts from the current fee in hours and shows a warning when the record is
        // closed. It is built every time but only shown for open records, or for closed ones when
        // the user has the super-modify right. Its width is set after show through its root view.
        boolean isWarn = "1".equals(isclose);
        double classFee = Double.parseDouble((String) item.get("classfee")) / 100;
        AdjustClassTimeDialog2 adjustDialog = new AdjustClassTimeDialog2(context, classFee);
        adjustDialog.setWarning(isWarn);
        adjustDialog.setConfirmListener(adjustedFee -> onClassFeeChanged(position, studentid,itemViewBinding, item, adjustedFee));
        if("1".equals(isclose)){
            if(canSuperModify){
                adjustDialog.show();
                View contentView = adjustDialog.getRootView();
                DialogUtil.setDialogWidth((Activity) context,contentView);
            }
        }else{
            adjustDialog.show();
            View contentView = adjustDialog.getRootView();
            DialogUtil.setDialogWidth((Activity) context,contentView);
        }

    }

    /**
     * Passes the fee to the host as a decimal string, for example 1.5 becomes "1.5". It then
     * updates the row text and stores the value back in hundredths via toCentiHourString, the
     * format bindItemView and the dialog parse.
     */
    private void onClassFeeChanged(int position, String studentid, ItemEndClass1StudentBinding itemViewBinding, Map<String, Object> item, double adjustedFee) {
        if (classFeeClickListener != null) {
            classFeeClickListener.onClassFeeChanged(position, studentid, adjustedFee + "");
        }
        itemViewBinding.idItemEndClassTimeTexview.setText("-" + adjustedFee + "课时");
        item.put("classfee", StringUtil.toCentiHourString(adjustedFee));
    }

    private void onStudentNameClick(int position, View view) {
        // Reads the map straight from data by position, and calls the detail listener, which must
        // be set before any name is tapped.
        Map<String, Object> item = data.get(position);
        String stuId = (String) item.get("studentid");
        detailClickListener.onStudentDetail(stuId);

    }

    public void setStudentDetailClickListener(StudentDetailClick studentDetailClick) {
        this.detailClickListener = studentDetailClick;
    }

    public void setStudentSignClickListener(StudentSignClick studentSignClick) {
        this.signClickListener = studentSignClick;
    }

    public void setStudentClassFeeClickListener(StudentClassFeeClick studentClassFeeClick) {
        this.classFeeClickListener = studentClassFeeClick;
    }

    public interface StudentDetailClick {
        void onStudentDetail(String studentId);
    }

    public interface StudentSignClick {
        /**
         * This adapter always passes true for isadd, since its only sign action is the sign-in
         * tap.
         */
        void onSignStudent(String url, String studentId, int position, boolean isadd);
    }

    public  interface StudentClassFeeClick {
        /**
         * classFee arrives as the adjusted hours in decimal form, not in hundredths.
         */
        void onClassFeeChanged(int position, String studentId,String classFee);
    }

    /**
     * 显示加载中的样式
     */
    public void showLoading(View contentView) {
        // Uses the binding from the row's tag. The background must already be the
        // AnimationDrawable set in bindItemView, so call this only on a bound row.
        final ItemEndClass1StudentBinding itemViewBinding = (ItemEndClass1StudentBinding) contentView.getTag();
        itemViewBinding.idLoading.setVisibility(View.VISIBLE);
        itemViewBinding.idItemEndClassStudentLeaveImageview.setVisibility(View.GONE);
        itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.GONE);

        // Nothing is posted if the animation is already running, so repeated calls during a
        // pending request don't restart it. The start is queued on the view so it runs after the
        // visibility change.
        if (!((AnimationDrawable) itemViewBinding.idLoading.getBackground()).isRunning()) {
            itemViewBinding.idLoading.post(() -> ((AnimationDrawable) itemViewBinding.idLoading.getBackground()).start());
        }
    }
}
