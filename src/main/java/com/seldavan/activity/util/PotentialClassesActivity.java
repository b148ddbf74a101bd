/*
 * Lets the user pick several courses from a server list and returns the picks to the caller. The
 * caller's earlier picks arrive in the "selectList" extra. They are rebuilt into id/name maps and
 * become selectedList, the one record of what is checked. Each tap updates selectedList and pushes
 * its ids into the adapter with setSelectIds. The course list is fetched after the views exist,
 * and confirming sends selectedList back in the same extra with RESULT_OK.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleMulSelectAdapter;
import com.seldavan.databinding.ActivityCustomFilterPotentialClassesBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 意向课程
 */

public class PotentialClassesActivity extends BaseActivity<ActivityCustomFilterPotentialClassesBinding> {

    private SimpleMulSelectAdapter adapter;

    /**
     * One map per chosen course, matched only by its "id" key. It is never null once
     * normalizeSelectedList has run, and it is the list sent back on confirm.
     */
    private List<Map<String,Object>> selectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra may be absent, which gives null here; normalizeSelectedList, run from
        // initViews, replaces that with an empty list.
        selectedList = (List<Map<String, Object>>) getIntent().getSerializableExtra("selectList");
        initViews();
        loadClassList();
    }

    private void initViews() {
        setupTitleOnly("意向课程");
        // This has to run before the adapter and click handlers exist, because they all read
        // selectedList and expect its rebuilt id/name maps.
        normalizeSelectedList();
        binding.idCustomPotentialclassBtn.setOnClickListener(this::onConfirmClick);
        adapter = new SimpleMulSelectAdapter(context);
        binding.idCustomPotentialclassListview.setAdapter(adapter);
        binding.idCustomPotentialclassListview.setOnItemClickListener(this::onItemClick);
    }

    private void onConfirmClick(View v) {
        Intent intent = new Intent();
        // The cast to Serializable works because normalizeSelectedList always leaves an ArrayList
        // here.
        intent.putExtra("selectList",(Serializable) selectedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = adapter.getItem(position);
        // Deselecting swaps this row's icon and refreshes the adapter's select ids, so a later
        // notifyDataSetChanged redraws from the current selection.
        if (isSelected(item)) {
            removeSelected(item);
            adapter.setSelectIds(getSelectedIds());
            ((ImageView)view.findViewById(R.id.id_simple_imageview)).setImageResource(R.mipmap.simple_noselect);
        }else{
            // The whole server row is stored, so it carries more keys than the id/name maps
            // rebuilt from the extra; matching still compares only "id".
            selectedList.add(item);
            adapter.setSelectIds(getSelectedIds());
            // Redraws every row so the newly added id shows as checked.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 做一下参数集合的处理，主要处理下课程id的问题
     */
    private void normalizeSelectedList() {
        if (selectedList != null && selectedList.size() > 0) {
            // A non-blank "classid" takes the place of "id"; for example {classid:"12", id:"7",
            // name:"Art"} becomes {id:"12", name:"Art"}, while {id:"7", name:"Art"} keeps id "7".
            List<Map<String, Object>> originalList = selectedList;
            selectedList = new ArrayList<>();
            for (int i = 0; i < originalList.size(); i++) {
                // The value must be a String or absent, since it is cast before the blank check.
                String classid = (String) originalList.get(i).get("classid");//班级id
                Map<String, Object> pMap = new ArrayMap<>();
                if (classid != null && !"".equals(classid)){//编辑班级数据回显
                    pMap.put("id", classid);
                }else{//选择课程
                    pMap.put("id",  originalList.get(i).get("id"));
                }
                pMap.put("name",  originalList.get(i).get("name"));
                selectedList.add(pMap);
            }
        }else{
            selectedList = new ArrayList<>();
        }
    }

    /**
     * Compares ids with equals on the row's "id", which must be non-null. The scan does not stop
     * at a match, so the result is true when any entry shares the id.
     */
    private boolean isSelected(Map<String,Object> selects) {
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        boolean flag = false;
        for(int i=0;i<selectedList.size();i++){
            Map<String,Object> map = selectedList.get(i);
            if(selects.get("id").equals(map.get("id"))){
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Removes only the first entry whose id matches, then stops.
     */
    private void removeSelected(Map<String,Object> selects) {
        for(int i=0;i<selectedList.size();i++){
            Map<String,Object> map = selectedList.get(i);
            if(selects.get("id").equals(map.get("id"))){
                selectedList.remove(map);
                break;
            }
        }
    }

    /**
     * Builds the array the adapter uses to mark rows, in selectedList order; each stored id must
     * be a String.
     */
    private String[] getSelectedIds() {
        if (selectedList == null) {
            return new String[0];
        }else{
            String[] ids = new String[selectedList.size()];
            for (int i = 0; i < selectedList.size(); i++) {
                ids[i] =  (String)selectedList.get(i).get("id");
            }
            return ids;
        }
    }

    private void loadClassList() {
        String url = RequestUrl.CLASS_LIST.getFullUrl();
        // Works on a copy of the shared App.requestParams, so adding "filter" leaves the global
        // map unchanged.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("filter", "");
        PostRequestManager.postWithLoading(context,url, paramsMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                // Ids are handed over before the data so the first draw already shows the caller's
                // earlier picks.
                adapter.setSelectIds(getSelectedIds());
                adapter.setData(JsonUtils.getDataList(result));
                // With no courses returned, the list container's visibility is left as it was.
                if (!adapter.isEmpty()) {
                    binding.idScrollviewLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }


}
