/*
 * Sends JSON POST requests through the app's Volley queue. post merges fixed device and version
 * parameters into the caller's map, can show the activity's shared progress dialog, and wraps the
 * caller's listener in Volley listeners that close the dialog and intercept session-level error
 * codes. Code 3 ends the session and returns to login, 4 shows a rule-change dialog that
 * re-selects the current company through LoginNetUtil, and 5 offers to pick another organization;
 * only other codes reach onSuccess. postFuture sends the same kind of request but returns a
 * RequestFuture without this handling. Every request carries the headers and retry policy from
 * PostJsonRequest.
 */
package com.seldavan.util.volley;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.RequestFuture;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.BaseFragmentActivity;
import com.seldavan.BuildConfig;
import com.seldavan.R;
import com.seldavan.activity.login.LoginActivity;
import com.seldavan.activity.login.SelectCompany2Activity;
import com.seldavan.activity.util.CustomProgressDialog;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.dailog.OrganizationWarningDialog;
import com.seldavan.util.net.LoginNetUtil;

import java.util.HashSet;
import java.util.Map;

import org.json.JSONObject;

public class PostRequestManager {

	/**
	 * Built once when the class loads, so device_token holds whatever App.pushDeviceToken was at
	 * that moment.
	 */
	private static final ArrayMap<String, Object> defaultParams;

	static {
		defaultParams = new ArrayMap<>(6);
		String sourceVer = "1.0";
		String sourceId = "channel_b_android";
		// Stays 0 if the package lookup fails.
		int appVerCode = 0;
		try {
			PackageManager pm = App.getAppContext().getPackageManager();
			PackageInfo info = pm.getPackageInfo(App.getAppContext().getPackageName(), PackageManager.GET_CONFIGURATIONS);
			appVerCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		defaultParams.put("ver", sourceVer);
		defaultParams.put("device_os", Build.MANUFACTURER);
		defaultParams.put("device_sdk", Build.VERSION.SDK_INT);
		defaultParams.put("device_token", App.pushDeviceToken);
		defaultParams.put("app_ver_code", appVerCode);
		defaultParams.put("sourceid", sourceId);
	}//end static block


	public static void postWithLoading(final Context context, String url, Map<String, Object> paramsMap,  PostRequestJsonListener listener) {
		post(context, url, paramsMap, true, listener);
	}//end postWithLoading()

	public static void post(final Context context, String url, Map<String, Object> paramsMap, boolean isShowLoading, PostRequestJsonListener listener) {
		Dialog progressDialog = null;
		// A dialog is used only for BaseActivity or BaseFragmentActivity contexts still in
		// App.activityStack; any other context leaves progressDialog null, and the request runs
		// without one. The dialog is created once per activity and reused by later requests.
		if (isShowLoading && isActivityAlive(context)) {
			if (context instanceof BaseActivity) {
				BaseActivity baseActivity = ((BaseActivity) context);
				if (baseActivity.dialog == null) {
					baseActivity.dialog = new CustomProgressDialog(context, "正在加载中", R.drawable.processdailogloading);
				}
				progressDialog = baseActivity.dialog;
				progressDialog.show();
			} else if (context instanceof BaseFragmentActivity) {
				BaseFragmentActivity baseFragmentActivity = ((BaseFragmentActivity) context);
				if (baseFragmentActivity.dialog == null) {
					baseFragmentActivity.dialog = new CustomProgressDialog(context, "正在加载中", R.drawable.processdailogloading);
				}
				progressDialog = baseFragmentActivity.dialog;
				progressDialog.show();
			}
		}

		// The caller's map is changed in place, and defaults overwrite any caller values that have
		// the same keys.
		paramsMap.putAll(defaultParams);

		if (BuildConfig.DEBUG) {
			Log.i("REQ_URL", url);
			Log.i("REQ_PARAM_MAP", paramsMap.toString());
		}
		JSONObject jsonObject = JsonUtils.toJsonObject(paramsMap);
		// 添加请求
		addRequest(new PostJsonRequest(Request.Method.POST, url, jsonObject,
				createSuccessListener(listener, isShowLoading, progressDialog, context),
				createErrorListener(listener, isShowLoading, progressDialog, context)), context);
	}//end post()


	/**
	 * Unlike post, this shows no dialog and does not examine errcode; the same future receives
	 * both the response and the error, and the caller reads the result from it.
	 */
	public static RequestFuture<JSONObject> postFuture(final Context context, String url, Map<String, Object> paramsMap ) {
		paramsMap.putAll(defaultParams);

		if (BuildConfig.DEBUG) {
			Log.i("REQ_URL", url);
			Log.i("REQ_PARAM_MAP", paramsMap.toString());
		}
		JSONObject jsonObject = JsonUtils.toJsonObject(paramsMap);

		RequestFuture<JSONObject> future = RequestFuture.newFuture();
		// 添加请求
		addRequest(new PostJsonRequest(Request.Method.POST, url, jsonObject, future, future), context);
		return future;
	}//end postFuture()

	private static void addRequest(JsonObjectRequest request, Object tag) {
		// Tags each request with the context, so Volley's cancelAll(tag) can cancel that context's
		// requests.
		if(tag != null) {
			request.setTag(tag);
		}
		App.getRequestQueue().add(request);
	}//end addRequest()

	private static Response.Listener<JSONObject> createSuccessListener(
			final PostRequestJsonListener listener,
			final boolean isShowLoading, final Dialog progressDialog,
			final Object contextObj) {
		return new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(final JSONObject jsonObject) {

				if (BuildConfig.DEBUG) {
					Log.i("REQ_RESP_JSON", jsonObject.toString());
				}

				try {
					// The dialog is dismissed before the errcode is checked, and only while its
					// activity is still tracked.
					if (isShowLoading && progressDialog != null
							&& progressDialog.isShowing()) {
						if (isActivityAlive(contextObj)) {
							progressDialog.dismiss();
						}// end if
					}// end if

					// getInt throws if errcode is missing or not numeric; the catch below swallows
					// that, and the caller's listener is never called.
					int errCode = jsonObject.getInt("errcode");
					// For code 3, contextObj must be an Activity. Every tracked activity is
					// finished and the stack is cleared before the session is cleared, and then
					// the login screen is started from that activity.
					if (errCode == 3) {
						//登录失效
						Activity activity = (Activity) contextObj;
						for (Activity a : new HashSet<Activity>(App.activityStack)) {
							a.finish();
						}
						App.activityStack.clear();
						//清理session，返回到登录界面
						App.clearSession();
						Intent intent = new Intent(activity, LoginActivity.class);
						activity.startActivity(intent);
					} else if(errCode == 4){
						//机构规则已修改
						Activity activity = (Activity) contextObj;
						showRuleChangeWarning(activity);
					} else if(errCode == 5){
						//当前用户是体验用户，已过体验时间
						final Activity activity = (Activity)contextObj;
						// The dialog's button finishes all tracked activities and opens
						// organization selection with FLAG_ACTIVITY_CLEAR_TOP.
						OrganizationWarningDialog organizationWarningDialog=new OrganizationWarningDialog(activity, "体验机构已过期,现在就去创建或加入您的机构吧!",new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								for (Activity a : new HashSet<Activity>(App.activityStack)) {
									a.finish();
								}
								Intent intent = new Intent(activity, SelectCompany2Activity.class);
								intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								activity.startActivity(intent);

							}
						});
						organizationWarningDialog.show();
					} else {
						// Any exception thrown by the caller's onSuccess is also caught here and
						// only logged.
						listener.onSuccess(jsonObject);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
	}//end createSuccessListener()

	private static Response.ErrorListener createErrorListener(
			final PostRequestJsonListener listener,
			final boolean isShowLoading, final Dialog progressDialog,
			final Object context) {
		return new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError volleyError) {
				// The caller's onError runs before the dialog is closed, and the dialog is closed
				// only when loading was requested and the activity is still tracked.
				volleyError.printStackTrace();
				// The dialog is dismissed on any error.
				listener.onError(volleyError);
				if (isShowLoading && progressDialog != null) {
					// 出错后关闭提示框
					if (isActivityAlive(context)) {
						progressDialog.dismiss();
					}// end if
				}// end if
			}//end onErrorResponse()
		};

	}//end createErrorListener

