/*
 * Screen for creating a goods record, or for editing and deleting an existing one; a non-blank
 * "code" extra selects edit mode. In edit mode the record is fetched by code, which fills the four
 * inputs and captures its gid, and the modify and delete posts then send that gid. Every input
 * change checks again that all four fields are non-blank, and only then is the title's confirm
 * action enabled. The scan button fills the code field through onActivityResult. An edit returns
 * the submitted code to the caller with RESULT_OK, and a deletion returns a delete flag the same
 * way.
 */
package com.seldavan.activity.daily.basedata.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityGoodsAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.textWatcher.DecimalInputTextWatcher;
import com.seldavan.util.component.capture.CaptureActivity;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 商品新增/编辑/删除
 */
public class GoodsAddActivity extends BaseActivity<ActivityGoodsAddBinding> {

    /**
     * Server id of the record being edited. Only a successful detail load sets it, so in add mode
     * it stays null; modify and delete send it as gid.
     */
    private String goodsId;
    /**
     * Code passed in by the caller. Null or blank selects add mode in initViews; otherwise it is
     * the lookup key for the detail request.
     */
    private String goodsCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent().hasExtra("code")) {
            goodsCode = getIntent().getStringExtra("code");
        } else {
            goodsCode = null;
        }
        // initViews reads goodsCode, so it must run after the extra has been read.
        initViews();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results with request code 1001, the one openCodeScanner uses, are handled; the
        // scanned value arrives in the "barcode" extra.
        if (Activity.RESULT_OK == resultCode) {
            if (1001 == requestCode) {
                String barcode = data.getStringExtra("barcode");
                // Setting the text fires the code field's watcher, so the confirm state updates
                // with the scanned value.
                binding.idGoodsCodeTv.setText(barcode);
            }
        }
    }

    private void initViews() {

        // A blank code means add mode: confirm posts a new record, delete is hidden, and the
        // confirm state is computed right away from the current field contents.
        if (StringUtil.isBlank(goodsCode)) {
            setupTitleWithRightText("新增商品", "完成", this::onAddClicked);
            binding.idGoodsDelBtn.setVisibility(View.GONE);
            updateConfirmState();
        } else {
            // Edit mode wires confirm to the modify request and shows delete; the field values
            // arrive later, from loadGoodsDetail's response.
            setupTitleWithRightText("编辑商品", "完成", this::onModifyClicked);
            binding.idGoodsDelBtn.setVisibility(View.VISIBLE);
            loadGoodsDetail();
        }
        // Both price fields get a decimal watcher with 2, matching the two decimal places the
        // detail load writes into them.
        binding.idGoodsInPriceTv.addTextChangedListener(new DecimalInputTextWatcher(binding.idGoodsInPriceTv, 2));
        binding.idGoodsOutPriceTv.addTextChangedListener(new DecimalInputTextWatcher(binding.idGoodsOutPriceTv, 2));
        binding.idGoodsCodeIv.setOnClickListener(this::openCodeScanner);
        binding.idGoodsDelBtn.setOnClickListener(this::onDeleteClicked);
        // One watcher is shared by all four inputs. Only afterTextChanged acts, recomputing
        // whether confirm is enabled after every edit, including programmatic setText calls.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateConfirmState();
            }
        };
        binding.idGoodsNameTv.addTextChangedListener(textWatcher);
        binding.idGoodsCodeTv.addTextChangedListener(textWatcher);
        binding.idGoodsInPriceTv.addTextChangedListener(textWatcher);
        binding.idGoodsOutPriceTv.addTextChangedListener(textWatcher);
    }

    private void onAddClicked(View view) {
        addGoods();
    }

    private void onModifyClicked(View view) {
        modifyGoods();
    }

    private void openCodeScanner(View view) {
        Intent intent = new Intent();
        intent.setClass(context, CaptureActivity.class);
        intent.putExtra("type", 1);
        // 1001 is the request code onActivityResult matches before it puts the scanned barcode
        // into the code field.
        startActivityForResult(intent, 1001);
    }

    private void onDeleteClicked(View clickedView) {
        // Deletion takes two steps: the dialog warns that all stock-in and stock-out records of
        // this goods are removed too, and only its confirm callback sends the delete request.
        new DeleteTipDialog(context, "删除商品会同时删除此商品下所有出入库信息，是否确定删除？", this::onDeleteConfirmed).showDialog();
    }

    private void onDeleteConfirmed(View view) {
        deleteGoods();
    }

    private void loadGoodsDetail() {
        // 数据请求
        String url = RequestUrl.STORAGEGOODS_LISTDETAIL.getFullUrl();
        // Copies the shared base parameters, so adding the code leaves App.requestParams unchanged
        // for other requests.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("code", goodsCode);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    Map<String, Object> dataMap = JsonUtils.toMap(result);
                    // gid is kept for the later modify and delete posts.
                    goodsId = (String) dataMap.get("gid");
                    binding.idGoodsNameTv.setText((String) dataMap.get("name"));
                    binding.idGoodsCodeTv.setText((String) dataMap.get("code"));
                    // Prices come back as JSON numbers and are shown with two decimals in the
                    // device's default locale; for example 12.5 becomes "12.50".
                    binding.idGoodsInPriceTv.setText(String.format("%.2f", ((Number) dataMap.get("inprice")).doubleValue()));
                    binding.idGoodsOutPriceTv.setText(String.format("%.2f", ((Number) dataMap.get("outprice")).doubleValue()));
                    // Setting the text has already triggered the watchers; this final call makes
                    // sure confirm matches the filled fields.
                    updateConfirmState();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void setConfirmEnabled(boolean enable) {
        // Toggles both the title's right view and its text color, using one color for enabled and
        // another for disabled.
        topRightView.setEnabled(enable);
        topRightText.setTextColor(getResources().getColor(enable ? R.color.color_f39019 : R.color.color_96643e));

    }

    private void updateConfirmState() {
        // Confirm is enabled only when all four fields are non-blank after trimming; for example,
        // a name made only of spaces keeps it disabled.
        setConfirmEnabled(!StringUtil.isBlank(binding.idGoodsNameTv.getText().toString().trim())
                && !StringUtil.isBlank(binding.idGoodsCodeTv.getText().toString().trim())
                && !StringUtil.isBlank(binding.idGoodsInPriceTv.getText().toString().trim())
                && !StringUtil.isBlank(binding.idGoodsOutPriceTv.getText().toString().trim()));
    }

    private void addGoods() {

        // 数据请求
        String url = RequestUrl.STORAGEGOODS_ADD.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // Values are trimmed, as in the enable check, and the prices are sent as the entered
        // strings.
        paraMap.put("name", binding.idGoodsNameTv.getText().toString().trim());
        paraMap.put("code", binding.idGoodsCodeTv.getText().toString().trim());
        paraMap.put("inprice", binding.idGoodsInPriceTv.getText().toString().trim());
        paraMap.put("outprice", binding.idGoodsOutPriceTv.getText().toString().trim());

        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // Success closes the screen without setting a result. Two specific codes get fixed
                // messages, duplicate code and then duplicate name; any other code shows the
                // server's message.
                switch (resp.getCode()) {
                    case 0:
                        showToast("新增成功");
                        finish();
                        break;
                    case 141011001:
                        showToast("商品编码重复");
                        break;
                    case 141011002:
                        showToast("商品名称重复");
                        break;
                    default:
                        showToast(resp.getMsg());
                        break;
                }
            }
        });
    }

    private void modifyGoods() {

        // 数据请求
        String url = RequestUrl.STORAGEGOODS_MODI.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // gid comes from the detail load, while the code may have been changed by the user.
        paraMap.put("gid", goodsId);
        paraMap.put("name", binding.idGoodsNameTv.getText().toString().trim());
        paraMap.put("code", binding.idGoodsCodeTv.getText().toString().trim());
        paraMap.put("inprice", binding.idGoodsInPriceTv.getText().toString().trim());
        paraMap.put("outprice", binding.idGoodsOutPriceTv.getText().toString().trim());

        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                switch (resp.getCode()) {
                    case 0:
                        showToast("修改成功");
                        Intent intent = new Intent();
                        // The submitted code is returned so the caller can query the record by its
                        // possibly new code.
                        intent.putExtra("code", (String) paraMap.get("code"));
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                        break;
                    case 141011001:
                        showToast("商品编码重复");
                        break;
                    case 141011002:
                        showToast("商品名称重复");
                        break;
                    default:
                        showToast(resp.getMsg());
                        break;
                }
            }
        });
    }


    private void deleteGoods() {

        // 数据请求
        String url = RequestUrl.STORAGEGOODS_DEL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // Only gid identifies the record to delete.
        paraMap.put("gid", goodsId);

        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    showToast("删除成功");
                    Intent intent = new Intent();
                    // The delete flag tells the caller the record is gone rather than edited.
                    intent.putExtra("delete", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }
}
