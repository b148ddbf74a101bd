/*
 * Builds a customer record form where the user adds any number of student, contact and label rows,
 * then posts everything to the customer-add endpoint. Each added row gets a delete button tagged
 * with a fresh random UUID, and the same UUID is the key of that row's entry in the students,
 * contacts or labels map, which is what ties a visible row to its data. Student rows arrive
 * through onActivityResult with request code 1, while contact and label rows come through the
 * add*View methods. onCreate must bind every view before initListeners and initTopBar run, because
 * both dereference those fields. submit reads the text views and flattens the three maps into
 * lists for the request.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.login.DialogCallback;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

@Deprecated
public class CustomRecordAddActivity extends Activity {
	
	/**
	 * 姓名
	 */
	TextView nameEditView;
	/**
	 * 手机号
	 */
	TextView mobileNoEditView;
	/**
	 * 性别
	 */
	TextView sexEditView;
	/**
	 * 销售
	 */
	TextView salesTv;
	/**
	 * 渠道
	 */
	TextView salesChannelTv;
	/**
	 * 地址
	 */
	TextView addressEditView;
	/**
	 * 备注
	 */
	TextView memoEditView;
	
	LinearLayout studentLayout;
	LinearLayout contactLayout;
	LinearLayout labelLayout;
	Button addStudentBtn;
	Button addContactBtn;
	Button addLabelBtn;
	ImageView cancelBtn;
	TextView titleTextView;
	TextView endTextView;
	String sales;
	String salesName;
	/**
	 * Keyed by the UUID also stored as the matching delete button's tag, and each value is the raw
	 * map shown in that row; contacts and labels follow the same scheme.
	 */
	Map students = new HashMap();
	Map contacts = new HashMap();
	Map labels = new HashMap();
	
	/**
	 * Each callback gets this activity at field initialization, so they can reach the add*View
	 * methods before onCreate has run.
	 */
	StudentCallback addStudentCallback = new StudentCallbackImpl(this);
	LabelCallback addLabelCallback = new LabelCallbackImpl(this);
	ContactCallback addContactCallback = new ContactCallbackImpl(this);
	DialogCallback dialogCallback = new DialogCallbackImpl(this);
	String tempText;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_record_add);
		addStudentBtn = (Button)findViewById(R.id.id_custom_record_student_add_btn);
		studentLayout = (LinearLayout)findViewById(R.id.id_custom_record_student_add_layout);

		addContactBtn = (Button)findViewById(R.id.id_custom_record_contact_add_btn);
		contactLayout = (LinearLayout)findViewById(R.id.id_custom_record_contact_add_layout);

		addLabelBtn = (Button)findViewById(R.id.id_custom_record_label_add_btn);
		labelLayout = (LinearLayout)findViewById(R.id.id_custom_record_label_add_layout);
		

		salesChannelTv = (TextView)findViewById(R.id.id_custom_record_saleschannel_tv);
		mobileNoEditView = (TextView)findViewById(R.id.id_custom_record_mobileno_editview);
		nameEditView = (TextView)findViewById(R.id.id_custom_record_name_editview);
		sexEditView = (TextView)findViewById(R.id.id_custom_record_sex_editview);
		addressEditView = (TextView)findViewById(R.id.id_custom_record_address_editview);
		memoEditView = (TextView)findViewById(R.id.id_custom_record_memo_editview);
		salesTv = (TextView)findViewById(R.id.id_custom_record_sales_tv);
		
		// The logged-in user's id and display name act as the default salesperson: submit sends
		// the id, while the name is only displayed.
		sales=App.userId;
		salesName=App.userNameCache;
		salesTv.setText(salesName);
		initListeners();
		initTopBar();
		
	}

	public void initListeners(){
		
		addStudentBtn.setOnClickListener(new AddStudentClick(this));
		addContactBtn.setOnClickListener(new AddContactClick(this));
		salesChannelTv.setOnClickListener(new SalesChannelClick(this));
		addLabelBtn.setOnClickListener(new AddLabelClick(this));
		salesTv.setOnClickListener(new SalesClick(this));
		
	}
	
	/**
	 * Adds one student row: a delete button, then a summary of name, sex and birthday. The
	 * birthday is expected as yyyyMMdd and is shown as yyyy-MM-dd, so "20150304" is displayed as
	 * "2015-03-04".
	 */
	public void addStudentView(Map student){
		String id = UUID.randomUUID().toString();
		Button deleteBtn = new Button(this);
		deleteBtn.setTag(id);
		deleteBtn.setText("点击删除");
		deleteBtn.setOnClickListener(new DeleteStudentClick(this));
		TextView studentStr = new TextView(this);
		studentStr.setGravity(Gravity.CENTER);
		studentStr.setPadding(20,0,0,0);
		studentStr.setText(student.get("name")+" ,"+student.get("sex")+" , "+DateFormatUtil.convertDateFormat((String)student.get("birthday"), "yyyyMMdd", "yyyy-MM-dd"));
		studentStr.setTextSize(16);
		LinearLayout addLayout = new LinearLayout(this);
		addLayout.setOrientation(LinearLayout.HORIZONTAL);
		addLayout.setPadding(20,0,0,0);
		addLayout.addView(deleteBtn);
		addLayout.addView(studentStr);
		studentLayout.addView(addLayout);
		// The map entry is stored under the same UUID that was set as the delete button's tag, so
		// a handler holding the button can find the entry.
		students.put(id, student);
	}
	
	public void addContactView(Map contact){
		String id = UUID.randomUUID().toString();
		Button deleteBtn = new Button(this);
		deleteBtn.setTag(id);
		deleteBtn.setText("点击删除");
		deleteBtn.setOnClickListener(new DeleteContactClick(this));
		TextView studentStr = new TextView(this);
		studentStr.setGravity(Gravity.CENTER);
		studentStr.setPadding(0,0,0,0);
		// Rows show contact type and content as stored, for example a "qq" type with its number.
		studentStr.setText(contact.get("contacttype")+",  "+contact.get("contactcontent"));
		studentStr.setTextSize(16);
		LinearLayout addLayout = new LinearLayout(this);
		addLayout.setOrientation(LinearLayout.HORIZONTAL);
		addLayout.setPadding(20,0,0,0);
		addLayout.addView(deleteBtn);
		addLayout.addView(studentStr);
		contactLayout.addView(addLayout);
		contacts.put(id, contact);
	}
	
	public void addLabelView(Map label){
		String id = UUID.randomUUID().toString();
		Button deleteBtn = new Button(this);
		deleteBtn.setTag(id);
		deleteBtn.setText("点击删除");
		deleteBtn.setOnClickListener(new DeleteLabelClick(this));
		TextView studentStr = new TextView(this);
		studentStr.setGravity(Gravity.CENTER);
		studentStr.setPadding(0,0,0,0);
		studentStr.setText(((String)label.get("label")));
		studentStr.setTextSize(16);
		LinearLayout addLayout = new LinearLayout(this);
		addLayout.setOrientation(LinearLayout.HORIZONTAL);
		addLayout.setPadding(20,0,0,0);
		addLayout.addView(deleteBtn);
		addLayout.addView(studentStr);
		labelLayout.addView(addLayout);
		labels.put(id, label);
	}
	
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		Log.i("Tag===========:", "onActivityResultrequestCode" + requestCode + "\n resultCode=" + resultCode);
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode){
		case 1:
			switch(resultCode){
			case RESULT_OK:
				String name = data.getStringExtra("name");
				String nickname = data.getStringExtra("nickname");
				String sex = data.getStringExtra("sex");
				String birthday = data.getStringExtra("birthday");
				Map student = new HashMap();
				student.put("name", name);
				student.put("nickname", nickname);
				student.put("sex", sex);
				student.put("birthday", birthday);
				addStudentView(student);
				break;
			}
			break;
		}
	}
	
	/**
	 * The right-hand text in the top bar serves as the submit control, and the left image cancels.
	 */
	public void initTopBar(){
		cancelBtn =  (ImageView)findViewById(R.id.id_fragment_add_cancelBtn);
		cancelBtn.setOnClickListener(new CancelClick(this));
		titleTextView = (TextView)findViewById(R.id.id_fragment_add_title_textview);
		titleTextView.setText("客户信息添加");
		endTextView = (TextView)findViewById(R.id.id_fragment_add_end_textview);
		endTextView.setOnClickListener(new SubmitClick(this));
	}
	
	/**
	 * Starts from a copy of the global request parameters, adds the form fields, and turns each
	 * row map into a list of its values. Because the maps are HashMaps, list order follows hash
	 * order, not the order the rows were added.
	 */
	public void submit(){
		String url = RequestUrl.CUSTOM_ADD.getFullUrl();
		Log.i("url = :", url);
		Map paramMap = new HashMap(App.requestParams);
		paramMap.put("name", nameEditView.getText().toString());
		paramMap.put("sex", sexEditView.getText().toString());
		paramMap.put("address", addressEditView.getText().toString());
		paramMap.put("sales", sales);
		paramMap.put("saleschannel", salesChannelTv.getText().toString());
		paramMap.put("memo",memoEditView.getText().toString());
		paramMap.put("saleschannel", salesChannelTv.getText().toString());
		paramMap.put("mobileno", mobileNoEditView.getText().toString());

		List list = new ArrayList();
		Set keys = contacts.keySet();
		for(Object key : keys){
			list.add(contacts.get(key));
		}
		paramMap.put("contacts", list);

		List studentList = new ArrayList();
		keys = students.keySet();
		for(Object key : keys){
			studentList.add(students.get(key));
		}
		paramMap.put("students", studentList);

		List labelList = new ArrayList();
		keys = labels.keySet();
		for(Object key : keys){
			labelList.add(labels.get(key));
		}
		paramMap.put("labels", labelList);
		
		// The global parameters are applied again last, so they override any form field that has
		// the same key.
		paramMap.putAll(App.requestParams);
		Log.i("paramMap = :", paramMap.toString());
		HttpRequest.request(this, url, paramMap, new AddSubmitCallback(this));
	}

}
