/*
 * Lets the user edit a student's details. onCreate reads the student from the SerializableMap
 * under intentDataMap, falling back to an empty map when it is absent, so every field is then
 * null. It fills the text views and turns the potentialclasses entries into id/name maps held in
 * selectList. initListeners wires the title's done action, the birthday, sex and class pickers and
 * the personality watcher to listener objects that receive this activity, and onActivityResult
 * replaces selectList when the class picker returns. A birthday can come from a DatePickerDialog
 * built in onCreateDialog or from a wheel popup built by showWheelDatePicker.
 */
package com.seldavan.activity.house;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.model.SerializableMap;
import com.seldavan.activity.util.ClassTypeAdapter;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.component.wheel.WheelType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CustomStudentMsgEditActivity extends BaseActivity {
	EditText nameEdit;
	EditText nicknameEdit;
	EditText personalityEdit;
	TextView  birthdayView;
	TextView schoolView;
	TextView classCountView;
	TextView personalityCountView;
	TextView sexView;
	LinearLayout classLayout;
	TimePopupWindow birthdayPicker;
	String sex ="男";
	String name;
	String nickname;
	String birthday;
	String school;
	String personality;
	String studentId;
	ClassTypeAdapter sexadapter;
	List selectList;
	Map familyData;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_custom_student);
		Bundle extras = getIntent().getExtras();
        SerializableMap dataHolder=null;
        if(extras != null){
            dataHolder = (SerializableMap) extras.get("intentDataMap");
        }
        Map intentMap;
        if(dataHolder !=null && dataHolder.getData() != null){
            intentMap = dataHolder.getData();
        }else{
            intentMap = new HashMap();
        }
        familyData = (Map) this.getIntent().getSerializableExtra("familydatas");
		studentId = (String) intentMap.get("studentid");
		name = (String) intentMap.get("name");
		sex =(String) intentMap.get("sex");
		nickname = (String) intentMap.get("nickname");
		school = (String) intentMap.get("school");
		birthday = (String) intentMap.get("birthday");
		personality = (String) intentMap.get("personality");
		List list = (List) intentMap.get("potentialclasses");
		nicknameEdit =(EditText)findViewById(R.id.id_custom_nickname_editview);
		nameEdit = (EditText)findViewById(R.id.id_custom_student_name_editview);
		personalityEdit = (EditText)findViewById(R.id.id_student_info_personality_textview);
		schoolView = (EditText)findViewById(R.id.id_custom_school_editview);
		birthdayView = (TextView)findViewById(R.id.id_custom_birthday_editview);
		classCountView = (TextView)findViewById(R.id.id_student_info_classtextview);
		sexView = (TextView)findViewById(R.id.id_student_sex);
		personalityCountView = (TextView)findViewById(R.id.id_student_info_personality_size_textview);
		classLayout = (LinearLayout)findViewById(R.id.id_student_info_class_layout);
		nicknameEdit.setText(nickname);
		nameEdit.setText(name);
		personalityEdit.setText(personality);
		schoolView.setText(school);
		birthdayView.setText(birthday);
		
		// Overwrites the raw text set just above: a yyyyMMdd birthday such as 20100305 is shown as
		// 2010-03-05 followed by the age message in parentheses.
		birthdayView.setText(DateFormatUtil.convertDateFormat(birthday,"yyyyMMdd", "yyyy-MM-dd") +"("+ DateFormatUtil.getAgeMsg(birthday)+")");
		sexView.setText(sex);
		// Each entry's classid and classname are copied into a new map under id and name, the
		// shape selectList keeps; three entries give a count of 3 in the text below.
		if (list != null) {
			selectList = new ArrayList();
			Iterator iterator = list.iterator();
			while (iterator.hasNext()) {
				Map map = new HashMap();
				Map next = (Map) iterator.next();
				map.put("id", next.get("classid"));
				map.put("name", next.get("classname"));
				selectList.add(map);
			}
			classCountView.setText("已选中"+selectList.size()+"个");
		} else {
			// Without a class list, selectList stays null and the count reads zero.
			classCountView.setText("已选中"+"0"+"个");
		}
		initListeners();
		reserved();
	}
	
	//性别选择
	private List sexOptions(){
		// Builds the two sex options as maps with only a name key, male first, for the
		// ClassTypeAdapter in initListeners.
		Map maleOption = new HashMap();
		maleOption.put("name", "男");
		Map femaleOption = new HashMap();
		femaleOption.put("name", "女");
		return Arrays.asList(maleOption,femaleOption);
	}
	public void initListeners(){
		setupTitleWithRightText("修改学员", "完成", new DoneClickListener(this));
		topRightText.setTextColor(getResources().getColor(R.color.color_dbdbdb));
		//选择日期
		birthdayView.setOnClickListener(new BirthdayClickListener(this));
		sexView.setOnClickListener(new SexClickListener(this));
		sexadapter = new ClassTypeAdapter(this, sexOptions());
		sexadapter.setItemClickListener(new SexItemClickListener(this));
		classLayout.setOnClickListener(new ClassLayoutClickListener(this));
		
		 //性格输入
				personalityEdit.addTextChangedListener(new PersonalityTextWatcher(this));
	}
	//选择班级回调
	@Override
	protected void onActivityResult(int requestCode,int resultCode,Intent data) {
		       Log.i("Tag===========:","onActivityResultrequestCode"+requestCode +"\n resultCode=" +resultCode );
		         // Only a successful result with request code 2 is handled; it replaces the
		         // selection with the returned selectList, or with an empty list if none came
		         // back, so the count is never read from null.
		         if(resultCode == RESULT_OK){
		        	 switch (requestCode) {
					case 2:
						selectList =(List) data.getSerializableExtra("selectList");
						if (selectList == null) {
							selectList = new ArrayList();
						}
						classCountView.setText("已选中"+selectList.size()+"个");
						break;

					default:
						break;
					}
		         }
		         super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void reserved(){
	}
	
	  @SuppressWarnings("deprecation")
	@Override
	    protected Dialog onCreateDialog(int id) {
	    	// Id 0 is the only dialog this activity builds: a date picker opened on today's date
	    	// whose result goes to BirthdayDateSetListener; any other id returns null.
	    	Dialog dialog = null;
	        switch (id) {
	        case 0:
	        	calendar = Calendar.getInstance();
	            dialog = new DatePickerDialog(this,
					new BirthdayDateSetListener(this), calendar.get(Calendar.YEAR),
					calendar.get(Calendar.MONTH),
					calendar.get(Calendar.DAY_OF_MONTH));
				break;
			default:
				break;

			}
	        return dialog;
		}
	  
	
	  /**
	   * Set each time dialog 0 is created.
	   */
	  private Calendar calendar = null;
	final void showWheelDatePicker(){
  	
  	// A new wheel popup is made on every call, replacing any earlier one held in birthdayPicker,
  	// with cyclic mode switched on.
  	birthdayPicker = new TimePopupWindow(CustomStudentMsgEditActivity.this, WheelType.YEAR_MONTH_DAY);
  	birthdayPicker.setCyclic(true);
  	birthdayPicker.setOnTimeSelectListener(new BirthdayWheelListener(this));
  }
}
