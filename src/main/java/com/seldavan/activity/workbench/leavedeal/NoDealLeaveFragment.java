/*
 * Lists leave records and opens LeaveDealActivity for the clicked student, marked with ISDEFAULT
 * "yes" and comesource "1". setDataList must be called before onCreateView, because the adapter is
 * built there from the list the field holds at that moment.
 */
package com.seldavan.activity.workbench.leavedeal;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.seldavan.R;
import com.seldavan.activity.adapter.LeaveListAdapter;
import com.seldavan.util.component.rollview.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NoDealLeaveFragment extends Fragment {
	MyListView id_leave_listview;
	LeaveListAdapter adapter;
	/**
	 * Empty by default, so without setDataList the list shows no rows.
	 */
	private List<Map<String, Object>> dataList = new ArrayList<Map<String, Object>>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.fragment_leave, container, false);
		id_leave_listview = (MyListView) v.findViewById(R.id.id_leave_listview);
		initListView();
		return v;
	}

	public void setDataList(List<Map<String, Object>> dataList) {
		this.dataList = dataList;
	}

	private void  initListView() {
		adapter = new LeaveListAdapter(getActivity(), dataList);
		id_leave_listview.setAdapter(adapter);
		id_leave_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(getActivity(), LeaveDealActivity.class);
				intent.putExtra("ISDEFAULT", "yes");
				intent.putExtra("studentid", (String)dataList.get(position).get("studentid"));
				intent.putExtra("comesource", "1");
				startActivity(intent);
			}
        });
	}
}
