/*
 * Shows a statistics dashboard for a chosen date range: one request fetches market, sales,
 * teaching and storage figures, and each section the user has rights for is filled from them.
 * setupListeners sets the default range, from the week start to today, and wires the clicks. It
 * then calls updateLayoutVisibility, which hides sections by right and measures the heights that
 * scrolling relies on. loadStatistics runs on every resume, on pull-down, on a RetryBean event and
 * after a new range is picked from the calendar popup. Its success callback refills six shared
 * maps and then calls updateByRights to render them. Three tab icons jump to sections, and
 * scrolling changes which icon is shown large, using the measured heights and two ratios.
 */
package com.seldavan.activity.stat;

import android.app.Activity;
import android.content.Intent;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.controller.slide.TitleFragment;
import com.seldavan.databinding.InflaterStatDataNewBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.RetryBean;
import com.seldavan.util.common.connect.TimeOutManager_1;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.calendarutil.CalendarStartAndEndUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.scrollview.ScrollingView;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class DataFragmentFirst extends TitleFragment<InflaterStatDataNewBinding> {

    /**
     * Created on the first date-picker click and reused afterwards, so its popup and callbacks are
     * built only once.
     */
    private CalendarStartAndEndUtil calendarUtil;

    /**
     * Color resource ids used twice in the same order: for the four legend circles in
     * applyTabColors and for the chart in updateNewCustomSection. Index 0 pairs with the first
     * chart value (added), 1 with follow, 2 with visit and 3 with demo.
     */
    private final int[] colors = {
            R.color.state_color_fabc5b,
            R.color.state_color_69577b,
            R.color.state_color_4e95e0,
            R.color.state_color_57b493
    };

    /**
     * Pixel heights from measureHeight, each including its 30-pixel pad. A height stays 0 when its
     * section is hidden for lack of rights, so the scroll offsets built from these sums skip that
     * section.
     */
    private int newLayoutHeight, accessLayoutHeight, saleLayoutHeight;
    /**
     * Fractions of the section heights at which scrolling switches the large tab icon.
     * updateLayoutVisibility sets them from the combination of visible tabs; they stay 0 when
     * fewer than two tabs show.
     */
    private double firstScrollRatio, secondScrollRatio;
    /**
     * True when neither divider line is shown, meaning at most one tab icon is visible; the scroll
     * handler then leaves the icons alone.
     */
    private boolean allLinesHidden;
    /**
     * Range bounds as yyyyMMdd strings. They are sent as starttime and endtime in the request and
     * passed as the startdate and enddate extras to every detail page.
     */
    private String startDate, endDate;

    /**
     * Response sections keyed by field name. Each map is cleared and refilled on every successful
     * load, so the update methods only see keys from the latest response.
     */
    private final Map<String, Object> marketData = new ArrayMap<>();
    private final Map<String, Object> salesData = new ArrayMap<>();
    private final Map<String, Object> teachData = new ArrayMap<>();
    private final Map<String, Object> storageData = new ArrayMap<>();
    private final Map<String, Object> inStockData = new ArrayMap<>();
    private final Map<String, Object> outStockData = new ArrayMap<>();

    @Override
    public void setupViews() {
        super.setupViews();
        setupListeners();
        applyTabColors();
        setupTextStyles();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so figures are fetched again after returning from any detail
        // page opened below.
        loadStatistics();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration is paired with the unregister in onStop, so RetryBean events only trigger
        // reloads while the fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Makes the title of each of the six sections bold.
     */
    private void setupTextStyles() {
        TextViewUtil.makeBold(binding.newLayout.idNewAddCustomTextview);
        TextViewUtil.makeBold( binding.accessLayout.idDataAccessTextview);
        TextViewUtil.makeBold(  binding.saleLayout.idDataSaleTextview);
        TextViewUtil.makeBold(    binding.teachLayout.idDataClassConsume);
        TextViewUtil.makeBold( binding.degreeLayout.idDataClassDegree);
        TextViewUtil.makeBold( binding.storageLayout.storageTitleTv);
    }

    /**
     * setfillColor receives color resource ids rather than resolved colors, and each circle is
     * invalidated so it redraws with the new fill.
     */
    private void applyTabColors() {
        binding.newLayout.idStatDataNewTargetCtv.setfillColor(colors[0]);
        binding.newLayout.idStatDataNewAddCtv.setfillColor(colors[1]);
        binding.newLayout.idStatDataNewFollowCtv.setfillColor(colors[2]);
        binding.newLayout.idStatDataNewVerCtv.setfillColor(colors[3]);
        binding.newLayout.idStatDataNewTargetCtv.invalidate();
        binding.newLayout.idStatDataNewAddCtv.invalidate();
        binding.newLayout.idStatDataNewFollowCtv.invalidate();
        binding.newLayout.idStatDataNewVerCtv.invalidate();
    }

    /**
     * Renders only the sections the user may see, matching the rights used by
     * updateLayoutVisibility. The storage section shows when either the in-stock or the out-stock
     * right is held. It must run after the maps are filled, which is why it is called from the
     * success callback.
     */
    private void updateByRights() {
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_new_custom.getCode())) {
            updateNewCustomSection();
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_follow_custom.getCode())) {
            updateFollowSection();
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_sales_data.getCode())) {
            updateSalesSection();
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_classhour_consume.getCode())) {
            updateTeachSection();
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_seat_consume.getCode())) {
            updateDegreeSection();
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_storage_in.getCode()) || UserRightUtil.hasRight(FunctionCodeUtil.right_stat_storage_out.getCode())) {
            updateStorageSection();
        }
    }

    private void updateNewCustomSection() {
        // The chart reads four values in the order added, follow, visit, demo, with titles in the
        // same order. The casts require each key to be present as an Integer, otherwise the
        // unboxing throws.
        binding.newLayout.idStatNewView.setColors(colors);
        int addedtotalD = (Integer) marketData.get("addedtotal");
        int followtotalD = (Integer) marketData.get("followtotal");
        int visittotalD = (Integer) marketData.get("visittotal");
        int demototalD = (Integer) marketData.get("demototal");
        binding.newLayout.idStatNewView.setDataList(Arrays.asList(addedtotalD, followtotalD, visittotalD, demototalD));
        List<String> titleList = new ArrayList<>();
        titleList.add("新增");
        titleList.add("跟进");
        titleList.add("到访");
        titleList.add("试听");
        binding.newLayout.idAccessCustom.setText(String.valueOf(visittotalD));
        binding.newLayout.idStatOptMarketNewcountTextview.setText(String.valueOf(addedtotalD));
        binding.newLayout.idStatOptMarketFollowcountTextview.setText(String.valueOf(followtotalD));
        binding.newLayout.idStatOptMarketValidcountTextview.setText(String.valueOf(demototalD));
        binding.newLayout.idStatNewView.setDataTile(titleList);
        // The dimensions are recomputed after the data and titles are set, so the chart is laid
        // out for the new values before invalidate redraws it.
        binding.newLayout.idStatNewView.initDimensions();
        binding.newLayout.idStatNewView.invalidate();
    }

    private void updateFollowSection() {
        String followtotal = String.valueOf(salesData.get("followtotal"));
        String visittotal = String.valueOf(salesData.get("visittotal"));
        String demototal = String.valueOf(salesData.get("demototal"));
        // The rates are computed from the raw strings, and "%" is appended when displayed. Counts
        // fall back to "0" when StringUtil.isBlank reports the string as blank.
        String tryRate = DataWaroUtil.getParcentOnePoint(followtotal, visittotal);
        String signRate = DataWaroUtil.getParcentOnePoint(followtotal, demototal);
        
        binding.accessLayout.idCountAccess.setText(StringUtil.isBlank(followtotal) ? "0" : followtotal);
        binding.accessLayout.idTryCountAccess.setText(StringUtil.isBlank(visittotal) ? "0" : visittotal);
        binding.accessLayout.idSignCountAccess.setText(!StringUtil.isBlank(demototal) ? demototal : "0");
        binding.accessLayout.idTryRate.setText(tryRate + "%");
        binding.accessLayout.idSignRate.setText(signRate + "%");
    }

    private void updateSalesSection() {
        // Concatenating with "" turns each map value, whatever its type, into display text.
        binding.saleLayout.idStatOptSaleAllsigncountTextview.setText("" + salesData.get("totalcount"));
        binding.saleLayout.idStatOptSaleNewsigncountTextview.setText("" + salesData.get("newcount"));
        binding.saleLayout.idStatOptSaleOldsigncountTextview.setText("" + salesData.get("oricount"));
        
        String totalprice = String.valueOf(salesData.get("totalprice"));
        String newprice = String.valueOf(salesData.get("newprice"));
        String oriprice = String.valueOf(salesData.get("oriprice"));
        // convertMillon may return text ending in 万. Each pair below then strips that last
        // character and moves the unit to its label. For example "3.2万" shows "3.2" with "万元",
        // while "850" shows "850" with "元".
        String all = DataWaroUtil.convertMillon(totalprice);
        String news = DataWaroUtil.convertMillon(newprice);
        String old = DataWaroUtil.convertMillon(oriprice);
        
        if (all.contains("万")) {
            binding.saleLayout.idStatOptSaleAllsignpriceTextview.setText(all.substring(0, all.length() - 1));
            binding.saleLayout.idMoneyUnit.setText("万元");
        } else {
            binding.saleLayout.idStatOptSaleAllsignpriceTextview.setText(all);
            binding.saleLayout.idMoneyUnit.setText("元");
        }
        
        if (news.contains("万")) {
            binding.saleLayout.idStatOptSaleNewsignpriceTextview.setText(news.substring(0, news.length() - 1));
            binding.saleLayout.idMoneyNew.setText("万元");
        } else {
            binding.saleLayout.idStatOptSaleNewsignpriceTextview.setText(news);
            binding.saleLayout.idMoneyNew.setText("元");
        }
        
        if (old.contains("万")) {
            binding.saleLayout.idStatOptSaleOldsignpriceTextview.setText(old.substring(0, old.length() - 1));
            binding.saleLayout.idMoneyOld.setText("万元");
        } else {
            binding.saleLayout.idStatOptSaleOldsignpriceTextview.setText(old);
            binding.saleLayout.idMoneyOld.setText("元");
        }
        
        // Refund figures follow the same pattern as the sign figures above: counts are shown as
        // text, and amounts are split into number and unit.
        binding.saleLayout.idStatOptSaleAllrefundcountTextview.setText("" + salesData.get("totalrefundcount"));
        binding.saleLayout.idStatOptSaleNewrefundcountTextview.setText("" + salesData.get("newrefundcount"));
        binding.saleLayout.idStatOptSaleOldrefundcountTextview.setText("" + salesData.get("orirefundcount"));
        
        String totalrefundprice = String.valueOf(salesData.get("totalrefundprice"));
        String newrefundprice = String.valueOf(salesData.get("newrefundprice"));
        String orirefundprice = String.valueOf(salesData.get("orirefundprice"));
        String allrefund = DataWaroUtil.convertMillon(totalrefundprice);
        String newrefund = DataWaroUtil.convertMillon(newrefundprice);
        String oldrefund = DataWaroUtil.convertMillon(orirefundprice);
        
        if (allrefund.contains("万")) {
            binding.saleLayout.idStatOptSaleAllrefundpriceTextview.setText(allrefund.substring(0, allrefund.length() - 1));
            binding.saleLayout.idRefundMoneyUnit.setText("万元");
        } else {
            binding.saleLayout.idStatOptSaleAllrefundpriceTextview.setText(allrefund);
            binding.saleLayout.idRefundMoneyUnit.setText("元");
        }
        
        if (newrefund.contains("万")) {
            binding.saleLayout.idStatOptSaleNewrefundpriceTextview.setText(newrefund.substring(0, newrefund.length() - 1));
            binding.saleLayout.idRefundMoneyNew.setText("万元");
        } else {
            binding.saleLayout.idStatOptSaleNewrefundpriceTextview.setText(newrefund);
            binding.saleLayout.idRefundMoneyNew.setText("元");
        }
        
        if (oldrefund.contains("万")) {
            binding.saleLayout.idStatOptSaleOldrefundpriceTextview.setText(oldrefund.substring(0, oldrefund.length() - 1));
            binding.saleLayout.idRefundMoneyOld.setText("万元");
        } else {
            binding.saleLayout.idStatOptSaleOldrefundpriceTextview.setText(oldrefund);
            binding.saleLayout.idRefundMoneyOld.setText("元");
        }
    }

    private void updateTeachSection() {
        // Hour amounts go through StringUtil.formatHourString, while the demo counts fall back to
        // "0" when blank.
        String surplus = String.valueOf(teachData.get("surplus"));
        String toconsume = String.valueOf(teachData.get("toconsume"));
        String consume = String.valueOf(teachData.get("consume"));
        String demounsigntotal = String.valueOf(teachData.get("demounsigntotal"));
        String demonumber = String.valueOf(teachData.get("demonumber"));
        String demosign = String.valueOf(teachData.get("demosign"));

        binding.teachLayout.idUnConsumeAllTeach.setText(StringUtil.formatHourString(surplus));
        binding.teachLayout.idNeedConsumeTeach.setText(StringUtil.formatHourString(toconsume));
        binding.teachLayout.idConsumedTeach.setText(StringUtil.formatHourString(consume));
        binding.teachLayout.idUnConsumeSign.setText(StringUtil.isBlank(demounsigntotal) ? "0" : demounsigntotal);
        binding.teachLayout.idNeedArrangeCount.setText(StringUtil.isBlank(demonumber) ? "0" : demonumber);
        binding.teachLayout.idAlreadySignCount.setText(!StringUtil.isBlank(demosign) ? demosign : "0");
    }

    private void updateDegreeSection() {
        // Seat figures come from the teaches map as well, so this section depends on the same
        // response key as the teaching section.
        String allseats = String.valueOf(teachData.get("allseats"));
        String usedseats = String.valueOf(teachData.get("usedseats"));
        // The rate is shown without a "%" suffix, unlike the rates in updateFollowSection.
        String useRate = DataWaroUtil.getParcentOnePoint(allseats, usedseats);
        binding.degreeLayout.idAllDegree.setText(allseats);
        binding.degreeLayout.idUseDegree.setText(usedseats);
        binding.degreeLayout.idUseRateDegree.setText(useRate);
    }

    private void updateStorageSection() {
        // Totals come from storage, the in-stock row from instock and the out-stock row from
        // outstock. Money amounts pass through convertMillon without splitting off the unit.
        binding.storageLayout.allGoodsTypeTv.setText("" + storageData.get("goodstype"));
        binding.storageLayout.allInStorageCntTv.setText("" + storageData.get("instockcount"));
        binding.storageLayout.allOutStorageCntTv.setText("" + storageData.get("outstockcount"));
        
        binding.storageLayout.inGoodsTypeTv.setText("" + inStockData.get("goodstype"));
        binding.storageLayout.inStorageCntTv.setText("" + inStockData.get("instockcount"));
        binding.storageLayout.inStoragePriceTv.setText(DataWaroUtil.convertMillon("" + inStockData.get("instocktotal")));
        
        binding.storageLayout.outGoodsTypeTv.setText("" + outStockData.get("goodstype"));
        binding.storageLayout.outStorageCntTv.setText("" + outStockData.get("outstockcount"));
        binding.storageLayout.outStoragePriceTv.setText(DataWaroUtil.convertMillon("" + outStockData.get("outstocktotal")));
        binding.storageLayout.outStorageProfitTv.setText(DataWaroUtil.convertMillon("" + outStockData.get("profittotal")));
    }

    private void loadStatistics() {
        // A new timeout manager is created for each request, and its timeout callback only hides
        // the loading cover and spinner.
        timeOutManager = new TimeOutManager_1(getActivity());
        timeOutManager.setTimeOutCallBack(this::hideLoading);
        binding.idCover.setVisibility(View.VISIBLE);
        binding.searchingPb.setVisibility(View.VISIBLE);

        String url = RequestUrl.STATISTICS_QUERY_STATISTICS_V01.getFullUrl();
        // The copy keeps starttime, endtime and type out of the shared App.requestParams. The type
        // list [1, 2, 3] is sent as given.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("starttime", startDate);
        paramMap.put("endtime", endDate);
        paramMap.put("type", Arrays.asList(1, 2, 3));

        PostRequestManager.post(getActivity(), url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Both callbacks mark the request as finished with the timeout manager before
                // changing any views.
                timeOutManager.markSuccess(true);
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);

                // Clearing before putAll drops keys that a previous response had but this one
                // lacks.
                marketData.clear();
                salesData.clear();
                teachData.clear();
                storageData.clear();
                inStockData.clear();
                outStockData.clear();

                marketData.putAll(JsonUtils.getMapByKey(jsonObject, "markets"));
                salesData.putAll(JsonUtils.getMapByKey(jsonObject, "sales"));
                teachData.putAll(JsonUtils.getMapByKey(jsonObject, "teaches"));
                storageData.putAll(JsonUtils.getMapByKey(jsonObject, "storage"));
                inStockData.putAll(JsonUtils.getMapByKey(jsonObject, "instock"));
                outStockData.putAll(JsonUtils.getMapByKey(jsonObject, "outstock"));

                // Rendering runs only after all six maps hold the new data.
                updateByRights();
                // The pull-to-refresh indicator is ended on success and on error.
                binding.pullRefreshScrollview.onRefreshComplete();
            }

            @Override
            public void onError(VolleyError volleyError) {
                timeOutManager.markSuccess(true);
                // When the fragment is no longer attached to an activity, the cover, spinner and
                // refresh indicator are left untouched.
                if (getActivity() == null) {
                    return;
                }
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
                binding.pullRefreshScrollview.onRefreshComplete();
            }
        });
    }

    /**
     * Timeout callback: hides the cover and spinner but does not end the pull-to-refresh
     * indicator.
     */
    private void hideLoading() {
        binding.idCover.setVisibility(View.GONE);
        binding.searchingPb.setVisibility(View.GONE);
    }

    private void setupListeners() {
        binding.pullRefreshScrollview.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        binding.pullRefreshScrollview.getLoadingLayoutProxy().setRefreshingLabel("正在刷新...");
        binding.pullRefreshScrollview.getLoadingLayoutProxy().setReleaseLabel("松开立即刷新");
        // Only pulling from the start is enabled, so onPullUpToRefresh is left empty.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollingView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollingView> refreshView) {
                loadStatistics();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollingView> refreshView) {
            }
        });

        binding.pullRefreshScrollview.getRefreshableView().setScrollViewListener((view, x, y, oldX, oldY) -> 
            updateIconsOnScroll(view, x, y, oldX, oldY));

        // Default range runs from the start of the current week to today, both in yyyyMMdd. It has
        // to be set before updateDateLabels formats it.
        startDate = DateFormatUtil.getWeekStart(Calendar.getInstance());
        endDate = DateFormatUtil.formatNow("yyyyMMdd");

        binding.idSelectDateLayout.setOnClickListener(this::onSelectDateClick);
        binding.idStatMarketIv.setOnClickListener(this::onTabClick);
        binding.idStatSaleIv.setOnClickListener(this::onTabClick);
        binding.idStatTeachIv.setOnClickListener(this::onTabClick);

        // Each section opens its detail activity with the current range. The sale section has
        // separate sign and refund targets, and the storage section has three rows.
        binding.newLayout.idInflaterStateDataNewLayout.setOnClickListener(this::openAddCustomPage);
        binding.accessLayout.idInflaterStateDataAccessLayout.setOnClickListener(this::openAccessPage);
        binding.saleLayout.idInflaterStateDataSaleSignLayout.setOnClickListener(this::openSaleSignPage);
        binding.saleLayout.idInflaterStateDataSaleRefundLayout.setOnClickListener(this::openSaleRefundPage);
        binding.teachLayout.idInflaterStateDataTeachLayout.setOnClickListener(this::openClassConsumePage);
        binding.degreeLayout.idInflaterStateDataDegreeLayout.setOnClickListener(this::openDegreePage);
        binding.storageLayout.allStorageLayout.setOnClickListener(this::openAllStoragePage);
        binding.storageLayout.inStorageLayout.setOnClickListener(this::openInStoragePage);
        binding.storageLayout.outStorageLayout.setOnClickListener(this::openOutStoragePage);

        // Section visibility, and thus the measured heights, is computed once during setupViews. A
        // change of rights afterwards is not reflected until the UI is built again.
        updateDateLabels();
        updateLayoutVisibility();
    }

    // Enlarges the tab icon of the section currently scrolled into view
    private void updateIconsOnScroll(ScrollingView scrollView, int x, int y, int oldx, int oldy) {
        // Does nothing when at most one tab is visible.
        if (allLinesHidden) return;
        // Negative or zero positions, as during overscroll at the top, are treated as 1.
        if (y <= 0) y = 1;
        
        double scrollY = y;
        // Example with newLayoutHeight 430, accessLayoutHeight 300 and both ratios 0.9: below 387
        // the market icon is large. From 657 on the teach icon is large, since reaching the next
        // branch already means y is at least 387. Between the two, the sale icon is large.
        if (scrollY < newLayoutHeight * firstScrollRatio) {
            binding.idStatMarketIv.setImageResource(R.mipmap.ic_stat_market_big);
            binding.idStatSaleIv.setImageResource(R.mipmap.ic_stat_sale_small);
            binding.idStatTeachIv.setImageResource(R.mipmap.ic_stat_teach_small);
        } else if (y < (newLayoutHeight * firstScrollRatio) || y >= ((newLayoutHeight + accessLayoutHeight) * secondScrollRatio)) {
            binding.idStatMarketIv.setImageResource(R.mipmap.ic_stat_market_small);
            binding.idStatSaleIv.setImageResource(R.mipmap.ic_stat_sale_small);
            binding.idStatTeachIv.setImageResource(R.mipmap.ic_stat_teach_big);
        } else {
            binding.idStatMarketIv.setImageResource(R.mipmap.ic_stat_market_small);
            binding.idStatSaleIv.setImageResource(R.mipmap.ic_stat_sale_big);
            binding.idStatTeachIv.setImageResource(R.mipmap.ic_stat_teach_small);
        }
    }

    /**
     * Opens the range picker preset to the current range.
     */
    private void onSelectDateClick(View v) {
        showCalendar();
    }

    private void openAddCustomPage(View v) {
        Intent intent = new Intent();
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        intent.setClass(getActivity(), DataClientAddActivity.class);
        startActivity(intent);
    }

    private void openAccessPage(View v) {
        Intent intent = new Intent();
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        intent.setClass(getActivity(), DataClientAccessActivity.class);
        startActivity(intent);
    }

    /**
     * The sign and refund pages share one activity and are told apart by the isRefund extra.
     */
    private void openSaleSignPage(View v) {
        Intent intent = new Intent();
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        intent.putExtra("isRefund", false);
        intent.setClass(getActivity(), DataClientSaleSourceActivity.class);
        startActivity(intent);
    }

    private void openSaleRefundPage(View v) {
        Intent intent = new Intent();
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        intent.putExtra("isRefund", true);
        intent.setClass(getActivity(), DataClientSaleSourceActivity.class);
        startActivity(intent);
    }

    private void openClassConsumePage(View v) {
        Intent intent = new Intent();
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        intent.setClass(getActivity(), DataClientClasscConsumeActivity.class);
        startActivity(intent);
    }

    private void openDegreePage(View v) {
        Intent intent = new Intent();
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        intent.setClass(getActivity(), DataClientStudentDegreeActivity.class);
        startActivity(intent);
    }

    /**
     * The storage rows pass the same two date extras as the other sections.
     */
    private void openAllStoragePage(View v) {
        Intent intent = new Intent();
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        intent.setClass(getActivity(), StorageTotalDetailActivity.class);
        startActivity(intent);
    }

    private void openInStoragePage(View v) {
        Intent intent = new Intent();
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        intent.setClass(getActivity(), StorageLevelTwoActivity.class);
        startActivity(intent);
    }

    private void openOutStoragePage(View v) {
        Intent intent = new Intent();
        intent.putExtra("startdate", startDate);
        intent.putExtra("enddate", endDate);
        intent.setClass(getActivity(), StorageLevelTwoActivity.class);
        startActivity(intent);
    }

    @Subscribe
    public void onEventMainThread(RetryBean event) {
        boolean retry = event.retry;
        if (retry) {
            loadStatistics();
        }
    }

    private void updateDateLabels() {
        // Stored dates stay in yyyyMMdd; only the labels show the month-and-day form.
        String startDateStr = DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "MM月dd日");
        String endDateStr = DateFormatUtil.convertDateFormat(endDate, "yyyyMMdd", "MM月dd日");
        binding.idStartDateTv.setText(startDateStr);
        binding.idEndDateTv.setText(endDateStr);
    }

    private void showCalendar() {
        // The popup dims the activity window to half opacity while shown and restores full opacity
        // on dismiss.
        if (calendarUtil == null) {
            calendarUtil = new CalendarStartAndEndUtil(
                    binding.idSelectDateLayout,
                    this::onDateRangeSelected,
                    new CalendarStartAndEndUtil.OnCallBack() {
                        @Override
                        public void onShow(PopupWindow popupWindow) {
                            setWindowAlpha(0.5f);
                        }

                        @Override
                        public void onDismiss(PopupWindow popupWindow) {
                            setWindowAlpha(1.0f);
                        }
                    }
            );
        }
        calendarUtil.showRange(startDate, endDate);
    }

    /**
     * The parameters shadow the fields, so this. is needed to store the new range before
     * loadStatistics sends it. The popup is dismissed and the labels refreshed after the request
     * has started.
     */
    private void onDateRangeSelected(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        loadStatistics();
        calendarUtil.getPopupWindow().dismiss();
        updateDateLabels();
    }

    private void setWindowAlpha(float alpha) {
        // The null check covers calls made while the fragment is detached from its activity.
        Activity context = getActivity();
        if (context != null) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = alpha;
            context.getWindow().setAttributes(lp);
        }
    }

    private int measureHeight(View v) {
        // The width is measured unconstrained, and the height spec value 0 also means
        // unconstrained. The result is the content's natural height plus a 30-pixel pad; for
        // example, a measured 400 returns 430.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(measureSpec, 0);
        return v.getMeasuredHeight() + 30;
    }

    private void updateLayoutVisibility() {
        // Every section starts hidden, and each one is shown only if its right is held. Only the
        // market, access and sale sections are measured, because those three heights are the only
        // ones used by the scroll offsets and thresholds.
        binding.newLayout.idInflaterStateDataNewLayout.setVisibility(View.GONE);
        binding.accessLayout.idInflaterStateDataAccessLayout.setVisibility(View.GONE);
        binding.saleLayout.idInflaterStateDataSaleLayout.setVisibility(View.GONE);
        binding.teachLayout.idInflaterStateDataTeachLayout.setVisibility(View.GONE);
        binding.degreeLayout.idInflaterStateDataDegreeLayout.setVisibility(View.GONE);
        binding.storageLayout.idInflaterStateDataStorageLayout.setVisibility(View.GONE);

        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_new_custom.getCode())) {
            binding.newLayout.idInflaterStateDataNewLayout.setVisibility(View.VISIBLE);
            newLayoutHeight = measureHeight(binding.newLayout.idInflaterStateDataNewLayout);
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_follow_custom.getCode())) {
            binding.accessLayout.idInflaterStateDataAccessLayout.setVisibility(View.VISIBLE);
            accessLayoutHeight = measureHeight(binding.accessLayout.idInflaterStateDataAccessLayout);
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_sales_data.getCode())) {
            binding.saleLayout.idInflaterStateDataSaleLayout.setVisibility(View.VISIBLE);
            saleLayoutHeight = measureHeight(binding.saleLayout.idInflaterStateDataSaleLayout);
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_classhour_consume.getCode())) {
            binding.teachLayout.idInflaterStateDataTeachLayout.setVisibility(View.VISIBLE);
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_seat_consume.getCode())) {
            binding.degreeLayout.idInflaterStateDataDegreeLayout.setVisibility(View.VISIBLE);
        }
        // Inside the storage section, the totals row and the in-stock row need the in-stock right,
        // and the out-stock row needs the out-stock right.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_storage_in.getCode()) ||
                UserRightUtil.hasRight(FunctionCodeUtil.right_stat_storage_out.getCode())) {
            binding.storageLayout.idInflaterStateDataStorageLayout.setVisibility(View.VISIBLE);
            if (!UserRightUtil.hasRight(FunctionCodeUtil.right_stat_storage_in.getCode())) {
                binding.storageLayout.allStorageLayout.setVisibility(View.GONE);
                binding.storageLayout.inStorageLayout.setVisibility(View.GONE);
            } else {
                binding.storageLayout.allStorageLayout.setVisibility(View.VISIBLE);
                binding.storageLayout.inStorageLayout.setVisibility(View.VISIBLE);
            }
            if (!UserRightUtil.hasRight(FunctionCodeUtil.right_stat_storage_out.getCode())) {
                binding.storageLayout.outStorageLayout.setVisibility(View.GONE);
            } else {
                binding.storageLayout.outStorageLayout.setVisibility(View.VISIBLE);
            }
        }

        // The market tab follows the new-customer right. The sale tab follows the sales or follow
        // rights, and the teach tab follows any of the class-hour, seat or storage rights.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_new_custom.getCode())) {
            binding.idStatMarketIv.setVisibility(View.VISIBLE);
        } else {
            binding.idStatMarketIv.setVisibility(View.GONE);
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_sales_data.getCode()) || UserRightUtil.hasRight(FunctionCodeUtil.right_stat_follow_custom.getCode())) {
            binding.idStatSaleIv.setVisibility(View.VISIBLE);
        } else {
            binding.idStatSaleIv.setVisibility(View.GONE);
        }
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_stat_classhour_consume.getCode()) ||
                UserRightUtil.hasRight(FunctionCodeUtil.right_stat_seat_consume.getCode()) ||
                UserRightUtil.hasRight(FunctionCodeUtil.right_stat_storage_in.getCode()) ||
                UserRightUtil.hasRight(FunctionCodeUtil.right_stat_storage_out.getCode())) {
            binding.idStatTeachIv.setVisibility(View.VISIBLE);
        } else {
            binding.idStatTeachIv.setVisibility(View.GONE);
        }

        binding.idOneBlackLine.setVisibility(View.GONE);
        binding.idTwoBlackLine.setVisibility(View.GONE);

        // Later checks overwrite earlier ratios. With all three tabs visible the steps set
        // 0.4/0.9, then 0.9/0.9, then 0.3/0.3, and the final check leaves 0.9/0.9. Market and sale
        // alone keep 0.4/0.9, sale and teach alone 0.9/0.9, and market and teach alone 0.3/0.3.
        if (binding.idStatMarketIv.getVisibility() == View.VISIBLE && binding.idStatSaleIv.getVisibility() == View.VISIBLE) {
            binding.idOneBlackLine.setVisibility(View.VISIBLE);
            firstScrollRatio = 0.4;
            secondScrollRatio = 0.9;
        }
        if (binding.idStatSaleIv.getVisibility() == View.VISIBLE && binding.idStatTeachIv.getVisibility() == View.VISIBLE) {
            binding.idTwoBlackLine.setVisibility(View.VISIBLE);
            firstScrollRatio = 0.9;
            secondScrollRatio = 0.9;
        }
        if (binding.idStatMarketIv.getVisibility() == View.VISIBLE && binding.idStatTeachIv.getVisibility() == View.VISIBLE) {
            binding.idTwoBlackLine.setVisibility(View.VISIBLE);
            firstScrollRatio = 0.3;
            secondScrollRatio = 0.3;
        }
        if (binding.idStatMarketIv.getVisibility() == View.VISIBLE &&
                binding.idStatSaleIv.getVisibility() == View.VISIBLE &&
                binding.idStatTeachIv.getVisibility() == View.VISIBLE) {
            firstScrollRatio = 0.9;
            secondScrollRatio = 0.9;
        }

        // With a single visible tab both lines stay hidden, so the scroll handler is turned off
        // and the ratios keep their default of 0.
        if (binding.idOneBlackLine.getVisibility() == View.GONE && binding.idTwoBlackLine.getVisibility() == View.GONE) {
            allLinesHidden = true;
        }

        // The first visible tab starts large; the teach icon is the fallback when neither of the
        // others is visible.
        if (binding.idStatMarketIv.getVisibility() == View.VISIBLE) {
            binding.idStatMarketIv.setImageResource(R.mipmap.ic_stat_market_big);
        } else if (binding.idStatSaleIv.getVisibility() == View.VISIBLE) {
            binding.idStatSaleIv.setImageResource(R.mipmap.ic_stat_sale_big);
        } else {
            binding.idStatTeachIv.setImageResource(R.mipmap.ic_stat_teach_big);
        }

        // The no-rights panel appears only when all six sections are hidden.
        if (binding.newLayout.idInflaterStateDataNewLayout.getVisibility() == View.GONE &&
                binding.accessLayout.idInflaterStateDataAccessLayout.getVisibility() == View.GONE &&
                binding.saleLayout.idInflaterStateDataSaleLayout.getVisibility() == View.GONE &&
                binding.teachLayout.idInflaterStateDataTeachLayout.getVisibility() == View.GONE &&
                binding.degreeLayout.idInflaterStateDataDegreeLayout.getVisibility() == View.GONE &&
                binding.storageLayout.idInflaterStateDataStorageLayout.getVisibility() == View.GONE) {
            binding.idNoRightLayout.setVisibility(View.VISIBLE);
        } else {
            binding.idNoRightLayout.setVisibility(View.GONE);
        }
    }

    private void onTabClick(View view) {
        // All three icons are reset to small, so only the clicked one ends up large.
        binding.idStatMarketIv.setImageResource(R.mipmap.ic_stat_market_small);
        binding.idStatSaleIv.setImageResource(R.mipmap.ic_stat_sale_small);
        binding.idStatTeachIv.setImageResource(R.mipmap.ic_stat_teach_small);

        if (view == binding.idStatMarketIv) {
            binding.idStatMarketIv.setImageResource(R.mipmap.ic_stat_market_big);
            // Posting the scroll queues it behind work already pending on the view's message
            // queue.
            view.post(this::scrollToTop);
        } else if (view == binding.idStatSaleIv) {
            binding.idStatSaleIv.setImageResource(R.mipmap.ic_stat_sale_big);
            view.post(this::scrollToSales);
        } else if (view == binding.idStatTeachIv) {
            binding.idStatTeachIv.setImageResource(R.mipmap.ic_stat_teach_big);
            view.post(this::scrollToTeach);
        }
    }

    private void scrollToTop() {
        binding.pullRefreshScrollview.getRefreshableView().scrollTo(0, 0);
    }

    private void scrollToSales() {
        // The sale area starts right after the new-customer section, for example at 430 when
        // newLayoutHeight is 430.
        binding.pullRefreshScrollview.getRefreshableView().scrollTo(0, newLayoutHeight);
    }

    private void scrollToTeach() {
        // Sums the three measured heights, each being 0 when its section is hidden. For example,
        // 430 + 300 + 500 scrolls to 1230.
        binding.pullRefreshScrollview.getRefreshableView().scrollTo(0, accessLayoutHeight + newLayoutHeight + saleLayoutHeight);
    }
}
