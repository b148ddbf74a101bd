/*
 * Shows one student's feedback records page by page and lets the user add them, reply to them or
 * delete them. Student id, name, sex, birthday, class name and class id come from the launching
 * intent and are passed on to the add and reply screens. Each resume sets page to 1 and requests
 * that page; responses go to DetailResponseCallback, and bindList sets a fresh adapter over
 * feedbackList. Adding starts from a four-option popup under the title's right-hand view, deleting
 * goes through a confirm dialog, and returning from the add or reply screen triggers another
 * request.
 */
package com.seldavan.activity.house;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.FeedbackListAdapter;
import com.seldavan.activity.util.ConfirmDialog;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomStudentTendencyActivity extends BaseActivity {
	
	PullToRefreshScrollView refreshView;
	/**
	 * Request codes that tell apart results from the add screen (1) and the reply screen (7) in
	 * onActivityResult.
	 */
	private final int requestCodeAdd= 1;
	private final int requestCodeReply = 7;
	String calendarClassId;
	private String sex;
	private String birthday;
	/**
	 * Number of the next page to request; loadNextPage sends the current value, then adds one.
	 */
	private int page = 1;
	boolean busy =false;
	boolean resumed= true;
	String studentId;
	String studentName;
	String className;
	String feedbackType;
	private ListView listView;
	private List detailList;
	List feedbackList; //数据数据
	Context context;
	PopupWindow optionPopup;
	ConfirmDialog deleteDialog;
	View.OnClickListener titleClickListener = new BackClickListener(this);
	private View popupView;
	private LinearLayout optionOneLayout;
	private LinearLayout optionTwoLayout;
	private LinearLayout optionThreeLayout;
	private LinearLayout optionFourLayout;
	/**
	 * Four fixed topic labels.
	 */
	String [] feedbackOptions = new String[] {"课程反馈","日常互动","定期总结","其他"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_house_student_tendency);
		context = this;
		studentId = getIntent().getStringExtra("studentid");
		studentName = getIntent().getStringExtra("studentname");
		setupTitleWithAddButton("学员动态",titleClickListener);
		calendarClassId =getIntent().getStringExtra("calendarclassid");
		className = getIntent().getStringExtra("classname");
		sex=getIntent().getStringExtra("sex");
		birthday = getIntent().getStringExtra("birthday");
		initViews();
		initRefresh();
		noopInit();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		resumed = true;
		resetAndLoad();
	}
	
	private void initRefresh(){
		refreshView.setMode(PullToRefreshBase.Mode.BOTH);
		PullToRefreshUtil.applyRefreshLabels(refreshView);
		refreshView.setOnRefreshListener(new FeedbackRefreshListener(this));
	}
	public void resetAndLoad(){
		page = 1;
		// The list is created only when it is missing; an existing list is kept as it is here.
		if (feedbackList == null) {
			feedbackList = new ArrayList();
		}
		
		loadNextPage();
	}
	
	public void loadNextPage(){
		loadFeedbackList();
		// After a reset page 1 is sent and page becomes 2, so the next pull asks for page 2.
		page++;
	}
	
	private void initViews(){
		refreshView = (PullToRefreshScrollView)findViewById(R.id.pull_refresh_scrollview);
		listView = (ListView)findViewById(R.id.id_house_student_tendency_list);
		detailList = new ArrayList();
	}
	private void noopInit() {
		
	}
	public void  loadFeedbackList(){
		String url = RequestUrl.FEEDBACK_STUDENT_LIST_DETAIL.getFullUrl();
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("studentid", studentId);
		// rp and page go into the map as Integer values, with 10 rows per page.
		paramMap.put("rp", 10);
		paramMap.put("page", page);
		HttpRequest.request(this, url, paramMap, new DetailResponseCallback(this));
	}

	public void bindList() {
		// A new adapter is built on every call, over an empty list when none has been loaded yet.
		feedbackList= feedbackList == null ? new ArrayList() : feedbackList;
		FeedbackListAdapter adapter =new FeedbackListAdapter(getBaseContext(), feedbackList,studentName);
		adapter.setItemClickListener(new FeedbackItemClickListener(this));
		adapter.setItemActionListener(new FeedbackItemActionListener(this));
		listView.setAdapter(adapter);
	}
	
	public void openReply(int position){
		Intent intent = new  Intent(CustomStudentTendencyActivity.this,StudentFeedbackReplyActivity.class);
		// position indexes feedbackList directly, so it must lie within the list; the entry's
		// string fields are copied into extras for the reply screen.
		Map map = (Map) feedbackList.get(position);
		String id =(String) map.get("id");
		String theme =(String) map.get("theme");
		String operator = (String) map.get("operator");
		String createtime =(String) map.get("createtime");
		String content = (String) map.get("content");
		String themetype = (String) map.get("themetype");
		intent.putExtra("id", id);
		intent.putExtra("theme", theme);
		intent.putExtra("themetype", themetype);
		intent.putExtra("operator", operator);
		intent.putExtra("createtime", createtime);
		intent.putExtra("studentid",studentId);
		intent.putExtra("studentname", studentName);
		intent.putExtra("sex",sex);
		intent.putExtra("birthday", birthday);
		intent.putExtra("content",content);
		startActivityForResult(intent,requestCodeReply);
	}

	final void confirmDelete(final int position) {
		// The dialog is created once and reused for every delete.
		if (deleteDialog == null) {
			deleteDialog = new ConfirmDialog(this, "确认删除当前反馈信息？");
		}
		// 每次都绑定当前位置，避免删除上一次选中的条目
		deleteDialog.setOnClickListener(new DeleteConfirmListener(this, position));
		deleteDialog.show();

	}
	public void deleteFeedback(int position){
		String url =RequestUrl.FEEDBACK_STUDENT_DEL.getFullUrl();
		Log.i("url = :", url);
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		// Sends the id of the entry at position, so feedbackList must still hold the entry the
		// dialog was opened for.
		paramMap.put("id", ((Map)feedbackList.get(position)).get("id"));
		paramMap.put("studentid", studentId);
		Log.i("paramMap = :", paramMap.toString());
		HttpRequest.request(this, url, paramMap, new DeleteResponseCallback(this));
	}
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		       Log.i("Tag===========:","onActivityResult "+" requestCode="+requestCode +"\n resultCode=" +resultCode );
		         // A successful add, or a reply with any result, requests the current page again;
		         // a cancelled add does nothing here. Android calls onResume after this on return,
		         // and that reloads from page 1 as well.
		         if(resultCode == RESULT_OK){
		        	 switch (requestCode) {
					case requestCodeAdd:
						loadFeedbackList();
						break;
					case requestCodeReply:
						loadFeedbackList();
						break;
		        	 }
		         }else{
		        	switch (requestCode) {
		        	
					case requestCodeReply:
						loadFeedbackList();
						break;
					default:
						break;
					}
		         }
		         super.onActivityResult(requestCode, resultCode, data);
	}
	public void showOptionPopup(){
		// The popup and its four option listeners are built on the first call only; later calls
		// just show it again, 35 dp left of the title's right-hand view and 2 px below it.
		if (optionPopup == null) {
			popupView = LayoutInflater.from(this).inflate(R.layout.popuwindow_student_feedback, null);
			optionPopup = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,true);
			optionPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			optionPopup.showAsDropDown(topRightView,-DensityUtil.dip2px(this, 35.0F),2);
			optionOneLayout = (LinearLayout)popupView.findViewById(R.id.id_student_feedback_one);
			optionTwoLayout = (LinearLayout)popupView.findViewById(R.id.id_student_feedback_two);
			optionThreeLayout = (LinearLayout)popupView.findViewById(R.id.id_student_feedback_three);
			optionFourLayout  = (LinearLayout)popupView.findViewById(R.id.id_student_feedback_four);
			optionOneLayout.setOnClickListener(new FeedbackOneClickListener(this));
			optionTwoLayout.setOnClickListener(new FeedbackTwoClickListener(this));
			optionThreeLayout.setOnClickListener(new FeedbackThreeClickListener(this));
			optionFourLayout.setOnClickListener(new FeedbackFourClickListener(this));
		}else{
			optionPopup.showAsDropDown(topRightView,-DensityUtil.dip2px(this, 35.0F),2);
		}
	}
	
	
	public void openAddFeedback(String topic){
		Intent intent = new Intent(CustomStudentTendencyActivity.this,StudentCoupleBackAddActivity.class);
		intent.putExtra("studentid", studentId);
		intent.putExtra("studentname", studentName);
		intent.putExtra("sex", sex);
		intent.putExtra("birthday", birthday);
		// Every topic is sent, but only a topic other than the fourth label in feedbackOptions
		// also carries the class name and class id.
		if ("其他".equals(topic)) {
			intent.putExtra("topic",topic);
		}else{
			intent.putExtra("topic", topic);
			intent.putExtra("classname", className);
			intent.putExtra("calendarclassid",calendarClassId);
		}
		
		// feedbackType goes out as type whatever its value, null if nothing has set it.
		intent.putExtra("type", feedbackType);
		startActivityForResult(intent, requestCodeAdd);
	}
	
}
