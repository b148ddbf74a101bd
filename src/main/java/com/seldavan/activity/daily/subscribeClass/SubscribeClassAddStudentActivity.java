/*
 * Adds one student to a booked class session, using the session map passed in as the "dataMap"
 * extra. Picking a student (request 100) starts a contract lookup that preselects that student's
 * first returned contract. The contract picker (request 101) can replace that choice. The "完成"
 * title action stays disabled until both a student id and a contract id are set. It is re-checked
 * after every activity result and after the lookup replies. On submit, the session id, student and
 * contract are posted, and the screen closes when the response code is 0.
 */
package com.seldavan.activity.daily.subscribeClass;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.SelectSignContractActivity;
import com.seldavan.activity.util.ChooseStudentActivity;
import com.seldavan.databinding.ActivitySubscribeClassAddStudentBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SubscribeClassAddStudentActivity extends BaseActivity<ActivitySubscribeClassAddStudentBinding> {

    /**
     * Session data from the caller; the keys read are id, classid, gradeid and students, so the
     * chooser, lookup and submit all depend on it being present.
     */
    private Map<String, Object> dataMap;
    private String studentId;
    private String contractId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataMap = (Map<String, Object>) getIntent().getSerializableExtra("dataMap");
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results change the selection, but updateConfirmState below runs for every
        // result, cancelled ones included.
        if(resultCode == RESULT_OK) {
            if(requestCode == 100) {
                studentId = data.getStringExtra("studentid");
                binding.idStudentTv.setText(data.getStringExtra("studentname"));
                // Picking a new student clears the earlier contract; the lookup then selects the
                // new student's first contract, if there is one.
                contractId = null;
                binding.idContractTv.setText("");
                loadContractForStudent();
            } else if(requestCode == 101) {
                // This local map shadows the field and holds the picked contract, of which only id
                // and productname are read.
                Map<String, Object> dataMap = (Map<String, Object>) data.getSerializableExtra("contract");
                contractId = (String) dataMap.get("id");
                binding.idContractTv.setText((String) dataMap.get("productname"));
            }
        }
        updateConfirmState();
    }

    private void initViews() {
        setupTitleWithRightText("添加约课学员", "完成", view -> onSubmitClick(view));

        // Starts disabled because neither studentId nor contractId is set yet.
        setConfirmEnabled(false);
        binding.idChooseStudentLayout.setOnClickListener(view -> onChooseStudentClick(view));
        binding.idChooseContractLayout.setOnClickListener(view -> onChooseContractClick(view));
    }

    private void onSubmitClick(View view) {
        submitAddStudent();
    }

    private void onChooseStudentClick(View view) {
        openStudentChooser();
    }

    private void onChooseContractClick(View view) {
        openContractSelector();
    }

    private void openStudentChooser() {
        Intent intent = new Intent(context, ChooseStudentActivity.class);
        intent.putExtra("studenttype", 1);
        // Hands the chooser the session's current students list as removelist and its gradeid,
        // with studenttype 1.
        intent.putExtra("removelist", (Serializable) dataMap.get("students"));
        intent.putExtra("gradeid", (String) dataMap.get("gradeid"));
        startActivityForResult(intent, 100);
    }

    private void openContractSelector() {
        Intent intent = new Intent(context, SelectSignContractActivity.class);
        intent.putExtra("studentid", studentId);
        // contractId may still be null here if no contract has been chosen or found.
        intent.putExtra("selectid", contractId);
        intent.putExtra("classid", (Serializable) dataMap.get("classid"));
        startActivityForResult(intent, 101);
    }

    private void updateConfirmState() {
        // Both ids must be non-blank; for example, a student picked whose lookup returned no
        // contracts keeps the button disabled.
        setConfirmEnabled(!StringUtil.isBlank(studentId) && !StringUtil.isBlank(contractId));
    }

    private void submitAddStudent() {
        // 请求参数
        String url = RequestUrl.BOOK_CALENDAR_CLASS_STUDENTADD.getFullUrl();
        // Starts from a copy of the shared App.requestParams, so the keys added below do not
        // change the shared map.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("bookcalendarclassid", dataMap.get("id"));
        paraMap.put("studentid", studentId);
        paraMap.put("contractid", contractId);
        // The submitted studenttype is 0, unlike the 1 sent to the student chooser.
        paraMap.put("studenttype", 0);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg respCodeAndMsg = handleResponse(jsonObject);
                // Code 0 means success; any other code keeps the screen open and shows the server
                // message.
                if(respCodeAndMsg.getCode() == 0) {
                    finish();
                }
                else {
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    private void setConfirmEnabled(boolean enable) {
        topRightView.setEnabled(enable);
        // The orange color marks the enabled state and the brown color the disabled state, so the
        // text color always follows the enabled flag.
        topRightText.setTextColor(getResources().getColor(enable ? R.color.color_f39019 : R.color.color_96643e));
    }

    private void loadContractForStudent() {
        // 请求参数
        String url = RequestUrl.CONTRACT_LIST_FOR_USE.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("studentid", studentId);
        paraMap.put("classid", dataMap.get("classid"));
        PostRequestManager.post(this, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg respCodeAndMsg = handleResponse(jsonObject);
                if (respCodeAndMsg.getCode() == 0) {
                    List<Map<String, Object>> dataList = JsonUtils.getDataList(jsonObject);
                    // An empty list leaves contractId null (it was cleared before the lookup), so
                    // the user must pick a contract by hand.
                    if (CollectionUtils.isNotEmpty(dataList)) {
                        Map<String, Object> contract = dataList.get(0);
                        contractId = (String) contract.get("id");
                        binding.idContractTv.setText((String) contract.get("productname"));
                        // A contract whose isfit is anything but 1 is still selected; the dialog
                        // only warns that it does not match the chosen course.
                        if ((int) contract.get("isfit") != 1) {
                            new SimpleWarningDialog(SubscribeClassAddStudentActivity.this)
                                    .showWarning(null, "合同适用课程与当前所选课程不一致！");
                        }
                    }
                } else {
                    showToast(respCodeAndMsg.getMsg());
                }
                // Runs after both the success and error branches, so the button always reflects
                // whatever contract the lookup left in place.
                updateConfirmState();
            }
        });
    }

}
