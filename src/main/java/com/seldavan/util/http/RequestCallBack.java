/*
 * Adapts HttpResponseHandler so subclasses implement requestAfter instead of onSuccess(Map); the
 * map passes through unchanged.
 */
package com.seldavan.util.http;

import java.util.Map;

/**
 * HttpResponseHandler whose callers name its hook requestAfter.
 */
public abstract class RequestCallBack extends HttpResponseHandler {

	public abstract void requestAfter(Map<String, Object> responseMap);

	@Override
	public void onSuccess(Map<String, Object> map) {
		requestAfter(map);
	}
}
