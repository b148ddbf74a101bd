/*
 * Lists the students returned by the unarranged-student request, page by page, with search-term
 * highlighting and a filter popup. Every load goes through loadData, which calls showLoading
 * before posting. Pull down, resume, retry and filter changes reload page 1, while pull up appends
 * the next page. Each request merges the shared base params, the filter text, the page number, a
 * page size of 15 and whatever the popup last returned. On success the counts, the list, the empty
 * tip and the empty image are refreshed. Tapping a row opens RowOfStudentActivity with the
 * student's id and name, and a long press opens CustomStudentInfoActivity with the id.
 */
package com.seldavan.activity.workbench.rowclass;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.ArrayMap;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.house.RowOfStudentActivity;
import com.seldavan.activity.house.custom.ICustomMsg;
import com.seldavan.databinding.ActivityRowClassToDealBinding;
import com.seldavan.databinding.ItemUnrowListviewBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 待排课学员
 */
public class RowClassToDealActivity extends BaseActivity<ActivityRowClassToDealBinding> {

    /**
     * An inner class rather than a static one, because binding reads the activity's filterText and
     * calls highlightKeyword.
     */
    class UnarrangedStudentAdapter extends SeldaVanBaseAdapter<ItemUnrowListviewBinding> {

        UnarrangedStudentAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemUnrowListviewBinding itemViewBinding, Map<String, Object> resultMap) {
            super.bindItem(position, itemViewBinding, resultMap);
            String studentname = (String) resultMap.get("studentname");
            String nickname = (String) resultMap.get("nickname");
            String customname = (String) resultMap.get("customname");
            String mobileno = (String) resultMap.get("mobileno");
            String createtime = (String) resultMap.get("createtime");
            int signstatus = (Integer) resultMap.get("signstatus");
            String initial = "";
            if (!StringUtil.isBlank(studentname)) {
                // The initial is taken from the raw name before highlighting adds markup, so it is
                // never part of a tag.
                initial = studentname.substring(0, 1);
            }
            createtime = DateFormatUtil.convertDateFormat(createtime, "yyyyMMdd", "yyyy-MM-dd");
            // Highlighting wraps each match in a font tag, which is why these strings are rendered
            // through Html.fromHtml below. For example, filter Li and name Li Ming become <font
            // color=#70bf41>Li</font> Ming.
            if (!StringUtil.isBlank(filterText)) {
                studentname = highlightKeyword(studentname, filterText);
                nickname = highlightKeyword(nickname, filterText);
                customname = highlightKeyword(customname, filterText);
            }
            itemViewBinding.idCustomSalesFirstnameTextview.setText(initial);
            itemViewBinding.idCustomSalesChildnameTextview.setText(Html.fromHtml(studentname));
            itemViewBinding.idCustomSalesChildnicknameTextview.setText(Html.fromHtml("( " + nickname + " )"));

            itemViewBinding.idCustomTimeTextview.setText(createtime);
            itemViewBinding.idCustomerName.setText(Html.fromHtml(customname));
            // The nickname is shown only while a search term is active and the nickname is
            // non-blank. Otherwise it is INVISIBLE, so it still keeps its space in the layout.
            int nicknameVisibility = (!StringUtil.isBlank(filterText) && !StringUtil.isBlank(nickname)) ? View.VISIBLE : View.INVISIBLE;
            itemViewBinding.idCustomSalesChildnicknameTextview.setVisibility(nicknameVisibility);
            // 设置 phone
            ICustomMsg.setHighlightedPhone(itemViewBinding.idCustomSalesMobileTextview, mobileno, filterText);
            // 获取到客户的类型
            if (signstatus == 0) {
                // A signstatus of 0 hides the badge, 1 shows the red VIP icon, and any other value
                // shows the plain VIP icon.
                itemViewBinding.idCustomVipIv.setVisibility(View.GONE);
            } else if (signstatus == 1) {
                itemViewBinding.idCustomVipIv.setVisibility(View.VISIBLE);
                itemViewBinding.idCustomVipIv.setImageResource(R.mipmap.ic_red_vip);
            } else {
                itemViewBinding.idCustomVipIv.setVisibility(View.VISIBLE);
                itemViewBinding
                        .idCustomVipIv
                        .setImageResource(R.mipmap.ic_vip);
            }
        }
    }
    
    private UnarrangedStudentAdapter adapter;
    private TimeOutManager_2 timeOutManager;
    /**
     * Set only from the popup's filter key and null until a filter is applied. The adapter reads
     * it at bind time, so a change shows once rows are rebound after the next load.
     */
    private String filterText;

    /**
     * Created on the first filter click and then reused, so its filter state carries over between
     * openings. updateEmptyImage checks it for null.
     */
    private RowClassFilter filterPopup;

    // 统计变量开始
    private int totalCount = 0;
    /**
     * These counts are overwritten on every successful load, whether the page replaced or appended
     * the list. Other code reads them only through getCountSummary.
     */
    private int newCount = 0;
    private int oldCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableReconnect(new IReconnectListener.Reconnect());
        initTitleBar();
        initList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume reloads from page 1, which drops any pages appended by earlier pull-ups.
        loadData(false);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    /**
     * 初始化顶部的TitleBar
     */
    private void initTitleBar() {
        setupTitleWithRightImage("待排课学员", R.mipmap.ic_custom_filter_gray, this::onFilterClick);
        binding.pullRefreshScrollview.setOnTouchListener(this::onScrollTouch);
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onRetryClick);
    }

    private void onFilterClick(View v) {
        showFilterPopup();
    }

    private boolean onScrollTouch(View v, MotionEvent event) {
        KeyboardUtils.hideKeyboard(this);
        // Returning false leaves the touch unconsumed, so the scroll view still scrolls and
        // handles refresh.
        return false;
    }

    private void onRetryClick(View v) {
        loadData(false);
    }

    private void initList() {
        adapter = new UnarrangedStudentAdapter(context);
        binding.idSaleSearchListview.setAdapter(adapter);
        binding.idSaleSearchListview.setOnItemClickListener(this::onItemClick);
        binding.idSaleSearchListview.setOnItemLongClickListener(this::onItemLongClick);
        PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
        // BOTH enables pull down, which reloads page 1, and pull up, which fetches the next page.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.pullRefreshScrollview
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        loadData(false);
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        loadData(true);
                    }
                });

    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(this, RowOfStudentActivity.class);
        Map<String, Object> orderMap = adapter
                .getItem(position);
        intent.putExtra("studentid", (String) orderMap.get("studentid"));
        intent.putExtra("studentname", (String) orderMap.get("studentname"));
        startActivity(intent);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(parent.getContext(), CustomStudentInfoActivity.class);
        Map<String, Object> cusOrderMap = adapter.getItem(position);
        String studentid = (String) cusOrderMap.get("studentid");
        intent.putExtra("studentid", studentid);
        startActivity(intent);
        // Returning true consumes the long press, so the item click does not also fire.
        return true;
    }

    /**
     * //加载等待
     */
    private void showLoading() {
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
                binding.idSaleSearchListview.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idSaleSearchListview.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }


    private void showFilterPopup() {
        // Built once with the mask and parent views it works on. Later clicks only show it again.
        if (filterPopup == null) {
            filterPopup = new RowClassFilter(new IFilterSupport() {

                @Override
                public BaseActivity<?> getActivity() {
                    return RowClassToDealActivity.this;
                }

                @Override
                public View getMaskView() {
                    return binding.idGrayShadeView;
                }

                @Override
                public ViewGroup getParentView() {
                    return binding.idLayout;
                }
            }, this::onFilterApplied);
        }
        filterPopup.showFilter();
    }

    private void onFilterApplied(Map paraMap) {
        // Cleared first so that keys from an earlier filter which the new map lacks are not sent
        // again.
        extraParams.clear();
        extraParams.putAll(paraMap);
        // The same value also travels in extraParams, and here it becomes the highlight term for
        // the rows.
        filterText = (String) paraMap.get("filter");
        loadData(false);
    }


    private final Map<String, Object> extraParams = new ArrayMap<>();

    /**
     * 加载待排课学员数据
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void loadData(boolean more) {
        showLoading();
        // A pull up advances the page, for example from 3 to 4. Every other call resets to page 1,
        // which makes the success handler replace the list instead of appending to it.
        pager.pageNum = more ? pager.pageNum + 1 : 1;

        String url = RequestUrl.STUDENT_LIST_STUDENT_UNARRANGE.getFullUrl();

        // A copy of the shared base params, so the per-request keys below do not leak into
        // App.requestParams.
        ArrayMap<String, Object> requestParams = new ArrayMap<>(App.requestParams);
        requestParams.put("filter", filterText);// 关联文本检索条件
        requestParams.put("page", pager.pageNum);
        requestParams.put("rp", 15);
        // Applied last, so popup values win over the keys set above when names collide, the filter
        // key included.
        requestParams.putAll(extraParams);

        PostRequestManager.post(context, url, requestParams, false, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                timeOutManager.setFinished(true);

                // optInt falls back to 0 when a count is missing or not numeric.
                totalCount = result.optInt("totalcount", 0);
                newCount = result.optInt("newcount", 0);
                oldCount = result.optInt("oldcount", 0);

                List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                if (more) {
                    adapter.addData(dataList);
                } else {
                    adapter.setData(dataList);
                }
                updateListState();
                updateEmptyImage();
                binding.pullRefreshScrollview.onRefreshComplete();
                // An empty appended page leaves the list as it is and only triggers the custom
                // toast.
                if (more && dataList.size() == 0) {
                    PullToRefreshUtil.showCustomToast(context);
                }
            }


            @Override
            public void onError(VolleyError error) {
                // On error the pull-to-refresh is completed and a pull up steps the page number
                // back, so the same page is requested again.
                timeOutManager.setFinished(true);
                if (more) {
                    pager.pageNum = pager.pageNum - 1;
                }
                binding.pullRefreshScrollview.onRefreshComplete();
            }
        });
    }

    /**
     * Blank text or a blank key returns the text unchanged. Otherwise String.replace wraps every
     * case-sensitive occurrence of the key in a green font tag.
     */
    private String highlightKeyword(String result, String filterKey) {
        if (StringUtil.isBlank(result)) {
            return result;
        }
        if (StringUtil.isBlank(filterKey)) {
            return result;
        }
        result = result.replace(filterKey, "<font color=#70bf41>" + filterKey + "</font>");
        return result;
    }

    /**
     * 根据列表是否为空显示空数据提示
     */
    private void updateListState() {
        if (!adapter.isEmpty()) {// 如果不为空
            binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
        } else {
            binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新图标的状态
     */
    private void updateEmptyImage() {
        // The listener is cleared first so that the add action set by an earlier load does not
        // stay on an image that should no longer be clickable.
        binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(null);
        // An active filter takes priority and shows the empty-under-condition image. Next, users
        // with the contract-add right get the clickable add image. Everyone else sees the plain
        // empty image.
        if (filterPopup != null && filterPopup.isFiltering()) {
            binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_arrange_class_empty_in_condition);
        } else if (UserRightUtil.hasRight(FunctionCodeUtil.right_contract_add.getCode())) { // 添加签单学员按钮
            binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_add_sign_student);
            binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(this::openAddStudent);
        } else {
            binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_add_student);
        }

    }

    private void openAddStudent(View v) {
        startActivity(new Intent(v.getContext(), ContractNewActivity.class));
    }

    /**
     * 获取总量 新增学员数量 续费学员数量
     */
    public Map<String, Object> getCountSummary() {
        // The counts are returned as strings, holding the values from the last successful load, or
        // 0 before any load has succeeded.
        Map<String, Object> map = new ArrayMap<>();
        map.put("totalcount", "" + totalCount);
        map.put("newcount", "" + newCount);
        map.put("oldcount", "" + oldCount);
        return map;
    }

}
