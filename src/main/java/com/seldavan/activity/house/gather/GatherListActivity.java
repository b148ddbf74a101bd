/*
 * Lets the user pick collectors from a group list and a market list, then returns the picks to the
 * calling screen. The incoming selections are copied into drafts, which are returned unchanged by
 * the top-left back control, and into snapshots, which decide whether the confirm button is
 * enabled. Tapping a row toggles its selector icon and adds or removes an id-and-name map in both
 * the selection list and the snapshot. Each resume reloads the lists. Selections and snapshots are
 * then pruned of collectors that no longer exist and renamed to match the server. The top-right
 * edit action opens GatherEditActivity.
 */
package com.seldavan.activity.house.gather;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.GatherListMarketsAdapter;
import com.seldavan.activity.adapter.GatherListTempAdapter;
import com.seldavan.databinding.ActivityGatherListActivityBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 选择采单人员
 *
 */
public class GatherListActivity extends BaseActivity<ActivityGatherListActivityBinding> {

    private GatherListTempAdapter tempAdapter; // 小组采单人员的适配器
    private GatherListMarketsAdapter marketsAdapter; // 市场拓展采单人员的适配器
    /**
     * Drafts are copies of the incoming lists, so back navigation returns what the caller passed
     * in rather than any later toggles.
     */
    private List<Map<String, Object>> tempDraft; // 草稿，左上角返回时带回的小组采单人员
    private List<Map<String, Object>> marketsDraft; // 草稿，左上角返回时带回的市场拓展采单人员
    /**
     * Snapshots mirror every toggle and are pruned on every reload, so the confirm button reflects
     * only collectors that still exist.
     */
    private List<Map<String, Object>> tempSnapshot; // 快照，用于判断确定按钮是否可用
    private List<Map<String, Object>> marketsSnapshot; // 快照，用于判断确定按钮是否可用
    /**
     * These empty lists are replaced in initViews by the lists received from the caller.
     */
    private List<Map<String, Object>> selectedTemp = new ArrayList<>(); // 选中的小组采单人员
    private List<Map<String, Object>> selectedMarkets = new ArrayList<>(); // 选中的市场拓展采单人员
    /**
     * While true, the next reload also prunes selectedTemp; it becomes false after the first
     * successful load.
     */
    private boolean firstLoad = true; // 是否是第一次加载判断

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();
        setupAdapters();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again when returning from the edit screen, so edits made there
        // appear here.
        loadCollectors();
    }

    private void initViews() {
        setupTitleWithRightText("采单人员", "编辑", (view)->
                openEditActivity(view)
                );
        topLeftView.setOnClickListener((view)->
                returnDrafts(view)
                );
        // The edit action is shown only if the user holds at least one of these three rights.
        if (UserRightUtil.hasAnyRight(new String[]{FunctionCodeUtil.right_basedata_manage.getCode(), FunctionCodeUtil.right_parent_add.getCode(), FunctionCodeUtil.right_parent_modify.getCode()})) {
            topRightView.setVisibility(View.VISIBLE);
        } else {
            topRightView.setVisibility(View.GONE);
        }
        TextViewUtil.makeBold(binding.idGatherListTitleTemp);
        TextViewUtil.makeBold(binding.idGatherListTitleMarkets);

        // 上一个页面
        Intent intent = getIntent();
        // Both extras must be present; a null list would make the ArrayList copies below throw.
        selectedTemp = (List<Map<String, Object>>)intent.getSerializableExtra("gatherTemp"); // 收到的小组采单人员
        selectedMarkets = (List<Map<String, Object>>)intent.getSerializableExtra("gatherMarkets"); // 收到的市场拓展采单人员
        // 初始化草稿
        tempDraft = new ArrayList<>(selectedTemp);
        marketsDraft = new ArrayList<>(selectedMarkets);
        // 初始化快照
        tempSnapshot = new ArrayList<>(selectedTemp);
        marketsSnapshot = new ArrayList<>(selectedMarkets);

        binding.idGatherListEnsureBtn.setOnClickListener((view)->
                returnSelection(view)
                 );
    }

    private void openEditActivity(View v) {
        Intent intent = new Intent(v.getContext(), GatherEditActivity.class);
        // The returning edit screen triggers onResume, and that reload refreshes these lists.
        startActivityForResult(intent, 685);
    }

    /**
     * 点击Activity左上角返回
     */
    private void returnDrafts(View v) {
        Intent intent = new Intent();
        intent.putExtra("gatherTemp", (Serializable) tempDraft);
        // selectedTemp is pointed at the draft so that refreshNames renames the draft's maps using
        // the names now in the group list.
        selectedTemp = tempDraft;
        refreshNames(tempAdapter.getData());
        // 草稿
        intent.putExtra("gatherMarkets", (Serializable) marketsDraft);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 点击完成的结果返回结果
     */
    private void returnSelection(View v) {
        Intent intent = new Intent();
        intent.putExtra("gatherTemp", (Serializable) selectedTemp); // 带回小组采单人员
        intent.putExtra("gatherMarkets", (Serializable) selectedMarkets); // 带回市场拓展采单人员

        setResult(RESULT_OK, intent);
        // After the result is set, group selections not in the adapter's current data are pruned.
        refreshSelected(tempAdapter.getData(), selectedTemp);
        finish();
    }

    /**
     * 为ListView设置适配器
     */
    private void setupAdapters() {
        // Adapters receive the selection lists, so this must run after initViews has assigned them
        // from the intent.
        tempAdapter = new GatherListTempAdapter(context, selectedTemp);
        binding.idGatherListTempListview.setAdapter(tempAdapter); // Temp部分

        marketsAdapter = new GatherListMarketsAdapter(context, selectedMarkets);
        binding.idGatherListMarketsListview.setAdapter(marketsAdapter); // Markets部分

        binding.idGatherListTempListview.setOnItemClickListener((parent, view, position, id) -> toggleTempItem(parent, view, position, id));
        binding.idGatherListMarketsListview.setOnItemClickListener((parent, view, position, id) -> toggleMarketsItem(parent, view, position, id));
    }

    /**
     * 小组点击其中一项的事件
     */
    private void toggleTempItem(AdapterView parent, View view, int position, long id) {
        ImageView ivSelector = view.findViewById(R.id.id_gather_list_temp_selector); // 状态图标
        TextView tvName = view.findViewById(R.id.id_gather_list_temp_name);
        String name = tvName.getText().toString();
        Map<String, Object> lineMap = tempAdapter.getItem(position);

        // The row's selector icon state decides whether this tap selects or deselects the row.
        if (ivSelector.isSelected()) { // 被选中，去掉
            ivSelector.setSelected(false);

            // Matching is by collectorid; the loop breaks right after removing, which keeps the
            // for-each iterator from being used after the list changes.
            for (Map<String, Object> sLineMap : selectedTemp) {
                if (StringUtil.isEqual((String) sLineMap.get("collectorid"), (String) lineMap.get("collectorid"))) {
                    selectedTemp.remove(sLineMap);
                    // List remove compares maps by content, so the snapshot entry with the same id
                    // and name is removed even if it is a different object.
                    tempSnapshot.remove(sLineMap);
                    break;
                }  // if结束
            } // for结束
        } else {
            ivSelector.setSelected(true);

            // A new map holds only the id and the name shown on the row; the same object is added
            // to both the selection and the snapshot.
            Map<String, Object> map = new ArrayMap<>();
            map.put("collectorid", lineMap.get("collectorid"));
            map.put("collectorname", name);
            selectedTemp.add(map); // 添加进选中的人员
            tempSnapshot.add(map);
        }
        // Re-evaluated after every toggle; for example, deselecting the last chosen collector in
        // both lists disables confirm.
        updateEnsureButton();
    }

    /**
     * 市场拓展点击其中一项的事件
     */
    private void toggleMarketsItem(AdapterView parent, View view, int position, long id) {
        ImageView ivSelector = view.findViewById(R.id.id_gather_list_markets_selector); // 状态图标
        TextView tvName = view.findViewById(R.id.id_gather_list_markets_name);
        String name = tvName.getText().toString(); // 获取名字
        Map<String, Object> lineMap = marketsAdapter.getItem(position); // 获取点击的Map

        if (ivSelector.isSelected()) { // 被选中，去掉
            ivSelector.setSelected(false);

            for (Map<String, Object> sLineMap : selectedMarkets) { // 遍历查询
                if (StringUtil.isEqual((String) sLineMap.get("collectorid"), (String) lineMap.get("collectorid"))) {
                    selectedMarkets.remove(sLineMap); // 去掉
                    marketsSnapshot.remove(sLineMap);
                    break;
                }  // if结束
            } // for结束
        } else {
            ivSelector.setSelected(true);
            Map<String, Object> map = new ArrayMap<>();
            map.put("collectorid", lineMap.get("collectorid"));
            map.put("collectorname", name);
            selectedMarkets.add(map); // 添加进选中的人员

            marketsSnapshot.add(map);
        }
        updateEnsureButton();

    }

    /**
     * 加载采单人员
     */
    private void loadCollectors() {
        final String url = RequestUrl.B_COLLECTOR_LIST.getFullUrl();

        // A copy of the shared base parameters is used, so the request does not modify
        // App.requestParams.
        ArrayMap<String, Object> paramMap = new ArrayMap<String, Object>(App.requestParams);
        // This list request goes through postWithLoading without handleResponse, so a failure
        // code is not shown as a toast.
        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                List<Map<String, Object>> tmpcollectors = JsonUtils.getListByKey(result, "tmpcollectors");
                List<Map<String, Object>> marketcollectors = JsonUtils.getListByKey(result, "marketcollectors");

                // 对快照进行处理
                refreshSelected(tmpcollectors, tempSnapshot);
                // 对selectedTemp进行处理
                if (firstLoad == true) {
                    refreshSelected(tmpcollectors, selectedTemp);
                }
                firstLoad = false;

                // 对带过来的进行更名
                refreshNames(tmpcollectors);

                tempAdapter.setData(tmpcollectors);
                marketsAdapter.setData(marketcollectors);

                updateEnsureButton();
            }
        });

    }

    /**
     * 对带过来的进行Names的刷新
     */
    private void refreshNames(List<Map<String, Object>> tmpcollectors) {
        // For each selected map, the first fresh entry with the same id supplies the name; ids
        // with no match keep their old name.
        for (Map<String, Object> map : selectedTemp) {
            for (Map<String, Object> tmpMap : tmpcollectors) {
                if (StringUtil.isEqual((String) map.get("collectorid"), (String) tmpMap.get("collectorid"))) {
                    map.put("collectorname", tmpMap.get("collectorname")); // 更新map中的名字
                    break;
                }
            }
        }
    }

    /**
     * 重新加载时，刷新选项
     */
    private void refreshSelected(List<Map<String, Object>> tmpcollectors, List<Map<String, Object>> selectTemp) {
        // Unmatched maps are gathered and removed after the loop, so the list is not changed while
        // it is being iterated. For example, with selected ids a and b and fresh ids b and c, a is
        // removed and b takes its new name.
        List<Map<String, Object>> filter = new ArrayList<>();
        for (Map<String, Object> map : selectTemp) {
            boolean flag = false;

            // 判断selectTemp里的数据是否包含在新加载的数据里
            for (Map<String, Object> tmpMap : tmpcollectors) {
                if (StringUtil.isEqual((String) map.get("collectorid"), (String) tmpMap.get("collectorid"))) {
                    map.put("collectorname", tmpMap.get("collectorname")); // 更新map中的名字
                    flag = true; // 有
                    break;
                }
            }

            if (!flag) { // 没有找到的需要删除,收集到filter内
                filter.add(map);
            }
        }
        selectTemp.removeAll(filter); // 删除没有找到的
    }

    /**
     * 确定按钮的更改
     */
    private void updateEnsureButton() {
        // Confirm is disabled only when both snapshots are empty; one selected collector in either
        // list enables it.
        if (tempSnapshot.size() <= 0 && marketsSnapshot.size() <= 0) {
            binding.idGatherListEnsureBtn.setBackgroundResource(R.drawable.shape_bg_b2dc9a);
            binding.idGatherListEnsureBtn.setEnabled(false);
        } else {
            binding.idGatherListEnsureBtn.setBackgroundResource(R.drawable.shape_bg_70bf41);
            binding.idGatherListEnsureBtn.setEnabled(true);
        }
    }
}
