/*
 * Shows one customer's follow-up records in a list and lets users who hold the delete right remove
 * a single record through a long-press popup followed by a confirmation dialog. onCreate reads the
 * permission flag and customer id from the intent, builds the views, wires the listeners and
 * decides whether to show the one-time delete hint. The list is fetched again on every resume. A
 * long press stores the row index in selectedPosition, which deleteFollow reads once the user
 * confirms; a successful delete reloads the list.
 */
package com.seldavan.activity.house.analyize;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.FollowAdapter_1;
import com.seldavan.databinding.ActivityFollowListBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

public class FollowListActivity extends BaseActivity<ActivityFollowListBinding> {

    private FollowAdapter_1 adapter;
    private PopupWindow popupWindow;
    private boolean hasPermission;
    private int selectedPosition;
    private String customId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The add button needs both the follow right and the intent flag; a missing "permission"
        // extra counts as true, so only an explicit false hides it.
        hasPermission = UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow.getCode()) && getIntent().getBooleanExtra("permission", true);
        customId = getIntent().getStringExtra("id");

        initViews();
        setListeners();
        updateTipVisibility();
        // Without the arrange-sales right the top-right settings icon is hidden, so the settings
        // screen cannot be opened from here.
        if (!UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_sales.getCode())) {
            topRightView.setVisibility(View.GONE);
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list after the user returns from the
        // add or settings screens.
        loadFollowList();
    }


    private void initViews() {
        setupTitleWithRightImage("跟进记录", R.mipmap.ic_sign_setting, this::openSetting);

        binding.idAddFollowImage.setOnClickListener(this::openAdd);

        if (hasPermission) {
            binding.idAddFollowImage.setVisibility(View.VISIBLE);
        }else{
            binding.idAddFollowImage.setVisibility(View.GONE);
        }

        binding.delTipBinding.idTipTv.setText("长按可删除单个记录");

        adapter = new FollowAdapter_1(context);
        binding.idFollowListview.setAdapter(adapter);
    }

    private void openSetting(View view) {
        Intent intent = new Intent(view.getContext(), FollowSettingActivity.class);
        // The settings screen reads the id under "customid", while the add screen reads it under
        // "id".
        intent.putExtra("customid", customId);
        startActivity(intent);
    }
    private void openAdd(View view) {
        Intent intent = new Intent(context, FollowAddActivity.class);
        intent.putExtra("id", customId);
        startActivity(intent);
    }


    private void setListeners() {
        binding.idFollowListview.setOnItemLongClickListener((parent, view, position, id) -> handleItemLongClick(parent, view, position, id));
        binding.delTipBinding.idCloseTipIv.setOnClickListener(this::dismissTip);
    }

    /**
     * Returns true in every case, so the long press is consumed even when nothing is shown. Only
     * records of type 0 or 1 get the delete popup; without the delete right the press does
     * nothing.
     */
    private boolean handleItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow_del.getCode())) {
            int type = (Integer) adapter.getItem(position).get("type");
            if (type == 0 || type == 1) {
                showDeletePopup(view, position);
            } else {
                showToast("该记录无法进行删除操作");
            }
        }
        return true;
    }

    /**
     * Storing the current version code keeps the hint hidden in updateTipVisibility until the
     * app's version code changes.
     */
    private void dismissTip(View view) {
        binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
        SharedPreferences sp = getSharedPreferences("followtip", Context.MODE_PRIVATE);
        String thisVerCode = DowmLoadChannelUtil.getVersionCode(this);
        sp.edit().putString("vercode", thisVerCode).apply();
    }


    private void loadFollowList() {

        // The shared App.requestParams is copied so that the keys added below are not put into the
        // shared map.
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("customid", customId);
        map.put("theversion", "1");

        PostRequestManager.post(context, RequestUrl.FOLLOWUP_CUSTOM_LIST_DETAIL_V01.getFullUrl(), map, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The empty-data tip is toggled from the adapter's contents after each load.
                adapter.setData(JsonUtils.getDataList(result));
                if (!adapter.isEmpty()) {
                    binding.idNoFollowDataTip.setVisibility(View.GONE);
                } else {
                    binding.idNoFollowDataTip.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Depends on selectedPosition, which showDeletePopup set before the confirmation dialog. The
     * record's followupid is sent as a string, and a response code of 0 triggers a reload.
     */
    private void deleteFollow() {
        Map<String, Object> item = adapter.getItem(selectedPosition);

        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", String.valueOf(item.get("followupid")));
        PostRequestManager.post(context, RequestUrl.FOLLOWUP_CUSTOM_DEL.getFullUrl(), paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    showToast("删除成功!");
                    loadFollowList();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }


    private void showDeletePopup(View anchorView, int position) {
        selectedPosition = position;

        // The popup is inflated once and then reused; tapping it closes it and opens the
        // confirmation dialog.
        if (popupWindow == null) {
            View popView = getLayoutInflater().inflate(R.layout.popwindow_delete, null, false);
            popupWindow = WindowUtil.createPopupWindow(popView);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popView.setOnClickListener(this::showConfirmDialog);
        }

        //弹窗偏移显示处理
        int measureHeight = adapter.getTouchY();
        int measureWidth = adapter.getTouchX();
        // The popup appears only when the touch is more than 30px from the row's left edge, at
        // least 32px from its top and at least 32px from its right edge; otherwise nothing is
        // shown. For example, a touch at x=100, y=50 in a row 120px high gives an x offset of 100
        // minus 22dp and a y offset of -120+50 minus 30dp. This places the popup just above and
        // left of the touch point.
        if (measureWidth > 30 && measureHeight >= 32 && anchorView.getWidth() - measureWidth >= 32) {
            popupWindow.showAsDropDown(anchorView, measureWidth - DensityUtil.dip2px(context, 22.0F), -anchorView.getHeight() +measureHeight - DensityUtil.dip2px(context, 30.0F));
        }

    }

    private void showConfirmDialog(View contentView) {
        popupWindow.dismiss();
        new DeleteTipDialog(contentView.getContext(), "是否删除该条记录", this::onDeleteConfirmed).showDialog();
    }

    private void onDeleteConfirmed(View v) {
        deleteFollow();
    }

    /**
     * The hint shows only when the stored version code differs from the current one and the user
     * holds the delete right.
     */
    private void updateTipVisibility() {
        SharedPreferences sp = getSharedPreferences("followtip", Context.MODE_PRIVATE);
        String vercode = sp.getString("vercode", "");
        String thisVerCode = DowmLoadChannelUtil.getVersionCode(context);
        if (thisVerCode.equals(vercode)) {
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
        } else {
            if (UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow_del.getCode())) {
                binding.delTipBinding.idDeleteTipLayout.setVisibility(View.VISIBLE);
            }else{
                binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
            }
        }
    }
}
