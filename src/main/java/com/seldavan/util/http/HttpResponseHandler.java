/*
 * Turns a successful reply into a map for the subclass hook. A failed reply only produces a toast
 * when a context was given, and a failed request is ignored.
 */
package com.seldavan.util.http;

import android.content.Context;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * Hands a reply with errcode 0 over as a map. Built with a context, it shows the server's
 * message of any other code as a toast.
 */
public abstract class HttpResponseHandler implements PostRequestJsonListener {

	private Context context;

	/**
	 * Without a context, a reply with another errcode produces no message.
	 */
	public HttpResponseHandler() {
	}

	public HttpResponseHandler(Context context) {
		this.context = context;
	}

	public abstract void onSuccess(Map<String, Object> map);

	@Override
	public void onSuccess(JSONObject jsonObject) {
		if (JsonUtils.isSuccess(jsonObject)) {
			onSuccess(JsonUtils.toMap(jsonObject));
		} else if (context != null) {
			Toast.makeText(context, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Request failures stop here unless a subclass overrides onError.
	 */
	@Override
	public void onError(VolleyError volleyError) {
	}
}
