/*
 * Lets the user pick labels from a list loaded from the label endpoint, starting from the
 * selection in the "selectLabelList" extra. Labels are compared by their "label" value, and the
 * top-right image carries tag 1 when all labels are selected and no tag otherwise. The title must
 * be set up before initViews, because clearSelection may run there and uses topRightImage.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.BaseActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseLabelActivity extends BaseActivity {

    LabelAdapter adapter;
    private ListView listView;
    private Button confirmButton;

    boolean allSelected = false;
    List allLabels = new ArrayList();
    List selectedLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_sales);
        setupTitleWithRightImage("标签", R.mipmap.ic_select_non, new LabelTopBackListener(ChooseLabelActivity.this));

        initViews();
        bindListeners();
        loadLabels();
    }

    private void initViews(){
        Intent intent = getIntent();
        selectedLabels = (List) intent.getSerializableExtra("selectLabelList");
        if(selectedLabels==null){
            selectedLabels = new ArrayList();
        }else{
            // An empty incoming list, or one whose first item has label "-3", starts with nothing
            // selected; false skips refreshing an adapter that is not created until below.
            if(selectedLabels.size()==0||"-3".equals(((Map)selectedLabels.get(0)).get("label"))){
                this.clearSelection(false);
            }
        }

        listView = (ListView) findViewById(R.id.id_sales_listview);
        confirmButton = (Button) findViewById(R.id.id_custom_sale_btn);

        adapter = new LabelAdapter(ChooseLabelActivity.this, this);
        adapter.setData(this.allLabels);

        listView.setAdapter(adapter);
    }

    private void bindListeners(){

        confirmButton.setOnClickListener(new LabelConfirmClickListener(ChooseLabelActivity.this));

        listView.setOnItemClickListener(new LabelItemClickListener(ChooseLabelActivity.this));

    }

    final void selectAll(){
        // Clearing first means that selecting all twice still leaves one copy of each label, and
        // the adapter is refreshed right away.
        this.selectedLabels.clear();
        this.topRightImage.setTag(Integer.valueOf(1));
        this.selectedLabels.addAll(this.allLabels);
        this.topRightImage.setImageResource(R.mipmap.ic_select_all);
        this.adapter.notifyDataSetChanged();
    }

    private void clearSelection(boolean isRefresh){
        this.topRightImage.setTag(null);
        this.selectedLabels.clear();
        this.topRightImage.setImageResource(R.mipmap.ic_select_non);
        if(isRefresh){
            this.adapter.notifyDataSetChanged();
        }
    }

    private boolean isSelected(Map key) {
        boolean isSelected = false;
        // The given map must have a non-null "label" value for equals, and a null or empty
        // selection gives false.
        if(selectedLabels!=null&&selectedLabels.size() > 0){
            for (int i = 0; i < selectedLabels.size(); i++) {
                Map item = (Map) selectedLabels.get(i);
                if (key.get("label").equals(item.get("label"))) {
                    isSelected = true;
                    break;
                }
            }
        }

        return isSelected;
    }

    private void loadLabels() {
        String url = RequestUrl.LABEL_LIST.getFullUrl();
        Log.i("url = :", url);
        Map paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        Log.i("paramMap = :", paramMap.toString());
        // Only the shared request parameters are sent, and the fourth argument is passed as false
        // here.
        HttpRequest.request(ChooseLabelActivity.this, url, paramMap,false,new LabelCallback(ChooseLabelActivity.this));
    }

}
