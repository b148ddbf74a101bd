/*
 * A paged, pull-to-refresh list of one student's dynamics, loaded with the type and student id
 * from the intent. Each resume and each pull-down reloads page 1, and each pull-up appends the
 * next page through loadData. Tapping a row opens its detail screen. A long press, for users with
 * the delete right, records the row id in pendingDeleteId and shows a small popup at the touch
 * point. The popup leads to a confirm dialog, then deleteFeedback, then a reload. A "long press to
 * delete" banner is shown once per app version until the user closes it.
 */
package com.seldavan.activity.house.student.dynamic;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityStudentTendencyListBinding;
import com.seldavan.databinding.PopwindowDeleteBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StudentDynamicListActivity extends BaseActivity<ActivityStudentTendencyListBinding> {

    private DynamicAdapter adapter;

    /**
     * These three come from intent extras. type and studentId are sent with every list request.
     */
    private String type;
    private String studentId;
    private String calendarClassId;

    // 版本号
    private String currentVersion;
    // 待删除的学员动态id
    private String pendingDeleteId;
    // 删除操作菜单
    private PopupWindow deletePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        currentVersion = DowmLoadChannelUtil.getVersionCode(context);
        initViews();
        updateDeleteTip();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list from page 1 after returning from the add or
        // detail screens.
        loadData(false);
    }

    private void initViews() {
        setupTitleOnly("学员动态");
        type = getIntent().getStringExtra("type");
        studentId = getIntent().getStringExtra("studentid");
        calendarClassId = getIntent().getStringExtra("calendarclassid");

        binding.deleteTopTipLayout.idTipTv.setText("长按可删除单个动态");
        // Both add buttons start hidden; loadData decides which one to show.
        binding.idNoAddIv.setVisibility(View.GONE);
        binding.idAddSuspensionIv.setVisibility(View.GONE);

        adapter = new DynamicAdapter(context);
        adapter.prefix = getIntent().getStringExtra("studentname");
        binding.idMainListview.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));
        binding.idMainListview.getRefreshableView().setDivider(new ColorDrawable(0x3D465B));
        binding.idMainListview.getRefreshableView().setDividerHeight(DensityUtil.dip2px(this, 15));
        binding.idMainListview.getRefreshableView().setAdapter(adapter);
        binding.idMainListview.getRefreshableView().setOnItemClickListener(this::onItemClick);
        binding.idMainListview.getRefreshableView().setOnItemLongClickListener(this::onItemLongClick);
        // BOTH turns on pull-down refresh and pull-up load-more.
        binding.idMainListview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.idMainListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                loadData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                loadData(true);
            }
        });

        binding.idAddSuspensionIv.setOnClickListener(this::onAddClick);
        binding.deleteTopTipLayout.idCloseTipIv.setOnClickListener(this::onCloseTipClick);
        binding.idNoAddIv.setOnClickListener(this::onNoAddClick);
    }

    private void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // Adapter items are maps, and the row id is read from the "id" key as a String.
        Map<String, Object> data = ((Map<String, Object>) adapterView.getAdapter().getItem(position));
        Intent intent = new Intent(adapterView.getContext(), StudentDynamicDetailActivity.class);
        intent.putExtra("feedbackid", (String) data.get("id"));
        // The theme style is taken from the rendered row's TextView, not from the item data.
        intent.putExtra("themestyle", ((TextView) (view.findViewById(R.id.id_top_theme_style_tv))).getText().toString());
        intent.putExtra("studentid", studentId);
        startActivity(intent);
    }

    private boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
        // Without the delete right this returns false, so the long press is not consumed.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_feedback_del.getCode())) {
            String feedbackid = (String) ((Map<String, Object>) adapterView.getAdapter().getItem(position)).get("id");
            showDeletePopup(view, feedbackid);
            return true;
        }
        return false;
    }

    private void onAddClick(View v) {
        Intent intent = new Intent(v.getContext(), StudentDynamicAddActivity.class);
        intent.putExtra("calendarclassid", calendarClassId);
        intent.putExtra("studentid", studentId);
        intent.putExtra("classname", getIntent().getStringExtra("classname"));
        startActivity(intent);
    }

    private void onCloseTipClick(View v) {
        binding.deleteTopTipLayout.idDeleteTipLayout.setVisibility(View.GONE);
        binding.idMainListview.requestLayout();
        // Saving the current version keeps the banner hidden until the app version changes.
        saveVersionCode();
    }

    private void onNoAddClick(View v) {
        Intent intent = new Intent(v.getContext(), StudentDynamicAddActivity.class);
        // Unlike onAddClick, this path does not pass calendarclassid.
        intent.putExtra("classname", getIntent().getStringExtra("classname"));
        intent.putExtra("studentid", studentId);
        startActivity(intent);
    }

    /**
     * 判断版本号是否相同，并且是否有删除权限
     */
    private void updateDeleteTip() {
        // The preferences file is named after this class. The "-1" default means nothing has been
        // saved yet, so the banner shows if the user has the delete right.
        SharedPreferences sharedpreferences = getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
        String currentVercode = sharedpreferences.getString("currentVercode", "-1");
        if (currentVercode.equals(currentVersion)) {
            binding.deleteTopTipLayout.idDeleteTipLayout.setVisibility(View.GONE);
        } else {
            if (UserRightUtil.hasRight(FunctionCodeUtil.right_feedback_del.getCode())) {
                binding.deleteTopTipLayout.idDeleteTipLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    private void saveVersionCode() {
        SharedPreferences sharedpreferences = getSharedPreferences(getClass().getSimpleName(), Context.MODE_PRIVATE);
        sharedpreferences.edit().putString("currentVercode", currentVersion).apply();
    }

    private void showDeletePopup(View anchorView, String feedbackidToDelete) {
        pendingDeleteId = feedbackidToDelete;
        if (deletePopup == null) {
            PopwindowDeleteBinding popViewBinding = PopwindowDeleteBinding.inflate(getLayoutInflater());
            popViewBinding.getRoot().setOnClickListener(this::showDeleteConfirm);
            deletePopup = WindowUtil.createPopupWindow(popViewBinding.getRoot());
            deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            deletePopup.setOutsideTouchable(true);
        }
        int touchY = adapter.getTouchY();
        int touchX = adapter.getTouchX();
        // Touches with x at most 30 or y under 32, or closer than 32 to the right edge, show no
        // popup, although pendingDeleteId has already been set.
        if (touchX <= 30 || touchY < 32 || anchorView.getWidth() - touchX < 32) {
            return;
        }
        // showAsDropDown measures from the anchor's bottom-left. Subtracting the height moves to
        // the top, adding touchY reaches the finger, and two 30dp steps lift the popup above it.
        // For example, with height 200 px, touchY 100 and 30dp = 90 px, the offset is -200 + 100 -
        // 180 = -280.
        deletePopup.showAsDropDown(anchorView,
                touchX - DensityUtil.dip2px(context, 22), -anchorView.getHeight() + touchY - DensityUtil.dip2px(context, 30) * 2);
    }

    private void showDeleteConfirm(View v) {
        // The popup is dismissed before the confirm dialog opens.
        deletePopup.dismiss();
        new DeleteTipDialog(v.getContext(), "是否删除该条记录", this::onDeleteConfirmed).showDialog();
    }

    private void onDeleteConfirmed(View v) {
        deleteFeedback();
    }

    private void deleteFeedback() {
        String url = RequestUrl.FEEDBACK_STUDENT_DEL.getFullUrl();
        // Copies the shared base parameters so the keys added below stay out of App.requestParams.
        ArrayMap<String, Object> argsMap = new ArrayMap<>(App.requestParams);
        argsMap.put("studentid", studentId);
        argsMap.put("id", pendingDeleteId);

        PostRequestManager.postWithLoading(context, url, argsMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    if (JsonUtils.isSuccess(response)) {
                        showToast("删除成功！");
                        // After a successful delete, the list reloads from page 1.
                        loadData(false);
                    } else {
                        showToast("删除失败！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadData(final boolean more) {
        // Load-more increments the page and refresh resets it to 1. pager comes from BaseActivity,
        // and the increment stays even if the request fails.
        pager.pageNum = more ? pager.pageNum + 1 : 1;
        ArrayMap<String, Object> argsMap = new ArrayMap<>(App.requestParams);
        argsMap.put("type", type);
        argsMap.put("studentid", studentId);
        // Asks for 176 items per page.
        argsMap.put("size", 176);
        argsMap.put("page", pager.pageNum);

        PostRequestManager.post(context, RequestUrl.FEEDBACK_STUDENT_LIST_DETAIL.getFullUrl(), argsMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (JsonUtils.isSuccess(response)) {
                    final List<Map<String, Object>> list = JsonUtils.getDataList(response);
                    // On refresh, an empty result swaps the list for the "no records" add
                    // placeholder.
                    if (!more) {
                        if (list.size() == 0) {
                            binding.idAddSuspensionIv.setVisibility(View.GONE);
                            binding.idNoAddIv.setVisibility(View.VISIBLE);
                            binding.idMainListview.setVisibility(View.GONE);
                        } else {
                            binding.idNoAddIv.setVisibility(View.GONE);
                            binding.idMainListview.setVisibility(View.VISIBLE);
                        }
                        adapter.setData(list);
                    } else {
                        adapter.addData(list);
                    }
                    if (!adapter.isEmpty()) {
                        // The floating add button appears only when the list has items and the
                        // "issign" extra is exactly 1; the default is -1.
                        if (getIntent().getIntExtra("issign", -1) == 1) {
                            binding.idAddSuspensionIv.setVisibility(View.VISIBLE);
                        }
                    }
                    // The refresh indicator is stopped in both branches so it does not keep
                    // spinning.
                    binding.idMainListview.onRefreshComplete();
                    // An empty page on load-more shows the util's custom toast.
                    if (more && list.size() == 0) {
                        PullToRefreshUtil.showCustomToast(context);
                    }
                } else {
                    binding.idMainListview.onRefreshComplete();
                    // On failure, the server's "errmsg" field is shown.
                    showToast(response.optString("errmsg"));
                }
            }
        });
    }


}
