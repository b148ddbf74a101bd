/*
 * Static helpers that send a POST with a parameter map through PostRequestManager. The postJsonOpt
 * forms also close the calling Activity with RESULT_OK once the request succeeds. The three
 * postJsonOpt forms differ only in the extras the result Intent carries: none, values read from
 * the reply, or a fixed map. On a Volley error each one only logs it and leaves the Activity open.
 */
package com.seldavan.util.volley;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.volley.VolleyError;
import com.seldavan.util.RequestUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class IPostRequest {
	public static void postJson(Context context, String url,
			Map paramsMap, final PostRequestJsonListener l) {
		// Passes true for loadingShow, so this form always asks for the loading display.
		PostRequestManager.post(context, url, paramsMap, true, l);
	}

	
	public static void postJson(Context context, String url,
			Map paramsMap,  boolean loadingShow,final PostRequestJsonListener l) {
		PostRequestManager.post(context, url, paramsMap, loadingShow, l);
	}
	
	public static void postJsonOpt(Context context,final  Activity act, Map paramMap,RequestUrl requestUrl){
		String url = requestUrl.getFullUrl();
		System.out.println("url = :"+url);
		System.out.println("paramMap = :"+paramMap.toString());
		IPostRequest.postJson(context, url, paramMap, new PostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				Intent intent = new Intent();
				act.setResult(Activity.RESULT_OK, intent);
				act.finish();
			}
			@Override
			public void onError(VolleyError e) {
				Log.i("exception",e.toString());
			}
		});
	}
	public static void postJsonOpt(Context context,final  Activity act, HashMap<String,String> paramMap,RequestUrl requestUrl,final  String[] retKey){
		String url = requestUrl.getFullUrl();
		Log.i("url = :",url);
		Log.i("paramMap = :",paramMap.toString());
		IPostRequest.postJson(context, url, paramMap, new PostRequestJsonListener() {
			
			@Override
			public void onSuccess(JSONObject jsonObject) {
				Intent intent = new Intent();
				for (String key : retKey) {
					String val ="";
					try {
						// A key missing from the reply makes get throw, so that extra stays an
						// empty string; e.g. retKey {"id"} with reply {} returns id = "".
						val = jsonObject.get(key).toString();
					} catch (JSONException e) {
						e.printStackTrace();
					}
					intent.putExtra(key, val);
				}
				act.setResult(Activity.RESULT_OK, intent);
				act.finish();
			}
			@Override
			public void onError(VolleyError e) {
				Log.i("exception",e.toString());
			}
		});
	}
	public static void postJsonOpt(Context context,final  Activity act, HashMap<String,String> paramMap,RequestUrl requestUrl,final  Map<String,String> returenMap){
		String url = requestUrl.getFullUrl();
		Log.i("url = :",url);
		Log.i("paramMap = :",paramMap.toString());
		Log.i("paramMap = :",returenMap.toString());
		IPostRequest.postJson(context, url, paramMap, new PostRequestJsonListener() {
			
			@Override
			public void onSuccess(JSONObject jsonObject) {
				Intent intent = new Intent();
				// Extras come from returenMap, not from the reply, so the reply's content does not
				// change the result.
				for (String key : returenMap.keySet()) {
					intent.putExtra(key, returenMap.get(key));
				}
				act.setResult(Activity.RESULT_OK, intent);
				act.finish();
			}
			@Override
			public void onError(VolleyError e) {
				Log.i("exception",e.toString());
			}
		});
	}
}
