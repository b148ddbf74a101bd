/*
 * Shows one feedback entry with its reply thread and posts new replies. onCreate reads the entry's
 * fields from intent extras and fills the header views. When opened from "MessageActivity" it
 * first marks the entry as read, then loads the replies. sendReply posts the typed text and, on
 * success, calls loadDetail(true), which rebuilds the adapter and scrolls to the bottom. The
 * feedbackId and studentId fields identify the entry in all three requests.
 */
package com.seldavan.activity.house;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.StudentFeedBackReplyAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.DefaultHttpResponseHandler;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.HttpResponseHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学员反馈回复
 */
public class StudentFeedbackReplyActivity extends BaseActivity {

	/**
	 * Holds this activity so markAsRead can pass it to HttpRequest.request.
	 */
	Context context;
	String feedbackId;
	String studentId;
	String studentName;
	String theme;
	String operator;
	String createTime;
	String content;
	TextView themeText;
	TextView createTimeText;
	TextView contentText;
	TextView replyContentText;
	TextView addReplyText;
	TextView operatorText;
	MyListView replyListView;
	List replies;
	ScrollView scrollView;
	private String comeSource;
	private String themeType;
	Map params;
	TextView nameText;
	TextView sexText;
	TextView ageText;
	/**
	 * Created on the main thread with the activity, so posted Runnables run on the UI thread.
	 */
	Handler handler = new Handler();
	private boolean autoRefresh = true;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_feedback_reply);
		context = this;
		feedbackId = getIntent().getStringExtra("id");
		studentId = getIntent().getStringExtra("studentid");
		studentName = getIntent().getStringExtra("studentname");
		theme = getIntent().getStringExtra("theme");
		operator = getIntent().getStringExtra("operator");
		createTime = getIntent().getStringExtra("createtime");
		content = getIntent().getStringExtra("content");
		comeSource = getIntent().getStringExtra("comeSource");
		themeType = getIntent().getStringExtra("themetype");

		// markAsRead only reads feedbackId and studentId, which are already set, so it can run
		// before the views are looked up.
		if("MessageActivity".equals(comeSource)){
			markAsRead();
		}
		themeText = (TextView) findViewById(R.id.id_student_follow_theme_textview);
		createTimeText = (TextView) findViewById(R.id.id_student_follow_createtime_textview);
		contentText = (TextView) findViewById(R.id.id_student_follow_content_textview);
		operatorText = (TextView) findViewById(R.id.id_student_follow_man_tv);
		replyContentText = (TextView) findViewById(R.id.id_student_follow_reply_content_textview);
		addReplyText = (TextView) findViewById(R.id.id_student_follow_add_textview);
		nameText = (TextView) findViewById(R.id.id_student_name_textview);
		sexText = (TextView) findViewById(R.id.id_student_sex);
		ageText = (TextView) findViewById(R.id.id_student_age);
		TextView themeTypeView = (TextView) findViewById(R.id.id_theme_type);//主题类型
		// A switch on a null String throws NullPointerException, so a missing theme type is turned
		// into "" first; values other than "1" to "4" leave the view's text unchanged.
		themeType = StringUtil.isBlank(themeType) ? "" : themeType;
		switch (themeType) {
		case "1":
			themeTypeView.setText("\u8bfe\u7a0b\u53cd\u9988");
			break;
		case "2":
			themeTypeView.setText("\u65e5\u5e38\u4e92\u52a8");
			break;
		case "3":
			themeTypeView.setText("\u5b9a\u671f\u603b\u7ed3");
			break;
		case "4":
			themeTypeView.setText("\u5176\u4ed6");		
	    break;
	  }
		operatorText.setText(operator);
		scrollView = (ScrollView) findViewById(R.id.id_scrollview);
		replyListView = (MyListView) findViewById(R.id.id_student_reply_listview);

		// The header is only filled when a theme was passed; the creation time is converted from
		// the yyyyMMddHHmmss form to yyyy-MM-dd, dropping the time of day.
		if (theme != null && !"".equals(theme)) {
			contentText.setText(content);
			themeText.setText(theme);
			String time = DateFormatUtil.convertDateFormat(createTime, "yyyyMMddHHmmss", "yyyy-MM-dd");
			createTimeText.setText(time);
		}
		setupTitleOnly("\u53cd\u9988\u8bb0\u5f55-" + studentName);
		loadDetail(false);
		bindListeners();
	}

	
	/**
	 * Sends the feedback id and student id to the status-update endpoint for entries opened from
	 * the message screen.
	 */
	private void markAsRead() {
		String url = RequestUrl.FEEDBACK_STUDENT_UPDATE_STATUS.getFullUrl();
		HashMap params = new HashMap();
		params.putAll(App.requestParams);
		params.put("feedbackid", feedbackId);
		params.put("studentid", studentId);
		// The false argument is passed through to request, and the empty onSuccess means
		// the result is not used.
		HttpRequest.request(context, url, params,false, new HttpResponseHandler(){
			
			@Override
			public void onSuccess(Map map) {
				
			}
			
		});
	}

	public void bindListeners() {
		addReplyText.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				sendReply();
			}
		});
	}

	/**
	 * A new adapter is built on each load, and it is given the entry's operator.
	 */
	public void setReplyAdapter() {
		StudentFeedBackReplyAdapter adapter = new StudentFeedBackReplyAdapter(this, replies);
		adapter.setThemeOperator(operator);
		replyListView.setAdapter(adapter);
	}

	/**
	 * The refresh flag is true only when called from sendReply; the initial load from onCreate
	 * leaves the scroll position alone.
	 */
	final void loadDetail(final boolean refresh) {
		String url = RequestUrl.FEEDBACK_REPLY_LIST_DETAIL.getFullUrl();
		// Copying App.requestParams through the constructor keeps the added keys out of the shared
		// map.
		HashMap params = new HashMap(App.requestParams);
		params.put("studentid", studentId);
		params.put("sourceid", "channel_b");
		params.put("feedbackid", feedbackId);
		HttpRequest.request(this, url, params, new DefaultHttpResponseHandler() {
			@Override
			public void onSuccess(Map map) {
				replies = (List) map.get("datalist");
				// A missing "datalist" is replaced by an empty list, so the adapter always
				// receives a list.
				if (replies == null) {
					replies = new ArrayList();
				}
				setReplyAdapter();
				if(refresh){
					// 等列表布局完成后滚动到底部
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							scrollView.fullScroll(View.FOCUS_DOWN);
						}
					}, 30);
				}
			}
		});
	}

	/**
	 * The keyboard is hidden before validation, so it closes even when the empty-text check stops
	 * the send.
	 */
	final void sendReply() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(replyContentText.getWindowToken(), 0);
		String content = replyContentText.getText().toString();
		if(!normalVerification(content,1,"\u8bf7\u8f93\u5165\u56de\u590d\u5185\u5bb9"))return;
		String url = RequestUrl.FEEDBACK_REPLY_ADD.getFullUrl();
		HashMap params = new HashMap(App.requestParams);
		params.put("studentid", studentId);
		params.put("sourceid", "channel_b");
		params.put("feedbackid", feedbackId);
		params.put("content", content);
		// The current user's name is sent as the reply's operator.
		params.put("operator", App.buserName);
		HttpRequest.request(this, url, params, new HttpResponseHandler(this) {
			@Override
			public void onSuccess(Map map) {
				showToast("回复成功");
				// The input is cleared only after success, so a failed send keeps the typed text.
				replyContentText.setText("");
				loadDetail(true);
				App.needRefreshFeedbackList=true;
				App.needRefreshMessageList=true;
			}
		});
	}
}
