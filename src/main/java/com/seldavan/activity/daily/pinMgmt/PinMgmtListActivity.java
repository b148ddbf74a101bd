/*
 * Lists group-buys from the GROUPBUY_LIST endpoint, filtered by a status code that a dropdown
 * popup sets. The list reloads on every onResume and on pull-down refresh. The isFromQuickCopy
 * extra picks one of two modes. Normally a row opens PinMgmtDetailActivity and the add button
 * opens PinMgmtAddActivity. In quick-copy mode the add button is hidden, and tapping a row returns
 * that row's map as the result and finishes. On creation the screen also queries WXSH_QUERYBYBID
 * and stores wxshstatus in App.lastCount.
 */
package com.seldavan.activity.daily.pinMgmt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.ScrollView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityPinMgmtListBinding;
import com.seldavan.databinding.PopupwindowPinMgmtListBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class PinMgmtListActivity extends BaseActivity<ActivityPinMgmtListBinding> {

    /**
     * Sent as status with every list request: 0 for all, 1 to 4 for the single state chosen in the
     * filter popup.
     */
    private int statusFilter = 0;
    private boolean fromQuickCopy = false;
    private final PinMgmtListAdapter listAdapter = new PinMgmtListAdapter(context);
    private PopupWindow filterPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fromQuickCopy = getIntent().getBooleanExtra("isFromQuickCopy", false);
        loadWxShStatus();
        setupListeners();
    }

    /**
     * Reloading here also refreshes the list after the user returns from the detail or add
     * screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadPinList();
    }

    private void setupListeners() {
        binding.idTopLeftView.setOnClickListener(this::onBackClick);
        binding.idTopRightView.setOnClickListener(this::onAddClick);
        binding.idTopRightView.setVisibility(fromQuickCopy ? View.INVISIBLE : View.VISIBLE);
        binding.idTopRightPinMgmtView.setOnClickListener(this::showFilterPopup);
        binding.idPinMgmtListListview.setAdapter(listAdapter);
        binding.idPinMgmtListListview.setOnItemClickListener(this::onItemClick);
        // Only pulling from the start is enabled, so the pull-up callback below is left empty.
        binding.idPinMgmtListPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        binding.idPinMgmtListPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadPinList();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onAddClick(View v) {
        openAddActivity();
    }

    /**
     * In quick-copy mode the whole row map goes back as the dataMap extra, so its values have to
     * be serializable. Otherwise only the id is passed on, as pinId.
     */
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        Map<String, Object> item = listAdapter.getItem(position);
        if (!fromQuickCopy) {
            Intent intent = new Intent(context, PinMgmtDetailActivity.class);
            intent.putExtra("pinId", (String) item.get("id"));
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("dataMap", (Serializable) item);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    private void loadPinList() {
        String url = RequestUrl.GROUPBUY_LIST.getFullUrl();
        // Copies the shared App.requestParams so that adding status leaves the common map
        // unchanged.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("status", statusFilter);
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The refresh indicator is stopped before the response code is checked, so it
                // clears on errors too. A code of 0 replaces the adapter data; any other code
                // shows the server's message.
                binding.idPinMgmtListPullToRefreshScrollView.onRefreshComplete();
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    listAdapter.setData(JsonUtils.getDataList(result));
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void openAddActivity() {
        Intent intent = new Intent();
        intent.setClass(context, PinMgmtAddActivity.class);
        startActivity(intent);
    }

    /**
     * Built once and reused. Each option stores its code in statusFilter, reloads and dismisses
     * the popup, and the dropdown opens 2 pixels below the tapped view.
     */
    private void showFilterPopup(View view) {
        if (filterPopup == null) {
            PopupwindowPinMgmtListBinding popupViewBinding = PopupwindowPinMgmtListBinding.inflate(getLayoutInflater());
            filterPopup = new PopupWindow(popupViewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            filterPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupViewBinding.idPinMgmtListAll.setOnClickListener(this::filterAll);
            popupViewBinding.idPinMgmtList1.setOnClickListener(this::filterUnstarted);
            popupViewBinding.idPinMgmtList2.setOnClickListener(this::filterGrouping);
            popupViewBinding.idPinMgmtList3.setOnClickListener(this::filterGrouped);
            popupViewBinding.idPinMgmtList4.setOnClickListener(this::filterNotGrouped);
        }
        filterPopup.showAsDropDown(view, 0, 2);
    }

    private void filterAll(View v) {
        statusFilter = 0;
        loadPinList();
        filterPopup.dismiss();
    }

    private void filterUnstarted(View v) {
        statusFilter = 1;
        loadPinList();
        filterPopup.dismiss();
    }

    private void filterGrouping(View v) {
        statusFilter = 2;
        loadPinList();
        filterPopup.dismiss();
    }

    private void filterGrouped(View v) {
        statusFilter = 3;
        loadPinList();
        filterPopup.dismiss();
    }

    private void filterNotGrouped(View v) {
        statusFilter = 4;
        loadPinList();
        filterPopup.dismiss();
    }

    private void loadWxShStatus() {
        String url = RequestUrl.WXSH_QUERYBYBID.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Only a successful response updates App.lastCount; a failure keeps the earlier
                // value.
                if (JsonUtils.isSuccess(result)) {
                    App.lastCount = result.optInt("wxshstatus");
                }
            }
        });
    }
}
