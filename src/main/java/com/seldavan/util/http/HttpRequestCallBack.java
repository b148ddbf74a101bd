/*
 * Lets a caller react separately to a good reply, a failure the server reports, and a failed
 * request; HttpRequest adapts it.
 */
package com.seldavan.util.http;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Callback of HttpRequest that tells a reply with errcode 0 (onSuccess) from one with another
 * code (onMyFailure) and from a failed request (onFailure).
 */
public interface HttpRequestCallBack {

	void onSuccess(JSONObject jsonObject);

	void onFailure(VolleyError error);

	void onMyFailure(JSONObject jsonObject);
}
