/*
 * Lets the user move one student's start date and upgrade (end) date within a grade, taking grade
 * and student dates as yyyyMMdd intent extras. On create it fills the two date rows, using the
 * grade's dates where the student's are blank. When no consume type id was passed, it also asks
 * the server for a suggested end date and a class-hour tip. Tapping either row opens one shared
 * date picker, whose listener checks that start is not after end, stores the pick and re-checks
 * class hours. The title's right button posts the working dates and, on success, returns RESULT_OK
 * and closes.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityStudentUpgradeBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 修改学生升班时间
 */
public class GradeMotifyUpgradeActivity extends BaseActivity<ActivityStudentUpgradeBinding> {
	/**
	 * Grade start and end dates as received, in yyyyMMdd; the matching *show fields hold the same
	 * values as yyyy-MM-dd for display.
	 */
	private String startdateactual;
	private String enddateactual;
	private String gradeid;
	private String studentid;
	private String studentname;

	private String startdateshow;
	private String enddateshow;
	/**
	 * Student dates exactly as passed in; requestClassHour keeps sending this studentstartdate
	 * even after the start row has been edited.
	 */
	private String studentstartdate;
	private String studentenddate;
	/**
	 * Either "start" or "end"; the shared picker listener reads it when a date is picked to decide
	 * which working date the pick replaces.
	 */
	private String pickertype;

	/**
	 * True only when no consume type id was passed; both class-hour requests return early
	 * otherwise.
	 */
	private boolean needturntostudent = false;
	private String consumetypeid;
	/**
	 * Created on first use and then reused, so its single listener has to consult pickertype
	 * rather than capture which row opened it.
	 */
	private TimePopupWindow pvTime;
	/**
	 * Date the picker opens on, set by setStartDate or setEndDate just before each show.
	 */
	private String studentstart;
	/**
	 * Working start and end dates in yyyyMMdd; these, not the intent values, are what the 完成
	 * button posts.
	 */
	private String studentstartstime;
	private String studentnewenddatestime;
	/**
	 * Sentence fragments shared by both tip texts; index 0 is used only by buildTipMessage, while
	 * showClassHourTip supplies its own prefix.
	 */
	private final String[] message = new String[]{
			"班级结束时间为",
			",需要课时",
			",学员剩余课时",
			",请提醒学员购课续约！"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initIntentData();
		initEvent();
		// Must run after initIntentData because it posts studentstartstime, which is only filled
		// there.
		requestSuggestEndDate();
	}

	private void initIntentData() {

		consumetypeid = this.getIntent().getStringExtra("consumetypeid");
		needturntostudent = StringUtil.isBlank(consumetypeid);

		gradeid = this.getIntent().getStringExtra("gradeid");

		enddateactual = this.getIntent().getStringExtra("gradeenddate");
		enddateshow = enddateactual;
		// Requires the extra to hold at least eight characters in yyyyMMdd form; slices 0–4, 4–6
		// and 6–8 become year, month and day.
		enddateshow = enddateshow.substring(0, 4) + "-" + enddateshow.substring(4, 6) + "-" + enddateshow.substring(6, 8);

		startdateactual = this.getIntent().getStringExtra("gradestartdate");
		startdateshow = startdateactual;
		startdateshow = startdateshow.substring(0, 4) + "-" + startdateshow.substring(4, 6) + "-" + startdateshow.substring(6, 8);

		studentid = this.getIntent().getStringExtra("studentid");
		studentname = this.getIntent().getStringExtra("studentname");
		studentstartdate = this.getIntent().getStringExtra("studentstartdate");


		// The right-hand 完成 text is the only path that saves the adjustment.
		super.setupTitleWithRightText("调整升班时间", "完成", view ->finishAdjust(view));
		topRightText.setTextColor(this.getResources().getColor(R.color.color_f09125));
		binding.idGradeUpgradeTimeStidentNameTv.setText(studentname);

		studentenddate = this.getIntent().getStringExtra("studentenddate");

		studentstartstime = studentstartdate;
		studentnewenddatestime = studentenddate;
		// A student without dates of their own takes the grade's, so the formatting below and
		// later requests get the grade dates instead of blanks.
		if (StringUtil.isBlank(studentenddate)) {
			studentnewenddatestime = enddateactual;
		}
		if (StringUtil.isBlank(studentstartstime)) {
			studentstartstime = startdateactual;
		}

		String starttimeshow = studentstartstime.substring(0, 4) + "-" + studentstartstime.substring(4, 6) + "-" + studentstartstime.substring(6, 8);
		String endtimeshow = studentnewenddatestime.substring(0, 4) + "-" + studentnewenddatestime.substring(4, 6) + "-" + studentnewenddatestime.substring(6, 8);
		binding.idGradeUpgradeTimeStarttimeTv.setText(starttimeshow);
		binding.idGradeUpgradeTimeEndtimeTv.setText(endtimeshow);

	}

