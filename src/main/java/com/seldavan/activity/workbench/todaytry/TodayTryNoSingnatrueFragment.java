/*
 * Shows the unsigned tab's rows in a list, and opens one of three class-info screens for the
 * tapped row. The activity must call setData before the view is created, since onCreateView gives
 * dataList to the adapter.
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
import com.seldavan.databinding.FragmentTodayTryNosignatrueBinding;

import java.util.List;
import java.util.Map;

public class TodayTryNoSingnatrueFragment extends Fragment {

    private TodayTryListItemAdapter listAdapter;
    private List<Map<String, Object> > dataList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentTodayTryNosignatrueBinding viewBinding = FragmentTodayTryNosignatrueBinding.inflate(inflater);

        listAdapter = new TodayTryListItemAdapter(getActivity());
        viewBinding.idTodayTryNosginatrueListview.setAdapter(listAdapter);
        viewBinding.idTodayTryNosginatrueListview.setOnItemClickListener(this::openClassInfo);
        listAdapter.setData(dataList);

        return viewBinding.getRoot();
    }

    /**
     * Passes calendarclassid and an action extra. isclose must be an Integer in the row, because
     * the cast unboxes it; 1 opens the waiting screen, 2 the ended screen, and any other value the
     * not-ended screen.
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
     * Keeps only a reference. A later load replaces this fragment rather than calling this method
     * again.
     */
    public void setData(List<Map<String,Object>> dataList){
        this.dataList=dataList;
    }


}
