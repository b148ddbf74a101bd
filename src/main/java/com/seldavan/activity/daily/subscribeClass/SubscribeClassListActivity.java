/*
 * Shows booked class sessions filtered by classStatus. The list reloads on every onResume, on
 * pull-down refresh and whenever a filter is picked from the dropdown popup. Opened normally,
 * tapping a row opens SubscribeClassDetailActivity with its id, and the add button opens
 * SubscribeClassAddActivity. Opened with isFromQuickCopy, the add button is hidden and a tap
 * returns the whole row map as the "dataMap" result, then finishes.
 */
package com.seldavan.activity.daily.subscribeClass;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivitySubscribeClassListBinding;
import com.seldavan.databinding.PopupwindowSubscribeClassListBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class SubscribeClassListActivity extends BaseActivity<ActivitySubscribeClassListBinding> {

    /**
     * One adapter serves the activity's whole life; each successful load replaces its rows through
     * setData.
     */
    private final SubscribeClassListAdapter listAdapter = new SubscribeClassListAdapter(context);
    /**
     * Built on the first filter tap and reused afterwards; the filter methods dismiss it, so they
     * can only run after it exists.
     */
    private PopupWindow popupWindow;
    // 0：所有
    // 1：未开放
    // 2：已开放
    // 3：已关闭
    // 4：已撤销
    private int classStatus = 0;

    /**
     * Read once from the intent; it decides both the add button's visibility and what a row tap
     * does.
     */
    private boolean isFromQuickCopy = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFromQuickCopy = getIntent().getBooleanExtra("isFromQuickCopy", false);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here covers the first load after onCreate and also refreshes the list after
        // returning from the detail or add screen.
        loadClassList();
    }

    private void initViews() {
        binding.idTopLeftView.setOnClickListener(view -> onBackClick(view));
        // INVISIBLE rather than GONE keeps the top bar's layout the same in quick-copy mode.
        binding.idTopRightView.setVisibility(isFromQuickCopy ? View.INVISIBLE : View.VISIBLE);
        binding.idTopRightView.setOnClickListener(view -> onAddClick(view));
        binding.idTopRightSubscribeClassView.setOnClickListener(view -> showFilterPopup(view));

        binding.idSubscribeClassListListview.setAdapter(listAdapter);
        binding.idSubscribeClassListListview.setOnItemClickListener((parent, view, position, id) -> onListItemClick(parent,view,position,id));

        binding.idSubscribeClassListPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        binding.idSubscribeClassListPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadClassList();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        openAddActivity();
    }

    private void onListItemClick(AdapterView<?> parent,
                                 View view,
                                 int position,
                                 long id) {
        // In quick-copy mode the map is returned as-is and must be Serializable to travel in the
        // Intent.
        Map<String, Object> dataMap = listAdapter.getItem(position);
        if(!isFromQuickCopy) {
            Intent intent = new Intent(context, SubscribeClassDetailActivity.class);
            intent.putExtra("subscribeClassId", (String) dataMap.get("id"));
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("dataMap", (Serializable) dataMap);
            setResult(RESULT_OK, intent);
            finish();
        }

    }

    private void loadClassList() {
        // 请求参数
        String url = RequestUrl.BOOK_CALENDAR_CLASS_LIST.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("classstatus", classStatus);
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Stops the refresh spinner before the response code is checked, so it ends on
                // server errors too.
                binding.idSubscribeClassListPullToRefreshScrollView.onRefreshComplete();
                RespCodeAndMsg respCodeAndMsg = handleResponse(jsonObject);
                if (respCodeAndMsg.getCode() == 0) {
                    // Replaces the whole list with the rows from the response, so a changed filter
                    // never mixes in old rows.
                    listAdapter.setData(JsonUtils.getDataList(jsonObject));
                } else {
                    showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    private void openAddActivity() {
        Intent intent = new Intent();
        intent.setClass(context, SubscribeClassAddActivity.class);
        startActivity(intent);
    }

    private void showFilterPopup(View target) {
        // Inflated once; the listeners are wired only at creation, because later calls reuse the
        // same popup view.
        if (Objects.isNull(popupWindow)) {
            PopupwindowSubscribeClassListBinding popupViewBinding = PopupwindowSubscribeClassListBinding.inflate(getLayoutInflater());
            popupWindow = new PopupWindow(popupViewBinding.getRoot(), WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
            // A focusable popup with a non-null transparent background, so it takes touches and
            // can be dismissed by tapping outside.
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            popupViewBinding.idSubscribeClassListAll.setOnClickListener(view -> filterAll(view));
            popupViewBinding.idSubscribeClassListNotOpen.setOnClickListener(view -> filterNotOpen(view));
            popupViewBinding.idSubscribeClassListOpen.setOnClickListener(view -> filterOpen(view));
            popupViewBinding.idSubscribeClassListClose.setOnClickListener(view -> filterClose(view));
            popupViewBinding.idSubscribeClassListCancel.setOnClickListener(view -> filterCancel(view));
        }
        // Dropped just below the filter button, offset 2 pixels down.
        popupWindow.showAsDropDown(target, 0, 2);
    }

    private void filterAll (View view) {
        // Each filter sets its status code (0 to 4, as listed at the field), reloads with it, then
        // closes the popup.
        classStatus = 0;
        loadClassList();
        popupWindow.dismiss();
    }

    private void filterNotOpen (View view) {
        classStatus = 1;
        loadClassList();
        popupWindow.dismiss();
    }

    private void filterOpen (View view) {
        classStatus = 2;
        loadClassList();
        popupWindow.dismiss();
    }

    private void filterClose (View view) {
        classStatus = 3;
        loadClassList();
        popupWindow.dismiss();
    }

    private void filterCancel (View view) {
        // Sends status 4.
        classStatus = 4;
        loadClassList();
        popupWindow.dismiss();
    }

}