	private void finishAdjust(View view) {
		StudentAdjustUpgradeTimeRequest();
	}

	private void initEvent() {
		binding.idGradeUpgradeTimeStidentNameLayout.setOnClickListener(v -> {

		});
		binding.idGradeUpgradeTimeStarttimeLayout.setOnClickListener(view ->setStartDate(view));
		binding.idGradeUpgradeTimeEndtimeLayout.setOnClickListener(view ->setEndDate(view));
	}

	/**
	 * 开始时间
	 */
	private void setStartDate(View v) {
		pickertype = "start";
		// The picker opens on the current working start.
		studentstart = studentstartstime;
		initTimePicker();

	}

	/**
	 * 结束时间
	 */
	private void setEndDate(View v) {
		pickertype = "end";
		studentstart = studentnewenddatestime;
		initTimePicker();

	}

	private void initTimePicker() {
		if (pvTime == null) {
			pvTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
			pvTime.setCyclic(true);

			pvTime.setOnTimeSelectListener(date -> {
				String today = DateFormatUtil.formatDate(date, "yyyyMMdd");
				String todayshow = DateFormatUtil.formatDate(date, "yyyy-MM-dd");
				if ("start".equals(pickertype)) {
					// Plain string comparison is chronological because both sides are fixed-width
					// yyyyMMdd digits; picking the same day as the end is allowed, and only a
					// later day is rejected.
					if (today.compareTo(studentnewenddatestime) > 0) {
						showToast("升班日期不能早于开始日期");
						return;
					}
					studentstartstime = today;
					binding.idGradeUpgradeTimeStarttimeTv.setText(todayshow);
				} else if ("end".equals(pickertype)) {
					// Mirror check: an end before the working start is rejected, leaving the
					// stored date and the shown text unchanged.
					if (today.compareTo(studentstartstime) < 0) {
						showToast("升班日期不能早于开始日期");
						return;
					}
					studentnewenddatestime = today;
					binding.idGradeUpgradeTimeEndtimeTv.setText(todayshow);
				}
				// Reached only for an accepted pick; requestClassHour itself does nothing unless
				// needturntostudent is set.
				requestClassHour();
			});
		}
		// Because studentstart was just set for the tapped row, the wheel opens on the date being
		// edited.
		pvTime.showAtLocation(binding.idGradeUpgradeTimeStidentNameLayout, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(studentstart, "yyyyMMdd"));
	}


