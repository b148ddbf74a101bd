/*
 * Shows the course-series list loaded from the server, gives each row a delete action and opens a
 * separate screen for adding a series. The list loads once in onCreate. It loads again after a
 * delete request is answered, and after the add screen returns RESULT_OK for request code 1. Each
 * load replaces the adapter's data. One adapter instance is shared by the list view, the load
 * callback and the row delete listener.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.ClassSequenceDelAdapter;
import com.seldavan.databinding.ActivityClassSequenceDellistNewBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 课程系列Activity
 */
public class ClassSequenceDelListActivity extends BaseActivity<ActivityClassSequenceDellistNewBinding> {
    
    /**
     * Created when the activity object is constructed, before onCreate runs. The list view, the
     * load callback and the delete listener all use this one instance.
     */
    private final ClassSequenceDelAdapter adapter = new ClassSequenceDelAdapter(context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 设置列表选择器
        binding.idClassSequenceListview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        
        initTitleBar();
        initListView();
        // Runs after the adapter is bound to the list view, so the first response fills the
        // visible list.
        loadSequenceList();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK for request code 1, which is the add screen started by openAddActivity,
        // triggers a reload. Any other result leaves the list unchanged.
        if(RESULT_OK == resultCode) {
            if(requestCode == 1) {
                loadSequenceList();
            }
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        setupTitleWithAddButton("课程系列", this::openAddActivity);
    }

    /**
     * 打开添加Activity
     */
    private void openAddActivity(View v) {
        Intent intent = new Intent(context, ClassSequenceAddActivity.class);
        // Request code 1 must match the check in onActivityResult, or a new series will not
        // trigger a reload.
        startActivityForResult(intent,1);
    }

    /**
     * 加载课程系列列表
     */
    private void loadSequenceList() {
        String url = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
        // Each request starts from a copy of the shared App parameters, so the keys added below
        // stay out of App.requestParams.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("name", "");
        paramsMap.put("filterbysequence", "");
        paramsMap.put("filterbyclass", "");
        paramsMap.put("flag", "1");
        
        PostRequestManager.postWithLoading(
            context,
            url,
            paramsMap,
            new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    if(JsonUtils.isSuccess(result)) {
                        adapter.setData(JsonUtils.getDataList(result));
                        // The list container is made visible only when the response held at least
                        // one row. An empty result leaves its visibility as it was.
                        if(!adapter.isEmpty()) {
                            binding.idClassSequenceListviewLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        );
    }

    /**
     * 初始化ListView
     */
    private void initListView() {
        // Each row's delete button passes its series id straight to the delete request, with no
        // confirmation step in between.
        adapter.setSeqButtonClickListener(seqId -> deleteSequence(seqId));
        binding.idClassSequenceListview.setAdapter(adapter);
    }

    /**
     * 删除课程系列
     */
    private void deleteSequence(String seqid) {
        String url = RequestUrl.CLASS_SEQUENCE_DEL.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("id", seqid);
        
        PostRequestManager.postWithLoading(
            context,
            url,
            paramsMap,
            new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    // Reloads on any response that reaches onSuccess, without checking
                    // JsonUtils.isSuccess. The shown list is therefore refetched from the server
                    // rather than edited locally.
                    loadSequenceList();
                }
            }
        );
    }
}
