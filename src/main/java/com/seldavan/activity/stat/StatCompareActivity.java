/*
 * A deprecated comparison screen: it fills a list with hard-coded rows and shows them through a
 * CompareAdapter, with no server request.
 */
package com.seldavan.activity.stat;

import android.os.Bundle;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.CompareAdapter;
import com.seldavan.util.component.rollview.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class StatCompareActivity extends BaseActivity{

    MyListView listView;
    public List dataList = new ArrayList();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_stat_compare);
        listView = (MyListView) findViewById(R.id.id_opt_stat_compare_listview);
        loadData();
    }


    /**
     * Five rows share the same num, max, min and avg strings, and only the first three have a
     * name. Rows are appended to dataList, so a second call would show ten.
     */
    public void loadData(){
        Map rowMap = new HashMap();
        rowMap.put("name","新增客户");
        rowMap.put("num","50");
        rowMap.put("max","90");
        rowMap.put("min","20");
        rowMap.put("avg","30");
        dataList.add(rowMap);

        Map rowMap1 = new HashMap();
        rowMap1.put("name","客户跟进");
        rowMap1.put("num","50");
        rowMap1.put("max","90");
        rowMap1.put("min","20");
        rowMap1.put("avg","30");
        dataList.add(rowMap1);

        Map rowMap2 = new HashMap();
        rowMap2.put("name","会员新增");
        rowMap2.put("num","50");
        rowMap2.put("max","90");
        rowMap2.put("min","20");
        rowMap2.put("avg","30");
        dataList.add(rowMap2);

        Map rowMap3 = new HashMap();
        rowMap3.put("num","50");
        rowMap3.put("max","90");
        rowMap3.put("min","20");
        rowMap3.put("avg","30");
        dataList.add(rowMap3);
        Map rowMap4 = new HashMap();
        rowMap4.put("num","50");
        rowMap4.put("max","90");
        rowMap4.put("min","20");
        rowMap4.put("avg","30");
        dataList.add(rowMap4);

        CompareAdapter mycustomReportAdapter = new CompareAdapter(this,dataList);
        //添加并且显示
        listView.setAdapter(mycustomReportAdapter);
    }
}
