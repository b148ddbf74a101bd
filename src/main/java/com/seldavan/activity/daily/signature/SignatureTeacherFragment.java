/*
 * Lists the teachers of one calendar class and lets staff sign each one in or undo it.
 * onCreateView reads calendarclassid from the arguments and calls requestClassData. The response
 * fills dataList and the signed teacher count, sets the teacher tab label in the host activity and
 * rebuilds the adapter. A row's signature button picks the sign or unsign endpoint from the row's
 * current state, posts it and reloads the class on success. Failed requests are silently ignored.
 */
package com.seldavan.activity.daily.signature;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.SignatureTeacherAdapter;
import com.seldavan.activity.controller.slide.TitleFragment;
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

public class SignatureTeacherFragment extends TitleFragment {

    MyListView id_signature_teacher_listview;
    List<Map<String, Object>> dataList;
    /**
     * Starts at "0" and is replaced by the server's teacher count, which is shown as the label's
     * numerator.
     */
    String signatureteachercount = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_signature_teacher, container, false);
        id_signature_teacher_listview = (MyListView) view.findViewById(R.id.id_signature_teacher_listview);
        // An arguments Bundle holding calendarclassid is required before the first request.
        calendarclassid = getArguments().getString("calendarclassid");
        requestClassData();
        return view;
    }

    String calendarclassid;

    private void requestClassData() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_STAFF.getFullUrl();
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(App.requestParams);
        paramsMap.put("calendarclassid", calendarclassid);
        IPostRequest.postJson(getActivity(), url, paramsMap, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Returning when the fragment has detached avoids touching getActivity and views
                // that no longer exist.
                if (getActivity() == null) {
                    return;
                }
                // The teachers key gets the four fields to take from each teacher, and the count
                // keys are mapped to their own names.
                Map<String, Object> keyMap = new HashMap<>();
                List<String> keyList = new ArrayList<>();
                keyList.add("teacherid");
                keyList.add("mobileno");
                keyList.add("teachername");
                keyList.add("teachersignature");
                keyMap.put("teachers", keyList);
                keyMap.put("signaturestudentcount", "signaturestudentcount");
                keyMap.put("signatureteachercount", "signatureteachercount");
                Map<String, Object> map = JsonUtils.extractMap(result, keyMap);
                dataList = (List<Map<String, Object>>) map.get("teachers");
                // Only the teacher count is used here.
                signatureteachercount = (String) map.get("signatureteachercount");
                // Both calls read only dataList, so setting the label before building the list is
                // safe.
                initSwapBtn();
                System.out.println(dataList);
                initListView();
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

    public void initSwapBtn() {
        // The label must be in the host activity's layout. For example, 2 signed teachers out of 3
        // rows gives 老师(2/3); a null or empty list gives (0/0).
        TextView teacherBtn = (TextView) getActivity().findViewById(R.id.id_teacher_textview);
        if (dataList == null || dataList.size() == 0) {
            teacherBtn.setText("老师" + "(0/0)");
        } else {
            teacherBtn.setText("老师" + "(" + signatureteachercount + "/" + dataList.size() + ")");
        }
    }

    public void initListView() {
        SignatureTeacherAdapter adapter = new SignatureTeacherAdapter(getActivity(), dataList);
        SignatureTeacherAdapter.SignatureButton callBack = new SignatureTeacherAdapter.SignatureButton() {
            @Override
            public void callBack(int position) {
                // position lines up with dataList, because the adapter was built from this same
                // list.
                Map<String, Object> map = dataList.get(position);
                String teacherid = (String) map.get("teacherid");
                String teachersignature = (String) map.get("teachersignature");
                String url;
                // "0" means not signed, so the tap signs in. Any other value, including null for a
                // missing field, sends the unsign request.
                if ("0".equals(teachersignature)) {
                    url = RequestUrl.SIGNATURE_TEACHER_SIGN.getFullUrl();
                } else {
                    url = RequestUrl.SIGNATURE_TEACHER_UNSIGN.getFullUrl();
                }
                requestSignature(url, teacherid);
            }
        };
        adapter.setSignatureButton(callBack);
        id_signature_teacher_listview.setAdapter(adapter);
    }

    public void requestSignature(String url, String teacherid) {
        // The shared parameters are copied so that adding the class and teacher ids does not
        // change App.requestParams.
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.putAll(App.requestParams);
        paramsMap.put("calendarclassid", calendarclassid);
        paramsMap.put("teacherid", teacherid);
        IPostRequest.postJson(getActivity(), url, paramsMap, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Reloading the whole class after a change updates every row's state and the tab
                // label together.
                requestClassData();
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }
}
