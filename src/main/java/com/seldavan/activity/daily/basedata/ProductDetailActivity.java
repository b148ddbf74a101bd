/*
 * Shows the detail of a product package. onCreate shows the "name" extra right away, finds the
 * detail views and calls loadProductDetail, which posts the name as both name and filter to the
 * detail endpoint, with a callback that receives this activity. The title's "edit" text gets its
 * own listener. A request code 1 result with RESULT_OK brings back a name and a "del" flag, and
 * the screen either closes or reloads.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ProductDetailActivity extends BaseActivity {

	TextView nameTv;
	TextView classHourTypeTv;
	TextView classHourTv;
	TextView classHourBonusTv;
	TextView priceTv;
	LinearLayout detailLayout;
	/** The loaded product, handed to the edit screen. */
	Map product;

	/**
	 * Overwritten in onCreate by the "name" extra, which is null if that extra is absent.
	 */
	String productName = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);

		setupTitleWithRightText("套餐详情", "编辑", new EditClickListener(this));

		productName = getIntent().getStringExtra("name");
		nameTv = (TextView) findViewById(R.id.id_product_detail_name_editview);
		nameTv.setText(productName);

		classHourTypeTv = (TextView) findViewById(R.id.id_product_detail_classhourtype_editview);
		classHourTv = (TextView) findViewById(R.id.id_product_detail_classhour_editview);
		classHourBonusTv = (TextView) findViewById(R.id.id_product_detail_classhourbonus_editview);
		priceTv = (TextView) findViewById(R.id.id_product_detail_price_editview);
		detailLayout = (LinearLayout) findViewById(R.id.id_product_detail);
		loadProductDetail();
	}

	/**
	 * Only calls super, so the detail is loaded in onCreate and after an edit result, not on every
	 * resume.
	 */
	@Override
	public void onResume() {
		super.onResume();

	}

	public void loadProductDetail() {
		String urlStr = RequestUrl.PRODUCT_LIST_DETAIL.getFullUrl();
		Log.i("url = :", urlStr);

		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// The product name is used both as the lookup name and as the filter.
		paramMap.put("name", this.productName);
		paramMap.put("filter", this.productName);
		Log.i("paramMap = :", paramMap.toString());

		HttpRequest.request(this, urlStr, paramMap, new ProductDetailCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1:
			switch (resultCode) {
			case Activity.RESULT_OK:
				String dataDel = "";
				// The new name is stored and shown before the del check, so a reload requests the
				// renamed product.
				this.productName = data.getStringExtra("name");
				nameTv.setText(this.productName);
				dataDel = data.getStringExtra("del");
				// Example: del "0" closes the screen; a null or any other value reloads the detail
				// with the returned name.
				if ((dataDel != null) && ("0".equals(dataDel))) {
					finish();
				} else {
					loadProductDetail();
				}
			}
		}
	}

}
