/*
 * Drives the filter panel of a customer follow-up list: the user picks sign status, sale status,
 * sales advisers, parent labels, source channels, today-follow status and search text, and
 * collectParams turns those choices into request parameters. Each category keeps an options list
 * and a selected list, and one FilterOptionAdapter shows whichever pair matches its current action
 * code (1, 2, 3, 4, 5 or 9), with a 全部 row at index 0 of every options list. Tapping a category
 * row opens a sub panel whose options are either built locally (sign, sale, today-follow) or
 * fetched from the server (sales, labels, channels) before the action code is set. Confirming
 * writes the joined selection into that category's summary text and returns to the main panel. The
 * back key and dismissFilter both bring the view back to the main condition layout and call
 * clearFlags on the adapter.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.FilterSupportBaseAdapter;
import com.seldavan.databinding.CustomRecordSelectStatusFollowLayoutBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.suppot.BaseFilterSupport;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.common.suppot.IRequestCallBack;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Each category below uses a pair of lists: options fill the sub panel list, and the matching
 * selected list is registered with the adapter under the same action code; a row counts as checked
 * when its "flag" entry is "1".
 */
class TodayFollowFilter extends BaseFilterSupport<CustomRecordSelectStatusFollowLayoutBinding> {

    /**
     * Sign status options are built locally the first time the panel opens, with ids "-1" (全部),
     * "0", "1" and "2"; collectParams sends the selected ids as integers under "contractstatus".
     */
    private final List<Map<String, Object>> signStatusOptions = new ArrayList<>();
    private final List<Map<String, Object>> signStatusSelected = new ArrayList<>();

    /**
     * Sale status options use ids "-1" (全部) and "1" to "6"; the selected ids are sent as integers
     * under "followupstatus".
     */
    private final List<Map<String, Object>> saleStatusOptions = new ArrayList<>();
    private final List<Map<String, Object>> saleStatusSelected = new ArrayList<>();

    /**
     * Sales adviser options are reloaded from the server on every panel open, with a 全部 row whose
     * id is "-0x1" inserted at index 0.
     */
    private final List<Map<String, Object>> salesOptions = new ArrayList<>();
    private final List<Map<String, Object>> salesSelected = new ArrayList<>();

    // 标签候选以及选择的集合
    private final List<Map<String, Object>> labelOptions = new ArrayList<>();
    private final List<Map<String, Object>> labelSelected = new ArrayList<>();

    // 来源渠道候选以及选择的集合
    private final List<Map<String, Object>> channelOptions = new ArrayList<>();
    private final List<Map<String, Object>> channelSelected = new ArrayList<>();

    // 今日跟进状态的候选以及选择集合
    private final List<Map<String, Object>> todayFollowOptions = new ArrayList<>();
    private final List<Map<String, Object>> todayFollowSelected = new ArrayList<>();

    /**
     * Created in bindContent; the click handlers, handleKeyDown and dismissFilter call it
     * directly, so none of them may run before the content is bound.
     */
    private FilterOptionAdapter optionAdapter;

    /**
     * Kept in a field so that a value passed to setTodayOnly before the binding exists can still
     * be applied in bindContent.
     */
    private boolean todayOnly;

    TodayFollowFilter(IFilterSupport filterSupport, IRequestCallBack callBack) {
        super(filterSupport, callBack);
    }

    @Override
    public void showFilter() {
        // The summaries are rebuilt after the base class shows the panel so they match the
        // selected lists; the today-follow text is not rebuilt here and keeps whatever was last
        // written.
        super.showFilter();
        refreshSummaryTexts();
    }

