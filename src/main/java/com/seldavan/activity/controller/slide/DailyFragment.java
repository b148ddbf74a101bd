/*
 * Builds the "daily" tab as a menu of entries, and each entry opens another activity. setupViews
 * pairs every entry, and the top "+" button, with a permission code and lets
 * UserRightUtil.applyVisibility show or hide them. If every one ends up hidden, it shows a
 * placeholder instead. Each time the fragment resumes, it posts a leave-mode query whose outcome
 * only marks the timeout manager. It then tidies each menu group: it hides the divider of the
 * group's last visible entry, or hides the whole group when no entry is visible. That tidy-up
 * reads the visibility set by setupViews, so setupViews has to run first.
 */
package com.seldavan.activity.controller.slide;

import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.BusinessActivity;
import com.seldavan.activity.daily.basedata.DailyMenuActivity;
import com.seldavan.activity.daily.basedata.goods.GoodsListActivity;
import com.seldavan.activity.daily.classcalendar.CalendarClassActivity;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.daily.gradeManage.GradeListNewActivity;
import com.seldavan.activity.daily.pinMgmt.PinMgmtListActivity;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.activity.daily.sales.CustomSearchListNewActivity;
import com.seldavan.activity.daily.subscribeClass.SubscribeClassListActivity;
import com.seldavan.activity.house.RowOfStudentActivity;
import com.seldavan.activity.util.ChooseStudentActivity;
import com.seldavan.activity.workbench.endingclass.EndingClassListActivity;
import com.seldavan.databinding.SlidefragmentDailyBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.UserRightUtil.ViewHolder;
import com.seldavan.util.common.connect.TimeOutManager_1;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DailyFragment extends TitleFragment<SlidefragmentDailyBinding> {
    @Override
    public void setupViews() {
        super.setupViews();
        //top
        binding.topBinding.idFragmentListTitleTextview.setText("日常");
        binding.topBinding.idFragmentListAddLl.setVisibility(View.VISIBLE);
        binding.topBinding.idFragmentListAddView.setImageResource(R.mipmap.ic_daliy_database);
        // The "+" button opens DailyMenuActivity. Its visibility depends on the base-data
        // permission code added below.
        binding.topBinding.idFragmentListAddView.setOnClickListener(v->onAddClick(v));

        //right
        List<ViewHolder> viewHolderList = new ArrayList<>();
        viewHolderList.add(new ViewHolder(binding.signLayout,FunctionCodeUtil.right_calendarclass_sign_student.getCode()));//签到
        viewHolderList.add(new ViewHolder(binding.leaveLayout, FunctionCodeUtil.right_calendarclass_leave.getCode()));//请假
        viewHolderList.add(new ViewHolder(binding.arrangeClassLayout, FunctionCodeUtil.right_arrange_class.getCode()));//排课
        viewHolderList.add(new ViewHolder(binding.arrangeParentLayout, FunctionCodeUtil.right_arrange_sales.getCode()));//排对接人

        viewHolderList.add(new ViewHolder(binding.tryArrangeClassLayout, FunctionCodeUtil.right_arrange_class_demo.getCode()));//试听排课
        viewHolderList.add(new ViewHolder(binding.contractLayout, FunctionCodeUtil.right_contract_add.getCode()));//签单


        viewHolderList.add(new ViewHolder(binding.calendarClassLayout, FunctionCodeUtil.right_class_schedule.getCode()));//日历课表
        viewHolderList.add(new ViewHolder(binding.gradeMgmtLayout, FunctionCodeUtil.right_grade_manage.getCode()));//班级管理
        // Uses the same code as the class-management entry, so the two are shown or hidden
        // together.
        viewHolderList.add(new ViewHolder(binding.subscribeClassLayout, FunctionCodeUtil.right_grade_manage.getCode()));//套课购买
        viewHolderList.add(new ViewHolder(binding.pinMgmtLayout, FunctionCodeUtil.right_parent_add.getCode()));//拼班管理
        viewHolderList.add(new ViewHolder(binding.buserLayout, FunctionCodeUtil.right_buser_manage.getCode()));//业务管理

        viewHolderList.add(new ViewHolder(binding.inStorageLayout, FunctionCodeUtil.right_stat_storage_in.getCode()));//入库
        viewHolderList.add(new ViewHolder(binding.outStorageLayout, FunctionCodeUtil.right_stat_storage_out.getCode()));//出库
        // Uses the same code as the stock-in entry, so the two are shown or hidden together.
        viewHolderList.add(new ViewHolder(binding.storageMgmtLayout, FunctionCodeUtil.right_stat_storage_in.getCode()));//库存管理




        viewHolderList.add(new ViewHolder(binding.topBinding.idFragmentListAddLl, FunctionCodeUtil.right_basedata_manage.getCode())); //+号

        // Sets the visibility of every registered view from the user's rights. The checks below
        // depend on this call having run.
        UserRightUtil.applyVisibility(viewHolderList);


        // Shows the no-rights placeholder only when every entry and the "+" button are GONE. An
        // entry left merely INVISIBLE still counts as shown.
        if(
                binding.signLayout.getVisibility()==View.GONE &&
                binding.leaveLayout.getVisibility()==View.GONE &&
                binding.arrangeClassLayout.getVisibility()==View.GONE &&
                binding.arrangeParentLayout.getVisibility()==View.GONE &&
                binding.tryArrangeClassLayout.getVisibility()==View.GONE &&
                binding.contractLayout.getVisibility()==View.GONE &&
                binding.calendarClassLayout.getVisibility()==View.GONE &&
                binding.gradeMgmtLayout.getVisibility()==View.GONE &&
                binding.subscribeClassLayout.getVisibility()==View.GONE &&
                binding.pinMgmtLayout.getVisibility()==View.GONE &&
                binding.buserLayout.getVisibility()==View.GONE &&
                binding.inStorageLayout.getVisibility()==View.GONE &&
                binding.outStorageLayout.getVisibility()==View.GONE &&
                binding.storageMgmtLayout.getVisibility()==View.GONE &&

                binding.topBinding.idFragmentListAddLl.getVisibility()==View.GONE
                ){
            binding.idNoRightLayout.setVisibility(View.VISIBLE);
        }else{
            binding.idNoRightLayout.setVisibility(View.GONE);
        }

        // Registering a listener, even an empty one, makes the view clickable. Taps on this area
        // are handled here and do nothing.
        binding.idTopInterLayout.setOnClickListener(v->{

        });

        // Each entry forwards to its own handler, which opens the matching screen.
        binding.signLayout.setOnClickListener(v->onSignClick(v));
        binding.leaveLayout.setOnClickListener(v->onLeaveClick(v));
        binding.arrangeClassLayout.setOnClickListener(v->onArrangeClassClick(v));
        binding.arrangeParentLayout.setOnClickListener(v->onArrangeParentClick(v));
        binding.tryArrangeClassLayout.setOnClickListener(v->onTryArrangeClassClick(v));
        binding.contractLayout.setOnClickListener(v->onContractClick(v));
        binding.calendarClassLayout.setOnClickListener(v->onCalendarClassClick(v));
        binding.gradeMgmtLayout.setOnClickListener(v->onGradeMgmtClick(v));
        binding.subscribeClassLayout.setOnClickListener(v->onSubscribeClassClick(v));
        binding.pinMgmtLayout.setOnClickListener(v->onPinMgmtClick(v));
        binding.buserLayout.setOnClickListener(v->onBuserClick(v));
        binding.inStorageLayout.setOnClickListener(v->onInStorageClick(v));
        binding.outStorageLayout.setOnClickListener(v->onOutStorageClick(v));
        binding.storageMgmtLayout.setOnClickListener(v->onStorageMgmtClick(v));

    }

    /**
     * Opens the base-data menu screen.
     */
    private void onAddClick(View v){
        Intent intent = new Intent();
        intent.setClass(getActivity(), DailyMenuActivity.class);
        startActivity(intent);
    }
    private void onSignClick(View v){
        openEndingClassList();
    }
    private void onLeaveClick(View v){
        openChooseStudent();
    }
    private void onArrangeClassClick(View v){
        openRowOfStudent();
    }
    private void onArrangeParentClick(View v){
        openCustomSearchList();
    }
    private void onTryArrangeClassClick(View v){
        openTryRowClass();
    }
    private void onContractClick(View v){
        openContractNew();
    }
    private void onCalendarClassClick(View v){
        openCalendarClass();
    }
    private void onGradeMgmtClick(View v){
        openGradeList();
    }
    private void onSubscribeClassClick(View v){
        openSubscribeClassList();
    }
    private void onPinMgmtClick(View v){
        openPinMgmtList();
    }
    private void onBuserClick(View v){
        openBusiness();
    }
    private void onInStorageClick(View v){
        openGoodsListIn();
    }
    private void onOutStorageClick(View v){
        openGoodsListOut();
    }
    private void onStorageMgmtClick(View v){
        openGoodsListStorage();
    }
    /**
     * Runs on every resume, so the request and the group tidy-up repeat each time the tab comes
     * back into view.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A fresh TimeOutManager is created for each resume and is read by both callbacks below.
        timeOutManager = new TimeOutManager_1(getActivity());
        String url = RequestUrl.LEAVE_QUERY_LEAVE_MODE.getFullUrl();
        // Copies the shared request parameters, so this request works on its own map rather than
        // the global one.
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(getActivity(), url, paraMap, false, new SimplePostRequestJsonListener() {
            // Success and error both mark the manager as successful. The response body is not
            // read.
            @Override
            public void onSuccess(JSONObject response) {
                timeOutManager.markSuccess(true);
            }

            @Override
            public void onError(VolleyError error) {
                timeOutManager.markSuccess(true);
            }
        });

        // Each call names a group container and the entries inside it, in display order. The last
        // visible id in each array is treated as the group's last row.
        setMenuGroupVisibility(R.id.id_menu_one,new int[]{R.id.sign_layout,R.id.leave_layout,R.id.arrange_class_layout});
        setMenuGroupVisibility(R.id.id_menu_two,new int[]{R.id.arrange_parent_layout,R.id.try_arrange_class_layout,R.id.contract_layout});
        setMenuGroupVisibility(R.id.id_menu_three,new int[]{R.id.calendar_class_layout,R.id.grade_mgmt_layout,R.id.subscribe_class_layout,R.id.pin_mgmt_layout,R.id.buser_layout});
        setMenuGroupVisibility(R.id.id_menu_four,new int[]{R.id.in_storage_layout,R.id.out_storage_layout,R.id.storage_mgmt_layout});

    }

    /**
     * Looks up each id among the activity's views and keeps the last one that is visible, in array
     * order. For example, with sign, leave and arrange-class, if arrange-class is hidden then
     * leave is the last row, and its child tagged "trueline" is hidden so no divider trails the
     * group. Ids that are not found count as not visible. When no entry is visible, the container
     * with the parentView id is hidden instead.
     */
    private void setMenuGroupVisibility(int parentView,int[] ids ){
        LinearLayout lastShowLinearLayout = null;
        for(int id:ids){
            LinearLayout view_ = getActivity().findViewById(id);
            if(view_!=null&&view_.getVisibility()==View.VISIBLE){
                lastShowLinearLayout = view_;
            }
        }

        if(lastShowLinearLayout!=null){
            View trueline = lastShowLinearLayout.findViewWithTag("trueline");
            if(trueline!=null){
                trueline.setVisibility(View.GONE);
            }

        }else{
            getActivity().findViewById(parentView).setVisibility(View.GONE);
        }
    }
    /**
     * Tells EndingClassListActivity which screen opened it.
     */
    private void openEndingClassList(){
        Intent intent  = new Intent(getActivity(), EndingClassListActivity.class);
        intent.putExtra("comefrom","DailyFragment");
        startActivity(intent);
    }
    /**
     * Opens student selection with studenttype 1 and comefrom "LEAVE", which identifies the leave
     * flow to that screen.
     */
    private void openChooseStudent(){
        Intent intent  = new Intent(getActivity(), ChooseStudentActivity.class);
        intent.putExtra("studenttype",1);
        intent.putExtra("comefrom","LEAVE");//来源哪里；
        startActivity(intent);
    }
    private void openRowOfStudent(){
        Intent intent  = new Intent(getActivity(), RowOfStudentActivity.class);
        startActivity(intent);
    }
    private void openCustomSearchList(){
        Intent intent  = new Intent(getActivity(), CustomSearchListNewActivity.class);
        startActivity(intent);
    }
    private void openTryRowClass(){
        Intent intent  = new Intent(getActivity(), TryRowClassActivity.class);
        startActivity(intent);
    }
    private void openContractNew(){
        Intent intent  = new Intent(getActivity(), ContractNewActivity.class);
        startActivity(intent);
    }
    private void openCalendarClass(){
        Intent intent  = new Intent(getActivity(), CalendarClassActivity.class);
        startActivity(intent);
    }
    private void openGradeList(){
        Intent intent  = new Intent(getActivity(), GradeListNewActivity.class);
        startActivity(intent);
    }
    private void openSubscribeClassList(){
        Intent  intent  = new Intent(getActivity(), SubscribeClassListActivity.class);
        startActivity(intent);
    }
    private void openPinMgmtList(){
        Intent  intent  = new Intent(getActivity(), PinMgmtListActivity.class);
        startActivity(intent);
    }
    private void openBusiness(){
        Intent  intent  = new Intent(getActivity(), BusinessActivity.class);
        startActivity(intent);
    }
    /**
     * The same GoodsListActivity serves stock-in, stock-out and stock management. entryType 1, 2
     * or 3 tells it which of these to show.
     */
    private void openGoodsListIn(){
        Intent  intent  = new Intent(getActivity(), GoodsListActivity.class);
        intent.putExtra("entryType",1);
        startActivity(intent);

    }
    /**
     * entryType 2 marks the stock-out entry.
     */
    private void openGoodsListOut(){
        Intent  intent  = new Intent(getActivity(), GoodsListActivity.class);
        intent.putExtra("entryType",2);
        startActivity(intent);
    }
    /**
     * entryType 3 marks the stock-management entry.
     */
    private void openGoodsListStorage(){
        Intent  intent  = new Intent(getActivity(), GoodsListActivity.class);
        intent.putExtra("entryType",3);
        startActivity(intent);
    }
}