	/**
	 * 学生调整升班日期
	 */
	private void StudentAdjustUpgradeTimeRequest() {
		String url = RequestUrl.GRADE_MODI_STUDENT.getFullUrl();
		// A fresh ArrayMap copy of the shared base parameters, so the per-request keys below don't
		// end up in App.requestParams.
		ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
		params.put("gradeid", gradeid);
		params.put("studentid", studentid);
		params.put("startdate", studentstartstime);
		params.put("enddate", studentnewenddatestime);
		PostRequestManager.postWithLoading(context, url, params, new SimplePostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject json) {
				// On failure the screen stays open with the user's dates intact, so the save can
				// be retried.
				if (JsonUtils.isSuccess(json)) {
					GradeMotifyUpgradeActivity.this.setResult(Activity.RESULT_OK);
					GradeMotifyUpgradeActivity.this.finish();
				} else {
					GradeMotifyUpgradeActivity.this.showToast("调整失败！");
				}
			}

		});
	}

	/**
	 * 调整升班时间课时判断 gradeid, studentid, startdate, enddate，学员原开始时间是否小于 调整时间
	 */
	private void requestClassHour() {
		if (!needturntostudent) {
			return;
		}
		String url = RequestUrl.GRADE_JUDGE_CLASS_HOUR_BY_DATE.getFullUrl();
		ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
		params.put("gradeid", gradeid);
		params.put("studentid", studentid);
		// Sends the start date as it came in the intent, not the edited studentstartstime, paired
		// with the current working end date.
		params.put("startdate", studentstartdate);
		params.put("enddate", studentnewenddatestime);
		PostRequestManager.postWithLoading(context, url, params, new SimplePostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject json) {
				if (JsonUtils.isSuccess(json)) {
					showClassHourTip(json);
				}
			}
		});
	}

	private void showClassHourTip(JSONObject json) {

		HashMap<String, Object> keyMap = new HashMap<>();
		// Each key names a response field to pull out; the map returned by extractMap replaces
		// this one.
		keyMap.put("classhourneeded", "classhourneeded");
		keyMap.put("classhourremained", "classhourremained");
		keyMap.put("sufficient", "sufficient");
		keyMap = (HashMap<String, Object>) JsonUtils.extractMap(json, keyMap);

		String sufficient = (String) keyMap.get("sufficient");
		// "1" means the remaining hours cover the chosen period, so any earlier tip is cleared.
		if (sufficient.equals("1")) {
			binding.idGradeTip.setText("");
		} else {
			String enddateshowzl = studentnewenddatestime.substring(0, 4) + "-" + studentnewenddatestime.substring(4, 6) + "-" + studentnewenddatestime.substring(6, 8);
			String needhour = DataWaroUtil.div100Classhoure((String) keyMap.get("classhourneeded"), 0);
			String leavehour = DataWaroUtil.div100Classhoure((String) keyMap.get("classhourremained"), 0);
			// Builds the tip around the picked end date, using its own prefix in place of
			// message[0].
			binding.idGradeTip.setText("当升班时间为" + enddateshowzl + message[1] + needhour + message[2] + leavehour + message[3]);
		}
	}

	/**
	 * 判断学员调整续约时间 gradeid, studentid, startdate 根据学员的课时数，判断调整时间小于多久合适
	 */
	private void requestSuggestEndDate() {
		if (!needturntostudent) {
			return;
		}
		String url = RequestUrl.GRADE_JUDGE_DATE_BY_CLASS_HOUR.getFullUrl();
		ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
		params.put("gradeid", gradeid);
		params.put("studentid", studentid);
		// Uses the working start, which has already fallen back to the grade start if the student
		// had none.
		params.put("startdate", studentstartstime);
		PostRequestManager.postWithLoading(context, url, params, new SimplePostRequestJsonListener() {

			@Override
			public void onSuccess(JSONObject json) {
				// As in requestClassHour, a failed response leaves the current dates and tip as they are.
				if (JsonUtils.isSuccess(json)) {
					handleSuggestEndDate(json);
				}
			}
		});
	}

	private void handleSuggestEndDate(JSONObject json) {
		Map<String, Object> keyMap = new HashMap<>();
		keyMap.put("suggestenddate", "suggestenddate");
		keyMap.put("gradeenddate", "gradeenddate");
		keyMap.put("classhourneeded", "classhourneeded");
		keyMap.put("classhourremained", "classhourremained");
		keyMap.put("sufficient", "sufficient");
		keyMap = JsonUtils.extractMap(json, keyMap);

		// "1" resets the end date to the grade end date; otherwise the server's suggestenddate
		// replaces it, also overriding any studentenddate from the intent.
		if ("1".equals(keyMap.get("sufficient"))) {
			studentnewenddatestime = enddateactual;
			binding.idGradeUpgradeTimeEndtimeTv.setText(enddateshow);
			binding.idGradeTip.setText("");
		} else {
			// suggestenddate must hold at least eight characters in yyyyMMdd form for the slicing
			// below.
			studentnewenddatestime = (String) keyMap.get("suggestenddate");
			String suggestDate = studentnewenddatestime.substring(0, 4)
					+ "-" + studentnewenddatestime.substring(4, 6)
					+ "-" + studentnewenddatestime.substring(6, 8);
			binding.idGradeUpgradeTimeEndtimeTv.setText(suggestDate);

			String classhourneeded = DataWaroUtil.div100Classhoure((String) keyMap.get("classhourneeded"), 0);
			String classhourremained = DataWaroUtil.div100Classhoure((String) keyMap.get("classhourremained"), 0);
			// This tip quotes the grade end date, not the suggested end date shown above.
			String buildtip = buildTipMessage(enddateshow, classhourneeded, classhourremained);
			binding.idGradeTip.setText(buildtip);
		}
	}

	/**
	 * Joins the four message fragments around the three values: the date, the hours needed and the
	 * hours remaining.
	 */
	private String buildTipMessage(String onestr, String twostr, String threestr) {
		return message[0] + onestr + message[1] + twostr + message[2] + threestr + message[3];
	}
}
