/*
 * Builds the "me" tab: it titles the page, wires its buttons to the settings, profile, scanner,
 * FAQ, company-choice and upgrade screens, and refreshes user and company data on every resume. On
 * resume it shows cached values from App, fetches the user's name when the cache holds none, and
 * fetches a company-choice result when neither a main role nor a role list is cached, then redraws
 * the company flag and role chips.
 */
package com.seldavan.activity.controller.slide;

import android.content.Context;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.login.SelectCompany2Activity;
import com.seldavan.activity.me.faq.FAQMainActivity;
import com.seldavan.activity.me.faq.UpdateFormalActivity;
import com.seldavan.activity.me.setting.ProfileSettingActivity;
import com.seldavan.activity.me.setting.SettingActivity;
import com.seldavan.databinding.SlidefragmentMeBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.TimeOutManager_1;
import com.seldavan.util.component.capture.CaptureActivity;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.layout.FlowLayout2;
import com.seldavan.util.net.LoginNetUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

/**
 * The binding comes from TitleFragment, and the timeOutManager field it inherits is replaced on
 * each resume.
 */
public class MeFragment extends TitleFragment<SlidefragmentMeBinding> {

	/**
	 * Starts empty, so opening the FAQ hides nothing until setBusinessName stores a non-empty
	 * value.
	 */
	private String businessName = "";
	private boolean sweepRightGranted;

	@Override
	public void setupViews() {
		super.setupViews();
		binding.topBinding.idFragmentListTitleTextview.setText("我");
		binding.topBinding.idFragmentListAddView.setVisibility(View.GONE);

		// The scan right is read here and again on every resume, so a change of rights takes
		// effect when the tab is shown again.
		sweepRightGranted = UserRightUtil.hasRight(FunctionCodeUtil.right_me_sweep.getCode());

		binding.buttonSettingsPushMessage1.setOnClickListener(view -> openSettings(view));
		binding.idMeProfile.setOnClickListener(view -> openProfileSettings(view));
		binding.buttonSettingsScanMessage1.setOnClickListener(view -> openScanner(view));
		binding.buttonSettingsFaq.setOnClickListener(view -> openFaq(view));
		binding.buttonSettingsThisOrganization.setOnClickListener(view -> selectCompany(view));
		binding.idTopInterLayout.setOnClickListener(v -> {
		});

		binding.updateFormalButton.setOnClickListener(view -> openUpdateFormal(view));
	}

	private void openSettings(View view) {
		Intent intent = new Intent(getActivity(), SettingActivity.class);
		startActivity(intent);
	}

	private void openProfileSettings(View view) {
		Intent intent = new Intent(getActivity(), ProfileSettingActivity.class);
		startActivity(intent);
	}

	private void openScanner(View view) {
		// Without the scan right a warning dialog is shown instead, and the scanner screen is not
		// started.
		if (!sweepRightGranted) {
			DialogUtil.showOrganizationWarning(getActivity(), "您在演示机构中，请切换到正式机构，体验网页版");
			return;
		}
		Intent intent = new Intent();
		intent.setClass(getActivity(), CaptureActivity.class);
		startActivity(intent);
	}

	private void openFaq(View view) {
		MobclickAgent.onEvent(getActivity(), "faq_button_click");

		// With a non-empty business name, both inter layouts of the host activity are hidden
		// before the FAQ screen opens; null or "" leaves them as they are.
		if (businessName != null && !"".equals(businessName)) {
			hideInterLayouts();
		}
		Intent intent = new Intent();
		intent.setClass(getActivity(), FAQMainActivity.class);
		startActivity(intent);
	}

	private void selectCompany(View view) {
		Intent intent = new Intent(view.getContext(), SelectCompany2Activity.class);
		// The extra marks the company picker as opened from this tab, and its result returns to
		// onActivityResult with request code 3.
		intent.putExtra("fromSetting", true);
		startActivityForResult(intent, 3);
	}

