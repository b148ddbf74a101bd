/*
 * Screen for adding a product. All state, pickers and saving are handled by a ProductForm, and
 * this activity only wires the bound views to it. Picker results come back through
 * onActivityResult, which hands them to the form along with the four text views the form redraws.
 * Saving posts to the product add endpoint, and a successful save closes the screen.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityProductAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.UIUtil.TextViewUtil;

/**
 * 新增产品套餐: name, price, class hours, bonus hours, the classes each counts for and, in leave mode
 * 1, the leave limits a contract of it gets.
 */
public class ProductAddActivity extends BaseActivity<ActivityProductAddBinding> {

    /**
     * Holds the picked classes and leave limits between picker round trips; it is created before
     * any listener can use it.
     */
    private ProductForm form;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        form = new ProductForm(this);
        // A null id tells ProductForm.save this is an add, so no "id" parameter is sent.
        setupTitleWithRightText("新增产品套餐", "完成", v -> form.save(RequestUrl.PRODUCT_ADD.getFullUrl(), null,
                binding.idProductAddNameEditview, binding.idProductAddPriceEditview,
                binding.idProductAddClasshourEditview, binding.idProductAddClasshourbonusEditview));
        TextViewUtil.makeBold(binding.idProductAddBoldTitle);
        // The regular and bonus hour fields each get their own ClassHourTextChange bound to that
        // field.
        binding.idProductAddClasshourEditview.addTextChangedListener(new ClassHourTextChange(binding.idProductAddClasshourEditview));
        binding.idProductAddClasshourbonusEditview.addTextChangedListener(new ClassHourTextChange(binding.idProductAddClasshourbonusEditview));
        // The same form method opens either picker; the flag selects the bonus list and its
        // request code.
        binding.idProductAddSuitClassLayout.setOnClickListener(v -> form.openClassPicker(false));
        binding.idProductAddGiftSuitClassLayout.setOnClickListener(v -> form.openClassPicker(true));
        binding.idProductAddLeaveTimeLayout.setOnClickListener(v -> form.openLeaveSet(false));
        binding.idProductAddLeaveCntLayout.setOnClickListener(v -> form.openLeaveSet(true));
        // The leave-limit rows are shown only when App.leaveType is 1, though the limits are sent
        // on save either way.
        binding.idProductAddLeaveRuleView.setVisibility(App.leaveType == 1 ? View.VISIBLE : View.GONE);
        // A direct call with RESULT_CANCELED skips every result case and only redraws, so the
        // class and leave text views show the form's starting values.
        onActivityResult(0, RESULT_CANCELED, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        form.onResult(requestCode, resultCode, data, binding.idProductAddSuitClassEditview, binding.idProductAddGiftSuitClassEditview,
                binding.idProductAddLeaveTimeTv, binding.idProductAddLeaveCntTv);
    }
}
