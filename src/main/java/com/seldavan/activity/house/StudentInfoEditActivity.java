/*
 * Edit form for a student, opened with the "customid" and "studentid" extras. onCreate binds the
 * title bar and views, then loadStudentDetail fetches the custom detail. That callback starts
 * loadClassList and fills the fields. The class list callback appends one option per class after a
 * placeholder and only then creates the class picker. The save text posts customid plus the
 * entries of editedFields and closes the screen when the response arrives.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.util.ClassTypeAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.RequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StudentInfoEditActivity extends Activity {
	Map studentDetail;
    String customId;
    String studentId;
    EditText nameEdit;
    EditText nickEdit;
    TextView birthdayEdit;
    TextView sexTextView;
    TextView classTextView;
    Button deleteButton;
    /**
     * Created lazily on the first tap of the sex field and reused on later taps.
     */
    ClassTypeAdapter sexPicker;
    /**
     * Replaced in initViews by a list holding only the placeholder. loadClassList then appends one
     * entry per class.
     */
    List classList = new ArrayList();
    ClassTypeAdapter classPicker;
    List optionList = new ArrayList();
    Map initialFields;
    Map editedFields;
    List classOptions;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_info_edit);
        // getExtras() is dereferenced directly, so the screen needs to be started with extras.
        customId = this.getIntent().getExtras().getString("customid");
        studentId = this.getIntent().getExtras().getString("studentid");
        // initViews must run before loadStudentDetail, so the views exist and classList is seeded
        // before the callbacks use them.
        initTitleBar();
        initViews();
        loadStudentDetail();
    }
    
    private void initViews(){
        nameEdit = (EditText) this.findViewById(R.id.id_student_info_nameedit);
        nickEdit = (EditText) this.findViewById(R.id.id_student_info_nickedit);
        sexTextView = (TextView) this.findViewById(R.id.id_student_info_sextextview);
        // This button only closes the screen; it sends no request.
        deleteButton = (Button) this.findViewById(R.id.id_student_info_edit_del);
        deleteButton.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
						finish();
					}
				}
                );
        // Builds a one-entry list: the "请选择" placeholder with type "0" and an empty value, which
        // stays first in the class picker.
        classList = new ArrayList(){{
        	add(new HashMap(){{
        		put("type", "0");
                put("showtext", "请选择");
                put("value", "");
			}});
        }};
        sexTextView.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sexPicker == null) {
							// The picker is built from the R.array.sex_option strings with the
							// title "性别" and is given sexTextView.
							sexPicker = new ClassTypeAdapter(StudentInfoEditActivity.this,StudentInfoEditActivity.this.getResources().getStringArray(R.array.sex_option),"性别", sexTextView);
						}
						sexPicker.show();
					}
				}
                );
        birthdayEdit = (EditText) this.findViewById(R.id.id_student_info_birthdayedit);
        classTextView = (TextView) this.findViewById(R.id.id_student_info_classtextview);
        classTextView.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
						// The picker exists only after the class list response, so taps before
						// that do nothing.
						if (classPicker != null) {
							classPicker.show();
						}
					}
				}
                );
    }
    
    /**
     * "sex", "nickname", "name" and "birthday" must all be present, because toString on a missing
     * value throws NullPointerException.
     */
    final void fillViews(){
        sexTextView.setText(studentDetail.get("sex").toString());
        nickEdit.setText(studentDetail.get("nickname").toString());
        nameEdit.setText(studentDetail.get("name").toString());
        birthdayEdit.setText(studentDetail.get("birthday").toString());
        String potentialClassName = (String) studentDetail.get("potentialclassname");
        // A null or empty potential class shows the placeholder text.
        classTextView.setText( potentialClassName ==null || potentialClassName.length() == 0 ? "请选择" : potentialClassName.toString());
    }
    
    final void loadClassList(){
        String url = RequestUrl.CLASS_LIST.getFullUrl();
        HashMap paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        HttpRequest.request(this, url, paramMap,new RequestCallBack() {

			@Override
			public void requestAfter(Map<String, Object> responseMap) {
				// The response must contain "beans"; each bean becomes an option such as {id "7",
				// name "A"} giving {"type":"1","showtext":"A","value":"7"}.
				List beans = (List) responseMap.get("beans");
				for(int i=0;i<beans.size();i++){
                    Map bean = (Map) beans.get(i);
                    Map map = new HashMap();
                    map.put("type", "1");
                    map.put("showtext", bean.get("name"));
                    map.put("value", bean.get("id"));
                    classList.add(map);
				}
                // Created after the loop, so the picker sees the placeholder plus every class from
                // this response.
                classPicker = new ClassTypeAdapter(StudentInfoEditActivity.this,classList,"班级", classTextView);
			}
		});
    }
    
    final void saveStudent(){
    	String url = RequestUrl.CUSTOM_MODI.getFullUrl();
        HashMap paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("customid", customId);
        // Added after "customid", so a "customid" key in editedFields would overwrite the one from
        // the intent.
        paramMap.putAll(editedFields);
        HttpRequest.request(this, url, paramMap,new RequestCallBack() {

			@Override
			public void requestAfter(Map<String, Object> responseMap) {
				// Finishes without calling setResult, so the calling screen receives
				// RESULT_CANCELED and only its unconditional detail reload runs.
				StudentInfoEditActivity.this.finish();
			}
		});
    }
    
	public void loadStudentDetail(){
		
        String url = RequestUrl.CUSTOM_LIST_DETAIL.getFullUrl();
        Log.i("url = :", url);
        HashMap paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("customid", customId);
        Log.i("paramMap = :", paramMap.toString());
        HttpRequest.request(this, url, paramMap,new RequestCallBack() {
			
			@Override
			public void requestAfter(Map<String, Object> responseMap) {
				studentDetail = (Map) responseMap.get("student");
				// The class list request starts first, but fillViews runs synchronously inside
				// this callback.
				loadClassList();
				fillViews();
			}
		});
	}
	
    public void initTitleBar(){
        ImageView cancelImage = (ImageView) this.findViewById(R.id.id_fragment_add_cancelBtn);
        cancelImage.setOnClickListener(new 
                OnClickListener() {
					@Override
					public void onClick(View v) {
					finish();
					}
				}
                );
        TextView titleTextView = (TextView) this.findViewById(R.id.id_fragment_add_title_textview);
        titleTextView.setText("学员信息（编辑）");
        TextView addTextView = (TextView) this.findViewById(R.id.id_fragment_add_end_textview);
        addTextView.setOnClickListener(new 
                OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    	saveStudent();
                    }
                }
                );
    }
    

}
