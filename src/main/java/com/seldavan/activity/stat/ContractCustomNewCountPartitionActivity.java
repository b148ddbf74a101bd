/*
 * Shows one period's customer counts split by a chosen dimension, as a pie report with a column
 * description below it. onCreate reads the launching intent and titles the screen for new
 * customers when sourceType is "1", or for visiting customers otherwise. It then binds the views,
 * wires the four tab buttons and calls loadData. loadData picks one of six endpoints from
 * sourceType and timeType and posts the period, plus the selected tab as "type", to
 * CountResponseListener. The shared dataList feeds updateChart and getMaxCount, and roundUpToStep
 * turns a maximum into a rounded scale top.
 */
package com.seldavan.activity.stat;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.layout.ColumnarDescLayout;
import com.seldavan.util.component.layout.PieReportLayout;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContractCustomNewCountPartitionActivity extends BaseActivity {

    /**
     * Rows of the current report, one Map per partition; updateChart and getMaxCount both read it,
     * and convertDataList replaces it with a new list rather than editing it in place.
     */
    List dataList = new ArrayList();
    Button advisorButton, potentialButton, ageButton, sourceButton;
    TextView dataTimeText;
    TextView totalDescText;
    PieReportLayout pieReportLayout;
    ColumnarDescLayout columnarDescLayout;
    ScrollView scrollView;
    /**
     * Tab code sent as the "type" request parameter and matched in updateTabColors: "1" highlights
     * advisorButton, "2" potentialButton, "3" ageButton and "4" sourceButton.
     */
    String selectedTab = "1";

    String periodStartTime, periodEndTime;
    /**
     * These are only defaults: onCreate and loadData overwrite sourceType and timeType from the
     * intent, so a missing extra leaves them null.
     */
    String sourceType = "1";
    String timeType = "周";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_custom_newcount_partition);
        Intent intent = this.getIntent();
        this.periodStartTime = intent.getStringExtra("periodstarttime");
        this.periodEndTime = intent.getStringExtra("periodendtime");
        // The title here and the advisorButton label in setupTabs both branch on this value: "1"
        // means new customers, and any other value, null included, means visiting customers.
        sourceType = getIntent().getStringExtra("sourceType");
        if ("1".equals(sourceType)) {
            setupTitleOnly("新增客户");
        } else {
            setupTitleOnly("到访客户");
        }

        advisorButton = (Button) findViewById(R.id.id_custom_partiton_advisor_btn);
        potentialButton = (Button) findViewById(R.id.id_custom_partiton_protential_btn);
        ageButton = (Button) findViewById(R.id.id_custom_partiton_age_btn);
        sourceButton = (Button) findViewById(R.id.id_custom_partiton_source_btn);

        dataTimeText = (TextView) findViewById(R.id.id_data_time_textview);
        totalDescText = (TextView) findViewById(R.id.id_total_desc_textview);

        pieReportLayout = (PieReportLayout) this.findViewById(R.id.id_pie_report_layout);
        columnarDescLayout = (ColumnarDescLayout) this.findViewById(R.id.id_pie_columnar_desc_layout);

        scrollView = (ScrollView) findViewById(R.id.id_scrollview);

        setupTabs();
        loadData();
    }

    /**
     * Hands dataList and total to the pie view with the unit "人", then sizes the view to 11 dp of
     * top padding plus 31 dp per row. For four rows that is 11 + 31 × 4 = 135 dp, raised to the
     * scroll view's height when smaller so the chart fills the visible area.
     */
    public void updateChart(int total) {

        int padding = DensityUtil.dip2px(this, 11.0F);
        int height = DensityUtil.dip2px(this, 20.0F);

        pieReportLayout.setParam(this, dataList, total, "人");

        ViewGroup.LayoutParams layoutParams = pieReportLayout.getLayoutParams();
        int realHeight = padding + (padding + height) * dataList.size();
        // scrollView.getHeight() is 0 until layout has run, so a call made before then uses the
        // row-based height alone.
        layoutParams.height = realHeight < scrollView.getHeight() ? scrollView.getHeight() : realHeight;
        pieReportLayout.setLayoutParams(layoutParams);

        // The description column only gets the new total; invalidate makes it redraw with that
        // value.
        columnarDescLayout.setParam(total);
        columnarDescLayout.invalidate();
    }

    public void setupTabs(){
        if("1".equals(sourceType)){
            advisorButton.setText("市场人员");
        }else{
            advisorButton.setText("顾问");
        }
        advisorButton.setOnClickListener(new AdvisorClickListener(this));
        potentialButton.setOnClickListener(new PotentialClickListener(this));
        ageButton.setOnClickListener(new AgeClickListener(this));
        sourceButton.setOnClickListener(new SourceClickListener(this));
    }

    /**
     * Re-reads sourceType and timeType from the intent on every call, so the period stays fixed
     * for the life of the screen and only selectedTab differs between requests. "季" sends the
     * season code, "月" the month code, and any other timeType, null included, falls through to the
     * week branch with its start and end times.
     */
    public void loadData(){
        Intent intent = getIntent();
        sourceType = intent.getStringExtra("sourceType");
        timeType = intent.getStringExtra("timeType");

        String url;
        // sourceType "1" uses the market endpoints; every other value uses the DEMO variants with
        // the same parameter names.
        if("1".equals(sourceType)){
            Map param = new HashMap();
            if("季".equals(timeType)){
                url = RequestUrl.STAT_MARKET_LIST_SEASON_BY_DIFF.getFullUrl();
                String seasontime = intent.getStringExtra("seasontime");
                String seasondesc = intent.getStringExtra("seasondesc");
                dataTimeText.setText("季: "+seasondesc);
                param.put("seasontime",seasontime);
            }else if("月".equals(timeType)){
                url = RequestUrl.STAT_MARKET_LIST_MONTH_BY_DIFF.getFullUrl();
                String monthtime = intent.getStringExtra("monthtime");
                String monthdesc = intent.getStringExtra("monthdesc");
                dataTimeText.setText("月: "+monthdesc);
                param.put("monthtime",monthtime);
            }else{
                url = RequestUrl.STAT_MARKET_LIST_WEEK_BY_DIFF.getFullUrl();
                String starttime = intent.getStringExtra("starttime");
                String endtime = intent.getStringExtra("endtime");
                dataTimeText.setText("周: "+starttime+" 至 "+ endtime);
                param.put("starttime",starttime);
                param.put("endtime",endtime);
            }

            Log.i("url = :",url);
            // App.requestParams is merged after the period keys, so a shared key there would
            // replace them; "type" is put last so the selected tab always wins.
            param.putAll(App.requestParams);
            param.put("type",selectedTab);
            Log.i("paramMap = :",param.toString());

            // Only the request is started here; the reply is handled by CountResponseListener.
            HttpRequest.request(ContractCustomNewCountPartitionActivity.this,url,param,new CountResponseListener(this));
        }else{
            Map param = new HashMap();
            if("季".equals(timeType)){
                url = RequestUrl.STAT_MARKET_LIST_DEMO_SEASON_BY_DIFF.getFullUrl();
                String seasontime = intent.getStringExtra("seasontime");
                String seasondesc = intent.getStringExtra("seasondesc");
                dataTimeText.setText("季: "+seasondesc);
                param.put("seasontime",seasontime);
            }else if("月".equals(timeType)){
                url = RequestUrl.STAT_MARKET_LIST_DEMO_MONTH_BY_DIFF.getFullUrl();
                String monthtime = intent.getStringExtra("monthtime");
                String monthdesc = intent.getStringExtra("monthdesc");
                dataTimeText.setText("月: "+monthdesc);
                param.put("monthtime",monthtime);
            }else{
                url = RequestUrl.STAT_MARKET_LIST_DEMO_WEEK_BY_DIFF.getFullUrl();
                String starttime = intent.getStringExtra("starttime");
                String endtime = intent.getStringExtra("endtime");
                dataTimeText.setText("周: "+starttime+" 至 "+endtime);
                param.put("starttime",starttime);
                param.put("endtime",endtime);
            }

            Log.i("url = :",url);
            param.putAll(App.requestParams);
            param.put("type",selectedTab);
            Log.i("paramMap = :",param.toString());

            HttpRequest.request(ContractCustomNewCountPartitionActivity.this, url,param,new CountResponseListener(this));
        }

    }



    /**
     * Reshapes rows from the visit endpoints into the key names the chart code reads. name,
     * addcount and addrate are copied, democount becomes newcount, demoexpirecount becomes
     * expirecount, and other keys are dropped. A null list becomes empty. A second pass over
     * already converted rows would set newcount and expirecount to null, because the demo keys are
     * gone by then.
     */
    public void convertDataList(){
        if(dataList == null){
            dataList = new ArrayList();
        }else{
            List newList = new ArrayList();
            Iterator it = dataList.iterator();
            while(it.hasNext()){
                Map oldMap = (Map)it.next();
                Map newMap = new HashMap();
                newMap.put("name",oldMap.get("name"));
                newMap.put("addcount",oldMap.get("addcount"));
                newMap.put("addrate",oldMap.get("addrate"));

                newMap.put("newcount",oldMap.get("democount"));
                newMap.put("expirecount",oldMap.get("demoexpirecount"));
                newList.add(newMap);
            }
            dataList = newList;
        }
    }

    /**
     * Resets all four tabs to white, then colours the one matching selectedTab; a code outside "1"
     * to "4" leaves every tab white.
     */
    public void updateTabColors(){
        advisorButton.setBackgroundColor(getResources().getColor(R.color.white));
        potentialButton.setBackgroundColor(getResources().getColor(R.color.white));
        ageButton.setBackgroundColor(getResources().getColor(R.color.white));
        sourceButton.setBackgroundColor(getResources().getColor(R.color.white));
        switch (selectedTab){
            case "1":
                advisorButton.setBackgroundColor(getResources().getColor(R.color.color_opt_middlecricle));
                break;
            case "2":
                potentialButton.setBackgroundColor(getResources().getColor(R.color.color_opt_middlecricle));
                break;
            case "3":
                ageButton.setBackgroundColor(getResources().getColor(R.color.color_opt_middlecricle));
                break;
            case "4":
                sourceButton.setBackgroundColor(getResources().getColor(R.color.color_opt_middlecricle));
                break;
        }
    }



    /**
     * Returns the largest newcount or expirecount across all rows, each parsed from a String with
     * blank treated as 0; rows {5, 9} and {12, 3} give 12. An empty list gives 0, and a
     * non-numeric value throws NumberFormatException.
     */
    public int getMaxCount(List dataList){
        int maxCount = 0;
        Iterator it = dataList.iterator();
        while(it.hasNext()){
            Map map = (Map)it.next();
            String newcount = (String)map.get("newcount");
            String expirecount = (String)map.get("expirecount");

            int newcountInt = 0;
            int expirecountInt = 0;

            if(!StringUtil.isBlank(newcount)){
                newcountInt = Integer.parseInt(newcount);
            }

            if(!StringUtil.isBlank(expirecount)){
                expirecountInt = Integer.parseInt(expirecount);
            }

            maxCount = Math.max(maxCount,Math.max(newcountInt,expirecountInt));
        }
        return maxCount;
    }

    /**
     * Rounds maxCount up to a multiple of 5 × 10^(digits − 2), or of 5 for a single digit, so the
     * scale top keeps two significant digits. 123 has three digits, so the step is 50 and the
     * result is (123 / 50 + 1) × 50 = 150. 7 becomes 10, while 45 and 0 are already multiples and
     * stay unchanged.
     */
    public int roundUpToStep(int maxCount){

        int roundingBase = 1;
        String maxStr = String.valueOf(maxCount);
        if(maxStr.length() > 1){
            roundingBase = (int) Math.pow(10,maxStr.length() - 2);
        }

        // Integer division truncates, so adding one step after dividing lands on the next multiple
        // above maxCount.
        if((maxCount%(5*roundingBase)) != 0){
            maxCount = ((maxCount/(5*roundingBase))+1)*(5*roundingBase);
        }

        System.out.println(maxCount);

        return maxCount;
    }

}
