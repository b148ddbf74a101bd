/*
 * Fragment for the ended-class tab. It marks itself with closeStatus 2, lists items through an
 * EndingClassAdapter bound to the base filterDate, and opens EndingClassInfoActivity for a tapped
 * row with the row's id, its isclose value and the status text "已结课".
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
import com.seldavan.activity.adapter.EndingClassAdapter;

import java.util.Map;

public class EndingClassFragment extends EndingClassBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before the base onCreateView runs, so the value is already in place while the base
        // builds the view. 2 matches the isclose value the list activity sends for this tab.
        closeStatus = 2;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    void setupAdapter() {
        adapter = new EndingClassAdapter(getActivity());
        adapter.setSelectDate(filterDate);
        binding.idListview.setAdapter(adapter);
        binding.idListview.setOnItemClickListener((adapterView, view, position, id) -> onItemClick(adapterView, view, position, id));
    }

    private void onItemClick(AdapterView adapterView, View view, int position, long id) {
        reloadFlag = 1;
        Map<String, Object> item = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), EndingClassInfoActivity.class);
        intent.putExtra("calendarclassid", (String) item.get("id"));
        intent.putExtra("isclose", (String) item.get("isclose"));
        intent.putExtra("endstatus", "已结课");
        startActivity(intent);
    }

    @Override
    void setEmptyImage(ImageView imageView) {
        // The empty view here is only an image, with no click action.
        imageView.setImageResource(R.mipmap.ic_load_empty_sign_no_right);
    }
}
