/*
 * Screen for editing a product, using the map that ProductActivity passes as "productInfo".
 * onCreate fills the text fields from the map and seeds the shared ProductForm with the product's
 * classes, bonus classes and leave limits. A direct onActivityResult call then draws those
 * choices. Saving posts to the modify endpoint with the product id, and deleting asks for
 * confirmation, then posts only the id. Both close the screen on success.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityProductEditBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;

import java.util.List;
import java.util.Map;

/**
 * 修改产品套餐: the product passed as "productInfo", saved with its id or deleted.
 */
public class ProductEditActivity extends BaseActivity<ActivityProductEditBinding> {

    private ProductForm form;
    /**
     * Taken from the passed map once; it is used by both save and delete.
     */
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screen needs the "productInfo" extra, which is the HashMap copy ProductActivity
        // makes from the tapped row.
        Map<String, Object> product = (Map<String, Object>) getIntent().getSerializableExtra("productInfo");
        productId = (String) product.get("id");
        form = new ProductForm(this);
        // The non-null productId makes ProductForm.save include "id", so the server updates this
        // product rather than adding one.
        setupTitleWithRightText("修改产品套餐", "完成", v -> form.save(RequestUrl.PRODUCT_MODI.getFullUrl(), productId,
                binding.idProductEditNameEditview, binding.idProductEditPriceEditview,
                binding.idProductEditClasshourEditview, binding.idProductEditClasshourbonusEditview));
        TextViewUtil.makeBold(binding.idProductEditBoldTitle);
        // The watchers are added before the fields are filled, so the prefilled hour values also
        // pass through ClassHourTextChange.
        binding.idProductEditClasshourEditview.addTextChangedListener(new ClassHourTextChange(binding.idProductEditClasshourEditview));
        binding.idProductEditClasshourbonusEditview.addTextChangedListener(new ClassHourTextChange(binding.idProductEditClasshourbonusEditview));
        binding.idProductEditNameEditview.setText((String) product.get("name"));
        // String.valueOf turns a missing price into the text "null".
        binding.idProductEditPriceEditview.setText(String.valueOf(product.get("price")));
        binding.idProductEditClasshourEditview.setText(StringUtil.formatHourString(String.valueOf(product.get("classhour"))));
        binding.idProductEditClasshourbonusEditview.setText(StringUtil.formatHourString(String.valueOf(product.get("classhourbonus"))));
        // The lists are replaced only when the map holds real lists; otherwise the form keeps its
        // empty lists, and save then stops on the missing-class check.
        if (product.get("classes") instanceof List) {
            form.suitClassList = (List<Map<String, Object>>) product.get("classes");
        }
        if (product.get("bonusclasses") instanceof List) {
            form.giftClassList = (List<Map<String, Object>>) product.get("bonusclasses");
        }
        // Both limits are taken only when "leavetimelimit" is a number; otherwise both stay at the
        // form's default of -2.
        if (product.get("leavetimelimit") instanceof Number) {
            form.leaveTimeLimit = ((Number) product.get("leavetimelimit")).intValue();
            form.leaveCountLimit = ((Number) product.get("leavecountlimit")).intValue();
        }
        binding.idProductEditSuitClassLayout.setOnClickListener(v -> form.openClassPicker(false));
        binding.idProductEditGiftSuitClassLayout.setOnClickListener(v -> form.openClassPicker(true));
        binding.idProductEditLeaveTimeLayout.setOnClickListener(v -> form.openLeaveSet(false));
        binding.idProductEditLeaveCntLayout.setOnClickListener(v -> form.openLeaveSet(true));
        binding.idProductEditLeaveRuleView.setVisibility(App.leaveType == 1 ? View.VISIBLE : View.GONE);
        // deleteProduct runs only from the dialog's confirm action.
        binding.idProductDelBtn.setOnClickListener(v -> new DeleteTipDialog(context, "确定删除该产品套餐?", d -> deleteProduct()).showDialog());
        // The direct call skips the result handling and only draws the seeded classes and limits
        // into their text views.
        onActivityResult(0, RESULT_CANCELED, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        form.onResult(requestCode, resultCode, data, binding.idProductEditSuitClassEditview, binding.idProductEditGiftSuitClassEditview,
                binding.idProductEditLeaveTimeTv, binding.idProductEditLeaveCntTv);
    }

    /**
     * Sends only the common parameters plus the id. ProductForm.post shows the response, and on
     * code 0 it closes the screen.
     */
    private void deleteProduct() {
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("id", productId);
        form.post(RequestUrl.PRODUCT_DEL.getFullUrl(), paramMap);
    }
}
