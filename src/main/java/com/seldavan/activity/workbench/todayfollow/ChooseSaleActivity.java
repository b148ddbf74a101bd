/*
 * Lets the user pick sales consultants from the users of one role, starting from the selection
 * passed in the "datalist" extra. Consultants are compared by "id", and the top-right image
 * carries tag 1 when everyone is selected and no tag otherwise. The title is set up before
 * initViews because clearSelection may run there and uses topRightImage, and the user list is
 * requested last.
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

public class ChooseSaleActivity extends BaseActivity {

    SaleAdapter adapter;
    private ListView listView;
    private Button confirmButton;

    boolean allSelected = false;
    List allSales = new ArrayList();
    List selectedSales;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_sales);
        setupTitleWithRightImage("选择顾问", R.mipmap.ic_select_non, new SaleTopBackListener(ChooseSaleActivity.this));

        initViews();
        bindListeners();
        loadSales();
    }

    private void initViews(){
        Intent intent = getIntent();
        selectedSales = (List) intent.getSerializableExtra("datalist");
        if(selectedSales==null){
            selectedSales = new ArrayList();
        }else{
            // An empty incoming list, or one whose first item has id "-3", starts with nothing
            // selected; the refresh is skipped because the adapter is created only below.
            if(selectedSales.size()==0||"-3".equals(((Map)selectedSales.get(0)).get("id"))){
                this.clearSelection(false);
            }
        }

        listView = (ListView) findViewById(R.id.id_sales_listview);
        confirmButton = (Button) findViewById(R.id.id_custom_sale_btn);

        adapter = new SaleAdapter(ChooseSaleActivity.this, this);
        adapter.setData(this.allSales);

        listView.setAdapter(adapter);
    }

    private void bindListeners(){

        confirmButton.setOnClickListener(new SaleConfirmClickListener(ChooseSaleActivity.this));

        listView.setOnItemClickListener(new SaleItemClickListener(ChooseSaleActivity.this));

    }

    final void selectAll(){
        // Replaces the selection with every loaded consultant. Until allSales has been filled it
        // is empty, so this selects nothing.
        this.selectedSales.clear();
        this.topRightImage.setTag(Integer.valueOf(1));
        this.selectedSales.addAll(this.allSales);
        this.topRightImage.setImageResource(R.mipmap.ic_select_all);
        this.adapter.notifyDataSetChanged();
    }

    void clearSelection(boolean isRefresh){
        this.topRightImage.setTag(null);
        this.selectedSales.clear();
        this.topRightImage.setImageResource(R.mipmap.ic_select_non);
        if(isRefresh){
            this.adapter.notifyDataSetChanged();
        }
    }

    boolean isSelected(Map key) {
        boolean isSelected = false;
        // Each item is matched by "id"; the given map must have a non-null id for equals, and an
        // empty selection returns false.
        if(selectedSales!=null&&selectedSales.size() > 0){
            for (int i = 0; i < selectedSales.size(); i++) {
                Map item = (Map) selectedSales.get(i);
                if (key.get("id").equals(item.get("id"))) {
                    isSelected = true;
                    break;
                }
            }
        }

        return isSelected;
    }

    private void loadSales() {
        // Requests the users that have the consultant role, and the reply goes to SaleCallback.
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        Log.i("url = :", url);
        Map paramMap = new HashMap();
        // The role name is put before App.requestParams, so a "rolename" entry in App.requestParams would overwrite it.
        paramMap.put("rolename", "销售顾问");
        paramMap.putAll(App.requestParams);
        Log.i("url = :", paramMap.toString());
        HttpRequest.request(ChooseSaleActivity.this, url, paramMap,new SaleCallback(ChooseSaleActivity.this));
    }

}
