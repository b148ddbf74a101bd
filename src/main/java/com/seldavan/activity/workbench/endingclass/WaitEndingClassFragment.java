/*
 * Shows the not-yet-confirmed variant of the base list: it sends isclose 1, uses
 * WaitEndingClassAdapter, opens a detail screen when a row is tapped, and updates the host's
 * waiting-tab label from each successful response.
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
import com.seldavan.activity.adapter.WaitEndingClassAdapter;

import java.util.Map;

import org.json.JSONObject;

public class WaitEndingClassFragment extends EndingClassBaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Set before super.onCreateView so the value is already in place when the base class
        // builds the content.
        closeStatus = 1;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    void setupAdapter() {
        adapter = new WaitEndingClassAdapter(getActivity());
        adapter.setSelectDate(filterDate);
        binding.idListview.setAdapter(adapter);
        binding.idListview.setOnItemClickListener(this::onItemClick);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marking a reload makes the base onResume refresh the list when the detail screen closes.
        reloadFlag = 1;
        Map<String, Object> item = adapter.getItem(position);
        Intent intent = new Intent(getActivity(), WaitEndingClassInfoActivity.class);
        // The item values are cast to String, so a non-string id or isclose would throw here.
        intent.putExtra("calendarclassid", (String) item.get("id"));
        intent.putExtra("isclose", (String) item.get("isclose"));
        intent.putExtra("source", "1");
        intent.putExtra("endstatus", "未确认");
        startActivity(intent);
    }

    @Override
    void setEmptyImage(ImageView id_no_connect_tip_iv) {
        id_no_connect_tip_iv.setImageResource(R.mipmap.ic_load_empty_sign_no_right);
    }

    @Override
    void onDataLoaded(JSONObject result) {
        EndingClassListActivity activity = (EndingClassListActivity) getActivity();
        if (activity != null) {
            // signingcount defaults to 0 when absent; for example, a count of 3 gives the label
            // "签到中 3".
            activity.setWaitingTabText("签到中 " + result.optInt("signingcount", 0));
        }
    }
}
