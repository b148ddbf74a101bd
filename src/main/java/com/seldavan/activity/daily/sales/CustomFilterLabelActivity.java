/*
 * Label picker: requests the label list from the LABEL_LIST endpoint and shows it as a
 * multi-select list, with the labels passed in under "selectLabelList" pre-checked. The selection
 * is a list of maps matched by their "label" value. getSelectedLabels turns it into the string
 * array the adapter uses to mark checked rows. Loaded results go to LabelLoadCallback, and row
 * clicks go to LabelItemClickListener.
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

public class CustomFilterLabelActivity extends BaseActivity {
    MyListView labelListView;
    Button confirmButton;
    LinearLayout filterLayout;

    List labelList;
    List selectedLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_fitter_label);
        setupTitleOnly("标签");

        Intent intent = getIntent();
        selectedLabels = (List) intent.getSerializableExtra("selectLabelList");

        labelListView = (MyListView) findViewById(R.id.id_label_listview);
        confirmButton = (Button) findViewById(R.id.id_custom_label_btn);
        filterLayout = (LinearLayout) findViewById(R.id.id_custom_filter_lebelLayout);

        loadLabels();
        initListeners();
    }


    public void initListeners() {
        confirmButton.setOnClickListener(new LabelButtonClickListener(this));
    }

    /**
     * The adapter is built from labelList, so this must run after labelList has been filled.
     * Building a new adapter also re-reads the current selection.
     */
    public void setupList() {
        SimpleMulSelectLabelAdapter1 labelAdapter = new SimpleMulSelectLabelAdapter1(this, labelList,
                CustomFilterLabelActivity.this.getSelectedLabels(), "label");
        labelListView.setAdapter(labelAdapter);
        labelListView.setOnItemClickListener(new LabelItemClickListener(this));

    }

    /**
     * Creates an empty selection when none was passed in. Later calls to removeLabel rely on
     * selectedLabels not being null.
     */
    public boolean isLabelSelected(Map map) {
        if(selectedLabels == null){
            selectedLabels = new ArrayList();
        }

        for(int i=0;i<selectedLabels.size();i++){
            Map selectedLabel = (Map)selectedLabels.get(i);
            // Matching is by the "label" value, not by map identity, so a map from a fresh load
            // still matches one passed in earlier. An entry with no "label" key would throw here.
            if(map.get("label").equals(selectedLabel.get("label"))){
                return true;
            }
        }

        return false;
    }

    /**
     * Removes only the first entry with the same label, then returns. If there is no match, the
     * list is left unchanged.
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
     * A null selection gives an empty array, so the adapter always gets an array. The array
     * follows the selection order, one label per entry.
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
        // The shared request parameters are copied into a new map, so this request never writes to
        // App.requestParams.
        paramMap.putAll(App.requestParams);
        Log.i("paramMap = :",paramMap.toString());
        HttpRequest.request(this,url,paramMap,false,new LabelLoadCallback(this));
    }
}
