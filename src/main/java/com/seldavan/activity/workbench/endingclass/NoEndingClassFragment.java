/*
 * Fragment for the not-ended tab. It follows the same pattern as the ended tab, but with
 * closeStatus 0, a NoEndingClassAdapter, and NoEndingClassInfoActivity opened with the status text
 * "未结课". When the list is empty, users holding the arrange-class right see an add image that opens
 * GradeAddActivity, and others see the plain no-right image.
 */
package com.seldavan.activity.workbench.endingclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seldavan.R;
import com.seldavan.activity.adapter.NoEndingClassAdapter;
import com.seldavan.activity.daily.gradeManage.GradeAddActivity;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.UserRightUtil;

import java.util.Map;

public class NoEndingClassFragment extends EndingClassBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assigned before the base onCreateView runs. 0 is the same isclose value the list
        // activity sends for this tab when loading calendar marks.
        closeStatus = 0;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    void setupAdapter() {
        adapter = new NoEndingClassAdapter(getActivity());
        adapter.setSelectDate(filterDate);
        binding.idListview.setAdapter(adapter);
        binding.idListview.setOnItemClickListener((adapterView, view, position, id) -> onItemClick(adapterView, view, position, id));
    }

    private void onItemClick(AdapterView adapterView, View view, int position, long id) {
        reloadFlag = 1;
        Map<String, Object> item = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), NoEndingClassInfoActivity.class);
        intent.putExtra("calendarclassid", (String) item.get("id"));
        intent.putExtra("isclose", (String) item.get("isclose"));
        intent.putExtra("endstatus", "未结课");
        startActivity(intent);
    }

    @Override
    void setEmptyImage(ImageView imageView) {
        // The right is checked each time the empty image is set up, so the click listener is only
        // attached when the user may arrange classes.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class.getCode())) {
            imageView.setImageResource(R.mipmap.ic_load_empty_grade_add);
            imageView.setOnClickListener(v -> onAddGradeClick(v));
        } else {
            imageView.setImageResource(R.mipmap.ic_load_empty_sign_no_right);
        }
    }

    private void onAddGradeClick(View v) {
        Intent intent = new Intent(getActivity(), GradeAddActivity.class);
        startActivity(intent);
    }
}
