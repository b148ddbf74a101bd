/*
 * Lists the channel types and reloads them whenever the screen comes to the front, so changes made
 * on the add or detail screens show on return. The add button is offered only to users with the
 * base-data management right; others get a plain title. A tap opens the detail screen for that
 * row, and both child screens are started with request code 1.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.BaseDataAdapter;
import com.seldavan.databinding.ActivityChannelBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

/**
 * 渠道类型: lists the channel types; a tap opens one to rename or delete, "+" adds one.
 */
public class ChannelActivity extends BaseActivity<ActivityChannelBinding> {

    private final BaseDataAdapter channelAdapter = new BaseDataAdapter(context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The right is checked once in onCreate, so a change of rights shows only on the next
        // launch.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode())) {
            setupTitleWithAddButton("渠道类型", this::onAddClick);
        } else {
            setupTitleOnly("渠道类型");
        }
        binding.idClassChannelListview.setAdapter(channelAdapter);
        binding.idClassChannelListview.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadChannels();
    }

    private void onAddClick(View v) {
        startActivityForResult(new Intent(context, ChannelTypeAddActivity.class), 1);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the adapter's current data, so it matches the row the user sees.
        Map<String, Object> item = channelAdapter.getItem(position);
        Intent intent = new Intent(context, ChannelTypeDetailActivity.class);
        // The detail screen modifies and deletes by name.
        intent.putExtra("name", (String) item.get("name"));
        startActivityForResult(intent, 1);
    }

    private void loadChannels() {
        // This is a copy, so the filter key is not added to the shared defaults.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filter", "");
        PostRequestManager.postWithLoading(context, RequestUrl.CHANNEL_TYPE_LIST.getFullUrl(), paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // An unsuccessful reply leaves the previous list and shows nothing.
                if (JsonUtils.isSuccess(result)) {
                    channelAdapter.setData(JsonUtils.getDataList(result));
                }
            }
        });
    }
}
