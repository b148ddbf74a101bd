/*
 * Lets the user pick customer sources from a list loaded from the channel-type endpoint, starting
 * from the selection passed in the "selectSourceList" extra. The title must be set up before
 * initViews, because initViews may call clearSelection, which uses topRightImage; the list is then
 * requested with an empty filter. Items are compared by "id", and the top-right image carries tag
 * 1 when everything is selected and no tag otherwise.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.os.Bundle;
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

public class ChooseCustomerResource extends BaseActivity {

    CustomerResourceAdapter adapter;
    private ListView listView;
    private Button confirmButton;

    List allList = new ArrayList();
    List selectedList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_sales);
        setupTitleWithRightImage("客户来源", R.mipmap.ic_select_non, new CustomerResourceTopBackListener(ChooseCustomerResource.this));

        initViews();
        bindListeners();
        loadCustomerSources();
    }

    private void initViews(){
        Intent intent = getIntent();
        selectedList = (List) intent.getSerializableExtra("selectSourceList");
        if(this.selectedList==null){
            this.selectedList = new ArrayList();
        }else{
            // An empty incoming list, or one whose first item has id "-3", starts with nothing
            // selected. false is passed because the adapter does not exist yet, so a refresh here
            // would fail.
            if(this.selectedList.size()==0||"-3".equals(((Map)this.selectedList.get(0)).get("id"))){
                this.clearSelection(false);
            }
        }

        listView = (ListView) findViewById(R.id.id_sales_listview);
        confirmButton = (Button) findViewById(R.id.id_custom_sale_btn);

        adapter = new CustomerResourceAdapter(ChooseCustomerResource.this, this);
        // allList is still empty at this point, because loadCustomerSources runs only after
        // initViews.
        adapter.setData(this.allList);

        listView.setAdapter(adapter);
    }

    private void bindListeners(){

        confirmButton.setOnClickListener(new CustomerConfirmClickListener(ChooseCustomerResource.this));

        listView.setOnItemClickListener(new CustomerItemClickListener(ChooseCustomerResource.this));

    }

    final void selectAll(){
        // Clearing before addAll keeps the selection free of duplicates, and tag 1 marks the
        // all-selected state.
        this.selectedList.clear();
        this.topRightImage.setTag(Integer.valueOf(1));
        this.selectedList.addAll(this.allList);
        this.topRightImage.setImageResource(R.mipmap.ic_select_all);
        this.adapter.notifyDataSetChanged();
    }

    void clearSelection(boolean isRefresh){
        this.topRightImage.setTag(null);
        this.selectedList.clear();
        this.topRightImage.setImageResource(R.mipmap.ic_select_non);
        if(isRefresh){
            this.adapter.notifyDataSetChanged();
        }
    }

    boolean isSelected(Map key) {
        boolean isSelected = false;
        // The given map must have a non-null "id", since equals is called on it; a null or empty
        // selection returns false.
        if(this.selectedList!=null&&this.selectedList.size() > 0){
            for (int i = 0; i < this.selectedList.size(); i++) {
                Map item = (Map) this.selectedList.get(i);
                if (key.get("id").equals(item.get("id"))) {
                    isSelected = true;
                    break;
                }
            }
        }

        return isSelected;
    }

    private void loadCustomerSources() {
        String url = RequestUrl.CHANNEL_TYPE_LIST.getFullUrl();
        Map paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        // The filter parameter is sent as an empty string.
        paramMap.put("filter","");
        HttpRequest.request(ChooseCustomerResource.this, url, paramMap,new CustomerResourceCallback(ChooseCustomerResource.this));
    }

}
