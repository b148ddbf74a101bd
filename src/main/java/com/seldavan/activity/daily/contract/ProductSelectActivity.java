/*
 * Lists product packages fetched from the product-detail URL and lets the user pick one.
 * loadProducts sends the request on create, and ProductListCallback handles the reply.
 * showProducts binds the products field to a BaseDataProductAdapter and hands item taps to
 * ProductItemClickListener.
 */
package com.seldavan.activity.daily.contract;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.BaseDataProductAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductSelectActivity extends BaseActivity {

	ListView productList;

	List products;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_select);
		setupTitleOnly("产品套餐");
		productList = (ListView) findViewById(R.id.id_product_select_listview);
		loadProducts();
	}

	public void loadProducts() {
		String requrl = RequestUrl.PRODUCT_LIST_DETAIL.getFullUrl();
		Log.i("url = :", requrl);
		Map paramMap = new HashMap();
		// name is put before the shared parameters, so a name among them replaces this empty
		// value; filter is put after them and stays empty.
		paramMap.put("name", "");
		paramMap.putAll(App.requestParams);
		paramMap.put("filter", "");
		Log.i("paramMap = :", paramMap.toString());
		HttpRequest.request(this, requrl, paramMap, new ProductListCallback(this));
	}

	public void showProducts() {
		BaseDataProductAdapter adapter = new BaseDataProductAdapter(this,products);
		productList.setAdapter(adapter);
		productList.setOnItemClickListener(new ProductItemClickListener(this));
	}
}
