/*
 * Builds a sales data detail screen as a stack of inflated row views, one per entry. onCreate
 * takes "name" and "num" from the intent, creates an adapters array of length num and two maps
 * that initViews fills, keyed by row index text. Every row has a SaleSourceDetailAdapter sized by
 * its entry in values, and a SaleSourceExpandListener that receives the activity, the row's close
 * icon and the index. The package-visible maps and expandedIndex are available to that listener
 * via the activity.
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

public class DataClientSaleSourceDetailActivity extends BaseActivity {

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
     * Copied from the seven fields at construction, so the array does not track later changes to
     * those fields.
     */
    private int[] values = {value1, value2, value3, value4, value5, value6, value7};

    private int titleValue ;
    private int count ;
    String name ;
    private boolean showTitle = false;
    /**
     * -1 matches no row, because row indexes begin at 0.
     */
    int expandedIndex = -1;

    private LinearLayout container;
    private MyListView listView;
    private SaleSourceDetailAdapter adapter;
    SaleSourceDetailAdapter[] adapters ;
    private Map expandLayouts ;
    Map closeIcons ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_client_sale_source_detail);
        context = this;
        Intent intent = getIntent();
        name = intent.getStringExtra("name");
        // A missing "num" extra gives 0, leaving the adapters array empty and the container
        // without rows.
        count = intent.getIntExtra("num",0);
        // Length follows count; if count is above seven, entries from index 7 on remain null,
        // since at most seven rows are built.
        adapters = new SaleSourceDetailAdapter[count];
        expandLayouts = new HashMap<>();
        closeIcons = new HashMap<>();
        initViews();
    }


    private void initViews() {

        container = (LinearLayout) findViewById(R.id.id_father_container);
        // values has seven entries, so rows stop at seven even when count is larger.
        for(int i=0;i<count && i<values.length;i++) {
            // With showTitle at its starting value false, titleValue is 0, which hides the title
            // line further down.
            if(showTitle){
                titleValue = values[i];
            }
            else{
                titleValue = 0;
            }
            View listItem = LayoutInflater.from(context).inflate(R.layout.listview_data_client_sale_detail, container, false);
            View titleLine = listItem.findViewById(R.id.id_title_line);
            TextView dateEdit = (TextView) listItem.findViewById(R.id.id_detail_date);
            TextView dataNumEdit = (TextView) listItem.findViewById(R.id.id_detail_data_num);

            ImageView closeSign = (ImageView) listItem.findViewById(R.id.id_detail_expend_close);

            LinearLayout expendLayout = (LinearLayout) listItem.findViewById(R.id.id_expend);
            // The key for row i is its index as text, e.g. "2", matching the tag set on the
            // layout, so the layout and close icon can be found from that tag.
            expandLayouts.put("" + i, (LinearLayout) listItem.findViewById(R.id.id_expend));
            closeIcons.put("" + i, closeSign);

            // 为layout设置tag
            expendLayout.setTag("" + i);
            expendLayout.setOnClickListener(new SaleSourceExpandListener(this, closeSign, i));


            if(titleValue == 0){
                titleLine.setVisibility(View.GONE);
            }
            else{
                titleLine.setVisibility(View.VISIBLE);
            }
            // Shows the row's entry from values; row 3, for example, shows 9.
            dataNumEdit.setText(""+values[i]);

            listView = (MyListView) listItem.findViewById(R.id.myListView);
            listView.setVerticalScrollBarEnabled(false);
            // The listView and adapter fields end up referring to the last row only; adapters[i]
            // keeps each row's adapter.
            adapter = new SaleSourceDetailAdapter(this, values[i]);
            adapters[i] =adapter;
            listView.setAdapter(adapter);
            container.addView(listItem);
        }

        setupTitleOnly("销售数据明细");
    }

}
