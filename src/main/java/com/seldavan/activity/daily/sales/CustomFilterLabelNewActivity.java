/*
 * Label picker with a top-right "select all" toggle. It loads labels from LABEL_LIST into
 * allLabels and pre-checks the ones passed in under "selectLabelList". The selection is a list of
 * maps matched by "label". toggleSelectAll, reached through LabelTopBackListener, either empties
 * the selection or fills it with every loaded label, then rebuilds the list and switches the icon.
 * Loaded results go to LabelNewLoadCallback, row clicks go to LabelNewItemClickListener, and the
 * confirm button goes to LabelNewButtonClickListener.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleMulSelectLabelAdapter1;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CustomFilterLabelNewActivity extends BaseActivity {
    MyListView labelListView;
    Button confirmButton;
    LinearLayout filterLayout;
    private LinearLayout allLayout;

    List allLabels;
    List selectedLabels;
    /**
     * Starts as false whatever was passed in, so the first toggle always selects every label.
     */
    boolean allSelected = false;
    private HashMap unusedParams;

    {
        unusedParams = new HashMap();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_fitter_label_new);
        setupTitleWithRightImage("标签",R.mipmap.ic_select_non,new LabelTopBackListener(this));

        Intent intent = getIntent();
        selectedLabels = (List) intent.getSerializableExtra("selectLabelList");

        labelListView = (MyListView) findViewById(R.id.id_label_listview);
        confirmButton = (Button) findViewById(R.id.id_custom_label_btn);
        allLayout = (LinearLayout) findViewById(R.id.id_all_layout);
        filterLayout = (LinearLayout) findViewById(R.id.id_custom_filter_lebelLayout);

        loadLabels();
        initListeners();
    }


    public void initListeners() {
        confirmButton.setOnClickListener(new LabelNewButtonClickListener(this));

    }

    /**
     * selectedLabels is changed in place with clear and addAll, so it must not be null, and
     * allLabels must be loaded before select-all runs. setupList runs after each change so the
     * adapter is built from the new selection. For example, with 4 labels loaded, the first toggle
     * selects 4 and the second selects 0.
     */
    final void toggleSelectAll(){
        if(allSelected){
            selectedLabels.clear();
            setupList();
            allSelected = false;
            topRightImage.setImageResource(R.mipmap.ic_select_non);
        }else{
            selectedLabels.clear();
            selectedLabels.addAll(allLabels);
            setupList();
            allSelected = true;
            topRightImage.setImageResource(R.mipmap.ic_select_all);

        }
    }
    /**
     * A new adapter is built from allLabels and the current selection each time it is called,
     * which is how toggleSelectAll redraws the check marks.
     */
    public void setupList() {
        SimpleMulSelectLabelAdapter1 labelAdapter = new SimpleMulSelectLabelAdapter1(this, allLabels,
                CustomFilterLabelNewActivity.this.getSelectedLabels(), "label");
        labelListView.setAdapter(labelAdapter);
        labelListView.setOnItemClickListener(new LabelNewItemClickListener(this));
    }

    /**
     * Creates an empty selection when none was passed in. Labels are matched by the "label" value,
     * so maps from different loads still compare equal.
     */
    public boolean isLabelSelected(Map map) {
        if(selectedLabels == null){
            selectedLabels = new ArrayList();
        }

        for(int i=0;i<selectedLabels.size();i++){
            Map selectedLabel = (Map)selectedLabels.get(i);
            if(map.get("label").equals(selectedLabel.get("label"))){
                return true;
            }
        }

        return false;
    }

    /**
     * Removes only the first entry with a matching label, then returns. It expects selectedLabels
     * not to be null.
     */
    public void removeLabel(Map map) {
        for(int i=0;i<selectedLabels.size();i++){
            Map selectedLabel = (Map)selectedLabels.get(i);
            if(map.get("label").equals(selectedLabel.get("label"))){
                selectedLabels.remove(selectedLabel);
                return ;
            }
        }
    }

    /**
     * A null selection gives an empty array. Otherwise the label strings are returned in selection
     * order for the adapter.
     */
    public String[] getSelectedLabels() {
        String[] selectedLabel;

        if(selectedLabels == null){
            selectedLabel = new String[0];
        }else{
            selectedLabel = new String[selectedLabels.size()];
            for(int i=0;i<selectedLabels.size();i++){
                Map map = (Map)selectedLabels.get(i);
                selectedLabel[i] = (String)map.get("label");
            }
        }

        return selectedLabel;
    }

    private void loadLabels() {
        String url = RequestUrl.LABEL_LIST.getFullUrl();
        Log.i("url = :",url);
        Map paramMap = new HashMap();
        // The shared request parameters are copied into a new map, so App.requestParams is never
        // changed by this request.
        paramMap.putAll(App.requestParams);
        Log.i("paramMap = :",paramMap.toString());
        HttpRequest.request(this,url,paramMap,false,new LabelNewLoadCallback(this));
    }

}
