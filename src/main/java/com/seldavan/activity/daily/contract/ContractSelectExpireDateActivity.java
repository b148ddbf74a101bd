/*
 * Lets the user choose a contract validity period in months, either one of four presets (12, 24,
 * 36, 48) or a custom whole number, and returns it to the caller as the "expireInMonth" result
 * extra. On creation it ticks the row matching the incoming "expireInMonth" extra; a value that is
 * not a preset is shown on the "other" row with its month text. Tapping a preset row returns its
 * value at once. The "other" row opens an input dialog whose value is validated before being
 * returned the same way.
 */
package com.seldavan.activity.daily.contract;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.workbench.endingclass.archivesettig.CustomTextWatcher;
import com.seldavan.databinding.ActivityContractSelectExpireDateBinding;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.Arrays;
import java.util.Objects;

public class ContractSelectExpireDateActivity extends BaseActivity<ActivityContractSelectExpireDateBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showCurrentExpireDate();
        setClickListeners();
    }


    private void showCurrentExpireDate() {
        setupTitleOnly("有效期限");
        // A missing extra defaults to 24, so the 24-month row is ticked.
        int expireInMonth = getIntent().getIntExtra("expireInMonth", 24);
        switch (expireInMonth) {
            case 12:
                binding.idExpireDateImg12.setVisibility(View.VISIBLE);
                break;
            case 24:
                binding.idExpireDateImg24.setVisibility(View.VISIBLE);
                break;
            case 36:
                binding.idExpireDateImg36.setVisibility(View.VISIBLE);
                break;
            case 48:
                binding.idExpireDateImg48.setVisibility(View.VISIBLE);
                break;
            // Any non-preset value takes this branch, e.g. 6 ticks the "other" row and shows
            // "6个月".
            default:
                binding.idExpireDateImgOther.setVisibility(View.VISIBLE);
                binding.idExpireDateTv.setVisibility(View.VISIBLE);
                binding.idExpireDateTv.setText(String.format("%d个月", expireInMonth));
        }
    }

    private void setClickListeners() {
        binding.idExpireDateLayout12.setOnClickListener(this::chooseTwelveMonths);
        binding.idExpireDateLayout24.setOnClickListener(this::chooseTwentyFourMonths);
        binding.idExpireDateLayout36.setOnClickListener(this::chooseThirtySixMonths);
        binding.idExpireDateLayout48.setOnClickListener(this::chooseFortyEightMonths);
        binding.idExpireDateLayoutOther.setOnClickListener(this::chooseOtherExpireDate);
    }

    private void chooseTwelveMonths(View v) {
        highlightSelectedImage(binding.idExpireDateImg12);
        returnExpireMonth(12);
    }

    private void chooseTwentyFourMonths(View v) {
        highlightSelectedImage(binding.idExpireDateImg24);
        returnExpireMonth(24);
    }

    private void chooseThirtySixMonths(View v) {
        highlightSelectedImage(binding.idExpireDateImg36);
        returnExpireMonth(36);
    }

    private void chooseFortyEightMonths(View v) {
        highlightSelectedImage(binding.idExpireDateImg48);
        returnExpireMonth(48);
    }

    private void chooseOtherExpireDate(View v) {
        showCustomInputDialog();
    }

    /**
     * Shows only the tick of target and hides the other four ticks, using INVISIBLE so each row
     * keeps its layout space. The custom month text is left as it is.
     */
    private void highlightSelectedImage(ImageView target) {
        for (ImageView imgView : Arrays.asList(
                binding.idExpireDateImg12,
                binding.idExpireDateImg24,
                binding.idExpireDateImg36,
                binding.idExpireDateImg48,
                binding.idExpireDateImgOther)) {
            imgView.setVisibility(imgView == target ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * The result uses the same key this activity reads on entry, so the caller can pass the value
     * back the next time it opens this screen.
     */
    private void returnExpireMonth(int expireInMonth) {
        Intent intent = new Intent();
        intent.putExtra("expireInMonth", expireInMonth);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void showCustomInputDialog() {

        final Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_contract_select_expire_date, null, false);
        final EditText id_input_edit = view.findViewById(R.id.id_input_edit);
        id_input_edit.addTextChangedListener(new CustomTextWatcher<>(id_input_edit));
        // Prefills the incoming value, or 24 when it is absent, not any value typed earlier.
        id_input_edit.setText(""+getIntent().getIntExtra("expireInMonth", 24));
        view.findViewById(R.id.id_close).setOnClickListener(v -> dialog.dismiss());
        view.findViewById(R.id.id_submit).setOnClickListener(v -> submitCustomExpireDate(id_input_edit, v));
        // The window is read only after show(), and the request fails with a NullPointerException
        // if it is still null; the transparent background, content view and width are then applied
        // to the shown dialog.
        dialog.show();
        Window window = dialog.getWindow();
        Objects.requireNonNull(window);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(view);
        DialogUtil.setDialogWidth(this, view);
    }

    private void submitCustomExpireDate(EditText id_input_edit, View view) {
        String expireInMonthStr = id_input_edit.getText().toString().trim();
        if (StringUtil.isBlank(expireInMonthStr)) {
            showToast("请输入有效期限");
            return;
        }
        // Parsing as a double lets "12.0" through as 12, while "12.5" fails the whole-number test.
        // "0" and "-3" fail the minimum. Text that is not a number is caught below.
        double expireInMonth;
        try {
            expireInMonth = Double.parseDouble(expireInMonthStr);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "请输入大于0的整数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only whole numbers of at least one month are accepted
        if (expireInMonth != (int) expireInMonth || (int) expireInMonth < 1) {
            Toast.makeText(this, "请输入大于0的整数", Toast.LENGTH_SHORT).show();
            return;
        }
        // The keyboard is hidden before the activity finishes.
        KeyboardUtils.hideKeyboard(view);
        // The tick and text are updated to match the choice just before the result is returned.
        highlightSelectedImage(binding.idExpireDateImgOther);
        binding.idExpireDateTv.setText(String.format("%d个月", (int) expireInMonth));
        binding.idExpireDateTv.setVisibility(View.VISIBLE);
        returnExpireMonth((int) expireInMonth);
    }
}
