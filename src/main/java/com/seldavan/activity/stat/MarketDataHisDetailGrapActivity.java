/*
 * Shows a bar chart in a ColumnarLayout from hard-coded rows; as a plain Activity it uses none of
 * the title helpers of the other screens. onCreate inflates the layout, fills dataList through
 * initData, hands the list and the activity to setData, and invalidates the layout so it redraws.
 */
package com.seldavan.activity.stat;

import android.app.Activity;
import android.os.Bundle;

import com.seldavan.R;
import com.seldavan.util.component.layout.ColumnarLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MarketDataHisDetailGrapActivity extends Activity {


    ColumnarLayout columnarLayout;
    /**
     * Filled once by initData in onCreate; later calls would append further rows.
     */
    List dataList = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market_data_his_detail_grap);
        columnarLayout = (ColumnarLayout) findViewById(R.id.id_columnar_layout);
        initData();
        // setData runs after initData, so the layout receives all thirteen rows.
        columnarLayout.setData(dataList,this);
        columnarLayout.invalidate();
    }

    public void initData(){
        Map dataMap = new HashMap();
        // Each row maps a name to its current value num and a historical average hisavg, both
        // strings, e.g. 520 against 530.
        dataMap.put("name","张三");
        dataMap.put("num","520");
        dataMap.put("hisavg","530");

        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三1");
        dataMap.put("num", "550");
        dataMap.put("hisavg", "510");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三2");
        dataMap.put("num", "540");
        dataMap.put("hisavg", "230");
        dataList.add(dataMap);


        dataMap = new HashMap();
        dataMap.put("name", "张三3");
        dataMap.put("num", "240");
        dataMap.put("hisavg", "330");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三4");
        dataMap.put("num", "150");
        dataMap.put("hisavg", "680");
        dataList.add(dataMap);

        // From here the previous two rows repeat four more times, so names are not unique and rows
        // differ only by position in the list.
        dataMap = new HashMap();
        dataMap.put("name", "张三3");
        dataMap.put("num", "240");
        dataMap.put("hisavg", "330");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三4");
        dataMap.put("num", "150");
        dataMap.put("hisavg", "680");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三3");
        dataMap.put("num", "240");
        dataMap.put("hisavg", "330");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三4");
        dataMap.put("num", "150");
        dataMap.put("hisavg", "680");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三3");
        dataMap.put("num", "240");
        dataMap.put("hisavg", "330");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三4");
        dataMap.put("num", "150");
        dataMap.put("hisavg", "680");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三3");
        dataMap.put("num", "240");
        dataMap.put("hisavg", "330");
        dataList.add(dataMap);

        dataMap = new HashMap();
        dataMap.put("name", "张三4");
        dataMap.put("num", "150");
        dataMap.put("hisavg", "680");
        dataList.add(dataMap);

    }
}
