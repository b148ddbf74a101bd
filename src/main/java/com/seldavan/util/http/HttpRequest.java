/*
 * Routes every request to PostRequestManager. Plain listeners pass straight through; an
 * HttpRequestCallBack is first wrapped by toListener, which splits a reply by its errcode into
 * three hooks. ResponseListener is a listener base that makes the same split for callers that want
 * a JSONResult.
 */
package com.seldavan.util.http;

import android.content.Context;

import com.android.volley.VolleyError;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.PostRequestJsonListener;
import com.seldavan.util.volley.PostRequestManager;

import java.util.Map;

import org.json.JSONObject;

/**
 * The older screens' name for PostRequestManager: every call posts through it, with the loading
 * dialog unless the flag says otherwise.
 */
public class HttpRequest {

	/**
	 * With no flag given, the loading dialog is shown.
	 */
	public static void request(Context context, String url, Map paramsMap, PostRequestJsonListener listener) {
		PostRequestManager.postWithLoading(context, url, paramsMap, listener);
	}

	public static void request(Context context, String url, Map paramsMap, boolean isShowLoading, PostRequestJsonListener listener) {
		PostRequestManager.post(context, url, paramsMap, isShowLoading, listener);
	}

	public static void request(Context context, String url, Map paramsMap, HttpRequestCallBack callBack) {
		// Delegates to the listener overload, so the loading dialog shows here too.
		request(context, url, paramsMap, toListener(callBack));
	}

	public static void request(Context context, String url, Map paramsMap, boolean isShowLoading, HttpRequestCallBack callBack) {
		request(context, url, paramsMap, isShowLoading, toListener(callBack));
	}

	/**
	 * errcode 0 goes to onSuccess, any other code to onMyFailure, a failed request to onFailure.
	 */
	private static PostRequestJsonListener toListener(final HttpRequestCallBack callBack) {
		return new PostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				// A reply that arrives but reports a failure still comes in through the transport
				// listener's onSuccess; this check is where the two are told apart.
				if (JsonUtils.isSuccess(jsonObject)) {
					callBack.onSuccess(jsonObject);
				} else {
					callBack.onMyFailure(jsonObject);
				}
			}

			@Override
			public void onError(VolleyError volleyError) {
				callBack.onFailure(volleyError);
			}
		};
	}

	/**
	 * Hands the reply over as a JSONResult: errcode 0 to onRequestSuccess, any other code to
	 * onRequestError(JSONResult), a failed request to onRequestError().
	 */
	public static abstract class ResponseListener implements PostRequestJsonListener {

		public abstract void onRequestSuccess(JSONResult result);

		/**
		 * Both error hooks do nothing by default, so a screen overrides only the ones it needs.
		 */
		public void onRequestError(JSONResult result) {
		}

		public void onRequestError() {
		}

		@Override
		public void onSuccess(JSONObject jsonObject) {
			// Built before the check, so the error hook can also read errmsg from it.
			JSONResult result = new JSONResult(jsonObject);
			if (JsonUtils.isSuccess(jsonObject)) {
				onRequestSuccess(result);
			} else {
				onRequestError(result);
			}
		}

		@Override
		public void onError(VolleyError volleyError) {
			onRequestError();
		}
	}
}
