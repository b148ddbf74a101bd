/*
 * Callbacks for PostRequestManager.post: onSuccess receives the reply JSON, and onError receives
 * the Volley failure.
 */
package com.seldavan.util.volley;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public interface PostRequestJsonListener {

	/**
	 * 成功回调
	 */
	public void onSuccess(JSONObject jsonObject) throws JSONException;

	/**
	 * 失败回调
	 */
	public void onError(VolleyError volleyError);
	
}
