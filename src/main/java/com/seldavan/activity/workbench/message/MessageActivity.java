/*
 * Lists reply messages fetched by one POST request and opens a detail screen for the tapped row.
 * Each onResume and each tap on the timeout layout calls loadData. loadData first runs
 * showLoading, which swaps in a fresh timeout manager and shows the loading layout. The response
 * listener then marks the current manager finished, fills the count text and the adapter, and
 * toggles the empty tip. The list's own visibility is set only in the timeout callbacks: onTimeOut
 * hides it and shows the retry layout, and onFinished shows it again.
 */
package com.seldavan.activity.workbench.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.house.student.dynamic.StudentDynamicDetailActivity;
import com.seldavan.databinding.ActivityMessageBinding;
import com.seldavan.databinding.ItemMessageListviewBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MessageActivity extends BaseActivity<ActivityMessageBinding> {

    private MessageListAdapter adapter;// 消息adapter
    /**
     * Replaced on every load by showLoading. The request listeners read this field when the
     * response arrives, so they always act on whichever manager is current at that moment, not
     * necessarily the one created for their own request.
     */
    private TimeOutManager_2 timeOutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        enableReconnect(new IReconnectListener.Reconnect());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the screen comes back
        // to the front, for example after the detail screen is closed.
        loadData();
    }

    private void initViews() {
        binding.idTopLeftView.setOnClickListener(this::onBackClick);
        binding.idLoadeTimelayout.setOnClickListener(this::onReloadClick);
        adapter = new MessageListAdapter(context);
        binding.idNodealListview.setAdapter(adapter);
        binding.idNodealListview.setOnItemClickListener(this::onItemClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onReloadClick(View v) {
        loadData();
    }

    @SuppressWarnings("rawtypes")
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(context, StudentDynamicDetailActivity.class);

        // The row map comes from the adapter's current data, so the position must index what
        // setData last stored.
        Map<String, Object> orderMap = adapter.getItem(position);
        intent.putExtra("feedbackid", (String) orderMap.get("feedbackid"));
        intent.putExtra("studentid", (String) orderMap.get("studentid"));
        intent.putExtra("studentname", (String) orderMap.get("studentname"));
        intent.putExtra("theme", (String) orderMap.get("theme"));
        intent.putExtra("operator", (String) orderMap.get("operator"));
        intent.putExtra("createtime", (String) orderMap.get("createtime"));
        intent.putExtra("content", (String) orderMap.get("content"));
        intent.putExtra("comeSource", "MessageActivity");
        // Theme type codes 1, 2, 3 and 5 map to fixed labels, the same ones the list rows show.
        // Any other code, 4 included, gets the fallback label. The value is unboxed, so the map
        // must hold an Integer here.
        int themetype = (Integer) orderMap.get("themetype");
        if (themetype == 1) {
            intent.putExtra("themestyle", "课程反馈");
        } else if (themetype == 2) {
            intent.putExtra("themestyle", "日常互动");
        } else if (themetype == 3) {
            intent.putExtra("themestyle", "定期总结");
        } else if (themetype == 5) {
            intent.putExtra("themestyle", "布置作业");
        } else {
            intent.putExtra("themestyle", "其他");
        }
        startActivity(intent);
    }

    private void loadData() {
        showLoading();
        String url = RequestUrl.FEEDBACK_REPLY_LIST_NEW.getFullUrl();
        // A copy is made so that the shared App.requestParams map is not changed by this request.
        ArrayMap<String, Object> requestParams = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, requestParams, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                timeOutManager.setFinished(true);
                try {
                    // Concatenating with an empty string turns any JSON value into text. If the
                    // key is absent, get throws, the catch swallows it, and the count text keeps
                    // its previous value.
                    String datacount = "" + result.get("datacount");
                    binding.idLeaveNeedDetailText.setText(datacount);
                } catch (Exception e) {
                    //  ignore
                }
                List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                adapter.setData(dataList);
                // The tip follows the adapter after setData. An empty response shows the tip while
                // the list itself remains visible.
                if (!adapter.isEmpty()) {
                    binding.idNoMessageDataTip.setVisibility(View.GONE);
                } else {
                    binding.idNoMessageDataTip.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(VolleyError error) {
                timeOutManager.setFinished(true);
            }
        });
    }

    private void showLoading() {
        // The earlier load's manager is marked finished before the field is overwritten, because
        // after that it can no longer be reached from here.
        if (timeOutManager != null) {
            timeOutManager.setFinished(true);
        }
        timeOutManager = new TimeOutManager_2(this);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                // 页面数据
                binding.idNodealListview.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idNodealListview.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        // The timer is started only after the callback is attached.
        timeOutManager.startTimer();
    }

    /**
     * Static, so it holds no reference to the activity. It maps one row's fields onto the item
     * views.
     */
    private static class MessageListAdapter extends SeldaVanBaseAdapter<ItemMessageListviewBinding> {

        MessageListAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemMessageListviewBinding itemViewBinding, Map<String, Object> orderMap) {
            super.bindItem(position, itemViewBinding, orderMap);
            int type = (Integer) orderMap.get("themetype");
            String theme = (String) orderMap.get("theme");
            String replycontent = (String) orderMap.get("replycontent");
            String lastreplytime = (String) orderMap.get("lastreplytime");
            String replyer = (String) orderMap.get("replyer");
            String sourceid = (String) orderMap.get("sourceid");
            String studentname = (String) orderMap.get("studentname");
            if (type == 1) {
                itemViewBinding.idResponseType.setText("课程反馈");
            } else if (type == 2) {
                itemViewBinding.idResponseType.setText("日常互动");
            } else if (type == 3) {
                itemViewBinding.idResponseType.setText("定期总结");
            } else if (type == 5) {
                itemViewBinding.idResponseType.setText("布置作业");
            } else {
                itemViewBinding.idResponseType.setText("其他");
            }

            // Converts a yyyyMMddHHmmss stamp to yyyy-MM-dd HH:mm, which drops the seconds.
            String year = DateFormatUtil.convertDateFormat(lastreplytime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");

            itemViewBinding.idThemeText.setText(theme);
            itemViewBinding.idContentText.setText(replycontent);
            itemViewBinding.idYearText.setText(year);
            // When sourceid is channel_c, the row shows the student name followed directly by the
            // replyer, with no separator between them. All other rows show only the replyer.
            if ("channel_c".equals(sourceid)) {
                itemViewBinding.idCustomerText.setText(studentname + replyer);
            } else {
                itemViewBinding.idCustomerText.setText(replyer);
            }
        }
    }
}
