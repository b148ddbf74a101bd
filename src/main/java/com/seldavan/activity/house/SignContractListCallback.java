/*
 * Receives the student's contracts from the server and turns each into one display row for the
 * records list.
 */
package com.seldavan.activity.house;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The student's contracts arrived: each becomes a row of the record list (number, product,
 * amount, sign date, signer) and the list is shown.
 */
class SignContractListCallback extends SimplePostRequestJsonListener {

	private final SignContractActivity activity;

	SignContractListCallback(SignContractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(JSONObject jsonObject) {
		// A response the server marks as failed is dropped silently; the list stays as it was.
		if (!JsonUtils.isSuccess(jsonObject)) {
			return;
		}
		// Replaces the raw contracts, but rows are appended to contractList, so that list holds
		// only these rows when it starts out empty.
		activity.contracts = JsonUtils.getDataList(jsonObject);
		for (Object object : activity.contracts) {
			Map contract = (Map) object;
			Map<String, Object> row = new HashMap<String, Object>();
			row.put("text1", text(contract.get("contractno")));
			row.put("text2", text(contract.get("productname")));
			row.put("text3", text(contract.get("amount")));
			// A sign date in yyyyMMdd form is rewritten in yyyy-MM-dd form; text4 is never filled.
			row.put("text5", DateFormatUtil.convertDateFormat(text(contract.get("signdate")), "yyyyMMdd", "yyyy-MM-dd"));
			row.put("text6", text(contract.get("salesname")));
			activity.contractList.add(row);
		}
		// The rows are shown only after the whole loop has filled them.
		activity.showContracts();
	}

	/**
	 * Maps a null value to an empty string, so a missing field shows as blank rather than "null".
	 */
	private static String text(Object value) {
		return value == null ? "" : String.valueOf(value);
	}
}
