/*
 * Binds one product row in the chooser. It shows the name, the price, the regular and bonus hours
 * and the suited class names, and ticks the product whose id matches the chooser's productId.
 * Tapping a row returns that product to the opener and closes the chooser.
 */
package com.seldavan.activity.daily.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemProductBinding;
import com.seldavan.util.common.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of the product chooser: name, price, class hours and suited classes, the chosen one ticked;
 * a tap hands the product back.
 */
class ProductChooseAdapter extends SeldaVanBaseAdapter<ItemProductBinding> {

	private final ProductSeletctChooseActivity activity;

	ProductChooseAdapter(ProductSeletctChooseActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void bindItem(int position, ItemProductBinding ui, Map<String, Object> item) {
		super.bindItem(position, ui, item);
		ui.idClassNameProduct.setText((String) item.get("name"));
		// The price is appended as it came, after the yuan sign, with no number formatting.
		ui.idClassPriceProduct.setText("¥" + item.get("price"));
		ui.idClassTimeProduct.setText("常规课时:" + StringUtil.formatHourString(String.valueOf(item.get("classhour"))));
		ui.idClassFreeProduct.setText("赠送课时:" + StringUtil.formatHourString(String.valueOf(item.get("classhourbonus"))));
		// Joins the classname of each suited class with commas, so two classes A and B show as
		// "A,B".
		ui.idFitClassText.setText("适用课程:" + StringUtil.joinByKey((List<?>) item.get("classes"), "classname", ","));
		// Only the row whose id equals activity.productId shows the tick, so at most that product
		// is marked.
		ui.idTopRightTipIv.setVisibility(StringUtil.isEqual(activity.productId, (String) item.get("id")) ? View.VISIBLE : View.GONE);
		ui.idArrowLayout.setVisibility(View.GONE);
		// The listener is reset on every bind, so a recycled row always returns its current item.
		ui.getRoot().setOnClickListener(v -> {
			Intent intent = new Intent();
			// The row is copied into a HashMap, which is Serializable, under "productInfo".
			intent.putExtra("productInfo", new HashMap<>(item));
			activity.setResult(Activity.RESULT_OK, intent);
			activity.finish();
		});
	}
}
