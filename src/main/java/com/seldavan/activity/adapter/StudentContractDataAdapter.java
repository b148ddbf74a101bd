/*
 * Binds one contract map per list row, filling the product name, remaining balance as hours,
 * applicable grade names and a fixed status label. Tapping the row's detail control opens the
 * contract detail screen. Apart from the item map, the only state it uses is the context inherited
 * from the base adapter.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldavan.activity.house.StudentContractDetailActivity;
import com.seldavan.databinding.ItemStudentClassHourInfoLayoutBinding;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class StudentContractDataAdapter extends SeldaVanBaseAdapter<ItemStudentClassHourInfoLayoutBinding> {

    public StudentContractDataAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemStudentClassHourInfoLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String productname = (String) item.get("productname");
        // String.valueOf turns a missing balance into the text "null" rather than throwing, and
        // formatHourString receives that text.
        String balance = String.valueOf(item.get("balance"));

        List<Map<String, Object>> gradeList = (List<Map<String, Object>>) item.get("grades");

        itemViewBinding.idStudentContractDataName.setText(productname);
        // The status label is fixed text; no field of the item is consulted.
        itemViewBinding.idStudentContractDataState.setText("生效中");
        itemViewBinding.idStudentContractDataClassTime.setText(StringUtil.formatHourString(balance));
        String gradename = StringUtil.joinByKey(gradeList, "gradename", ",");
        // A blank joined result, such as from an empty grade list, shows "无" instead.
        itemViewBinding.idStudentContractDataSuitableClass.setText(StringUtil.isBlank(gradename) ? "无" : gradename);

        itemViewBinding.idStudentContractDataToContractDetail.setOnClickListener(view -> openContractDetail(item, view));

    }

    private void openContractDetail(Map item, View v) {
        Intent intent = new Intent(context, StudentContractDetailActivity.class);
        // Only the contractid extra is passed to the detail activity.
        intent.putExtra("contractid", (String) item.get("contractid"));
        context.startActivity(intent);
    }

}
