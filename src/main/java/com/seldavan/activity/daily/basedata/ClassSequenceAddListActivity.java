/*
 * Lists course sequences for a single choice and returns the tapped sequence's id and name to the
 * caller. A title button opens ClassSequenceAddActivity with request code 1, and a successful add
 * reloads the list. The incoming "seqid" extra is handed to the adapter when it is created.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SimpleSelectAdapter;
import com.seldavan.databinding.ActivityClassSequenceAddListBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 选择课程系列, 并可点击添加新的课程系列
 */
public class ClassSequenceAddListActivity extends BaseActivity<ActivityClassSequenceAddListBinding> {

    /**
     * Created in initViews; loadSequences replaces its rows on each reply.
     */
    private SimpleSelectAdapter sequenceAdapter;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        // The list is fetched once at creation; later refreshes come only from onActivityResult,
        // not onResume.
        loadSequences();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode && requestCode == 1) {
            loadSequences();
        }
    }

    private void initViews() {
        setupTitleWithAddButton("选择系列", this::onAddClick);
        
        sequenceAdapter = new SimpleSelectAdapter(context, getIntent().getStringExtra("seqid"));
        // Rows are labelled from each item's "sequencename" key.
        sequenceAdapter.setNameKey("sequencename");
        
        binding.idClassSequenceListview.setAdapter(sequenceAdapter);
        binding.idClassSequenceListview.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }
    
    private void onAddClick(View v) {
        Intent intent = new Intent(this, ClassSequenceAddActivity.class);
        startActivityForResult(intent, 1);
    }
    
    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("id", (String) sequenceAdapter.getItem(position).get("id"));
        // The caller reads the name under the "name" key, though it comes from "sequencename".
        intent.putExtra("name", (String) sequenceAdapter.getItem(position).get("sequencename"));
        setResult(RESULT_OK, intent);
        finish();
    }
    
    
    private void loadSequences() {
        // Same endpoint and empty filters as ClassSequenceActivity, so both screens show the same
        // set of sequences.
        String url = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("name", "");
        paramsMap.put("filterbysequence", "");
        paramsMap.put("filterbyclass", "");
        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                sequenceAdapter.setData(JsonUtils.getDataList(result));
                if(sequenceAdapter.isEmpty()){//列表为空的时候，隐藏列表的界面
                    // INVISIBLE rather than GONE keeps the space the list layout occupies.
                    binding.idClassSequenceListviewLayout.setVisibility(View.INVISIBLE);
                }else{
                    binding.idClassSequenceListviewLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
