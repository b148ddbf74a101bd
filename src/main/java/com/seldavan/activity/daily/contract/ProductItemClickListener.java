/*
 * Returns the tapped product to the opener as the extras id, name, classhour and classhourbonus,
 * then finishes with RESULT_OK.
 */
package com.seldavan.activity.daily.contract;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A product of the list: hands its id, name and class hours back.
 */
class ProductItemClickListener implements AdapterView.OnItemClickListener {

	private final ProductSelectActivity activity;

	ProductItemClickListener(ProductSelectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes activity.products directly, so the rows must match that list one to
		// one.
		Map product = (Map) activity.products.get(position);
		Intent intent = new Intent();
		intent.putExtra("id", (String) product.get("id"));
		intent.putExtra("name", (String) product.get("name"));
		// String.valueOf turns a numeric hour into its text and a missing one into "null".
		intent.putExtra("classhour", String.valueOf(product.get("classhour")));
		intent.putExtra("classhourbonus", String.valueOf(product.get("classhourbonus")));
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
