/*
 * Draws a discount chart from fixed sample data. onCreate finds the DiscountLayout and calls
 * initChart, which fills dataList with six points dated seven days apart and avgList with two
 * average entries. It then passes both lists, the unit "月" and two label strings to setParam, and
 * invalidates the layout so it redraws.
 */
package com.seldavan.activity.stat;

import android.os.Bundle;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.component.layout.DiscountLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class DiscuontActivity extends BaseActivity {

    DiscountLayout discountLayout;
    /**
     * Both lists are fields that the init methods only append to, so each extra call of initChart
     * adds the same entries again.
     */
    List dataList = new ArrayList();
    public List avgList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        discountLayout = (DiscountLayout) findViewById(R.id.id_opt_discount_chart_layout);
        initChart();
    }

    public void initChart(){
        // Both lists must be filled before setParam receives them.
        initData();
        initAvgData();
        discountLayout.setParam(dataList, avgList, "月", new String[]{"test1", "test2"});
        discountLayout.invalidate();
    }


    public void initData(){
        Map dataMap = new HashMap();
        // Each point maps a MM/dd date to new and expired counts, all strings, e.g. 520 new and
        // 580 expired.
        dataMap.put("date","09/28");
        dataMap.put("newcount","520");
        dataMap.put("expirecount","580");

        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("date","10/05");
        dataMap.put("newcount","220");
        dataMap.put("expirecount","780");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("date","10/12");
        dataMap.put("newcount","720");
        dataMap.put("expirecount","890");
        dataList.add(dataMap);


        dataMap = new HashMap();
        dataMap.put("date","10/19");
        dataMap.put("newcount","220");
        dataMap.put("expirecount","980");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("date","10/26");
        dataMap.put("newcount","880");
        dataMap.put("expirecount","1900");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("date","11/02");
        dataMap.put("newcount","1690");
        dataMap.put("expirecount","980");
        dataList.add(dataMap);



    }

    public void initAvgData(){
        // Each average entry carries a value, a display name and a type of "1" or "2", e.g. 880
        // with type "1".
        Map avgMap = new HashMap();
        avgMap.put("avgnum","880");
        avgMap.put("name","同期平均");
        avgMap.put("type","1");
        avgList.add(avgMap);

        avgMap = new HashMap();
        avgMap.put("avgnum", "1800");
        avgMap.put("name", "历史平均");
        avgMap.put("type", "2");
        avgList.add(avgMap);

    }

}
