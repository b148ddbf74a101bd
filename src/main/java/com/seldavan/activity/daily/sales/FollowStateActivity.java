/*
 * Multi-select screen for six fixed follow-up states. The previous selection comes in under the
 * extra "selectLsit". getStates builds the state list once, each entry with a display name and a
 * type string from "1" to "6", and switches the title icon to select-all when every state is
 * chosen. agreeOnclick returns the selection under the same key, and a complete selection is sent
 * back as null.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.seldavan.BaseActivity;
import com.seldavan.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  跟进状态界面
 */
public class FollowStateActivity extends BaseActivity {

    private ListView stateListView;
    FollowStateAdapter stateAdapter;
    List states;
    List selectedStates;
    /**
     * Equal to the number of entries that getStates builds.
     */
    static int stateCount = 6;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_state);
        initViews();
        bindListeners();
    }

    private void initViews(){
        selectedStates = (List) getIntent().getSerializableExtra("selectLsit");
        // Has to run before getStates, which sets topRightImage and topRightView when every state
        // is already selected.
        setupTitleWithRightImage("跟进状态", R.mipmap.ic_select_non, new FollowStateBackListener(this));
        selectedStates = (List) getIntent().getSerializableExtra("selectLsit");
        stateListView = (ListView) findViewById(R.id.id_state_listview);
        states = getStates();
        stateAdapter = new FollowStateAdapter(this,this,states);
        stateListView.setAdapter(stateAdapter);
    }

    private void bindListeners(){
        stateListView.setOnItemClickListener(new FollowStateItemListener(this));
    }

    public List getStates(){
        // The list is built only on the first call. The type values are numeric strings, so they
        // can be parsed as integers, as toTypeParams does.
        if(states == null){
            states = new ArrayList();
            Map state = new HashMap();
            state.put("name","待跟进");
            state.put("type","1");
            states.add(state);
            state = new HashMap();
            state.put("name","已跟进");
            state.put("type","2");
            states.add(state);
            state = new HashMap();
            state.put("name", "已到访");
            state.put("type", "3");
            states.add(state);
            state = new HashMap();
            state.put("name", "已约课");
            state.put("type", "4");
            states.add(state);
            state = new HashMap();
            state.put("name", "已体验");
            state.put("type", "5");
            states.add(state);
            state = new HashMap();
            state.put("name", "停止跟进");
            state.put("type", "6");
            states.add(state);

        }
        // Checks the count only: a selection the same size as the list counts as all selected. The
        // tag 1 is set together with the select-all icon.
        if(selectedStates != null && selectedStates.size() == states.size() ){
            topRightImage.setImageResource(R.mipmap.ic_select_all);
            topRightView.setTag(1);
        }
        return states;

    }
    //点击返回上一个界面的按钮，并将数据返回
    public void  agreeOnclick(View view){
        Intent intent = new Intent();
        if(selectedStates != null){
            // Selecting all six states returns null instead of the full list, so the caller
            // receives no list for that case.
            if(selectedStates.size() == states.size()){
                selectedStates = null;
            }

        }

        // Sent back under the same "selectLsit" key that initViews reads. The cast is needed to
        // pick the Serializable overload of putExtra.
        intent.putExtra("selectLsit", (Serializable)selectedStates);
        setResult(RESULT_OK, intent);
        finish();

    }

}
