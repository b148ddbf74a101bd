/*
 * Builds a class-hour consumption detail screen by inflating one row view per entry into a
 * vertical container. onCreate reads "name" and "num" from the intent, sizes the adapters array by
 * num and creates two maps; initViews then fills them, keyed by the row index as a string. Each
 * row gets its own ConsumeDetailAdapter sized by the matching entry of values, and a
 * ConsumeExpandListener given the activity, the row's close icon and its index. The maps and
 * expandedIndex are package-visible fields, so the listener can reach them through that activity
 * reference.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;

import java.util.HashMap;
import java.util.Map;

public class DataClientClassConsumeDetailActivity extends BaseActivity {

    Context context;
    /**
     *  测试数据
     */
    private int value1 = 6;
    private int value2 = 2;
    private int value3 = 4;
    private int value4 = 9;
    private int value5 = 0;
    private int value6 = 20;
    private int value7 = 1;
    /**
     * Built from the seven fields when the object is constructed, so later changes to
     * value1..value7 leave the array as it was.
     */
    private int[] values = {value1, value2, value3, value4, value5, value6, value7};

    private int titleValue ;
    private int count ;
    String name ;
    private boolean showTitle = false;
    /**
     * Starts at -1, a value no row takes, since rows are numbered from 0.
     */
    int expandedIndex = -1;

    private LinearLayout container;
    private MyListView listView;
    private ConsumeDetailAdapter adapter;
    ConsumeDetailAdapter[] adapters ;
    private Map expandLayouts ;
    Map closeIcons ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_client_class_consume_detail);
        context = this;
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // With no "num" extra, count is 0, so the adapters array is empty and initViews adds no
        // rows.
        count = intent.getIntExtra("num", 0);
        // The length is count, which can exceed seven; slots past index 6 then stay null, because
        // the loop stops at values.length.
        adapters = new ConsumeDetailAdapter[count];
        expandLayouts = new HashMap<>();
        closeIcons = new HashMap<>();
        initViews();
    }


    private void initViews() {

        container = (LinearLayout) findViewById(R.id.id_father_container);
        // values holds only seven entries, so at most seven rows are built
        // even when count is larger.
        for(int i=0;i<count && i<values.length;i++) {
            // showTitle starts false; while it is, titleValue is 0 and the title line below is
            // hidden.
            if(showTitle){
                titleValue = values[i];
            }
            else{
                titleValue = 0;
            }
            View listItem = LayoutInflater.from(context).inflate(R.layout.listview_data_client_class_consume_detail, container, false);
            View titleLine = listItem.findViewById(R.id.id_title_line);
            TextView dateEdit = (TextView) listItem.findViewById(R.id.id_detail_date);
            TextView dataNumEdit = (TextView) listItem.findViewById(R.id.id_detail_data_num);

            ImageView closeSign = (ImageView) listItem.findViewById(R.id.id_detail_expend_close);

            LinearLayout expendLayout = (LinearLayout) listItem.findViewById(R.id.id_expend);
            // Row i is stored under the string of i, e.g. row 3 under "3", the same string set as
            // the layout's tag, so a tag lookup finds the matching layout and icon.
            expandLayouts.put("" + i, (LinearLayout) listItem.findViewById(R.id.id_expend));
            closeIcons.put("" + i, closeSign);

            // 为layout设置tag
            expendLayout.setTag("" + i);
            expendLayout.setOnClickListener(new ConsumeExpandListener(this, closeSign, i));


            if(titleValue == 0){
                titleLine.setVisibility(View.GONE);
            }
            else{
                titleLine.setVisibility(View.VISIBLE);
            }
            // The row's number label shows values[i], e.g. row 5 shows 20.
            dataNumEdit.setText(""+values[i]);

            listView = (MyListView) listItem.findViewById(R.id.myListView);
            listView.setVerticalScrollBarEnabled(false);
            // listView and adapter are overwritten on each pass, so after the loop they hold the
            // last row's objects; every row's adapter stays reachable through adapters[i].
            adapter = new ConsumeDetailAdapter(this, values[i]);
            adapters[i] =adapter;
            listView.setAdapter(adapter);
            container.addView(listItem);
        }

        setupTitleOnly("课时消耗明细");
    }

}