	private static void showRuleChangeWarning(final Activity activity){
		// The dialog cannot be dismissed by back or outside touch, so the button is the only way
		// forward.
		AlertDialog dlg = new AlertDialog.Builder(activity).create();
		View view = LayoutInflater.from(activity).inflate(R.layout.dialog_rule_change_warning_layout, null, false);
		final Button id_warning_btn = (Button) view.findViewById(R.id.id_warning_btn);
		// The button disables itself so repeated taps cannot send repeated requests. It then
		// re-selects App.businessId, which reloads the login data and restarts the main menu on
		// success.
		id_warning_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//自动登录
				id_warning_btn.setEnabled(false);
				new LoginNetUtil(activity).chooseCompany(App.businessId);
			}
		});
		dlg.setCanceledOnTouchOutside(false);
		dlg.setCancelable(false);
		dlg.show();
		// setContentView follows show because an AlertDialog builds its own content when first
		// shown, and that content would replace a view set earlier.
		dlg.setContentView(view);
		DialogUtil.setDialogWidth(activity, view);
	}//end showRuleChangeWarning()

	private static boolean isActivityAlive(Object contextObj) {
		// contextObj must be an Activity or null for this cast; "alive" here means present in
		// App.activityStack.
		Activity activity = (Activity) contextObj;
		return App.activityStack.contains(activity);
	}

	private static class PostJsonRequest extends JsonObjectRequest {

		/**
		 * One shared header map is returned for every request.
		 */
		private static final ArrayMap<String, String> defaultHeaders;
		static
		{
			defaultHeaders = new ArrayMap<>();
			defaultHeaders.put("Charset", "UTF-8");
			defaultHeaders.put("Accept-Encoding", "gzip,deflate");
			defaultHeaders.put("Content-Encoding", "gzip");
			defaultHeaders.put("Content-Type", "application/json");
		}

		private static final DefaultRetryPolicy defaultRetryPolicy;
		static
		{
			// Volley DefaultRetryPolicy with a 50000 ms initial timeout, one retry and a backoff
			// multiplier of 1.0.
			defaultRetryPolicy = new DefaultRetryPolicy(50000, 1, 1.0f);
		}

		PostJsonRequest(int method, String url, @Nullable JSONObject jsonRequest,
							   Response.Listener<JSONObject> listener, @Nullable Response.ErrorListener errorListener) {
			super(method, url, jsonRequest, listener, errorListener);
		}//end constructor


		@Override
		public Map<String, String> getHeaders() {
			return  defaultHeaders;
		}//end getHeaders()

		@Override
		public RetryPolicy getRetryPolicy() {
			return defaultRetryPolicy;
		}//end getRetryPolicy()

	}//end PostJsonRequest
}//end PostRequestManager
