/*
 * Shows a modal dialog that collects a refund amount and a reason for one contract and posts them
 * to the contract-refund endpoint. The constructor builds the whole view tree, so the text setters
 * can be called right after construction. setContractId must be called before the user submits,
 * because its value goes into the request as "id". Submit checks both inputs and parses the
 * amount. On a success response the dialog shows a toast, dismisses itself and notifies the
 * optional RefundOnClickListener; a failure response only shows a toast and leaves the dialog
 * open.
 */
package com.seldavan.util.component.dailog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestJsonListener;
import com.seldavan.util.volley.PostRequestManager;

import org.json.JSONObject;

public class ContractRefundDialog extends Dialog {

    private final BaseActivity activity;

    private TextView classHourTv;

    private TextView classHourRemainTv;

    private TextView giftClassHourTv;

    private TextView giftClassHourRemainTv;

    private EditText refundPriceEt;

    private String contractId;

    private RefundOnClickListener refundClickListener;

    public ContractRefundDialog(@NonNull Context context) {
        super(context);
        // The cast means the dialog must be created from a BaseActivity; any other Context throws
        // ClassCastException here. The activity supplies showToast and is also handed to the
        // request manager and to DialogUtil.
        activity = (BaseActivity) context;
        initView();
    }

    private void initView() {
        // The view is inflated without a parent. DialogUtil.setDialogWidth later reads its layout
        // params, and those exist only after setContentView has attached the view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_refund_contract_layout, null, false);
        EditText id_input_edit = (EditText) view.findViewById(R.id.id_input_edit);
        TextView id_current_num = view.findViewById(R.id.id_current_num);
        classHourTv = view.findViewById(R.id.id_classhour_tv);
        classHourRemainTv = view.findViewById(R.id.id_classhour_remain_tv);
        giftClassHourTv = view.findViewById(R.id.id_gift_classhour_tv);
        giftClassHourRemainTv = view.findViewById(R.id.id_gift_classhour_remain_tv);
        refundPriceEt = view.findViewById(R.id.id_refund_price_et);

        id_input_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the trimmed length out of 100, so "ab  " shows "2/100". Text
                // longer than 100 characters leaves the counter at its last value instead of
                // showing something like "101/100".
                String text = id_input_edit.getText().toString().trim();
                if (text.length() <= 100) {
                    id_current_num.setText(text.length() + "/" + 100);
                }
            }
        });
        view.findViewById(R.id.id_cancle_btn).setOnClickListener(v->onCancelClick(v));
        view.findViewById(R.id.id_submit_btn).setOnClickListener(v->onSubmitClick(id_input_edit, v));

        // The transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Touches outside the dialog are ignored, so it closes only through the cancel button, the
        // back key or a successful refund.
        setCanceledOnTouchOutside(false);
        setContentView(view);
        // This runs after setContentView, which gives the view the layout params that
        // setDialogWidth casts and sizes.
        DialogUtil.setDialogWidth(activity, view);
    }


    private void onCancelClick(View v) {
        dismiss();
    }

    private void onSubmitClick(EditText id_input_edit, View v) {
        // The amount is checked first, then the reason. The first blank field decides which toast
        // appears, and nothing is sent.
        if (StringUtil.isBlank(refundPriceEt.getText().toString())) {
            activity.showToast("请输入退费金额!");
        } else if (StringUtil.isBlank(id_input_edit.getText().toString().trim())) {
            activity.showToast("请输入退费理由!");
        } else {
            // parseFloat throws NumberFormatException on non-numeric text such as "12a", and
            // the user is then asked to enter the amount again.
            float refundPrice;
            try {
                refundPrice = Float.parseFloat(refundPriceEt.getText().toString());
            } catch (NumberFormatException e) {
                activity.showToast("请输入退费金额!");
                return;
            }
            String refundReason = id_input_edit.getText().toString().trim();
                submitRefund(refundPrice, refundReason);
        }

    }

    private void submitRefund(float refundPrice, String refundReason) {
        String url = RequestUrl.CONTRACT_REFUND.getFullUrl();
        // The shared App.requestParams are copied into a new ArrayMap, so the three refund fields
        // go into this request only and the shared map stays unchanged.
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("id", contractId);
        // The price is sent as the parsed float; for example, typing "99.5" sends 99.5.
        argMap.put("price", refundPrice);
        argMap.put("content", refundReason);
        PostRequestManager.post(activity, url, argMap, true, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // JsonUtils.isSuccess decides the outcome. Only on success is the dialog closed
                // and the listener told; after a failure, the typed amount and reason stay in
                // place for another try.
                if (JsonUtils.isSuccess(jsonObject)){
                    activity.showToast("退费成功!");
                    // The isShowing check covers the case where the dialog was already closed
                    // before the response arrived.
                    if (ContractRefundDialog.this.isShowing()) {
                        ContractRefundDialog.this.dismiss();
                    }
                    if (refundClickListener != null) {
                        refundClickListener.onRefund();
                    }
                }else {
                    activity.showToast("退费失败!");
                }
            }

            @Override
            public void onError(VolleyError volleyError) {

            }
        });
    }

    /**
     * The id is put into the request map as "id" without any check, so it must be set before
     * submit.
     */
    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setClassHourTv(CharSequence classhour) {
        classHourTv.setText(classhour);
    }

    public void setClassHourRemainTv(CharSequence classhourremain) {
        classHourRemainTv.setText(classhourremain);
    }

    public void setGiftClassHourTv(CharSequence giftclasshour) {
        giftClassHourTv.setText(giftclasshour);
    }

    public void setGiftClassHourRemainTv(CharSequence giftclasshourremain) {
        giftClassHourRemainTv.setText(giftclasshourremain);
    }

    /**
     * Fills the amount field with a whole number, for example 250 becomes "250". The user can edit
     * it, and whatever text is in the field at submit time is what gets parsed.
     */
    public void setRefundPrice(int feeremain) {
        refundPriceEt.setText(feeremain + "");
    }

    /**
     * The caller implements this to react to a successful refund; it runs after the dialog has
     * been dismissed.
     */
    public interface RefundOnClickListener {
        void onRefund();
    }

    public void setRefundClickListener(RefundOnClickListener refundOnClickListener) {
        this.refundClickListener = refundOnClickListener;
    }
}
