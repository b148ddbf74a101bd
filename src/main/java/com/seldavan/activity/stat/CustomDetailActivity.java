/*
 * Lists the detail rows per weekly period and opens a partition screen for a row's new or expire
 * count when the row's control is tapped. onCreate sets the layout, sets up the title bar and
 * posts the request. The response is extracted into dataList, and setMList wraps that list in an
 * adapter whose two click hooks read the period bounds of the tapped row.
 */
package com.seldavan.activity.stat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.StatCustomDetailAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.IPostRequest;
import com.seldavan.util.volley.PostRequestJsonListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @deprecated
 */
@Deprecated
public class CustomDetailActivity extends Activity {

    /**
     * Rows from the response, each with periodstarttime, periodendtime, id, newcount and
     * expirecount; the adapter and both click hooks read this same list.
     */
    private List<Map<String, Object>>  dataList;
    TextView id_fragment_list_title_textview;
    ImageView id_fragment_list_cancelBtn;
    ListView  id_stat_custom_detail_date_listview;

    /**
     * setContentView must come before the findViewById calls, which would otherwise find nothing.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_deatail);
        id_stat_custom_detail_date_listview = (ListView) findViewById(R.id.id_stat_custom_detail_date_listview);
        initTopCompent();
        requestData();
    }

    /**
     * Posts only App.requestParams and fills the list once the response arrives.
     */
    public void requestData(){
        String url = RequestUrl.STAT_CUSTOM_WEEK.getFullUrl();
        Log.i("url = :",url);
        HashMap<String , String> paramMap  = new HashMap<>();
        paramMap.putAll(App.requestParams);
        Log.i("paramMap = :",paramMap.toString());
        IPostRequest.postJson(CustomDetailActivity.this, url, paramMap, new PostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                Map<String, String> paramMap = new HashMap<String, String>();
                paramMap.put("periodstarttime", "periodstarttime");
                paramMap.put("periodendtime", "periodendtime");
                paramMap.put("id", "id");
                paramMap.put("newcount", "newcount");
                paramMap.put("expirecount", "expirecount");
                // Only a JSONException is caught here, so the list stays empty if extraction
                // fails.
                try {
                    dataList = JsonUtils.extractList(jsonObject, paramMap);
                    setMList();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(VolleyError e) {

            }
        });
    }


    /**
     * Each call builds a new adapter over the current dataList and replaces the old one.
     */
    public void setMList(){
        StatCustomDetailAdapter adapter = new StatCustomDetailAdapter(getBaseContext(),dataList) {
            @Override
            protected void newContClick(View view) {
                // The tapped view's tag is parsed as the row index into dataList, so a tag that is
                // not a number throws NumberFormatException.
                Integer position =  Integer.valueOf(view.getTag().toString());
                String periodstarttime = dataList.get(position).get("periodstarttime").toString();
                String periodendtime = dataList.get(position).get("periodendtime").toString();
                // The partition screen gets the row's period start and end as its only extras.
                Intent intent = new Intent(getBaseContext(), CustomNewCountPartitionActivity.class);
                intent.putExtra("periodstarttime",periodstarttime);
                intent.putExtra("periodendtime",periodendtime);
                startActivity(intent);
            }

            @Override
            protected void expireCountClick(View view) {
                Integer position =  Integer.valueOf(view.getTag().toString());
                String periodstarttime = dataList.get(position).get("periodstarttime").toString();
                String periodendtime = dataList.get(position).get("periodendtime").toString();
                // Same as the new-count hook, but it opens the expire-count partition screen.
                Intent intent = new Intent(getBaseContext(), CustomExpireCountpPartitionActivity.class);
                intent.putExtra("periodstarttime",periodstarttime);
                intent.putExtra("periodendtime",periodendtime);
                startActivity(intent);
            }
        };
        id_stat_custom_detail_date_listview.setAdapter(adapter);
    }


    /**
     * Sets the title to "详细数据" (detail data) and makes the cancel image close this screen.
     */
    public void initTopCompent(){
        id_fragment_list_title_textview = (TextView) findViewById(R.id.id_fragment_list_title_textview);
        id_fragment_list_title_textview.setText("详细数据");

        id_fragment_list_cancelBtn = (ImageView) findViewById(R.id.id_fragment_list_cancelBtn);
        id_fragment_list_cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
    }
}
