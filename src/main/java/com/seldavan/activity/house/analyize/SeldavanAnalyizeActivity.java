/*
 * Shows the analysis for one customer whose id comes from the launching intent. onCreate binds the
 * list container, then requests the customer detail with a copy of App.requestParams plus
 * customid. AnalyizeDetailCallback is given this activity, and showList draws one row per record
 * in a list.
 */
package com.seldavan.activity.house.analyize;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 幼儿天启分析
 */
public class SeldavanAnalyizeActivity extends BaseActivity {

    Map detailMap;
    private String customId;
    private LinearLayout listLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seldavan_analyize);
        customId = getIntent().getStringExtra("id");
        initViews();
        loadDetail();
    }

    public void initViews() {
        setupTitleOnly("天启分析");
        listLayout = (LinearLayout) findViewById(R.id.id_seldavan_student_layout);
    }

    @SuppressWarnings("unchecked")
    public void loadDetail() {
        String url = RequestUrl.CUSTOM_LIST_DETAIL.getFullUrl();
        HashMap parammap = new HashMap();
        parammap.putAll(App.requestParams);
        parammap.put("customid", customId);
        HttpRequest.request(
                SeldavanAnalyizeActivity.this,
                url,
                parammap,
                false,
                new AnalyizeDetailCallback(this));
    }

    /**
     * Appends one inflated row per map. Each row shows name:age, with the age text from getAgeMsg
     * on birthday, and the fitclasscount string. An empty or missing count shows as 0个适合课程, and
     * "3" shows as 3个适合课程. The values must be Strings or the casts throw. The container is never
     * cleared, so each call adds its rows again. A null list changes nothing, while an empty list
     * still gets the white rounded background.
     */
    final void showList(List list) {
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                Map map = (Map) list.get(i);
                // With a null parent, the row root's layout_ attributes are not applied, and
                // addView gives it default layout params.
                View layout = LayoutInflater.from(this).inflate(
                        R.layout.item_analyize, null, false);
                TextView name = (TextView) layout
                        .findViewById(R.id.id_house_detail_name1);
                TextView fitCount = (TextView) layout
                        .findViewById(R.id.id_house_detail_fitCourse1);
                String birthday = DateFormatUtil.getAgeMsg((String) map.get("birthday"));
                name.setText((String) map.get("name") + ":" + birthday);
                String count = (String) map.get("fitclasscount");
                fitCount.setText(TextUtils.isEmpty(count) ? "0个适合课程" : count
                        + "个适合课程");
                listLayout.addView(layout);
            }
            listLayout.setBackgroundResource(R.drawable.shape_white_cirle_bg);
        }
    }

}
