/*
 * Serves two screens, and each constructor sets one activity field. onClick takes the product path
 * whenever the product activity is set and otherwise saves the class-hour type. The product is
 * copied into a HashMap so it can go as a serializable extra under "productInfo", and its edit
 * screen opens for a result with request code 1.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

import java.util.HashMap;

/**
 * 完成 on a class-hour type's detail: saves the edited name. 编辑 on a product's detail: opens the
 * product edit screen with the loaded product.
 */
class EditClickListener implements View.OnClickListener {

	private ClassHourTypeDetailActivity activity;
	private ProductDetailActivity productActivity;

	EditClickListener(ClassHourTypeDetailActivity activity) {
		this.activity = activity;
	}

	EditClickListener(ProductDetailActivity activity) {
		this.productActivity = activity;
	}

	@Override
	public void onClick(View v) {
		if (productActivity != null) {
			Intent intent = new Intent(productActivity, ProductEditActivity.class);
			intent.putExtra("productInfo", new HashMap(productActivity.product));
			productActivity.startActivityForResult(intent, 1);
			return;
		}
		activity.modifyType();
	}
}