    @Override
    protected void dismissFilter() {
        super.dismissFilter();
        // Puts the panel back on the main condition list, so the next showFilter opens there
        // rather than inside a sub panel.
        optionAdapter.clearFlags();
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idBack.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.GONE);
    }

    @Override
    protected void bindContent() {
        // The adapter must exist before bindListeners runs, because the list and confirm handlers
        // use it.
        optionAdapter = new FilterOptionAdapter(support.getActivity());
        binding.idBack.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.GONE);
        binding.idSelectListView.setAdapter(optionAdapter);
        // 今日跟进单独设置一个框，只有当todayOnly为true的时候才显示
        binding.idCustomTodayFollowStatusLayout
                .setVisibility(todayOnly ? View.VISIBLE : View.GONE);
        // Listeners are bound last, after the adapter is attached to the list view.
        bindListeners();
    }

    /**
     * Returns from a sub panel to the main screen: search box and condition rows visible, option
     * list, back and confirm hidden, and the title reset to 筛选.
     */
    protected void showSearchPanel() {
        binding.idSearchLayout.setVisibility(View.VISIBLE);
        binding.idBack.setVisibility(View.GONE);
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idAgree.setVisibility(View.GONE);
        binding.idTopCenterTv.setText("筛选");
    }

    /**
     * Both selections and options are emptied; the fixed option sets are rebuilt with 全部 checked
     * on the next panel open because their empty-list branch runs again, and the remote ones are
     * reloaded on every open anyway.
     */
    protected void clearAllFilters() {
        signStatusSelected.clear();
        salesSelected.clear();
        saleStatusSelected.clear();
        labelSelected.clear();
        channelSelected.clear();
        todayFollowSelected.clear();
        signStatusOptions.clear();
        salesOptions.clear();
        saleStatusOptions.clear();
        labelOptions.clear();
        channelOptions.clear();
        todayFollowOptions.clear();
        binding.idSearchText.setText("");
        binding.idSignStatusTv.setText("全部");
        binding.idSalesTv.setText("全部");
        binding.idSaleStatusTv.setText("全部");
        binding.idCustomLabelTv.setText("全部");
        binding.idCustomChannelTv.setText("全部");
        binding.idCustomTodayFollowStatusTv.setText("全部");
    }

    @Override
    protected Map<String, Object> collectParams() {
        // A category adds a key only when it has a real selection, so an untouched filter yields a
        // map holding at most "filter".
        ArrayMap<String, Object> paramMap = new ArrayMap<>();
        if (saleStatusSelected.size() != 0) {
            // The category is skipped only when the first selected entry is the 全部 row (id "-1")
            // with flag "1"; any other first entry sends every selected id. For example, selecting
            // 待跟进 and 已到访 gives followupstatus = [{followupstatus: 1}, {followupstatus: 3}].
            if (!"1".equals(saleStatusSelected.get(0).get("flag")) || !"-1".equals(saleStatusSelected.get(0).get("id"))) {
                List<Map<String, Object>> saleStatusGroud = new ArrayList<>();
                Map<String, Object> saleStatusMap;
                for (Map<String, Object> map : saleStatusSelected) {
                    String id = (String) map.get("id");
                    // Entries without an id are left out, so Integer.parseInt is never called with
                    // null.
                    if (id != null) {
                        saleStatusMap = Collections.singletonMap("followupstatus", Integer.parseInt(id));
                        saleStatusGroud.add(saleStatusMap);
                    }
                }
                paramMap.put("followupstatus", saleStatusGroud);
            }
        }
        // 签约状态，构造方式和销售状态相同
        if (signStatusSelected.size() != 0) {
            if (!"1".equals(signStatusSelected.get(0).get("flag")) || !"-1".equals(signStatusSelected.get(0).get("id"))) {
                List<Map<String, Object>> signStatusGroud = new ArrayList<>();
                Map<String, Object> signStatusMap;
                for (Map<String, Object> map : signStatusSelected) {
                    String id = (String) map.get("id");
                    if (id != null) {
                        signStatusMap = Collections.singletonMap("contractstatus", Integer.parseInt(id));
                        signStatusGroud.add(signStatusMap);
                    }
                }
                paramMap.put("contractstatus", signStatusGroud);
            }
        }
        // 标签的录入：没有id的项将label设置为标签的名称，其余的将其设置为空字符串。
        if (labelSelected.size() != 0) {
            if (!"1".equals(labelSelected.get(0).get("flag")) || !"-1".equals(labelSelected.get(0).get("id"))){
                List<Map<String, Object>> list = new ArrayList<>();
                Map<String, Object> lineMap;
                for (Map<String, Object> map : labelSelected) {
                    lineMap = new ArrayMap<>();
                    // Each selected label becomes a one-key map: an entry with no "id" sends its
                    // own label, while any entry with an id, including the 无标签 row whose id is "",
                    // sends an empty label.
                    if (map.get("id") == null) {
                        lineMap.put("label", map.get("label"));
                    }else{
                        lineMap.put("label","");
                    }
                    list.add(lineMap);
                }
                paramMap.put("labels", list);
            }
        }
        // 跟进人的录入和标签的录入一样，同样要将“全部”滤过
        if (salesSelected.size() != 0) {
            // The sales and channel 全部 rows are created with id "-0x1", so this check compares
            // against that string instead of "-1".
            if (!"1".equals(salesSelected.get(0).get("flag")) || !"-0x1".equals(salesSelected.get(0).get("id"))){
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> map : salesSelected) {
                    // The id is passed as stored, without parsing, so it goes out in whatever form
                    // the sales list returned it.
                    list.add(Collections.singletonMap("saleid", map.get("id")));
                }
                paramMap.put("salelist", list);
            }
        }
        // 渠道的录入需要过滤掉全部，无渠道在加载数据的时候进行设置。
        if (channelSelected.size() != 0) {
            if (!"1".equals(channelSelected.get(0).get("flag")) || !"-0x1".equals(channelSelected.get(0).get("id"))){
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map map : channelSelected) {
                    // Channels are sent by name, so the 无来源渠道 row added in loadChannelList goes
                    // out as its display name.
                    list.add(Collections.singletonMap("channelname", map.get("name")));
                }
                paramMap.put("channels", list);
            }
        }
        // 今日跟进状态的录入需要进行转换，当选择了两个选项的时候视为选择全部。
        if (todayFollowSelected.size() != 0) {
            if (!"1".equals(todayFollowSelected.get(0).get("flag")) || !"-1".equals(todayFollowSelected.get(0).get("id"))){
                String tobefollowup = "";
                // Only the last entry decides the value, and any two-entry selection forces "0".
                // For example, a single 今日待跟进 (id "0") yields "1" and a single 今日已跟进 (id "1")
                // yields "2".
                for (Map<String, Object> itemMap : todayFollowSelected) {
                    String id = (String) itemMap.get("id");
                    if ("-1".equals(id) || todayFollowSelected.size() == 2) {
                        // 选择全部或者选择了两项
                        tobefollowup = "0";
                    } else if ("0".equals(id)) {
                        // 选择未跟进
                        tobefollowup = "1";
                    } else {
                        // 选择已跟进
                        tobefollowup = "2";
                    }
                }
                // "0" stands for no restriction and is not sent at all.
                if (!"0".equals(tobefollowup)) {
                    paramMap.put("tobefollowup", tobefollowup);
                }
            }
        }
        // The text is trimmed and added only when not blank, matching what getSearchText returns.
        String searchText = binding.idSearchText.getText().toString().trim();
        if (!StringUtil.isBlank(searchText)) {
            paramMap.put("filter", searchText);
        } else {
            paramMap.remove("filter");
        }
        return paramMap;
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // Back first leaves an open sub panel (recognised by the visible back button), then closes
        // the whole filter if the mask is showing; returning false otherwise leaves the key to the
        // caller.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(binding != null && binding.idBack.getVisibility() == View.VISIBLE) {
                optionAdapter.clearFlags();
                showSearchPanel();
                return true;
            }
            if (support.getMaskView() != null && support.getMaskView().getVisibility() == View.VISIBLE) {
                dismissFilter();
                return true;
            }
        }
        return false;
    }

    private void bindListeners() {
        binding.idBack.setOnClickListener(this::onBackClick);
        binding.idSelectResetBtn.setOnClickListener(this::onResetClick);
        binding.idSelectAgreeBtn.setOnClickListener(this::onAgreeClick);
        binding.idSignStatusLayout.setOnClickListener(this::onSignStatusClick);
        binding.idSaleStatusLayout.setOnClickListener(this::onSaleStatusClick);
        binding.idCustomLabelLayout.setOnClickListener(this::onLabelClick);
        binding.idSalesLayout.setOnClickListener(this::onSalesClick);
        binding.idCustomChannelLayout.setOnClickListener(this::onChannelClick);
        binding.idCustomTodayFollowStatusLayout.setOnClickListener(this::onTodayFollowClick);
        binding.idSelectListView.setOnItemClickListener(this::onOptionItemClick);
        binding.idAgree.setOnClickListener(this::onConfirmClick);
        binding.idClearLayout.setOnClickListener(this::onClearSearchClick);
        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
        binding.idSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = binding.idSearchText.getText().toString();
                // The clear button is shown only while the box holds non-blank text.
                if (StringUtil.isBlank(text)) {
                    binding.idClearLayout.setVisibility(View.GONE);
                } else {
                    binding.idClearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onBackClick(View v) {
        optionAdapter.clearFlags();
        showSearchPanel();
    }

    private void onResetClick(View v) {
        // Resets every category and the search box but keeps the panel open; nothing is sent until
        // the filter is applied elsewhere.
        clearAllFilters();
    }

    private void onAgreeClick(View v) {
        // The confirm button of the main panel hands over to the base class onCancel rather than
        // building parameters itself.
        onCancel();
    }

    private void onSignStatusClick(View v) {
        showSignStatusPanel();
    }

    private void onSaleStatusClick(View v) {
        showSaleStatusPanel();
    }

    private void onLabelClick(View v) {
        showLabelPanel();
    }

    private void onSalesClick(View v) {
        showSalesPanel();
    }

    private void onChannelClick(View v) {
        // 显示来源渠道的列表
        showChannelPanel();
    }

    private void onTodayFollowClick(View v) {
        showTodayFollowPanel();
    }

    private void onOptionItemClick(AdapterView parent, View view, int position, long id) {
        // Row 0 is the 全部 entry: tapping it calls selectAll, tapping any other row calls
        // deselectAll, before the tapped row's own flag is handled.
        if (position != 0) {
            optionAdapter.deselectAll();
        } else {
            optionAdapter.selectAll();
        }
        Map<String, Object> lineMap = optionAdapter.getItem(position);
        // 当天跟进状态为单选，选中后直接返回筛选界面
        if (optionAdapter.getAction() == 9) {
            optionAdapter.clearFlags();
            lineMap.put("flag", "1");
            binding.idCustomTodayFollowStatusTv.setText(optionAdapter.joinSelectedKeys());
            showSearchPanel();
        } else {
            String flag = (String) lineMap.get("flag");
            // Other panels are multi-select: a missing or "0" flag becomes "1" and "1" becomes
            // "0"; the overridden notifyDataSetChanged also makes the option list visible.
            if ("0".equals(flag) || flag == null) {
                lineMap.put("flag", "1");
            } else {
                lineMap.put("flag", "0");
            }
            optionAdapter.notifyDataSetChanged();
        }
    }

    private void onConfirmClick(View v) {
        // The action code set when the sub panel opened decides which summary text gets the joined
        // selection; a code not listed here changes no text but still returns to the main panel.
        switch (optionAdapter.getAction()) {
            case 1: // 签约状态
                binding.idSignStatusTv.setText(optionAdapter.joinSelectedKeys());
                break;
            case 2: // 销售状态
                binding.idSaleStatusTv.setText(optionAdapter.joinSelectedKeys());
                break;
            case 3: // 销售顾问
                binding.idSalesTv.setText(optionAdapter.joinSelectedKeys());
                break;
            case 4: // 家长标签
                binding.idCustomLabelTv.setText(optionAdapter.joinSelectedKeys());
                break;
            case 5: // 来源渠道
                binding.idCustomChannelTv.setText(optionAdapter.joinSelectedKeys());
                break;
            case 9: // 今日跟进状态
                binding.idCustomTodayFollowStatusTv.setText(optionAdapter.joinSelectedKeys());
                break;
        }
        optionAdapter.clearFlags();
        showSearchPanel();
    }

    private void onClearSearchClick(View v) {
        binding.idSearchText.setText("");
    }

    /**
     * Hides the keyboard and the main conditions and shows back and confirm; callers still set the
     * adapter action afterwards, directly or once their data arrives.
     */
    private void showSubPanel(String title) {
        KeyboardUtils.hideKeyboard(binding.idSearchText);
        binding.idSearchLayout.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.VISIBLE);
        binding.idBack.setVisibility(View.VISIBLE);
        binding.idOtherConditionLayout.setVisibility(View.GONE);
        binding.idTopCenterTv.setText(title);
    }

    private void refreshSummaryTexts() {
        // Each summary joins the selected entries' display values with "/"; labels use the "label"
        // key because label options carry their text there, the others use "name". An empty
        // selection shows 全部.
        String text = StringUtil.joinByKey(signStatusSelected, "name", "/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idSignStatusTv.setText(text);

        text = StringUtil.joinByKey(saleStatusSelected, "name", "/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idSaleStatusTv.setText(text);

        text = StringUtil.joinByKey(salesSelected, "name", "/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idSalesTv.setText(text);

        text = StringUtil.joinByKey(labelSelected,"label","/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idCustomLabelTv.setText(text);

        text = StringUtil.joinByKey(channelSelected,"name","/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idCustomChannelTv.setText(text);
    }

    private void showSignStatusPanel() {
        showSubPanel("签约状态");
        // Options are built once with 全部 pre-checked; on later opens with nothing selected the 全部
        // row is checked again, so an empty selection opens with 全部 marked.
        if (CollectionUtils.isEmpty(signStatusOptions)) {
            Map<String, Object> option = new ArrayMap<>();
            option.put("id", "-1");
            option.put("flag", "1");
            option.put("name", "全部");
            signStatusOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "0");
            option.put("name", "未签约");
            signStatusOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "1");
            option.put("name", "已签约(在读)");
            signStatusOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "2");
            option.put("name", "已签约(已过期)");
            signStatusOptions.add(option);
        } else if (signStatusSelected.size() == 0) {
            signStatusOptions.get(0).put("flag", "1");
        }
        optionAdapter.setAction(1);
    }

    private void showSaleStatusPanel() {
        showSubPanel("销售状态");
        if (CollectionUtils.isEmpty(saleStatusOptions)) {
            Map<String, Object> option = new ArrayMap<>();
            option.put("id", "-1");
            option.put("flag", "1");
            option.put("name", "全部");
            saleStatusOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "1");
            option.put("name", "待跟进");
            saleStatusOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "2");
            option.put("name", "已跟进");
            saleStatusOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "3");
            option.put("name", "已到访");
            saleStatusOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "4");
            option.put("name", "已约课");
            saleStatusOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "5");
            option.put("name", "已体验");
            saleStatusOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "6");
            option.put("name", "停止跟进");
            saleStatusOptions.add(option);
        }
        //没有选中的就选择“全部”
        if (saleStatusSelected.size() == 0)  saleStatusOptions.get(0).put("flag", "1");
        optionAdapter.setAction(2);
    }

    private void showSalesPanel() {
        showSubPanel("销售顾问");
        loadSalesList();
    }

    private void showLabelPanel() {
        showSubPanel("家长标签");
        loadLabelList();
    }


    private void showChannelPanel () {
        showSubPanel("客户来源");
        loadChannelList();
    }

    private void showTodayFollowPanel() {
        showSubPanel("当天跟进状态");
        // Today-follow is a single choice that closes on tap, so the confirm button shown by
        // showSubPanel is hidden again.
        binding.idAgree.setVisibility(View.GONE);
        initTodayFollowOptions();
    }

    private void loadSalesList() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        // The shared request parameters are copied into a new map, so adding rolename leaves
        // App.requestParams unchanged.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("rolename", "销售顾问");
        PostRequestManager.post(support.getActivity(), url, paramMap, true,new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = support.getActivity().handleResponse(result);
                // Options are replaced only on a zero response code; otherwise the server message
                // is shown as a toast and the previous options stay.
                if (resp.getCode() == 0) {
                    salesOptions.clear();
                    salesOptions.addAll(JsonUtils.getDataList(result));
                    //加载“全部”选项
                    ArrayMap<String, Object> lineMap = new ArrayMap<>();
                    lineMap.put("id","-0x1");
                    // When nothing is selected the 全部 row starts checked, so a first open shows
                    // every adviser chosen.
                    if (salesSelected.size() < 2
                            && (salesSelected.size() == 0
                            || (!salesOptions.isEmpty() && "-0x1".equals(salesOptions.get(0).get("id")) && "1".equals(salesOptions.get(0).get("flag"))))){
                        lineMap.put("flag",  "1");
                    }
                    lineMap.put("name", "全部");
                    salesOptions.add(0,lineMap);
                    // The action code is set only after the list is in place, so the adapter
                    // switches to the sales lists once data has arrived.
                    optionAdapter.setAction(3);
                } else {
                    support.getActivity().showToast(resp.getMsg());
                }
            }
        });
    }
    private void loadLabelList(){
        String url = RequestUrl.LABEL_LIST.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.postWithLoading(support.getActivity(), url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // On an unsuccessful response the previous options and action are left as they
                // were and no message is shown.
                if (JsonUtils.isSuccess(jsonObject)) {
                    labelOptions.clear();
                    labelOptions.addAll(JsonUtils.getDataList(jsonObject));
                    //这里加载“全部”选项
                    ArrayMap<String,Object> allOption = new ArrayMap<>();
                    allOption.put("id", "-1");
                    //如果之前没有选择过东西就默认添加标记
                    if (labelSelected.size() < 2
                            && (labelSelected.size() == 0
                            || (!labelOptions.isEmpty() && "-1".equals(labelOptions.get(0).get("id")) && "1".equals(labelOptions.get(0).get("flag"))))){
                        allOption.put("flag",  "1");
                    }
                    allOption.put("label", "全部");
                    labelOptions.add(0,allOption);
                    //这里加载无标签选项
                    ArrayMap<String, Object> noLabelOption = new ArrayMap<>();
                    // The 无标签 row sits at index 1, right after 全部, and has an empty id;
                    // collectParams therefore sends it with an empty label.
                    noLabelOption.put("id", "");
                    noLabelOption.put("label", "无标签");
                    labelOptions.add(1,noLabelOption);
                    optionAdapter.setAction(4);
                }
            }
        });
    }
    private void initTodayFollowOptions(){
        // As with sign status, the options are built once with 全部 checked, and 全部 is checked again
        // when nothing was chosen; ids "0" and "1" become tobefollowup "1" and "2" in
        // collectParams.
        if(todayFollowOptions.size()==0){
            ArrayMap<String,Object> option = new ArrayMap<>();
            option.put("id","-1");
            option.put("flag", "1");
            option.put("name","全部");
            todayFollowOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "0");
            option.put("name", "今日待跟进");
            todayFollowOptions.add(option);
            option = new ArrayMap<>();
            option.put("id", "1");
            option.put("name", "今日已跟进");
            todayFollowOptions.add(option);
        }else if(todayFollowSelected.size()==0){
            todayFollowOptions.get(0).put("flag", "1");
        }
        optionAdapter.setAction(9);
    }

    private void loadChannelList() {
        String url = RequestUrl.CHANNEL_TYPE_LIST.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        // The channel list is requested with an empty filter so the server is not asked to narrow
        // the types.
        paramMap.put("filter", "");
        PostRequestManager.postWithLoading(support.getActivity(), url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (JsonUtils.isSuccess(jsonObject)) {
                    channelOptions.clear();
                    channelOptions.addAll(JsonUtils.getDataList(jsonObject));
                    //这里加载选项：全部
                    ArrayMap<String, Object> lineMap = new ArrayMap<>();
                    lineMap.put("id","-0x1");
                    // The 全部 row starts checked when nothing is selected, as in the sales list.
                    if (channelSelected.size() < 2
                            && (channelSelected.size() == 0
                            ||(!channelOptions.isEmpty() && "-1".equals(channelOptions.get(0).get("id")) && "1".equals(channelOptions.get(0).get("flag"))))){
                        lineMap.put("flag", "1");
                    }
                    lineMap.put("name","全部");
                    channelOptions.add(0,lineMap);
                    //加载选项：无来源渠道
                    ArrayMap<String,Object> itemMap = new ArrayMap<>();
                    // The 无来源渠道 row at index 1 uses id "-1", which differs from the 全部 row's
                    // "-0x1", so the 全部 test in collectParams does not match it.
                    itemMap.put("id", "-1");
                    itemMap.put("name", "无来源渠道");
                    channelOptions.add(1,itemMap);
                    optionAdapter.setAction(5);
                }
            }
        });
    }

    /**
     * Trimmed the same way as in collectParams, so callers see exactly the text that would be
     * sent.
     */
    String getSearchText() {
        return binding.idSearchText.getText().toString().trim();
    }

    /**
     * When the binding already exists the row's visibility changes at once; otherwise bindContent
     * applies the stored value later.
     */
    public void setTodayOnly(boolean istoday) {
        this.todayOnly = istoday;
        if(binding != null ){
            if (istoday) {
                binding.idCustomTodayFollowStatusLayout.setVisibility(View.VISIBLE);
            }else{
                binding.idCustomTodayFollowStatusLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Holds one options list and one selected list per action code and displays whichever pair the
     * current action picks.
     */
    private class FilterOptionAdapter extends FilterSupportBaseAdapter {

        FilterOptionAdapter(Context context) {
            super(context);
        }

        @Override
        protected void initItems() {
            // These action codes must match the ones set in the show and load methods and handled
            // in onConfirmClick.
            allItemsByAction.put(1, signStatusOptions);
            allItemsByAction.put(2, saleStatusOptions);
            allItemsByAction.put(3, salesOptions);
            allItemsByAction.put(4, labelOptions);
            allItemsByAction.put(5, channelOptions);
            allItemsByAction.put(9, todayFollowOptions);

            selectedItemsByAction.put(1, signStatusSelected);
            selectedItemsByAction.put(2, saleStatusSelected);
            selectedItemsByAction.put(3, salesSelected);
            selectedItemsByAction.put(4, labelSelected);
            selectedItemsByAction.put(5, channelSelected);
            selectedItemsByAction.put(9, todayFollowSelected);
        }

        @Override
        protected void bindSelectState(TextView textView, ImageView imageView, int position) {
            Map<String, Object> item = getItem(position);
            String name = (String) item.get(displayKey);
            String flag = (String) item.get("flag");
            // Row 0 shows its own check state; any other row shows a check only while row 0 is
            // unflagged, so checking 全部 hides every other check even if those rows still hold flag
            // "1". Example: 全部 flag "1" and 已签约(在读) flag "1" highlights only 全部.
            if (position == 0) {
                if ("1".equals(flag)) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
                }
            } else if ((getItem(0).get("flag") == null || "0".equals(getItem(0).get("flag"))) && "1".equals(flag)) {
                imageView.setVisibility(View.VISIBLE);
                textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
            } else {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
            }
            textView.setText(name);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Every data refresh also reveals the option list, which dismissFilter and
            // showSearchPanel hide again.
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }
    }

}
