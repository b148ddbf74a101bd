/*
 * Shows the classes returned by the server, grouped, and lets the user choose some of them, then
 * hands the choice back to the calling screen. onCreate reads the earlier selection and the used
 * and other class lists from the intent, and every onResume reloads the groups by POST.
 * onDataLoaded totals the classes, builds one state map per group and feeds the adapter. The
 * adapter's select callback and the select-all dialog both rewrite the shared selectedList. The
 * confirm button first checks that no in-use class is being dropped, then returns the list with
 * RESULT_OK.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SuitClassAdapter;
import com.seldavan.activity.me.faq.FAQMainActivity;
import com.seldavan.databinding.ActivitySuitClassBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.SelectClassDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SuitClassActivity extends BaseActivity<ActivitySuitClassBinding> {

    private String comeFrom;

    private SelectClassDialog classDialog;

    private List<Map<String,Object>> usedClasses;// 使用中的班级
    private List<Map<String,Object>> otherClasses;// 其它已选择的班级

    /**
     * One map per group, at the same index as classGroups, holding "moreflag" (the string "true"
     * or "false", row expanded), "selectflag" (a Boolean, every class in the group is chosen) and
     * "selectsize" (the Integer count of chosen classes in the group).
     */
    private List<Map<String,Object>> classItemStates;
    /**
     * Groups parsed from the response; each map carries a "classes" list whose entries hold
     * "classid" and "classname".
     */
    private List<Map<String,Object>> classGroups;
    /**
     * Chosen classes as maps of "classid" and "classname"; handed to the adapter and replaced
     * whenever the adapter reports a change.
     */
    private List<Map<String,Object>> selectedList;

    private SuitClassAdapter adapter;

    /**
     * Total number of classes across all groups, recomputed on each load; it stays 0 until the
     * first response arrives, so the dialog shows 0 if opened earlier.
     */
    private int classCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        comeFrom = getIntent().getStringExtra("comefrom");
        // The extra key depends on the caller, and onSureClick writes the result back under the
        // same key, so both sides must agree on "comefrom".
        if("GIFT".equals(comeFrom)){
            selectedList = (List) getIntent().getSerializableExtra("giftSelectList");
        }else{
            selectedList = (List) getIntent().getSerializableExtra("selectlist");
        }

        if(getIntent().hasExtra("usedclasses")){
            usedClasses = (List) getIntent().getSerializableExtra("usedclasses");
        }

        if(getIntent().hasExtra("otherclasses")){
            otherClasses = (List) getIntent().getSerializableExtra("otherclasses");
        }
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the list is fetched again after returning from the create-class
        // screen, and the selection is reapplied to the new data.
        loadData();
    }

    private void initView(){
        updateSelectCount();
        binding.idClassSequenceListView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // setSureButtonState ignores this flag, so the button starts enabled even with an empty
        // selection.
        setSureButtonState(binding.idSureBtn, selectedList != null && selectedList.size() != 0);
        binding.idTopMiddleView.setOnClickListener(this::openHelp);
        adapter = new SuitClassAdapter(context);
        adapter.setOnSelectListener(this::onSelectedListChanged);
        binding.idClassSequenceListView.setAdapter(adapter);
        binding.idSureBtn.setOnClickListener(this::onSureClick);
        binding.idTopRightView.setOnClickListener(this::openAddClass);//创建班级
        binding.idTopLeftView.setOnClickListener(this::goBack);//取消
        binding.idSuitClassSelectQuickLayout.setOnClickListener(this::showSelectDialog);//全选/全不选
    }

    // 打开帮助
    private void openHelp(View view) {
        Intent intent = new Intent(context, FAQMainActivity.class);
        intent.putExtra("url", "/help/addCourse.html");
        startActivity(intent);
    }

    /**
     * Adapter callback: takes the adapter's list as the new selection; a null list leaves
     * selectedList null, and the counter then shows 0.
     */
    private void onSelectedListChanged(List selectList){
        this.selectedList = selectList;
        if(selectList != null){
            setSureButtonState(binding.idSureBtn, selectList.size()  != 0);
        }else{
            setSureButtonState(binding.idSureBtn, false);
        }
        updateSelectCount();
    }


    private void onSureClick(View view){
        // A non-empty result means some in-use class would be dropped, so the result is withheld
        // and a warning naming those classes, separated by commas, is shown instead.
        List<String> checkList = findConflictingClassNames();
        if(CollectionUtils.isNotEmpty(checkList)){
            // 不能删除
            new SimpleWarningDialog(this).showWarning(null,String.format("学员正在%s上课，不可被删除", StringUtil.join(checkList,",")));
        }else{
            // 可以删除
            Intent intent = new Intent();
            if("GIFT".equals(comeFrom)){
                intent.putExtra("giftSelectList",(Serializable)selectedList);
            }else{
                intent.putExtra("selectlist",(Serializable)selectedList);
            }
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    // 打开创建班级界面
    private void openAddClass(View view) {
        Intent intent = new Intent(this, ClassClassAddActivity.class);
        startActivity(intent);
    }

    // 返回
    private void goBack(View view) {
        finish();
    }

    // 显示选择项
    private void showSelectDialog(View view) {
        // The dialog is created once and reused; the total is set after show() on every opening,
        // so it reflects the latest load.
        if (classDialog == null) {
            classDialog = new SelectClassDialog(this);
            classDialog.setConfirmClickListener(this::onSelectDialogChoice);
        }
        classDialog.show();
        classDialog.setTotalCount(classCount);
    }

    /**
     * Choice 0 selects every class; any other value clears the selection.
     */
    private void onSelectDialogChoice(int choice){
        // 全选
        if (choice == 0) {
            selectAll(true);
        }else{
            // 取消全选
            selectAll(false);
        }
    }

    private void updateSelectCount(){
        binding.idSuitClassSelectcountTextview.setText(selectedList == null ? "0" : ("" + selectedList.size()));
    }

    private void setSureButtonState(TextView confirmButton, boolean isEnabled){
        // the confirm button is always kept enabled, whatever is passed in
        boolean enabled = true;
        if (enabled) {
            confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_top_bottom_right_f09125_btn));
        } else {
            confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_top_bottom_right_gray_btn));
        }
        confirmButton.setEnabled(enabled);
    }

    private void selectAll(boolean allselect) {
        // Nothing to apply before the first successful load.
        if (classItemStates == null || classGroups == null) {
            return;
        }
        adapter.expanded = false;
        setSureButtonState(binding.idSureBtn, false);
        // Deselect path: the list is cleared in place, or created if missing, and every group is
        // collapsed with a count of zero.
        if (allselect == false) {
            if(selectedList == null){
                selectedList = new ArrayList();
            }else{
                selectedList.clear();
            }
            for (int i = 0; i < classItemStates.size(); i++) {
                // getChildAt indexes the list's current child views, so only rows that have a view
                // get their arrow icon changed directly; the rest pick up the new state from
                // notifyDataSetChanged below.
                View child = binding.idClassSequenceListView.getChildAt(i);
                Map<String, Object> map = classItemStates.get(i);
                map.put("moreflag", "false");
                map.put("selectflag", false);
                map.put("selectsize", 0);
                // rows that are not on screen have no child view
                if (child != null) {
                    ImageView id_item_class_sequence_imageview = child.findViewById(R.id.id_item_class_sequence_imageview);
                    id_item_class_sequence_imageview.setImageResource(R.mipmap.ic_triangle_right);
                }


            }

        } else {

            setSureButtonState(binding.idSureBtn, true);
            if(selectedList == null){
                selectedList = new ArrayList<>();
            }
            // The select path rebuilds the list from scratch, copying only classid and classname
            // from every class in every group, so 2 groups of 2 and 3 classes give 5 entries.
            selectedList.clear();

            for (int i = 0; i < classGroups.size(); i++) {
                List<Map<String, Object>> classList = (List) classGroups.get(i).get("classes");
                for (int j = 0; j < classList.size(); j++) {
                    Map<String, Object> map = classList.get(j);
                    String classid = (String) map.get("classid");
                    String classname = (String) map.get("classname");
                    Map<String, Object> addMap = new ArrayMap<>();
                    addMap.put("classid", classid);
                    addMap.put("classname", classname);
                    selectedList.add(addMap);
                }
            }
            for (int i = 0; i < classItemStates.size(); i++) {
                // Relies on classItemStates and classGroups having the same length and order,
                // which buildClassItemStates guarantees by adding exactly one state per group.
                List<Map<String, Object>> classList = (List) classGroups.get(i).get("classes");
                View child = binding.idClassSequenceListView.getChildAt(i);
                Map<String, Object> map = classItemStates.get(i);
                map.put("moreflag", "true");
                map.put("selectflag", true);
                map.put("selectsize", classList.size());
                // rows that are not on screen have no child view
                if (child != null) {
                    ImageView id_item_class_sequence_imageview = child.findViewById(R.id.id_item_class_sequence_imageview);
                    id_item_class_sequence_imageview.setImageResource(R.mipmap.ic_triangle_down);
                }
            }

        }
        adapter.setRecords(classItemStates);
        adapter.setSelectedClasses(selectedList);
        adapter.notifyDataSetChanged();
        updateSelectCount();
    }


    private void loadData(){
        String url = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
        // Starts from a copy of the app-wide request parameters so that the empty filter values
        // added here do not change the shared map.
        ArrayMap<String,Object> params = new ArrayMap(App.requestParams);
        params.put("name", "");
        params.put("filterbysequence", "");
        params.put("filterbyclass", "");

        PostRequestManager.postWithLoading(this, url, params, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                onDataLoaded(jsonObject);
            }
        });
    }

    private void onDataLoaded(JSONObject jsonObject){
        // Example: groups holding 2 and 3 classes give classCount 5.
        classCount = 0;
        classGroups = JsonUtils.getDataList(jsonObject);
        for(int i = 0; i<classGroups.size(); i++){
            List<Map<String, Object>> classList = (List) classGroups.get(i).get("classes");
            classCount = classCount +classList.size();
        }
        // buildClassItemStates only builds when the list is null, so it is reset here to force
        // fresh states for the newly loaded groups.
        classItemStates = null;
        buildClassItemStates(classGroups);
        adapter.setRecords(classItemStates);
        if(selectedList == null){
            selectedList = new ArrayList<>();
        }
        // Only the counts are compared, not the ids: with 5 classes loaded and 5 entries selected,
        // every group is expanded and the adapter is put into its expanded mode.
        if(classCount == selectedList.size()){
            for(int i = 0; i< classItemStates.size(); i++){
                classItemStates.get(i).put("moreflag", "true");
                adapter.expanded = true;
            }
        }
        adapter.setSelectedClasses(selectedList);
        adapter.refreshData(classGroups);
        // The click listener is attached only after data exists, because onGroupItemClick indexes
        // classItemStates by the clicked position.
        binding.idClassSequenceListView.setOnItemClickListener(this::onGroupItemClick);
    }

    /**
     * Toggles the clicked group between expanded and collapsed, flipping both its stored
     * "moreflag" and its arrow icon, and clears the adapter's global expanded mode first.
     */
    private void onGroupItemClick(AdapterView adapterView, View view, int pos, long id){
        adapter.expanded = false;
        ImageView moreIV = view.findViewById(R.id.id_item_class_sequence_imageview);
        Map<String,Object> map = classItemStates.get(pos);
        String moreflag = (String) map.get("moreflag");
        if ("true".equals(moreflag)) {
            moreIV.setImageResource(R.mipmap.ic_triangle_right);
            map.put("moreflag", "false");
        } else {
            moreIV.setImageResource(R.mipmap.ic_triangle_down);
            map.put("moreflag", "true");
        }
        adapter.setRecords(classItemStates);
        adapter.notifyDataSetChanged();
    }


    //  选中的班级状态
    private void buildClassItemStates(List<Map<String,Object>> dataList){
        // Builds only when the list is null; once built it is left untouched until onDataLoaded
        // resets it.
        if(classItemStates == null){
            classItemStates = new ArrayList<>();
            if(dataList != null){
                for (int i = 0; i<dataList.size(); i++){
                    List<Map<String, Object>> classList = (List) dataList.get(i).get("classes");
                    // With no selection, every group starts collapsed with a count of zero.
                    if(selectedList == null || selectedList.size() == 0){
                        Map<String,Object> map = new ArrayMap<>();
                        map.put("moreflag", "false");
                        map.put("selectflag",false);
                        map.put("selectsize", 0);
                        classItemStates.add(map);
                    }else{
                        boolean flag =false;
                        int size = 0;
                        // Counts how many classes of this group appear in selectedList; each
                        // matching entry adds one, so an id listed twice counts twice.
                        for (int j=0; j<classList.size(); j++){
                            String classid = (String) classList.get(j).get("classid");
                            for(int k=0; k<selectedList.size(); k++){
                                Map<String,Object> selectMap = selectedList.get(k);
                                String selectid = (String) selectMap.get("classid");
                                if(classid.equals(selectid)){
                                    flag = true;
                                    size = size+1;
                                }
                            }
                        }
                        if(!flag){
                            Map<String,Object> map = new ArrayMap<>();
                            map.put("moreflag", "false");
                            map.put("selectflag",false);
                            map.put("selectsize", 0);
                            classItemStates.add(map);
                        }else{
                            Map<String,Object> map = new ArrayMap<>();
                            map.put("moreflag", "true");
                            map.put("selectsize",size);
                            map.put("selectflag",size == classList.size());
                            classItemStates.add(map);
                        }
                    }
                }
            }
        }
    }


    /**
     * Returns the names of in-use classes that would be dropped, or null when there are no in-use
     * classes at all.
     */
    private List<String> findConflictingClassNames() {
        List<String> result = null;
        if(CollectionUtils.isEmpty(usedClasses)){
            return null;
        }else{
            // When neither the selection nor the other classes contain anything, every in-use
            // class is reported, including those with a blank id.
            if(CollectionUtils.isEmpty(selectedList) && CollectionUtils.isEmpty(otherClasses)){
                 List<String> nameList = new ArrayList<>();
                 for (Map<String, Object> selection : usedClasses) {
                     nameList.add((String) selection.get("classname"));
                 }
                 return nameList;
            }
        }
        result = new ArrayList<>();
        for (Map<String, Object> selection : usedClasses) {
            String usedClassId = (String) selection.get("classid");
            // In-use entries without a class id cannot be matched, so they are skipped and never
            // reported.
            if(StringUtil.isBlank(usedClassId)){
                continue;
            }
            boolean gotcha = false;
            // An in-use class is kept if its id appears in either the current selection or the
            // other chosen classes; the merged list is rebuilt for each in-use class.
            List<Map<String, Object>> unselectedList = CollectionUtils.merge(selectedList, otherClasses);
            for (Map<String, Object> unSelection : unselectedList) {
                String otherClassId = (String) unSelection.get("classid");
                if (usedClassId.equals(otherClassId)) {
                    gotcha = true;
                    break;
                }
            }

            // Example: with in-use ids A and B, and A found only in otherClasses, only B's name is
            // returned.
            if (!gotcha) {
                result.add((String) selection.get("classname"));
            }
        }
        return result;
    }

}
