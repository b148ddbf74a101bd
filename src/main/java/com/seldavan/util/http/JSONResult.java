/*
 * Wraps one reply: its data rows are copied into a list once, at construction, and the paging and
 * error fields are read straight from the JSON.
 */
package com.seldavan.util.http;

import com.seldavan.util.common.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * A reply as the older list screens read it. The "data" rows are read once, so every getData
 * call returns the same list.
 */
public class JSONResult {

	private final JSONObject jsonObject;
	private final List<Map<String, Object>> data;

	public JSONResult(JSONObject jsonObject) {
		this.jsonObject = jsonObject;
		// The new ArrayList means changes callers make to the list do not reach what JsonUtils
		// returned.
		this.data = new ArrayList<>(JsonUtils.getDataList(jsonObject));
	}

	public List<Map<String, Object>> getData() {
		return data;
	}

	public int getTotalPage() {
		// optInt gives 0 when totalpage is absent.
		return jsonObject.optInt("totalpage");
	}

	public String getErrorInfo() {
		return jsonObject.optString("errmsg");
	}
}
