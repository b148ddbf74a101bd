/*
 * Renders student rows for a class-end list with each name, sales advisor and attendance status.
 * Rights read once at construction gate what a user may do: super-modify, or both the sign and
 * leave rights, or the demo-arranging right combined with a per-row permissions value of "1".
 * getItemViewType applies this gate when choosing a layout. bindItemView shows status for every
 * row, and the click handlers recheck the gate before signing a student in or opening the info
 * screen. The host supplies startStatus, the class id and name, and a sign listener.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.seldavan.R;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.databinding.ItemEndClass2StudentBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;

import java.util.List;
import java.util.Map;

public class EndClassStudent_2_Adapter extends SeldaVanBaseAdapter<ItemEndClass2StudentBinding> {
    /**
     * "2" shows unsigned students as absent. Any other value leaves sign-in available in
     * bindItemView.
     */
    private String startStatus="";
    /**
     * calendarClassId and className are only forwarded as extras by openStudentInfo. They stay
     * empty strings until setCalendarClass is called.
     */
    private String calendarClassId="";
    private String className="";

    /**
     * All four rights are read once here, so later right changes need a new adapter.
     */
    private final boolean canSuperModify= UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());
    private final boolean canSignStudent= UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_sign_student.getCode());
    private final boolean canLeave= UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_leave.getCode());
    private final boolean canArrangeDemo= UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class_demo.getCode());

    private StudentSignClick signClickListener;

    public EndClassStudent_2_Adapter(Context context, List<Map<String, Object>> data) {
        super(context, data);
    }

    public void setStartStatus(String startstatus){
        this.startStatus = startstatus;
    }

    public void setCalendarClass(String calendarClassId,String className){
        this.calendarClassId = calendarClassId;
        this.className = className;
    }

    public int getViewTypeCount() {
        return 7;
    }

    /**
     * A status row gets its layout only when the rights gate passes: "1" gives 5, "2" gives 1 and
     * "3" gives 2. With no status, startStatus "2" gives 0. A failed gate breaks out to 6. For
     * example, studentstatus "2" with only the demo right and permissions "0" gives 6.
     */
    public int getItemViewType(int position) {
        Map<String, Object> item= getItem(position);
        String studentstatus=(String)item.get("studentstatus");
        String permissions=(String)item.get("permissions");
        // studentstatus must be non-null, because a switch on a null String throws.
        switch (studentstatus){
            case "1":
                //签到
                if (canSuperModify || (canSignStudent && canLeave)) {
                    return 5;
                }else{
                    if(canArrangeDemo &&  "1".equals(permissions)){
                        return 5;
                    }
                }
            break;
            case "2":
                //请假
                if (canSuperModify || (canSignStudent && canLeave)) {
                    return 1;
                }else{
                    if(canArrangeDemo &&  "1".equals(permissions)){
                        return 1;
                    }
                }
            break;
            case "3":
                //已请假
                if (canSuperModify || (canSignStudent && canLeave)) {
                    return 2;
                }else{
                    if(canArrangeDemo &&  "1".equals(permissions)){
                        return 2;
                    }
                }
            break;
            default:
                if("2".equals(startStatus)){
                    //缺席
                    if (canSuperModify || (canSignStudent && canLeave)) {
                        return 0;
                    }else{
                        if(canArrangeDemo &&  "1".equals(permissions)){
                            return 0;
                        }
                    }
                }else if(!"1".equals(startStatus) && !"0".equals(startStatus) && !StringUtil.isBlank(startStatus)){
                    if("".equals(startStatus)){
                        return 4;
                    }
                    return 3;
                }
            break;
        }
        return 6;
    }

    @Override
    public void bindItem(int position, ItemEndClass2StudentBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        View contentView = itemViewBinding.getRoot();
        bindItemView(contentView, position);
    }

    public void bindItemView(View contentView, final int position) {
        final ItemEndClass2StudentBinding itemViewBinding = (ItemEndClass2StudentBinding) contentView.getTag();
        // Restores the normal row state, since showLoading hides this image and shows the spinner
        // on recycled rows.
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
        final String studentid=(String)item.get("studentid");
        String permissions=(String)item.get("permissions");
        String sales = (String)item.get("sales");
        itemViewBinding.idItemEndClassStudentName.setText(name);
        // A blank sales advisor is shown as "--".
        itemViewBinding.idItemEndClassTimeTexview.setText("销售顾问: " + (StringUtil.isBlank(sales) ? "--" : sales));
        String statusText;
        String studentstatus=(String)item.get("studentstatus");
        if ("1".equals(studentstatus)) {//签到
            statusText = "已签到";
            itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
            itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
            itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_70bf41));
        } else {
            switch (studentstatus){
                case "2":
                {
                    //请假
                    statusText = "请假";
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_f39019));
                    itemViewBinding.idLeaveStatus.setVisibility(View.VISIBLE);
                    break;
                }
                case "3":
                {
                    //已请假
                    statusText = "已请假";
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_f39019));
                    itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
                    break;
                }
                default:
                {
                    //默认
                    itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
                    // Unlike getItemViewType, no rights are checked here, so every row shows its
                    // status whatever the user may do.
                    if ("2".equals(startStatus)) {
                        statusText = "缺席";
                        itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                        itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                    } else {
                        statusText = "签到";
                        itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.drawable.shape_rectangle_unabcent);
                        itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                        // The tap is installed for every unsigned row. signStudent decides when it
                        // is tapped whether to proceed or to show the no-permission toast.
                        itemViewBinding.idStatusLayout.setOnClickListener(view -> signStudent(studentid, position, permissions, view));
                    }
                    break;
                }
            }
        }

        itemViewBinding.idItemEndClassStudentStatus.setText(statusText);

        // Installed on every row; openStudentInfo applies the same rights gate when tapped.
        itemViewBinding.idNameLayout.setOnClickListener(view -> openStudentInfo(studentid, permissions, view));
    }

    /**
     * Same gate as getItemViewType. When it passes, an add request (isadd true) against the sign
     * endpoint goes to the listener, if one is set. Otherwise a short toast is shown.
     */
    private void signStudent(String studentid, int position, String permissions, View view) {
        if (canSuperModify || (canSignStudent && canLeave)) {
            String url = RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl();
            if (signClickListener != null) {
                signClickListener.onSignStudent(url, studentid, position, true);
            }
        } else {
            if (canArrangeDemo && "1".equals(permissions)) {
                String url = RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl();
                if (signClickListener != null) {
                    signClickListener.onSignStudent(url, studentid, position, true);
                }
            } else {
                Toast.makeText(context, "抱歉，您无权对此学员进行操作！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void openStudentInfo(String studentid, String permissions, View view) {
        // Opens CustomStudentInfoActivity with the studentid, calendarclassid and classname
        // extras, the last two taken from setCalendarClass. Denied users get the same toast as
        // signStudent.
        if (canSuperModify || (canSignStudent && canLeave)) {
            Intent intent = new Intent(context, CustomStudentInfoActivity.class);
            intent.putExtra("studentid", studentid);
            intent.putExtra("calendarclassid", calendarClassId);
            intent.putExtra("classname", className);
            context.startActivity(intent);
        } else {
            if (canArrangeDemo && "1".equals(permissions)) {
                Intent intent = new Intent(context, CustomStudentInfoActivity.class);
                intent.putExtra("studentid", studentid);
                intent.putExtra("calendarclassid", calendarClassId);
                intent.putExtra("classname", className);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "抱歉，您无权对此学员进行操作！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void setStudentSignClickListener(StudentSignClick studentSignClick) {
        this.signClickListener = studentSignClick;
    }

    public interface StudentSignClick {
        void onSignStudent(String url, String studentId, int position, boolean isadd);
    }

    /**
     * 显示加载中的样式
     */
    public void showLoading(View contentView) {
        // Needs a bound row: the binding comes from the tag, and the background must be the
        // AnimationDrawable set in bindItemView. The leave label is hidden too, so only the
        // spinner shows.
        final ItemEndClass2StudentBinding itemViewBinding = (ItemEndClass2StudentBinding) contentView.getTag();
        itemViewBinding.idLoading.setVisibility(View.VISIBLE);
        itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
        itemViewBinding.idItemEndClassStudentLeaveImageview.setVisibility(View.GONE);

        // The start is skipped when already running and otherwise posted to the view's queue, so
        // repeated calls don't restart the animation.
        if (!((AnimationDrawable) itemViewBinding.idLoading.getBackground()).isRunning()) {
            itemViewBinding.idLoading.post(() -> ((AnimationDrawable) itemViewBinding.idLoading.getBackground()).start());
        }
    }
}