	private void openUpdateFormal(View view) {
		Intent intent = new Intent();
		intent.setClass(getActivity(), UpdateFormalActivity.class);
		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		sweepRightGranted = UserRightUtil.hasRight(FunctionCodeUtil.right_me_sweep.getCode());

		// Both callbacks below mark this new instance with true, whether the request succeeds or
		// fails; TitleFragment.onStop marks the same instance again.
		timeOutManager = new TimeOutManager_1(getActivity());

		String url = RequestUrl.LEAVE_QUERY_LEAVE_MODE.getFullUrl();
		// The ArrayMap copy constructor copies the shared parameters into a new map, so this call
		// adds nothing to App.requestParams.
		ArrayMap<String, Object> paraMap = new ArrayMap<String, Object>(App.requestParams);
		PostRequestManager.post(getActivity(), url, paraMap, false, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject jsonObject) {
				timeOutManager.markSuccess(true);
			}

			@Override
			public void onError(VolleyError error) {
				timeOutManager.markSuccess(true);
			}
		});

		binding.idSlidefragmentMeMobile.setText(App.mobile);
		binding.buttonSettingsThisOrganizationName.setText(App.companyNameCache);

		// Uses the cached name only when it is neither blank nor the literal text "null", and puts
		// its first character in the initial view; otherwise the name is loaded from the server.
		if (!StringUtil.isBlank(App.userNameCache) && !"null".equals(App.userNameCache)) {
			binding.idSlidefragmentMeName.setText(App.userNameCache);
			binding.idUserSearchFirstnameTextview.setText(App.userNameCache.substring(0, 1)); // 生成名字的第一个字
		} else {
			loadUserDetail();
		}

		// The company-choice request runs only when mainRole is blank and roleList is empty, and
		// its result is applied through LoginNetUtil before redrawing; if either is cached,
		// redrawing happens at once from the cache.
		if (StringUtil.isBlank(App.mainRole) && CollectionUtils.isEmpty(App.roleList)) {
			String urlChooseCompany = RequestUrl.USER_CHOOSE_COMPANY.getFullUrl();
			ArrayMap<String, Object> chooseCompanyParam = new ArrayMap<String, Object>(App.requestParams);
			PostRequestManager.post(getActivity(), urlChooseCompany, chooseCompanyParam, false, new SimplePostRequestJsonListener() {
				@Override
				public void onSuccess(JSONObject response) {
					// In this branch, redrawing follows only a successful response.
					new LoginNetUtil(getActivity()).applyLoginResult(response);
					refreshCompanyAndRoles();
				}
			});
		} else {
			refreshCompanyAndRoles();
		}
	}

	public void setBusinessName(String newbusiness) {
		businessName = newbusiness;
	}

	private void hideInterLayouts() {
		getActivity().findViewById(R.id.id_bottom_inter_layout).setVisibility(View.GONE);
		getActivity().findViewById(R.id.id_top_inter_layout).setVisibility(View.GONE);

	}

	private void refreshCompanyAndRoles() {
		// Company type "0" shows the test flag and the upgrade button, "1" hides both, and any
		// other value shows the formal flag with the button hidden.
		switch (App.companyType) {
			case "0":
				//演示版
				binding.idCompanyFlag.setVisibility(View.VISIBLE);
				binding.idCompanyFlag.setImageResource(R.mipmap.ic_company_test);
				binding.updateFormalButton.setVisibility(View.VISIBLE);
				break;
			case "1":
				binding.idCompanyFlag.setVisibility(View.GONE);
				binding.updateFormalButton.setVisibility(View.GONE);

				break;
			default:
				//未知
				binding.idCompanyFlag.setVisibility(View.VISIBLE);
				binding.idCompanyFlag.setImageResource(R.mipmap.ic_company_formal);
				binding.updateFormalButton.setVisibility(View.GONE);
				break;
		}

		// Chips are drawn only when mainRole is set, and the container is cleared first so that
		// repeated resumes do not stack duplicate chips.
		if (!StringUtil.isBlank(App.mainRole)) {
			binding.idUserRoleLayout.removeAllViews();
			Context context = getActivity();
			// If the fragment is detached, the method stops after clearing, which leaves the role
			// area empty.
			if (context == null) return;
			FlowLayout2 flowLayout2 = new FlowLayout2(context);
			binding.idUserRoleLayout.addView(flowLayout2);

			View clsLayout = LayoutInflater.from(context).inflate(R.layout.user_role_layout, null, false);
			LinearLayout id_job_bg = (LinearLayout) clsLayout.findViewById(R.id.id_job_bg);
			TextView id_job = (TextView) clsLayout.findViewById(R.id.id_job);


			// The single role name matched here gets an orange background, and every other role
			// gets green.
			if ("店长".equals(App.mainRole)) {
				id_job_bg.setBackgroundResource(R.drawable.shape_circle_job_bg_orange);
			} else {
				id_job_bg.setBackgroundResource(R.drawable.shape_circle_job_bg_green);
			}
			// Names longer than five characters are cut to four plus an ellipsis: a six-character
			// name ABCDEF shows as ABCD..., while a five-character name is shown whole.
			if (!StringUtil.isBlank(App.mainRole) && App.mainRole.length() > 5) {
				id_job.setText(App.mainRole.substring(0, 4) + "...");
			} else {
				id_job.setText(App.mainRole);
			}

			flowLayout2.addView(clsLayout);

			// The first chip comes from mainRole; each entry of roleList adds one more chip,
			// using its "name" value.
			for (int index = 0; index < App.roleList.size(); index++) {
				// Each roleList entry is a map whose "name" value is cast to String, then styled
				// and shortened by the same rules as mainRole.
				String jobString = (String) App.roleList.get(index).get("name");
				clsLayout = LayoutInflater.from(context).inflate(R.layout.user_role_layout, null, false);
				id_job_bg = (LinearLayout) clsLayout.findViewById(R.id.id_job_bg);
				id_job = (TextView) clsLayout.findViewById(R.id.id_job);

				if ("店长".equals(jobString)) {
					id_job_bg.setBackgroundResource(R.drawable.shape_circle_job_bg_orange);
				} else {
					id_job_bg.setBackgroundResource(R.drawable.shape_circle_job_bg_green);
				}
				if (!StringUtil.isBlank(jobString) && jobString.length() > 5) {
					id_job.setText(jobString.substring(0, 4) + "...");
				} else {
					id_job.setText(jobString);
				}

				flowLayout2.addView(clsLayout);
			}
		}
	}

	private void loadUserDetail() {
		String urlUserDetail = RequestUrl.USER_LIST_DETAIL.getFullUrl();
		ArrayMap<String, Object> requestParam = new ArrayMap<String, Object>(App.requestParams);
		requestParam.put("filter", App.userId);
		PostRequestManager.postWithLoading(getActivity(), urlUserDetail, requestParam, new SimplePostRequestJsonListener() {
			@Override
			public void onSuccess(JSONObject response) {
				RespCodeAndMsg respCodeAndMsg = ResponseUtils.parseResponse(response);
				// A response that cannot be parsed is dropped, and any code other than 0 leaves
				// the name views unchanged.
				if (respCodeAndMsg == null) return;
				if (respCodeAndMsg.getCode() == 0) {
					// optString yields an empty string for a missing key and "null" for a JSON
					// null, and the check below handles both.
					App.userNameCache = response.optString("name");
					// The session is saved before the placeholder substitution below, so the
					// placeholder is set on App only after saving.
					App.saveSessionConfig();

					if (StringUtil.isBlank(App.userNameCache) || "null".equals(App.userNameCache)) { // 不存在性，默认为体验用户
						App.userNameCache = "体验用户";
					}
					binding.idSlidefragmentMeName.setText(App.userNameCache);
					binding.idUserSearchFirstnameTextview.setText(App.userNameCache.substring(0, 1));
				}
			}
		});
	}

}
