/*
 * Lets the user pick sales advisors from a server-loaded list. The Intent's "datalist" selection
 * is the starting point. allSales holds every row and selectedSales holds the chosen maps, matched
 * by "id". The right-hand title image calls toggleSelectAll, which either empties the selection or
 * fills it with every row, and then rebuilds the adapter through setupList. The request for the
 * list is sent from onCreate, and SalesCallback handles the response.
 */
package com.seldavan.activity.daily.sales;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.FrameLayout;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleMulSelectSaleAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *选择销售顾问的界面
 */
public class CustomFilterSalesNewActivity extends BaseActivity {


    private Button confirmButton;
    private MyListView salesListView;
    SimpleMulSelectSaleAdapter salesAdapter;
    /**
     * Never null after onCreate, because a missing "datalist" extra is replaced with an empty
     * list.
     */
    List selectedSales;
    /**
     * Holds the full list; it supplies both the adapter's rows and the maps copied in on
     * select-all.
     */
    List allSales = new ArrayList();
    /**
     * The list starts as not fully selected, matching the title's unselected icon, so the first
     * toggleSelectAll selects all.
     */
    boolean allSelected = false;
    private FrameLayout listLayout;
    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_sales_choose_new);
        setupTitleWithRightImage("选择顾问", R.mipmap.ic_select_non, new SelectAllClickListener(this));
        salesListView = (MyListView) findViewById(R.id.id_sales_listview);
        listLayout = (FrameLayout) findViewById(R.id.id_listview_layout);
        confirmButton = (Button) findViewById(R.id.id_custom_sale_btn);

        selectedSales = (List) getIntent().getSerializableExtra("datalist");
        if(selectedSales == null ){
            selectedSales = new ArrayList();

        }

        loadSpecialRoles();
        bindClickListeners();
    }

    public void bindClickListeners(){
        confirmButton.setOnClickListener(new ConfirmClickListener(this));
    }


    /** ************************业务方法**************************** */




    final void toggleSelectAll(){
        // Both branches call setupList, because the adapter only gets an id array built at
        // construction time. Changes to selectedSales show up only in a new adapter.
        if(allSelected){
            selectedSales.clear();
            setupList();
            topRightImage.setImageResource(R.mipmap.ic_select_non);
            allSelected = false;

        }else{
            selectedSales.clear();;
            // Copies the same map objects that allSales holds, so the selected ids match the rows
            // one for one.
            selectedSales.addAll(allSales);
            setupList();
            topRightImage.setImageResource(R.mipmap.ic_select_all);
            allSelected = true;
        }

    }


    private void loadSpecialRoles(){
		// 获取销售顾问
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        Log.i("url = :", url);
        Map paramMap = new HashMap();
        // As in any request built this way, putAll runs after this put, so a "rolename" key in
        // App.requestParams would win.
        paramMap.put("rolename", "销售顾问");
        paramMap.putAll(App.requestParams);
        Log.i("url = :", paramMap.toString());
        HttpRequest.request(this, url, paramMap,  new SalesCallback(this));

    }

    final void setupList(){

        System.out.println("==========================="+getSalesIds());

        // Each getSalesIds call builds a new array from selectedSales, so the adapter sees the
        // selection as it stands now.
        salesAdapter = new SimpleMulSelectSaleAdapter(this,allSales,getSalesIds()==null?new String[0]:getSalesIds());
        salesListView.setAdapter(salesAdapter);
        salesListView.setOnItemClickListener(new SalesSelectItemListener(this));
    }

    /**
     * equals is called on the argument's "id", so rows must carry a non-null id.
     */
    public boolean containsSales(Map sales){
        System.out.println("======================="+sales);

        if(selectedSales == null){
            selectedSales = new ArrayList();
        }


        for(int i = 0;i<selectedSales.size();i++){
            Map salesItem = (Map)selectedSales.get(i) ;
            if(sales.get("id").equals(salesItem.get("id"))){
                return true;
            }
        }

        return false;
    }


    /**
     * Removes only the first entry with the same "id". Other entries with the same id would stay.
     */
    public void removeSales(Map sales){

        for(int i = 0;i<selectedSales.size();i++){
            Map salesItem = (Map)selectedSales.get(i) ;
            if(sales.get("id").equals(salesItem.get("id"))){
                selectedSales.remove(salesItem);
                return ;
            }
        }
    }

    public String[] getSalesIds(){
        if( selectedSales == null ){
            return new String[0];
        }else{
            String[] ids = new String[selectedSales.size()];
            for(int i=0;i< selectedSales.size();i++){
                ids[i] = (String)((Map)selectedSales.get(i)).get("id");
            }

            return ids;
        }

    }

    @Override
    public void finish() {
        super.finish();
    }
}
