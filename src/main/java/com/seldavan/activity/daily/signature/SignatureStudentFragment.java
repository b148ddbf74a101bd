/*
 * Lists the students of one calendar class and lets staff sign each one in or undo it.
 * onCreateView reads calendarclassid and classname from the arguments and calls requestClassData.
 * The response fills dataList and the signed count, rebuilds the list adapter and updates the
 * student tab label in the host activity. A row's signature button posts a sign or unsign request
 * based on the row's current state and reloads the whole class on success. The detail button opens
 * that student's info screen. Failed requests are ignored, so the list stays as it was.
 */
package com.seldavan.activity.daily.signature;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.SignatureStudentAdapter;
import com.seldavan.activity.controller.slide.TitleFragment;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SignatureStudentFragment extends TitleFragment {

    MyListView id_signature_student_listview;
    List<Map<String, Object>> dataList;
    /**
     * Starts at "0" and is replaced by the server's value; it is the numerator in the tab label.
     */
    String signaturestudentcount = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_student, container, false);
        id_signature_student_listview=(MyListView)view.findViewById(R.id.id_signature_student_listview);
        // The fragment must be created with an arguments Bundle. calendarclassid has to be read
        // before requestClassData, because the request sends it.
        calendarclassid = getArguments().getString("calendarclassid");
        classname=getArguments().getString("classname");
        System.out.println("===========================calendarclassid"+calendarclassid+"=================classname"+classname);
        requestClassData();
        return view;
    }

    String calendarclassid;
    String classname;
    private void requestClassData() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_STAFF.getFullUrl();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(App.requestParams);
        paramsMap.put("calendarclassid", calendarclassid);
        IPostRequest.postJson(getActivity(), url, paramsMap, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The response can arrive after the fragment has detached; returning early avoids
                // touching an activity and views that are gone.
                if (getActivity() == null) {
                    return;
                }
                // keyMap tells extractMap what to pull from the response. The students key gets a
                // list of field names to take from each student, and each count key is mapped to
                // its own name.
                Map<String, Object> keyMap = new HashMap<>();
                List<String> keyList = new ArrayList<>();
                keyList.add("studentid");
                keyList.add("studentname");
                keyList.add("studenttype");
                keyList.add("studentsignature");
                keyList.add("leavestatus");
                keyList.add("classfee");
                keyList.add("gradestatus");
                keyList.add("sex");
                keyList.add("birthday");
                keyMap.put("students", keyList);
                keyMap.put("signaturestudentcount", "signaturestudentcount");
                keyMap.put("signatureteachercount", "signatureteachercount");
                Map<String, Object> map = JsonUtils.extractMap(result, keyMap);
                // The students entry is read back as a list of per-student maps holding those
                // fields.
                dataList = (List<Map<String, Object>>) map.get("students");
                // This fragment uses only the student count.
                signaturestudentcount = (String) map.get("signaturestudentcount");
                System.out.println(dataList);
                // The adapter is rebuilt on every response, so the rows always show the latest
                // sign states.
                initListView();
                initSwapBtn();
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

    /**
     * The label is looked up in the host activity, not in this fragment's view, so the activity
     * layout must contain it. It reads signed/total; for example, 3 signed out of 12 rows gives
     * 学员(3/12). A null or empty list shows (0/0) whatever the count says.
     */
    public void initSwapBtn(){
        TextView teacherBtn=(TextView)getActivity().findViewById(R.id.id_student_textview);
        if(dataList==null||dataList.size()==0){
            teacherBtn.setText("学员"+"(0/0)");
        }else{
            teacherBtn.setText("学员"+"("+signaturestudentcount+"/"+dataList.size()+")");
        }
    }

    public void initListView() {
        SignatureStudentAdapter adapter = new SignatureStudentAdapter(getActivity(), dataList);

        SignatureStudentAdapter.SignatureButton callBack = new SignatureStudentAdapter.SignatureButton() {
            @Override
            public void callBack(int position) {
                // position indexes the same dataList the adapter was built with, so the two match
                // until the next reload replaces both.
                Map<String, Object> map = dataList.get(position);
                String studentid = (String) map.get("studentid");
                String studentsignature = (String) map.get("studentsignature");
                String url;
                // "0" means not yet signed, so the tap signs in. Any other value, including a
                // missing field read as null, sends the unsign request.
                if ("0".equals(studentsignature)) {
                    url = RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl();
                } else {
                    url = RequestUrl.SIGNATURE_STUDENT_UNSIGN.getFullUrl();
                }
                requestSignature(url, studentid);
            }
        };
        adapter.setSignatureButton(callBack);
        adapter.setStudentDetailButton(new SignatureStudentAdapter.SignatureButton() {
            @Override
            public void callBack(int position) {
                Map<String, Object> map = dataList.get(position);
                String studentid = (String) map.get("studentid");
                String studentname = (String) map.get("studentname");
                // The extras carry the class and student identity to the info screen.
                Intent intent = new Intent(getActivity(), CustomStudentInfoActivity.class);
                intent.putExtra("calendarclassid", calendarclassid);
                intent.putExtra("classname", classname);
                intent.putExtra("studentid", studentid);
                intent.putExtra("studentname", studentname);
                startActivity(intent);
            }
        });
        id_signature_student_listview.setAdapter(adapter);
    }

    //点击移除、签到触发请求
    public void requestSignature(String url, String studentid){
        // Copying App.requestParams into a new map leaves the shared parameters untouched while
        // the per-request keys are added.
        HashMap<String, String> paramsMap = new HashMap<>(App.requestParams);
        paramsMap.put("calendarclassid", calendarclassid);
        paramsMap.put("studentid", studentid);
        IPostRequest.postJson(getActivity(), url, paramsMap, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // A full reload after each change refreshes both the row states and the counts in
                // the tab label, instead of patching a single row.
                requestClassData();
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }
}
