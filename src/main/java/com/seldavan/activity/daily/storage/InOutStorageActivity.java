/*
 * Screen for one stock operation on a single goods item, chosen by the integer storageType extra:
 * modes 1 and 3 take stock in, 2 and 4 send it out, 5 cancels a whole receipt and 6 cancels part
 * of an issue. onCreate reads the extras and calls configureViews, which relabels the form, hides
 * fields and bounds the quantity stepper for the mode. It then calls loadGoodsDetail, which
 * fetches the item by code, stores its gid and prefills the prices. The student and reason choices
 * come back through onActivityResult into a field and text views. On confirm, submitByType routes
 * to one of four submit methods; each copies the shared request params, adds form values, checks
 * that a reason is set and posts, and a zero response code closes the screen.
 */
package com.seldavan.activity.daily.storage;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.util.ChooseStudentActivity;
import com.seldavan.databinding.ActivityInOutStorageBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.textWatcher.DecimalInputTextWatcher;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class InOutStorageActivity extends BaseActivity<ActivityInOutStorageBinding> {

    /**
     * Operation mode from the intent, or -1 when the extra is absent. It drives configureViews,
     * fillGoodsDetail and submitByType; no case matches -1, so such a screen keeps its default
     * labels and confirm sends nothing.
     */
    private int storageType;
    /**
     * Goods code from the intent, used only as the lookup key in loadGoodsDetail.
     */
    private String goodsCode;
    /**
     * Server id of the goods, set only when the detail request succeeds. The in and out submits
     * send it, so it is null if confirm is pressed before that response arrives.
     */
    private String goodsId;
    /**
     * Set from the student picker result and sent with out requests only when it is not blank.
     */
    private String targetStudentId;
    /**
     * Existing operation record passed in by the caller; only modes 5 and 6 read its count,
     * cancelrecords and oid entries.
     */
    private Map<String,Object> record;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        storageType = getIntent().getIntExtra("storageType",-1);
        goodsCode = getIntent().getStringExtra("code");
        record = (Map<String, Object>)getIntent().getSerializableExtra("record");
        // configureViews runs first, so the values prefilled later by the async detail response
        // land on fields already labelled and hidden for the mode.
        configureViews();
        loadGoodsDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no data, so data is read only on RESULT_OK. Request code 1
        // matches openChooseStudent and 2 matches openReasonPicker.
        if (resultCode==RESULT_OK) {
            if (requestCode==1) {//选学生结果回传
                // The id is kept for the out request while only the name is shown.
                targetStudentId = data.getStringExtra("studentid");
                binding.storageTargetStudentTv.setText(data.getStringExtra("studentname"));
            }else if (requestCode==2) {//原因结构回传
                binding.storageReasonTv.setText(data.getStringExtra("reason"));
            }
        }
    }

    /**
     * Sets the title, labels and visibility for each mode, then wires the listeners that every
     * mode shares.
     */
    private void configureViews() {
        switch (storageType) {
            // Modes 1 and 3 differ only in their title. The student row is hidden because only out
            // requests send studentid.
            case 1:
                setupTitleOnly("商品入库");
                binding.storageCountHintTv.setText("入库数量");
                binding.storageCountTipsTv.setText("");
                binding.storageActualPriceHintTv.setText("实际入库价");
                binding.storageTargetStudentLayout.setVisibility(View.GONE);
                binding.storageTargetStudentSeparator.setVisibility(View.GONE);
                break;

            // Out modes keep the student row. The count tip is left for fillGoodsDetail to fill
            // with the balance.
            case 2:
                setupTitleOnly("商品出库");
                binding.storageCountHintTv.setText("出库数量");
                binding.storageActualPriceHintTv.setText("实际出库价");
                break;

            case 3:
                setupTitleOnly("扫码入库");
                binding.storageCountHintTv.setText("入库数量");
                binding.storageCountTipsTv.setText("");
                binding.storageActualPriceHintTv.setText("实际入库价");
                binding.storageTargetStudentLayout.setVisibility(View.GONE);
                binding.storageTargetStudentSeparator.setVisibility(View.GONE);
                break;

            case 4:
                setupTitleOnly("扫码出库");
                binding.storageCountHintTv.setText("出库数量");
                binding.storageActualPriceHintTv.setText("实际出库价");
                break;

            case 5:
                setupTitleOnly("入库撤销");
                binding.storageCountHintTv.setText("入库撤销数量");
                binding.storageCountTipsTv.setText("（只能整批撤销）");
                binding.storageTargetStudentLayout.setVisibility(View.GONE);
                binding.storageTargetStudentSeparator.setVisibility(View.GONE);
                binding.storageActualPriceLayout.setVisibility(View.GONE);
                binding.storageActualPriceSeparator.setVisibility(View.GONE);
                // Value, min and max all equal the record count, so the stepper cannot move; for
                // example, a receipt of 12 stays fixed at 12. A missing count becomes 0.
                int count = (int)record.getOrDefault("count",0);
                binding.storageIncDecView.setValue(count);
                binding.storageIncDecView.setMinValue(count);
                binding.storageIncDecView.setMaxValue(count);
                break;

            case 6:
                setupTitleOnly("出库撤销");
                binding.storageCountHintTv.setText("出库撤销数量");
                // The cancelable count is computed twice, once for this tip and once for the
                // stepper maximum.
                binding.storageCountTipsTv.setText(String.format("（可撤销%d件）", getCancelableCount()));
                binding.storageTargetStudentLayout.setVisibility(View.GONE);
                binding.storageTargetStudentSeparator.setVisibility(View.GONE);
                binding.storageActualPriceLayout.setVisibility(View.GONE);
                binding.storageActualPriceSeparator.setVisibility(View.GONE);
                binding.storageIncDecView.setMaxValue(getCancelableCount());
                break;
        }
        // Limits the price field to decimal input, with 2 passed as the digits argument.
        binding.storageActualPriceTv.addTextChangedListener(new DecimalInputTextWatcher(binding.storageActualPriceTv, 2));
        binding.storageTargetStudentLayout.setOnClickListener(view -> onTargetStudentClick(view));
        binding.storageReasonLayout.setOnClickListener(view -> onReasonClick(view));
        binding.storageConfirmBtn.setOnClickListener(view -> onConfirmClick(view));
        binding.storageMemoEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the memo's current character count after each edit.
                binding.storageMemoCurrentNum.setText(binding.storageMemoEt.getText().length()+"");
            }
        });
    }

    private void onTargetStudentClick(View view) {
        openChooseStudent();
    }

    private void onReasonClick(View view) {
        openReasonPicker();
    }

    private void onConfirmClick(View view) {
        submitByType();
    }

    // Record count minus all counts already cancelled; falls back to 100 when nothing is left
    private int getCancelableCount(){
        // Example: a count of 10 with cancel records of 3 and 4 gives 3. If the records add up to
        // 10 or more, the method returns 100.
        int count = (int)record.get("count");
        List<Map<String,Object>> cancelRecords = (List<Map<String,Object>>)record.get("cancelrecords");
        for (Map<String,Object> m:cancelRecords) {
            count -= (int)m.get("count");
        }
        return count >0?count:100;
    }

    /**
     * Looks up the goods by the intent code. A nonzero response code shows a toast and closes the
     * screen, since nothing can be submitted without gid.
     */
    private void loadGoodsDetail() {
        String url = RequestUrl.STORAGEGOODS_LISTDETAIL.getFullUrl();
        // Copies the app-wide params so that adding code leaves App.requestParams unchanged.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("code", goodsCode);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // The whole response is turned into one map, which is read directly for gid,
                    // name, code, the prices and the balance.
                    Map<String, Object> dataMap = JsonUtils.toMap(result);
                    goodsId = (String) dataMap.get("gid");
                    fillGoodsDetail(dataMap);
                } else {
                    showToast("没有查询到商品，请先添加商品");
                    finish();
                }
            }
        });
    }

    private void fillGoodsDetail(Map<String,Object> dataMap){
        // Both prices must be present and numeric. They are shown with two decimals, so 5 appears
        // as 5.00.
        double inprice = ((Number) dataMap.get("inprice")).doubleValue();
        double outprice =  ((Number) dataMap.get("outprice")).doubleValue();
        binding.storageGoodsNameTv.setText((String) dataMap.get("name"));
        binding.storageGoodsCodeTv.setText((String) dataMap.get("code"));
        binding.storageGoodsDefaultInPriceTv.setText(String.format("%.2f",inprice));
        binding.storageGoodsDefaultOutPriceTv.setText(String.format("%.2f",outprice));
        // In modes prefill the actual price with the default in-price, and out modes with the
        // out-price.
        if (storageType == 1||storageType == 3) {
            binding.storageActualPriceTv.setText(String.format("%.2f",inprice));
        }
        if (storageType == 2||storageType == 4) {
            binding.storageActualPriceTv.setText(String.format("%.2f",outprice));
            int max = (int)dataMap.get("balance");
            binding.storageCountTipsTv.setText(String.format("（当前在库%d件）",max));
            // Caps the stepper at the balance when it lies between 1 and 99, and at 100 otherwise.
            // For example, a balance of 30 caps at 30, while a balance of 0 or 250 caps at 100.
            binding.storageIncDecView.setMaxValue((max>0&&max<100)?max:100);
        }
    }

    private void openChooseStudent() {
        Intent intent = new Intent(context,ChooseStudentActivity.class);
        // Tells the student picker which screen opened it.
        intent.putExtra("comefrom","storage");//判断来源
        startActivityForResult(intent,1);
    }

    private void openReasonPicker() {
        Intent intent = new Intent(context,StorageOperateReasonActivity.class);
        // Passes the current mode on to the reason screen.
        intent.putExtra("storageType",storageType);
        startActivityForResult(intent,2);
    }

    /**
     * Routes confirm by mode: modes 1 and 3 share one submit, as do 2 and 4.
     */
    private void submitByType() {
        switch (storageType) {
            case 1:
            case 3:
                submitInStorage();
                break;
            case 2:
            case 4:
                submitOutStorage();
                break;
            case 5:
                submitInStorageCancel();
                break;
            case 6:
                submitOutStorageCancel();
                break;
        }
    }

    /**
     * Builds the request first and validates afterwards. A blank price is reported before a blank
     * reason, and either one stops before any request is sent.
     */
    private void submitInStorage() {
        String url = RequestUrl.STORAGEGOODS_INSTORAGE.getFullUrl();
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("gid",goodsId);
        // Count goes in as the stepper's int value while the other fields are strings, and the
        // isBlank casts below rely on that.
        paraMap.put("count",binding.storageIncDecView.getValue());
        paraMap.put("price",binding.storageActualPriceTv.getText().toString());
        paraMap.put("reason",binding.storageReasonTv.getText().toString());
        paraMap.put("memo",binding.storageMemoEt.getText().toString());
        if (StringUtil.isBlank((String) paraMap.get("price"))) {
            showToast("请输入价格");
            return;
        }
        if (StringUtil.isBlank((String) paraMap.get("reason"))) {
            showToast("请选择操作类型");
            return;
        }
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode()==0) {
                    showToast("入库成功");
                    finish();
                }else {
                    showToast("入库失败");
                }
            }
        });
    }

    /**
     * Same steps as submitInStorage, plus the student id when one was picked.
     */
    private void submitOutStorage() {
        String url = RequestUrl.STORAGEGOODS_OUTSTORAGE.getFullUrl();
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("gid",goodsId);
        paraMap.put("count",binding.storageIncDecView.getValue());
        paraMap.put("price",binding.storageActualPriceTv.getText().toString());
        paraMap.put("reason",binding.storageReasonTv.getText().toString());
        paraMap.put("memo",binding.storageMemoEt.getText().toString());
        if (!StringUtil.isBlank(targetStudentId)) {
            paraMap.put("studentid",targetStudentId);
        }
        if (StringUtil.isBlank((String) paraMap.get("price"))) {
            showToast("请输入价格");
            return;
        }
        if (StringUtil.isBlank((String) paraMap.get("reason"))) {
            showToast("请选择操作类型");
            return;
        }
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                int resultCode = resp.getCode();
                // Zero closes the screen. One specific server code gets its own toast, and any
                // other code gets the generic failure toast; both leave the form open so the user
                // can retry.
                switch (resultCode){
                    case 0 :
                        showToast("出库成功");
                        finish();
                        break;
                    case 141007001 :
                        showToast("库存不足");
                        break;
                    default:
                        showToast("出库失败");
                        break;
                }
            }
        });
    }

    /**
     * Whole-receipt cancel sends the record oid with the reason and memo but no count, because the
     * stepper is locked to the record count. Price is not checked here since its row is hidden.
     */
    private void submitInStorageCancel() {
        String url = RequestUrl.STORAGEGOODS_INSTORAGECANCEL.getFullUrl();
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("oid",record.get("oid"));
        paraMap.put("reason",binding.storageReasonTv.getText().toString());
        paraMap.put("memo",binding.storageMemoEt.getText().toString());
        if (StringUtil.isBlank((String) paraMap.get("reason"))) {
            showToast("请选择操作类型");
            return;
        }
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                int resultCode = resp.getCode();
                switch (resultCode){
                    case 0 :
                        showToast("入库撤销成功");
                        finish();
                        break;
                    case 141009002 :
                        showToast("商品已出库，无法撤销");
                        break;
                    default:
                        showToast("入库撤销失败");
                        break;
                }
            }
        });
    }

    /**
     * Partial issue cancel also sends the stepper count, which configureViews bounded with
     * getCancelableCount.
     */
    private void submitOutStorageCancel() {
        String url = RequestUrl.STORAGEGOODS_OUTSTORAGECANCEL.getFullUrl();
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("oid",record.get("oid"));
        paraMap.put("count",binding.storageIncDecView.getValue());
        paraMap.put("reason",binding.storageReasonTv.getText().toString());
        paraMap.put("memo",binding.storageMemoEt.getText().toString());
        if (StringUtil.isBlank((String) paraMap.get("reason"))) {
            showToast("请选择操作类型");
            return;
        }
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                int resultCode = resp.getCode();
                switch (resultCode){
                    case 0 :
                        showToast("出库撤销成功");
                        finish();
                        break;
                    case 141010002 :
                        showToast("撤销商品数大于出库数");
                        break;
                    default:
                        showToast("出库撤销失败");
                        break;
                }
            }
        });
    }
}
