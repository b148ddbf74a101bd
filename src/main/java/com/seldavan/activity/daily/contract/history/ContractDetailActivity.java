/*
 * Shows one contract fetched by id and lets a user with the contract-delete right void it with a
 * written reason. onCreate reads the id, checks the right once, binds views and listeners, then
 * calls loadDetail, whose reply goes to ContractDetailCallback. fillDetail turns a detail map into
 * the views. Voiding starts from the revoke button and goes through showCancelDialog;
 * cancelContract posts the reason with the id, and its reply goes to CancelContractCallback.
 */
package com.seldavan.activity.daily.contract.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ContractDetailActivity extends BaseActivity {

    private Context context;
    private TextView titleView, codeView,
            startTimeView, endTimeView, productNameView, moneyView, timeView,
            getTimeView, getRemarkView, remarkView, reasonView;
    private Button revokeButton;
    private RelativeLayout revokeStatusLayout;
    private View revokeReasonLayout, statusView;
    private String contractId;
    /**
     * Set once in onCreate. fillDetail uses it to decide whether an active contract shows the
     * revoke button, so a change in rights is not seen until the screen is recreated.
     */
    private boolean canDelete;
    Map detail;
    LinearLayout loadingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_detail);
        context = this;
        // Set before any exit, so the caller always gets RESULT_OK with an empty Intent.
        setResult(Activity.RESULT_OK, new Intent());
        contractId = getIntent().getStringExtra("id");

        canDelete = UserRightUtil.hasRight(FunctionCodeUtil.right_contract_del.getCode());

        initViews();
        bindListeners();
        // initViews must run before loadDetail, which shows loadingLayout at once, and before any
        // fillDetail call, which writes into the views found there.
        loadDetail();
    }

    /**
     * 初始化控件
     */
    private void initViews(){
        setupTitleOnly("合同详情");
        revokeButton = (Button) findViewById(R.id.id_contract_revoke_btn);
        revokeReasonLayout = findViewById(R.id.id_contract_revoke_reason_layout);
        revokeStatusLayout = (RelativeLayout) findViewById(R.id.id_contract_isrevoke_layout);
        titleView = (TextView) findViewById(R.id.id_top_tv);
        codeView = (TextView) findViewById(R.id.id_contract_code_tv);
        startTimeView = (TextView) findViewById(R.id.id_contract_start_time_tv);
        endTimeView = (TextView) findViewById(R.id.id_contract_end_time_tv);
        productNameView =  (TextView) findViewById(R.id.id_contract_product_name_tv);
        moneyView =  (TextView) findViewById(R.id.id_contract_money_tv);
        timeView= (TextView) findViewById(R.id.id_contract_time_tv);
        getTimeView= (TextView) findViewById(R.id.id_contract_get_time_tv);
        getRemarkView= (TextView) findViewById(R.id.id_contract_get_remark_tv);
        remarkView = (TextView) findViewById(R.id.id_contract_remark_tv);
        reasonView= (TextView) findViewById(R.id.id_contract_reason_str_tv);
        statusView=  findViewById(R.id.id_view);
        loadingLayout = (LinearLayout) findViewById(R.id.loading_layout);
    }

    @Override
    protected void setupBackButton() {
        setLeftImageResource(R.mipmap.ic_title_back);
        setLeftClickListener(new ContractDetailBackListener(this));
    }

    /**
     * 绑定监听器
     */
    private void bindListeners()
    {
        revokeButton.setOnClickListener(new RevokeClickListener(this));
    }

    final void showCancelDialog() {
        // Builds the reason dialog. The text watcher gets the input and the counter view, both
        // button listeners receive the dialog itself, and touches outside the dialog do not
        // dismiss it.
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancle_contract_layout, null, false);
        EditText inputEdit = (EditText) view.findViewById(R.id.id_input_edit);
        TextView currentNumView = (TextView) view.findViewById(R.id.id_current_num);
        Button cancleBtn = (Button) view.findViewById(R.id.id_cancle_btn);
        Button submitBtn = (Button) view.findViewById(R.id.id_submit_btn);
        inputEdit.addTextChangedListener(new CancelReasonTextWatcher(this, inputEdit, currentNumView));
        cancleBtn.setOnClickListener(new CancelDialogCancelListener(this,dialog));
        submitBtn.setOnClickListener(new CancelDialogSubmitListener(this,inputEdit,dialog));
        dialog.setCanceledOnTouchOutside(false);
        // An empty BitmapDrawable replaces the window's default background, so only the inflated
        // layout is drawn.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // setContentView comes after show(), and DialogUtil.setDialogWidth runs last, once the view is
        // attached.
        dialog.show();
        dialog.setContentView(view);
        DialogUtil.setDialogWidth(this, view);
    }

    /**
     * Shows loadingLayout, then posts the contract id and the reason text (as content) to the
     * cancel URL. Shared parameters go in first, so id and content replace any same-named shared
     * keys.
     */
    void cancelContract(String cancleContent) {
        loadingLayout.setVisibility(View.VISIBLE);
        String requrl = RequestUrl.CONTRACT_CANCEL.getFullUrl();
        Map paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("id", contractId);
        paramMap.put("content", cancleContent);
        HttpRequest.request(context, requrl, paramMap, false, new CancelContractCallback(this));
    }

    /**
     * Shows loadingLayout, then requests the contract by id from the detail URL.
     */
    final void loadDetail() {
        loadingLayout.setVisibility(View.VISIBLE);
        String requrl = RequestUrl.CONTRACT_LIST_DETAIL.getFullUrl();
        Map paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("id", contractId);
        HttpRequest.request(context, requrl, paramMap, false, new ContractDetailCallback(this));

    }

    /**
     * Every listed value is cast to String. A value of another type in the map throws
     * ClassCastException at its cast, while a missing key just yields null.
     */
    void fillDetail(Map result){
        String studentName = (String) result.get("studentname");
        String birthday = (String) result.get("birthday");
        String contractNo = (String) result.get("contractno");
        String contractStatus = (String) result.get("contractstatus");//合同状态：1 已作废
        String startTime = (String) result.get("startdate");
        String endTime = (String) result.get("enddate");
        String productName = (String) result.get("productname");
        String money = (String) result.get("dealprice");
        String getClassHour = (String) result.get("classhour");
        String giveClassHour = (String) result.get("classhourbonus");
        String remark = (String) result.get("content");//备注
        String getRemark = (String) result.get("bonuscontent");//赠送备注
        String cancelReason = (String) result.get("cancelcontent");//作废原因

        // The age text is added only when birthday is not blank. For a student named A whose
        // birthday gives the age text X, the title reads "A (X)"; with a blank birthday it reads
        // just "A".
        String birthdayStr="";
        if(!StringUtil.isBlank(birthday)){
            birthdayStr=DateFormatUtil.getAgeMsg(birthday);
        }
        titleView.setText(studentName + (StringUtil.isBlank(birthdayStr)?"":" ("+birthdayStr+")"));
        codeView.setText(contractNo);
        startTimeView.setText(DateFormatUtil.convertDateFormat(startTime, "yyyyMMdd", "yyyy-MM-dd"));
        endTimeView.setText(DateFormatUtil.convertDateFormat(endTime,"yyyyMMdd","yyyy-MM-dd"));
        productNameView.setText(productName);
        // The price gets a ¥ prefix with no formatting, so a null dealprice shows as ¥null.
        moneyView.setText("¥" + money);
        timeView.setText(StringUtil.formatNumber(getClassHour));
        getTimeView.setText(StringUtil.formatNumber(giveClassHour));
        // Blank bonus remarks and blank remarks both show as --.
        getRemarkView.setText(StringUtil.isBlank(getRemark)? "--" : getRemark);
        remarkView.setText(StringUtil.isBlank(remark) ? "--" : remark);

        // Status "1" marks a voided contract: it gets the color_f39019 accent, the revoke button
        // is hidden, and the voided badge and reason are shown. Any other value, including null,
        // counts as active: it gets the color_70bf41 accent, the badge and reason are hidden, and
        // the revoke button shows only when canDelete is true.
        if("1".equals(contractStatus)){
            statusView.setBackgroundColor(getResources().getColor(R.color.color_f39019));
            titleView.setTextColor(getResources().getColor(R.color.color_f39019));
            revokeButton.setVisibility(View.GONE);
            revokeStatusLayout.setVisibility(View.VISIBLE);
            revokeReasonLayout.setVisibility(View.VISIBLE);
            reasonView.setText(cancelReason);
        }else{
            statusView.setBackgroundColor(getResources().getColor(R.color.color_70bf41));
            titleView.setTextColor(getResources().getColor(R.color.color_70bf41));
            if(canDelete){
                revokeButton.setVisibility(View.VISIBLE);
            }else{
                revokeButton.setVisibility(View.GONE);
            }
            revokeStatusLayout.setVisibility(View.GONE);
            revokeReasonLayout.setVisibility(View.GONE);
        }
    }
}
