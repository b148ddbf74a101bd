/*
 * Shows one grade's details with two student tabs, enrolled and queued, and posts edits back to
 * the server. onCreate requests the grade by id and passes this activity to
 * GradeDetailLoadCallback; initViews reads gradeInfo, so gradeInfo must be filled first. The
 * "students" list inside gradeInfo is the single source. refreshAdapters splits it by status into
 * activeStudents and queuedStudents and rebuilds both adapters. Results from the info, add-student
 * and arrange screens change gradeInfo and then refresh, and saveGrade sends the edited gradeInfo
 * fields.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.GradeStudentAdapter;
import com.seldavan.activity.adapter.GradeStudentQueueAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class GradeDetailActivity extends BaseActivity{
	private TextView gradeNameView;
	private TextView classNameView;
	private TextView classroomNameView;
	private TextView teachersView;
	private TextView timeView;
	private TextView studentCountView;
	private TextView rowStudentCountView;
	private View studentIndicatorView;
	private View rowStudentIndicatorView;
	private LinearLayout addStudentLayout;
	
	private MyListView studentListView;
	MyListView rowStudentListView;
	
	private LinearLayout gradeInfoSetLayout;
	String gradeId;
	
	/**
	 * Map from the detail response; its "students" entry must be a mutable List, because
	 * add-student results are appended to it in place.
	 */
	Map gradeInfo;
	//已排
	List activeStudents = new ArrayList();
	//未排
	List queuedStudents = new ArrayList();
	/**
	 * Index into queuedStudents of the row being arranged; -1 means none, and it is reset once a
	 * code 103 result has used it.
	 */
	int selectedPosition = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grade_detail);
		// getExtras() is dereferenced, so the starting intent must carry extras; saveGrade reads
		// the same "gradeid" key from the intent again.
		gradeId = getIntent().getExtras().getString("gradeid");
		setupTitleWithRightText("班级详情", "确定", new GradeDetailConfirmClickListener(this));
		loadGradeDetail();
	}
	
	final void initViews(){
		//组班信息修改
		//gradeinfo_set_layout
		gradeInfoSetLayout = (LinearLayout)findViewById(R.id.id_grade_detail_gradeinfo_set_layout);
		gradeInfoSetLayout.setOnClickListener( new GradeInfoSetClickListener(this));

		studentListView = (MyListView)findViewById(R.id.id_grade_detail_listview);
		rowStudentListView = (MyListView)findViewById(R.id.id_grade_detail_row_listview);
		
		gradeNameView = (TextView)findViewById(R.id.id_grade_detail_grade_name);
		classNameView = (TextView)findViewById(R.id.id_grade_detail_class_name);
		classroomNameView = (TextView)findViewById(R.id.id_grade_detail_classroom_name);
		teachersView = (TextView)findViewById(R.id.id_grade_detail_teachers);
		timeView = (TextView)findViewById(R.id.id_grade_detail_time);
		studentCountView = (TextView)findViewById(R.id.id_grade_detail_gradeinfo_student_textview);
		rowStudentCountView = (TextView)findViewById(R.id.id_grade_detail_gradeinfo_student_row_textview);
		studentIndicatorView = findViewById(R.id.id_grade_detail_gradeinfo_student_view);
		rowStudentIndicatorView = findViewById(R.id.id_grade_detail_gradeinfo_student_row_view);
		
		addStudentLayout = (LinearLayout)findViewById(R.id.id_grade_detail_student_add_layout);
		addStudentLayout.setOnClickListener(new StudentAddClickListener(this));
		// The course name is set only here, not in showGradeInfo, and code 101 results do not copy
		// "classname", so edits leave it as loaded.
		classNameView.setText("课程:"+gradeInfo.get("classname"));
		showGradeInfo();
		refreshAdapters();
		initTabListeners();
		// Passing the enrolled header view makes the enrolled tab the starting tab.
		swarpStatus(studentCountView);
	}
	
	private void showGradeInfo(){
		gradeNameView.setText((String)gradeInfo.get("name"));
		classroomNameView.setText("课室:"+gradeInfo.get("classroomname"));
		teachersView.setText("老师:"+StringUtil.joinTeacherNames((List)gradeInfo.get("teachers"), ","));
		timeView.setText(GradeUtils.buildScheduleText(( List )gradeInfo.get("cyclingtimes"),( List )gradeInfo.get("decyclingtimes")));
	}
	
	public void initTabListeners(){
		studentCountView.setOnClickListener( new StudentTabClickListener(this));
		rowStudentCountView.setOnClickListener(new StudentRowTabClickListener(this));
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case 101:
			switch(resultCode){
				case RESULT_OK:
					Map newGradeInfo = (Map)data.getSerializableExtra("gradeinfo");
					if(newGradeInfo!=null){
						// Only these keys are copied; "students", "classname" and the rest keep
						// their loaded values. The screen is redrawn at once and then the detail
						// is reloaded.
						this.gradeInfo.put("name", newGradeInfo.get("name") );
						this.gradeInfo.put("classroomid", newGradeInfo.get("classroomid") );
						this.gradeInfo.put("classroomname", newGradeInfo.get("classroomname") );
						this.gradeInfo.put("classhourtypename", newGradeInfo.get("classhourtypename") );
						this.gradeInfo.put("classhour", newGradeInfo.get("classhour") );
						this.gradeInfo.put("standardstudentlimit", newGradeInfo.get("standardstudentlimit") );
						this.gradeInfo.put("demostudentlimit", newGradeInfo.get("demostudentlimit") );
						this.gradeInfo.put("startdate", newGradeInfo.get("startdate") );
						this.gradeInfo.put("enddate", newGradeInfo.get("enddate") );
						this.gradeInfo.put("cyclingtimes", newGradeInfo.get("cyclingtimes") );
						this.gradeInfo.put("decyclingtimes", newGradeInfo.get("decyclingtimes") );
						this.gradeInfo.put("teachers", newGradeInfo.get("teachers") );
						showGradeInfo();
						loadGradeDetail();
					}
					
				
					break;
				default:
					break;
			}
			break;
		case 102:
			switch(resultCode){
				case RESULT_OK:
					String studentId = data.getStringExtra("studentid");
					String studentName = data.getStringExtra("studentname");
					String customName = data.getStringExtra("customname");
					String mobileNo = data.getStringExtra("mobileno");
					String attendRate = data.getStringExtra("attendrate");
					String classFeeRemain = data.getStringExtra("classfeeremain");
					String startDate = data.getStringExtra("startdate");
					String endDate = data.getStringExtra("enddate");
					Map studentItem = new HashMap();
					// A student added while the queue tab is visible gets status "1" and joins the
					// queue. Otherwise it gets status "0" plus the chosen dates, so splitStudents
					// puts it among the enrolled.
					if(rowStudentListView.getVisibility()==View.VISIBLE){
						studentItem.put("status", "1");
					}else{
						studentItem.put("status", "0");
						studentItem.put("startdate", startDate);
						studentItem.put("enddate", endDate);
					}
					studentItem.put("studentid", studentId);
					studentItem.put("studentname", studentName);
					studentItem.put("customname", customName);
					studentItem.put("mobileno", mobileNo);
					studentItem.put("attendrate", attendRate);
					studentItem.put("classfeeremain", classFeeRemain);
					((List)gradeInfo.get("students")).add(studentItem);
					refreshAdapters();
					break;
				default:
					break;
			}
			break;
		case 103:
			switch (resultCode) {
			case RESULT_OK:
				data.getStringExtra("studentid");
				String startDate = data.getStringExtra("startdate");
				String endDate = data.getStringExtra("enddate");
				// queuedStudents holds the same map objects as gradeInfo's students, so these
				// edits change the source list. Status "0" moves the entry to the enrolled list on
				// the next split; with 3 queued and position 2 chosen, 2 remain queued.
				Map studentItem = (Map)queuedStudents.get(selectedPosition);
				studentItem.put("startdate", startDate);
				studentItem.put("enddate", endDate);
				studentItem.put("status", "0");
				selectedPosition = -1;
				refreshAdapters();
				break;
			default:
				break;
			}
		default:
			break;
		}
	}
	
	
	final void refreshAdapters(){
		// Splitting first gives the adapters fresh lists and updates the tab counts before
		// binding.
		splitStudents((List)gradeInfo.get("students"));
		String className = (String)gradeInfo.get("classname");
		
		GradeStudentAdapter studentAdapter = new GradeStudentAdapter(GradeDetailActivity.this, activeStudents);
		studentAdapter.setOnClickDetailListener(new ActiveStudentItemListener(this));
		studentAdapter.setOnClickDelListener(new ActiveStudentActionListener(this));
		studentListView.setAdapter(studentAdapter);

		GradeStudentQueueAdapter studentsQueueAdapter = new GradeStudentQueueAdapter(GradeDetailActivity.this, queuedStudents, className);
		studentsQueueAdapter.setListener(new QueuedStudentItemListener(this));
		studentsQueueAdapter.setListener(new QueuedStudentActionListener(this));
		studentsQueueAdapter.setListener(new QueuedStudentArrangeListener(this));
		rowStudentListView.setAdapter(studentsQueueAdapter);
	}
	
	/**
	 * Status "1" means queued, and any other value, including none, counts as enrolled. New lists
	 * are made on each call, so adapters built earlier keep the old ones. The enrolled header
	 * shows count over standardstudentlimit, for example "在读学员(3/10)".
	 */
	public void splitStudents(List students){
		activeStudents =  new ArrayList();
		queuedStudents =  new ArrayList();
		for(Object item : students){
			Map m= (Map)item;
			if("1".equals((String)m.get("status"))){
				queuedStudents.add(m);
			}else{
				activeStudents.add(m);
			}
		}
		studentCountView.setText("在读学员("+activeStudents.size()+"/"+gradeInfo.get("standardstudentlimit")+")");
		rowStudentCountView.setText("排队学员("+queuedStudents.size()+")");
	}
	
	public void swarpStatus(View view){
		// Both tabs are reset to a hidden indicator and the base colour, then the chosen one is
		// highlighted. An unknown view id leaves both off and does not change which list is
		// visible.
		studentIndicatorView.setVisibility(View.INVISIBLE);
		rowStudentIndicatorView.setVisibility(View.INVISIBLE);
		studentCountView.setTextColor(getResources().getColor(R.color.color_515567));
		rowStudentCountView.setTextColor(getResources().getColor(R.color.color_515567));
		switch (view.getId()) {
		case R.id.id_grade_detail_gradeinfo_student_textview://学员
			studentIndicatorView.setVisibility(View.VISIBLE);
			studentCountView.setTextColor(getResources().getColor(R.color.color_f26b3e));
			this.studentListView.setVisibility(View.VISIBLE);
			this.rowStudentListView.setVisibility(View.GONE);
			break;
		case R.id.id_grade_detail_gradeinfo_student_row_textview://排队学员
			rowStudentIndicatorView.setVisibility(View.VISIBLE);
			rowStudentCountView.setTextColor(getResources().getColor(R.color.color_f26b3e));
			this.studentListView.setVisibility(View.GONE);
			this.rowStudentListView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		
	}
	
	
	private void loadGradeDetail(){
		String url = RequestUrl.GRADE_LIST_DETAIL.getFullUrl();
		HashMap params= new HashMap();
		params.putAll(App.requestParams);
		params.put("gradeid", gradeId);
		HttpRequest.request(this, url, params, new GradeDetailLoadCallback(this) );
	}
	
	final void saveGrade(){
		String url = RequestUrl.GRADE_MODI_BASE.getFullUrl();
		HashMap params = new HashMap();
		params.putAll(App.requestParams);
		// Takes the id from the intent again rather than from gradeId, using the same "gradeid"
		// key.
		params.put("gradeid", getIntent().getStringExtra("gradeid") );
		params.put("name", gradeInfo.get("name") );
		params.put("classroomid", gradeInfo.get("classroomid") );
		params.put("standardstudentlimit", gradeInfo.get("standardstudentlimit") );
		params.put("demostudentlimit", gradeInfo.get("demostudentlimit") );
		params.put("teachers", gradeInfo.get("teachers") );
		// The whole students list is sent, including queued entries and any local status or date
		// changes.
		params.put("students", gradeInfo.get("students") );
		params.put("startdate", gradeInfo.get("startdate") );
		params.put("enddate", gradeInfo.get("enddate") );
		params.put("cyclingtimes", gradeInfo.get("cyclingtimes") );
		params.put("decyclingtimes", gradeInfo.get("decyclingtimes") );
		
		HttpRequest.request(this, url, params, new GradeSaveCallback(this));
		
	}
	
	
}
