/*
 * Shows how class hours consumed (sourceType "1", counted in 课时) or expired students (any other
 * sourceType, in 人) break down for one week, month or season chosen by the launching screen.
 * onCreate reads the period extras, then calls updateButtonStyles to enable and relabel the
 * dimension buttons for the source before calling loadData. loadData picks one of six endpoints
 * and posts the period, App.requestParams and type with a TeachCountCallback. processData
 * normalizes the rows in data, and refreshReport sizes and redraws the pie and column views.
 * findMaxCount and roundUpToFive derive a maximum from newcount and expirecount.
 */
package com.seldavan.activity.stat;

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
import com.seldavan.util.common.ListUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.layout.ColumnarDescLayout;
import com.seldavan.util.component.layout.PieReportLayout;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课时消耗/过期学员分解
 */
public class TeachCountPartitionActivity extends BaseActivity {

    String periodStartTime;
    String periodEndTime;
    Button advisorButton;
    Button potentialButton;
    Button ageButton;
    Button sourceButton;
    TextView dataTimeText;
    TextView totalDescText;
    PieReportLayout pieReportLayout;
    ColumnarDescLayout columnarDescLayout;
    /**
     * The default 人 is kept for expired students; onCreate switches it to 课时 only for sourceType
     * "1".
     */
    String unit = "人";
    ScrollView scrollView;
    /**
     * Report rows as Maps; processData replaces this list, and refreshReport and findMaxCount read
     * it.
     */
    List data = new ArrayList();
    /**
     * Dimension sent as the type parameter and matched by highlightSelected; updateButtonStyles
     * resets it to "1".
     */
    String type = "1";
    String sourceType = "1";
    String timeType = "周";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_custom_newcount_partition);
        periodStartTime = getIntent().getStringExtra("periodstarttime");
        periodEndTime = getIntent().getStringExtra("periodendtime");
        sourceType = getIntent().getStringExtra("sourceType");
        // Only "1" selects class-hour consumption; any other value, a missing extra included,
        // shows expired students.
        if("1".equals(sourceType)){
            setupTitleOnly("课时消耗");
            unit = "课时";
        }else{
            setupTitleOnly("过期学员");
        }
        advisorButton = (Button) findViewById(R.id.id_custom_partiton_advisor_btn);
        potentialButton = (Button) findViewById(R.id.id_custom_partiton_protential_btn);
        ageButton = (Button) findViewById(R.id.id_custom_partiton_age_btn);
        sourceButton = (Button) findViewById(R.id.id_custom_partiton_source_btn);
        dataTimeText = (TextView) findViewById(R.id.id_data_time_textview);
        totalDescText = (TextView) findViewById(R.id.id_total_desc_textview);
        pieReportLayout = (PieReportLayout) findViewById(R.id.id_pie_report_layout);
        columnarDescLayout = (ColumnarDescLayout) findViewById(R.id.id_pie_columnar_desc_layout);
        scrollView = (ScrollView) findViewById(R.id.id_scrollview);
        // Must run before loadData, because it sets type and the request sends type.
        updateButtonStyles();
        loadData();
    }

    /**
     * Height is one label strip plus a block and a label per row. For example, with sizes of 11
     * and 20 px and 3 rows, that is 11 + 31 * 3 = 104 px, raised to the ScrollView height if that
     * is larger.
     */
    public void refreshReport(int maxCount){
        final int arcDescTextSize = DensityUtil.dip2px(this,11.0F);
        final int partitionBlockHeight = DensityUtil.dip2px(this,20.0F);
        pieReportLayout.setParam(this,data,maxCount,unit);

        ViewGroup.LayoutParams layoutParams_i = pieReportLayout.getLayoutParams();

        int height = arcDescTextSize + (partitionBlockHeight + arcDescTextSize)* data.size();
        // Before layout the ScrollView reports 0, so the computed height is kept.
        if(height < scrollView.getHeight()) height = scrollView.getHeight();
        layoutParams_i.height = height ;
        pieReportLayout.setLayoutParams(layoutParams_i);
        columnarDescLayout.setParam(maxCount);
        columnarDescLayout.invalidate();
    }

    /**
     * Greys all four buttons first. For sourceType "1" it blackens the advisor and potential
     * buttons, renames them 老师 and 课程, and gives them teacher and course listeners. For "2" only
     * the advisor button becomes 顾问, with a consult listener. Any other value leaves every button
     * grey, with no listener set here, and the age and source buttons are grey in every case.
     */
    public void updateButtonStyles(){
        ageButton.setTextColor(getResources().getColor(R.color.color_d0d0d0));
        sourceButton.setTextColor(getResources().getColor(R.color.color_d0d0d0));
        potentialButton.setTextColor(getResources().getColor(R.color.color_d0d0d0));
        advisorButton.setTextColor(getResources().getColor(R.color.color_d0d0d0));
        if("1".equals(sourceType)){
            // Both enabled branches start on dimension "1", which highlightSelected maps to the
            // advisor button.
            type = "1";
            potentialButton.setTextColor(getResources().getColor(R.color.black));
            advisorButton.setTextColor(getResources().getColor(R.color.black));
            potentialButton.setText("课程");
            potentialButton.setOnClickListener(new CourseClickListener(this));
            advisorButton.setText("老师");
            advisorButton.setOnClickListener(new TeacherClickListener(this));
        }else if("2".equals(sourceType)){
            type = "1";
            advisorButton.setTextColor(getResources().getColor(R.color.black));
            advisorButton.setText("顾问");
            advisorButton.setOnClickListener(new ConsultClickListener(this));
        }
    }

    public void loadData() {
        // Re-reading the extras makes every reload follow the launching Intent rather than earlier
        // field values.
        sourceType = getIntent().getStringExtra("sourceType");
        timeType = getIntent().getStringExtra("timeType");
        final Map paramMap = new HashMap();
        String statSaleHtpPartitionUrl = "";
        // "1" uses the class-hour endpoints and any other value the expiry ones. A timeType that
        // is neither 季 nor 月, null included, falls to the week branch.
        if("1".equals(sourceType)) {
            if ("季".equals(timeType)) {
                statSaleHtpPartitionUrl = RequestUrl.STAT_TEACH_LIST_CLASS_SEASON_BY_DIFF.getFullUrl();
                final String seasontime = getIntent().getStringExtra("seasontime");
                final String seasondesc = getIntent().getStringExtra("seasondesc");
                dataTimeText.setText("季: " + seasondesc);
                paramMap.put("seasontime", seasontime);
            } else if ("月".equals(timeType)) {
                final String monthtime = getIntent().getStringExtra("monthtime");
                final String monthdesc = getIntent().getStringExtra("monthdesc");
                dataTimeText.setText("月: " + monthdesc);
                paramMap.put("monthtime", monthtime);
                statSaleHtpPartitionUrl = RequestUrl.STAT_TEACH_LIST_CLASS_MONTH_BY_DIFF.getFullUrl();
            } else {
                //默认是周
                statSaleHtpPartitionUrl = RequestUrl.STAT_TEACH_LIST_CLASS_WEEK_BY_DIFF.getFullUrl();
                final String starttime = getIntent().getStringExtra("starttime");
                final String endtime = getIntent().getStringExtra("endtime");
                dataTimeText.setText("周: " + starttime + " 至 " + endtime);
                paramMap.put("starttime", starttime);
                paramMap.put("endtime", endtime);
            }
        }else{
            if ("季".equals(timeType)) {
                statSaleHtpPartitionUrl = RequestUrl.STAT_TEACH_LIST_EXP_SEASON_BY_DIFF.getFullUrl();
                final String seasontime = getIntent().getStringExtra("seasontime");
                final String seasondesc = getIntent().getStringExtra("seasondesc");
                dataTimeText.setText("季: " + seasondesc);
                paramMap.put("seasontime", seasontime);
            } else if ("月".equals(timeType)) {
                statSaleHtpPartitionUrl = RequestUrl.STAT_TEACH_LIST_EXP_MONTH_BY_DIFF.getFullUrl();
                final String monthtime = getIntent().getStringExtra("monthtime");
                final String monthdesc = getIntent().getStringExtra("monthdesc");
                dataTimeText.setText("月: " + monthdesc);
                paramMap.put("monthtime", monthtime);
            } else {
                statSaleHtpPartitionUrl = RequestUrl.STAT_TEACH_LIST_EXP_WEEK_BY_DIFF.getFullUrl();
                //默认是周
                final String starttime = getIntent().getStringExtra("starttime");
                final String endtime = getIntent().getStringExtra("endtime");
                dataTimeText.setText("周: " + starttime + " 至 " + endtime);
                paramMap.put("starttime", starttime);
                paramMap.put("endtime", endtime);
            }
        }
        Log.i("url = :", statSaleHtpPartitionUrl);
        paramMap.putAll(App.requestParams);
        // type goes in after App.requestParams, so it replaces any shared entry of the same name.
        paramMap.put("type", type);
        Log.i("paramMap = :", paramMap.toString());
        HttpRequest.request(this, statSaleHtpPartitionUrl, paramMap,new TeachCountCallback(this));
    }


    /**
     * Each row is rebuilt with only name, addrate, addcount, newcount and expirecount, and the
     * three counts are passed through ListUtils.formatDecimal with 1. Other keys are dropped. A
     * null list becomes an empty one. String.valueOf turns a missing count into the text "null"
     * before formatting.
     */
    public void processData(){
        if(data == null){
            data = new ArrayList();
        }else{
            List newData = new ArrayList();
            for(Object row : data){
                Map rowMap = (Map) row;
                Map newRow = new HashMap();
                newRow.put("name",rowMap.get("name"));
                newRow.put("addrate",rowMap.get("addrate"));
                newRow.put("addcount", ListUtils.formatDecimal(String.valueOf(rowMap.get("addcount")),1));
                newRow.put("newcount", ListUtils.formatDecimal(String.valueOf(rowMap.get("newcount")), 1));
                newRow.put("expirecount", ListUtils.formatDecimal(String.valueOf(rowMap.get("expirecount")), 1));
                newData.add(newRow);
            }
            data = newData;
        }
    }

    /**
     * Same marking rule as the button layout uses: all white, then the button for type; an unknown
     * type marks none, and a null one throws.
     */
    public void highlightSelected(){
        advisorButton.setBackgroundColor(getResources().getColor(R.color.white));
        potentialButton.setBackgroundColor(getResources().getColor(R.color.white));
        ageButton.setBackgroundColor(getResources().getColor(R.color.white));
        sourceButton.setBackgroundColor(getResources().getColor(R.color.white));
        switch (type) {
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
     * Takes the larger of newcount and expirecount for each row and the maximum over all rows, or
     * 0 for an empty list. Blank values count as 0, and text that is not a whole number makes
     * parseInt throw.
     */
    public int findMaxCount(List data){
        int findMaxCount = 0;
        for(int i = 0; i < data.size(); i++){
            Map item = (Map) data.get(i);
            String newcount = (String) item.get("newcount");
            String expirecount = (String) item.get("expirecount");
            int newcountInt = 0;
            int expirecountInt = 0;
            if(!StringUtil.isBlank(newcount)){
                newcountInt = Integer.parseInt(newcount);
            }
            if(!StringUtil.isBlank(expirecount)){
                expirecountInt = Integer.parseInt(expirecount);
            }
            findMaxCount = Math.max(findMaxCount,Math.max(newcountInt,expirecountInt));
        }

        return findMaxCount;
    }

    /**
     * Rounds up to a step of 5 × 10^(digits − 2), with the multiple kept at 1 below three digits.
     * For example, 3 becomes 5 and 86 becomes 90. For 1234 the step is 500 and 1234/500 = 2, so
     * the result is (2 + 1) * 500 = 1500.
     */
    public int roundUpToFive(int intcount){
        int multiple = 1;
        String countStr = String.valueOf(intcount);
        if(countStr.length() > 1){
            multiple = (int) Math.pow(10,countStr.length() - 2);
        }
        if(intcount % (5 * multiple) != 0 ){
            intcount = (intcount / (5 * multiple) + 1 ) * multiple * 5;
        }
        System.out.println(intcount);
        return intcount;
    }
}
