/*
 * Callback for a request that ends either with the reply as a String or with a Volley error.
 */
package com.seldavan.util.volley;

import com.android.volley.VolleyError;

public interface RequestListener { 

	    /** 
	     * 请求成功 
	     * 
	     * @param jsonObject 
	     */  
	    public void requestSuccess(String jsonObject);  

	    /** 
	     * 请求异常 
	     * 
	     * @param error 
	     */  
	    public void requestError(VolleyError error);  

}
