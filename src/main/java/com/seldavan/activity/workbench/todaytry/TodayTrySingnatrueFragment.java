/*
 * Shows the signed tab's rows in a list, and opens a class-info screen chosen by the tapped row's
 * isclose value. setData has to run before onCreateView, which hands dataList to the adapter.
 */
package com.seldavan.activity.workbench.todaytry;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.seldavan.activity.adapter.TodayTryListItemAdapter;
import com.seldavan.activity.workbench.endingclass.EndingClassInfoActivity;
import com.seldavan.activity.workbench.endingclass.NoEndingClassInfoActivity;
import com.seldavan.activity.workbench.endingclass.WaitEndingClassInfoActivity;
import com.seldavan.databinding.FragmentTodayTrySignatrueBinding;

import java.util.List;
import java.util.Map;

public class TodayTrySingnatrueFragment extends Fragment {
    private TodayTryListItemAdapter listAdapter;
    private List<Map<String, Object> > dataList;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        FragmentTodayTrySignatrueBinding viewBinding = FragmentTodayTrySignatrueBinding.inflate(inflater);

        listAdapter = new TodayTryListItemAdapter(getActivity());
        viewBinding.idTodayTrySginatrueListview.setAdapter(listAdapter);
        viewBinding.idTodayTrySginatrueListview.setOnItemClickListener(this::openClassInfo);

        listAdapter.setData(dataList);

        return viewBinding.getRoot();
    }

    /**
     * Passes the row's calendarclassid and an action extra. isclose is unboxed from the row, so it
     * must be an Integer; 1 and 2 each open their own screen, and any other value opens
     * NoEndingClassInfoActivity.
     */
    private void openClassInfo(AdapterView adapterView, View view, int position, long id){
        Map<String,Object> item = listAdapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("action","tadaytry");
        intent.putExtra("calendarclassid", (String) item.get("calendarclassid"));
        int isclose = (int) item.get("isclose");
        if(isclose==1){
            intent.setClass(getActivity(), WaitEndingClassInfoActivity.class);
        }else if(isclose==2){
            intent.setClass(getActivity(), EndingClassInfoActivity.class);
        }else{
            intent.setClass(getActivity(), NoEndingClassInfoActivity.class);
        }
        startActivity(intent);
    }

    /**
     * Stores the reference only. The activity builds a new fragment for each signed-list load
     * instead of calling this again.
     */
    public void setData(List<Map<String,Object>> dataList){
        this.dataList=dataList;
    }

}
