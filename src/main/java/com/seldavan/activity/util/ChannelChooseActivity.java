/*
 * Lists market channels fetched from the server and returns the tapped channel's name to the
 * calling screen. The caller's current name arrives in the "name" extra and is given to the
 * adapter. The tapped row's name goes back under the same key with RESULT_OK. Users with the
 * basedata manage right also get an add button that opens ChannelTypeAddActivity. The list reloads
 * in onResume, so a channel added there appears on return.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SimpleSelectAdapter1;
import com.seldavan.activity.daily.basedata.ChannelTypeAddActivity;
import com.seldavan.databinding.ActivityChannelChooseBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 选择市场渠道
 */
public class ChannelChooseActivity extends BaseActivity<ActivityChannelChooseBinding> {
    private String selectedName;
    private SimpleSelectAdapter1 channelAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // May be null when the caller sends no "name" extra.
        selectedName = getIntent().getStringExtra("name");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadChannels();
    }

    private void initViews() {
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode())) {
            setupTitleWithAddButton("市场渠道", this::onAddChannelClick);
        } else {
            setupTitleOnly("市场渠道");
        }

        // 设置adapter
        channelAdapter = new SimpleSelectAdapter1(context, selectedName);
        binding.idChannelListview.setAdapter(channelAdapter);
        binding.idChannelListview.setOnItemClickListener(this::onChannelItemClick);
    }

    private void onAddChannelClick(View view) {
        Intent intent = new Intent(context, ChannelTypeAddActivity.class);
        startActivity(intent);
    }

    private void onChannelItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each row is a map, and the "name" entry is cast to String.
        String name = (String) channelAdapter.getItem(position).get("name");
        Intent intent = new Intent();
        intent.putExtra("name", name);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void loadChannels() {
        String url = RequestUrl.CHANNEL_TYPE_LIST.getFullUrl();
        // Copies the shared base parameters so that adding "filter" does not change
        // App.requestParams for other requests.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        // An empty filter is sent with the request.
        paramMap.put("filter", "");

        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                channelAdapter.setData(JsonUtils.getDataList(jsonObject));
                // The list area is made visible only when at least one row comes back; an empty
                // result leaves its visibility as it was.
                if (!channelAdapter.isEmpty()) {
                    binding.idScrollviewLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
