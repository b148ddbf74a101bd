/*
 * Lists users with the role "销售顾问", requested from the server, for multi-selection. onCreate reads
 * the "datalist" extra and starts the request; the response goes to SpecialRoleCallback. setupList
 * builds the adapter from salesList and from the ids in selectedSales, so salesList must be filled
 * before it runs. Selections are matched by "id".
 */
package com.seldavan.activity.daily.sales;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;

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

@Deprecated
public class CustomFilterSalesActivity extends BaseActivity {
	private Button confirmButton;
	private MyListView salesListView;
	List salesList;
	SimpleMulSelectSaleAdapter salesAdapter;
	List selectedSales;
	LinearLayout salesLayout;
	private List roleList;
	private String listId;
	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
		setContentView(R.layout.activity_sales_choose);
		salesListView = (MyListView) findViewById(R.id.id_sales_listview);
		salesLayout = (LinearLayout) findViewById(R.id.id_sales_choose_layout);
		setupTitleOnly("销售人员");
		listId = getIntent().getStringExtra("id");
		confirmButton = (Button) findViewById(R.id.id_custom_sale_btn);
		
		roleList = (List) getIntent().getSerializableExtra("datalist");
		loadSpecialRoles();
		bindClickListeners();
	}

	public void bindClickListeners(){
		confirmButton.setOnClickListener(new SalesConfirmClickListener(this));
	}

	
	/** ************************业务方法**************************** */

	boolean loading = true;

	private void loadSpecialRoles(){
		// 获取销售顾问
		String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
		Log.i("url = :", url);
		Map paramMap = new HashMap();
		// "rolename" is put before putAll, so a "rolename" entry in App.requestParams would
		// replace this value.
		paramMap.put("rolename", "销售顾问");
		paramMap.putAll(App.requestParams);
		Log.i("url = :", paramMap.toString());
		HttpRequest.request(this, url, paramMap,  new SpecialRoleCallback(this));
		
	}
	
	final void setupList(){
		
		System.out.println("==========================="+getSalesIds());
		
		salesAdapter = new SimpleMulSelectSaleAdapter(this,salesList,getSalesIds());
		// The "saleflag" values "-2" and "-3" both mark every row as selected. Any other value,
		// including a missing extra, clears isAllSelect.
		if( "-2".equals(getIntent().getStringExtra("saleflag")) ){
			salesAdapter.isAllSelect = true;
		}else if("-3".equals(getIntent().getStringExtra("saleflag"))){
			salesAdapter.isAllSelect = true;
		}else{
			salesAdapter.isAllSelect = false;
		}
		salesListView.setAdapter(salesAdapter);
		salesListView.setOnItemClickListener(new SalesItemClickListener(this));
		
		
		
		
	}

	public boolean containsSales(Map sales){
		System.out.println("======================="+sales);
		
		// A null list is replaced with an empty one, so containsSales also makes sure
		// selectedSales exists. equals is called on the argument's "id".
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
	 * Expects selectedSales to exist already, for example because containsSales has run. It
	 * removes only the first entry with the same "id".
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
	
	/**
	 * Returns an empty array when nothing has been selected yet, otherwise the ids in selection
	 * order.
	 */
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
}
