package com.seldavan.util.volley;

import com.android.volley.VolleyError;

/**
 * Callback for a request whose successful response is parsed to T.
 */
public interface RequestJsonListener<T> {

	/**
	 * 请求成功
	 *
	 * @param response
	 */
	void requestSuccess(final T response);
	
	/**
	 * 请求异常
	 * 
	 * @param error
	 */

	void requestError(VolleyError error);
	
	
	}
