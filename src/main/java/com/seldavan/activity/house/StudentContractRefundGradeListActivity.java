/*
 * Shows the classes tied to one contract that is being refunded, and lets the user start the
 * refund for that contract. The student and contract ids come from the launching intent in
 * onCreate. The class list is fetched again on every onResume. Tapping a row opens that class's
 * detail screen, and a row's modify action opens contract selection without waiting for a result.
 * The refund button shows a dialog that is built once from the intent's class-hour and fee extras
 * and closes this screen when a refund is made.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.StudentGradeListAdapter;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.databinding.ActivityStudentContractRefundGradeListBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.dailog.ContractRefundDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 退费合同的班级列表
 */
public class StudentContractRefundGradeListActivity extends BaseActivity<ActivityStudentContractRefundGradeListBinding>{
    private final StudentGradeListAdapter gradeAdapter = new StudentGradeListAdapter(context);
    private String studentId;
    private String contractId;
    /**
     * Created on the first button press and reused afterwards, so the intent values are copied
     * into it only once.
     */
    private ContractRefundDialog refundDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.studentId = getIntent().getStringExtra("studentId");
        this.contractId = getIntent().getStringExtra("contractId");
        this.setupTitleOnly("退费合同班级列表");

        initListView();
        this.binding.idContractRefundGradeBtn.setOnClickListener(v -> onRefundBtnClick(v));
    }

    private void onRefundBtnClick(View v){
        // 显示退费弹窗
        showRefundDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list whenever the user comes back from the detail or
        // contract-selection screens.
        loadGradeList();
    }

    private void initListView() {
        // The position that reaches openSignContract is the adapter row index passed to this
        // listener.
        gradeAdapter.setModiClickListener(position -> openSignContract(position));
        this.binding.idContractRefundGradeListview.setAdapter(gradeAdapter);
        this.binding.idContractRefundGradeListview.setOnItemClickListener((parent, view, position, id) -> onGradeItemClick(parent, view, position, id));
    }

    private void openSignContract(int position) {
        Intent intent = new Intent(context, SelectSignContractActivity.class);
        intent.putExtra("studentid", studentId);
        // Each adapter row is a map read by key; toString throws if the row has no "contractid" or
        // "classid" value.
        intent.putExtra("selectid", gradeAdapter.getItem(position).get("contractid").toString());
        intent.putExtra("classid", gradeAdapter.getItem(position).get("classid").toString());
        // The position is passed along, but startActivity returns no result to this screen, so it
        // is not read back here.
        intent.putExtra("position", position);
        startActivity(intent);
    }

    private void onGradeItemClick(AdapterView<?> parent, View view, int position, long id){

        // Rows are looked up by the ListView position, which matches the adapter index only while
        // the list has no header views.
        String gradeId = gradeAdapter.getItem(position).get("gradeid").toString();
        Intent intent = new Intent(context, GradeDetailNewActivity.class);
        intent.putExtra("gradeid", gradeId);
        startActivity(intent);
    }

    private void loadGradeList() {
        String url = RequestUrl.GRADE_LIST_GRADE_IN_USE_BY_CONTRACT_ID.getFullUrl();
        // The shared App.requestParams are copied into a new map, so adding contractid does not
        // change them for other requests.
        final ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("contractid", contractId);
        PostRequestManager.post(context, url, argMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                final RespCodeAndMsg resp = handleResponse(result);
                // A code of 0 replaces the list with the returned data; any other code shows the
                // server message and leaves the old rows in place.
                if (resp.getCode() == 0) {
                    gradeAdapter.setData(JsonUtils.getDataList(result));
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void showRefundDialog(){
        if (refundDialog == null){
            refundDialog = new ContractRefundDialog(context);
            refundDialog.setContractId(contractId);

            // Missing extras reach the dialog as null.
            refundDialog.setClassHourTv(getIntent().getCharSequenceExtra("classhour"));
            refundDialog.setClassHourRemainTv(getIntent().getCharSequenceExtra("classhourremain"));
            refundDialog.setGiftClassHourTv(getIntent().getCharSequenceExtra("giftclasshour"));
            refundDialog.setGiftClassHourRemainTv(getIntent().getCharSequenceExtra("giftclasshourremain"));
            // The remaining fee is 0 when the launching intent did not supply it.
            refundDialog.setRefundPrice(getIntent().getIntExtra("feeremain", 0));
            // After a refund the screen finishes, because its classes belong to a contract that
            // has just been refunded.
            refundDialog.setRefundClickListener(this::finish);
        }
        refundDialog.show();
    }
}
