/*
 * Binds each student row of a class roster from its map, choosing a row type from the student's
 * status code and the signed-in user's rights, and showing the name, the sales adviser and a
 * coloured status label. The four right flags are read once when the adapter is built. One rule
 * decides both the row type and whether tapping the name opens the student detail screen: the
 * super-modify right, or both sign and leave rights, or the demo-arrange right on a row whose
 * permissions is "1". The class id and name sent to that screen come from setClassInfo, so call it
 * before rows can be tapped. showLoading later turns a bound row into a spinning loading state,
 * and the next bind clears it.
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
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;

import java.util.List;
import java.util.Map;

public class EndClassTryAdapter extends SeldaVanBaseAdapter<ItemEndClass2StudentBinding>{

    /**
     * Consulted only by getItemViewType, and only for rows whose studentstatus is not "1", "2" or
     * "3".
     */
    private String startStatus = "";
    /**
     * Both stay empty strings until setClassInfo runs, and are sent as the "calendarclassid" and
     * "classname" extras when a name is tapped.
     */
    private String calendarClassId = "";
    private String className = "";
    /**
     * Rights are captured at construction, so a change in the user's rights is seen only by a
     * newly created adapter.
     */
    private final boolean canSuperModify = UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());
    private final boolean canSignStudent = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_sign_student.getCode());
    private final boolean canLeaveStudent = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_leave.getCode());
    private final boolean canArrangeDemo = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class_demo.getCode());
    public EndClassTryAdapter(Context context, List<Map<String, Object>> data){
        super(context, data);
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    public void setClassInfo(String calendarClassId, String className) {
        this.calendarClassId = calendarClassId;
        this.className = className;
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed every value getItemViewType returns, and those range from 0 to 6.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        Map<String, Object> item = getItem(position);
        String  studentstatus= (String) item.get("studentstatus");

        String  permissions = (String) item.get("permissions");
        // Status "1", "2" and "3" map to 0, 1 and 2; anything else keeps -1 and falls to the
        // default branch.
        int type=-1;
        switch(studentstatus){
            case "1":
                type = 0;
                break;
            case "2":
                type = 1;
                break;
            case "3":
                type = 2;
                break;
        }
        switch(type){
            case 0:
                // Permitted users get the status-specific type and others get the shared type 6;
                // for example, status "2" with only the demo-arrange right and permissions "1"
                // yields 1.
                if (canSuperModify || (canSignStudent && canLeaveStudent)) {
                    return 5;
                }else if (canArrangeDemo && "1".equals(permissions)){
                    return 5;
                }else {
                    return 6;
                }

            case 1:
                if (canSuperModify || (canSignStudent && canLeaveStudent)) {
                    return 1;
                }else if (canArrangeDemo && "1".equals(permissions)){
                    return 1;
                }else {
                    return 6;
                }
            case 2:
                if (canSuperModify || (canSignStudent && canLeaveStudent)) {
                    return 2;
                }else if (canArrangeDemo && "1".equals(permissions)){
                    return 2;
                }  else {
                    return 6;
                }
            default:
                // With no matching student status, startStatus "0", "1", "2" or blank gives 0 for
                // permitted users and 6 otherwise; any other value runs through the remaining
                // checks and ends at 3 when none of them match.
                if("2".equals(startStatus) || "1".equals(startStatus) || "0".equals(startStatus) ||
                        StringUtil.isBlank(startStatus)){
                    if (canSuperModify || (canSignStudent && canLeaveStudent)) {
                        return 0;
                    }else if (canArrangeDemo && "1".equals(permissions)){
                        return 0;
                    }else {
                        return 6;
                    }
                }else if ("1".equals(startStatus) || "0".equals(startStatus) ||
                        StringUtil.isBlank(startStatus)) {
                    return 6;
                }else if ("".equals(startStatus)) {
                    return 4;
                }
                return 3;
        }
    }

    @Override
    public void bindItem(int position, ItemEndClass2StudentBinding itemViewBinding, Map<String, Object> dataMap) {
        super.bindItem(position, itemViewBinding, dataMap);

        bindItemView(itemViewBinding.getRoot(), position);
    }

    public void bindItemView(View convertView, int position) {
        // Expects the root view's tag to hold its ItemEndClass2StudentBinding, and the cast fails
        // otherwise.
        ItemEndClass2StudentBinding itemViewBinding= (ItemEndClass2StudentBinding)convertView.getTag();

        // Resetting the leave image and the loading view on each bind undoes a showLoading left on
        // a recycled row. Setting the loading background again gives showLoading the drawable it
        // casts and starts.
        itemViewBinding.idItemEndClassStudentLeaveImageview.setVisibility(View.VISIBLE);
        itemViewBinding.idLoading.setVisibility(View.GONE);
        itemViewBinding.idLoading.setBackgroundResource(R.drawable.processdailogloading);
        DisplayMetrics dm =new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        Map<String, Object> item = getItem(position);
        final String name = (String) item.get("studentname");
        final String studentid = (String) item.get("studentid");
        final String permissions = (String) item.get("permissions");

        String sales = (String) item.get("sales");

        itemViewBinding.idItemEndClassStudentName.setText(name);
        // A blank sales value shows "--" after the adviser label.
        itemViewBinding.idItemEndClassTimeTexview.setText(
                "销售顾问: " + (StringUtil.isBlank(sales) ? "--" : sales));
        String studentstatus = (String) item.get("studentstatus");
        String statusText="";

        // Each status branch sets both the label colour and the leave badge visibility, so a
        // recycled row keeps nothing from its last student; "2" is the only case that shows the
        // badge.
        if ("1".equals(studentstatus)) {    //已签到
            statusText = "已签到";
            itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
            itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
            itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources()
                    .getColor(R.color.color_70bf41));
        } else {
            switch (studentstatus) {
                case "2":
                    itemViewBinding.idLeaveStatus.setVisibility(View.VISIBLE);
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources()
                            .getColor(R.color.color_f39019));
                    statusText = "请假";
                    break;

                case "3":
                    itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources()
                            .getColor(R.color.color_f39019));
                    statusText = "已请假";
                    break;

                // Any status other than "1", "2" or "3" is labelled absent in grey.
                default:
                    itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
                    statusText = "缺席";
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources()
                            .getColor(R.color.color_999999));
            }
        }
        itemViewBinding.idItemEndClassStudentStatus.setText(statusText);

        //点击事件
        itemViewBinding.idNameLayout.setOnClickListener(view -> openStudentDetail(studentid, permissions, view));


    }

    /**
     * Applies the same right rule as getItemViewType. Both allowed branches launch
     * CustomStudentInfoActivity with the same three extras, and a refused tap only shows a short
     * toast.
     */
    private void openStudentDetail(String studentid, String permissions, View v) {
        if (canSuperModify || (canLeaveStudent && canSignStudent)) {
            Intent intent = new Intent(context, CustomStudentInfoActivity.class);
            intent.putExtra("studentid", studentid);
            intent.putExtra("calendarclassid", calendarClassId);
            intent.putExtra("classname", className);
            context.startActivity(intent);
        } else if (canArrangeDemo && "1".equals(permissions)) {
            Intent intent = new Intent(context, CustomStudentInfoActivity.class);
            intent.putExtra("studentid", studentid);
            intent.putExtra("calendarclassid", calendarClassId);
            intent.putExtra("classname", className);
            context.startActivity(intent);
        } else {  //权限不足
            Toast.makeText(context, "抱歉，您无权对此学员进行操作！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Expects the view's tag to hold the binding and the loading background to be an
     * AnimationDrawable, as bindItemView sets it. The start is posted to the view's queue and
     * skipped while the animation already runs, so repeated calls do not restart it.
     */
    public void showLoading(final View contentView) {
        ItemEndClass2StudentBinding itemViewBinding = (ItemEndClass2StudentBinding)contentView.getTag() ;
        itemViewBinding.idLoading.setVisibility(View.VISIBLE);
        itemViewBinding.idLeaveStatus.setVisibility(View.GONE);
        itemViewBinding.idItemEndClassStudentLeaveImageview.setVisibility(View.GONE);

        if (!((AnimationDrawable)itemViewBinding.idLoading.getBackground()).isRunning())
            itemViewBinding.idLoading.post(()-> {
                ((AnimationDrawable)itemViewBinding.idLoading.getBackground()).start();
            });

    }

}
