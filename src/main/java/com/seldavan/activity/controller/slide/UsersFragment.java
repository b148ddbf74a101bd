/*
 * Shows a paged list of parent records fetched by POST, with a total-count line, a filter panel
 * and an add menu. onResume, pull gestures, retry events and applyFilter each call refreshCount
 * for the total and then either refreshList or requestList for the rows. Both requests merge the
 * same filterParams, which applyFilter replaces with what the filter panel returns. requestList
 * appends each page to customList, counts the entries whose concern is 1, and passes those counts
 * to CustomListAdapter, which adds group title rows around the entries. noFilter is set by
 * requestList and read by the count reply and the empty state; pageNum records how many 20-row
 * pages are loaded so that a resume can reload them all in one request.
 */
package com.seldavan.activity.controller.slide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.SelfInputCustomInfoCodeActivity;
import com.seldavan.activity.house.custom.CustomAddActivity;
import com.seldavan.activity.house.custom.ICustomMsg;
import com.seldavan.databinding.FragmentUsersBinding;
import com.seldavan.databinding.ItemCustomTextTypeLayoutBinding;
import com.seldavan.databinding.ListItemCustomSalesSearchLBinding;
import com.seldavan.databinding.PopuwindowCustomAddBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.MapUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.RetryBean;
import com.seldavan.util.common.connect.TimeOutManager_1;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.component.capture.CaptureActivity;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public class UsersFragment extends TitleFragment<FragmentUsersBinding> {

    private Context context;
    /**
     * Whether the user holds the add-parent right. It shows the add button and decides whether the
     * empty-state image is a tappable add image.
     */
    private boolean canAddCustom;
    /**
     * Value of the "filter" entry of the last applied filter. The adapter highlights it in names,
     * phone numbers and student names, and it stays null until a filter is applied.
     */
    private String filterKeyword;
    /**
     * Rows loaded so far across all pages. Page 1 replaces its contents and later pages append to
     * it, and the adapter reads it directly.
     */
    private final List<Map<String, Object>> customList = new ArrayList<>();
    private CustomListAdapter listAdapter;
    /**
     * Parameters from the filter panel. Both the count request and the list request add them after
     * the common parameters, so they override any keys with the same name.
     */
    private final Map<String, Object> filterParams = new ArrayMap<>();
    private SelectStatusFilterSupport filterPanel;
    private PopupWindow addPopup;
    /**
     * True when filterParams was empty at the last list request. The count label and the
     * empty-state image are chosen from it.
     */
    private boolean noFilter;
    /**
     * Highest page loaded, at 20 rows per page; it starts at 1.
     */
    private int pageNum = 1;

    @Override
    public void setupViews() {
        super.setupViews();
        context = getActivity();
        canAddCustom = UserRightUtil.hasRight(FunctionCodeUtil.right_parent_add.getCode());
        binding.idFragmentListAddLl.setVisibility(canAddCustom ? View.VISIBLE : View.GONE);
        binding.idFragmentListTitleTextview.setText("家长");
        binding.idFragmentListAddView.setVisibility(View.VISIBLE);
        binding.idFragmentListAddView.setOnClickListener(this::onAddClick);
        binding.idGrayShadeView.setVisibility(View.GONE);
        // The empty listener makes the cover consume touches, so the list under it can't be used
        // while a request is running.
        binding.idCover.setOnClickListener(v -> {
        });
        binding.idFragmentListUsersLayout.setOnClickListener(this::onUsersLayoutClick);
        // The root must be focusable in touch mode to receive key events; onResume requests focus
        // for it so that onKey sees them.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().setOnKeyListener(this::onKey);
        // BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
        // page. Each also refreshes the total count.
        binding.idPullToRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        binding.idPullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshCount();
                refreshList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                refreshCount();
                refreshList(true);
            }
        });
        ListView listView = binding.idPullToRefreshScrollView.getRefreshableView();
        listView.setDivider(null);
        listView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        listAdapter = new CustomListAdapter(context);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener(this::onItemClick);
    }

    private void onAddClick(View v) {
        showAddPopup();
    }

    private void onUsersLayoutClick(View v) {
        // Opening the filter shows the bottom bar and the button and posts "hide"; applyFilter
        // hides both and posts "show", so the two calls work as a pair.
        KeyboardUtils.hideKeyboard((Activity) context);
        binding.idSlideMainBottom.setVisibility(View.VISIBLE);//底部栏
        binding.idSlideWorkPlatformImageview.setVisibility(View.VISIBLE);//按钮
        EventBus.getDefault().post("hide");
        showFilterPanel();
    }

    private boolean onKey(View v, int keyCode, KeyEvent event) {
        // Once the filter panel exists, key events go to it first. Before that they fall through
        // to default handling.
        if (filterPanel != null) {
            return filterPanel.handleKeyDown(keyCode, event);
        }
        return false;
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Type 0 is a group title row and is ignored. Type 1 is a parent entry, and its map
        // supplies the customid passed to the detail screen.
        int itemType = parent.getAdapter().getItemViewType(position);
        switch (itemType) {
            case 0:
                break;
            case 1:
                //点击进入详情
                Map<String, Object> itemMap = (Map<String, Object>) parent.getAdapter().getItem(position);
                Intent intent = new Intent(context, CustomRecordDetailActivity.class);
                intent.putExtra("customid", (String) itemMap.get("customid"));
                this.startActivity(intent);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.getRoot().requestFocus();
        refreshCount();
        // Reloads every page loaded so far in one request. With pageNum 3 this asks for page 1
        // with 60 rows, so the list keeps its length after coming back from another screen, and
        // pageNum stays 3.
        requestList(1, 20 * pageNum);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The fragment is registered only between onStart and onStop, so RetryBean events are
        // handled only while it is started. The unregister in onStop must stay paired with this
        // call.
        EventBus.getDefault().register(this);//订阅者
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);//订阅者
    }

    @Subscribe
    public void onEventMainThread(RetryBean event) {
        // A retry reloads the count and the first page, which drops any later pages.
        if (event.retry) {
            refreshCount();
            refreshList(false);
        }
    }

    private void showFilterPanel() {
        // The panel is built once and reused. It dims the screen with the gray shade view inside
        // idLayout and calls applyFilter with the chosen parameters.
        if (filterPanel == null) {
            filterPanel = new SelectStatusFilterSupport(new IFilterSupport() {

                @Override
                public BaseActivity<?> getActivity() {
                    return (BaseActivity<?>) context;
                }

                @Override
                public View getMaskView() {
                    return binding.idGrayShadeView;
                }

                @Override
                public ViewGroup getParentView() {
                    return binding.idLayout;
                }
            }, this::applyFilter);
        }
        filterPanel.showFilter();
    }

    private void applyFilter(Map filterParams) {
        binding.idSlideMainBottom.setVisibility(View.GONE);//底部栏
        binding.idSlideWorkPlatformImageview.setVisibility(View.GONE);//按钮
        EventBus.getDefault().post("show");
        // Clearing first drops keys from the previous filter that the new one leaves out. An empty
        // map returns the list to its unfiltered state.
        this.filterParams.clear();
        this.filterParams.putAll(filterParams);
        // Becomes null when the map has no "filter" entry, which turns highlighting off.
        filterKeyword = (String) this.filterParams.get("filter");
        refreshCount();
        refreshList(false);
    }

    private void showAddPopup() {
        // The popup is inflated once and reused. The last constructor argument makes it focusable.
        if (addPopup == null) {
            PopuwindowCustomAddBinding popViewBinding = PopuwindowCustomAddBinding.inflate(LayoutInflater.from(context));
            popViewBinding.icCustomRecordAddEventLayout.setOnClickListener(this::onAddEventClick);
            popViewBinding.icCustomRecordAddScanLayout.setOnClickListener(this::onScanClick);
            popViewBinding.selfInputCustomInfoLayout.setOnClickListener(this::onSelfInputClick);
            addPopup = new PopupWindow(popViewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            addPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Shown below the add layout, shifted 5 px left and 5 dp down.
        addPopup.showAsDropDown(binding.idFragmentListAddLl, -5, DensityUtil.dip2px(context, 5.0F));
    }

    private void onAddEventClick(View v) {
        Intent intent = new Intent(v.getContext(), CustomAddActivity.class);
        startActivityForResult(intent, 1);
        addPopup.dismiss();
    }

    private void onScanClick(View v) {
        // Without the scan right, a warning dialog appears and the popup stays open.
        if (!UserRightUtil.hasRight(FunctionCodeUtil.right_me_sweep.getCode())) {
            DialogUtil.showOrganizationWarning((Activity) v.getContext(), "您在演示机构中，请切换到正式机构，体验网页版");
            return;
        }
        Intent intent = new Intent(v.getContext(), CaptureActivity.class);
        startActivity(intent);
        addPopup.dismiss();
    }

    private void onSelfInputClick(View v) {
        openSelfInputActivity();
        addPopup.dismiss();
    }

    private void openSelfInputActivity() {
        Intent intent = new Intent();
        intent.setClass(context, SelfInputCustomInfoCodeActivity.class); //class,这一步的参数，实际上就是定位你需要跳转的页面
        startActivity(intent);
    }

    private void refreshCount() {
        String url = RequestUrl.CUSTOM_CUSTOM_LIST_COUNT.getFullUrl();
        // Copies the common parameters, so the keys added here leave App.requestParams unchanged.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("theversion", 1);
        paraMap.putAll(filterParams);

        //没传筛选字段，则是“全部家长”
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // With a total of 12 and a filter applied, the text reads "搜索结果 12", and only the
                // 12 is styled with text_style3. A missing total shows 0.
                int total = jsonObject.optInt("total");
                SpannableString coloredStatus = new SpannableString(total + "");
                coloredStatus.setSpan(new TextAppearanceSpan(context, R.style.text_style3), 0, coloredStatus.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                // noFilter is read when the reply arrives. It therefore reflects the last list
                // request sent, not the parameters of this count request.
                if (noFilter) {
                    binding.idCustomDescriptionText.setText("全部家长 ");
                    binding.idFragmentListUsersView.setImageResource(R.mipmap.ic_custom_filter_gray);
                } else {
                    binding.idCustomDescriptionText.setText("搜索结果 ");
                    binding.idFragmentListUsersView.setImageResource(R.mipmap.ic_custom_filter_orange);
                }
                binding.idCustomDescriptionText.append(coloredStatus);
            }

        });
    }

    /**
     * Pull-down resets to page 1, and page 1 clears customList on success. Pull-up asks for
     * pageNum + 1. pageNum is updated before the reply arrives, and a failed pull-up request
     * steps it back.
     */
    private void refreshList(boolean next) {
        int page = 1;
        if (next) {
            page = 1 + pageNum;
        }
        // pageNum is updated before the reply arrives so that onError can compare it with the page
        // it asked for.
        pageNum = page;
        requestList(page, 20);
    }


    private void requestList(final int page, final int pageCount) {
        // A new TimeOutManager_1 is created for each request. On time-out it hides the cover and
        // the progress bar, just as a reply does.
        timeOutManager = new TimeOutManager_1(getActivity());
        timeOutManager.setTimeOutCallBack(this::hideLoading);
        binding.idCover.setVisibility(View.VISIBLE);
        binding.searchingPb.setVisibility(View.VISIBLE);
        String url = RequestUrl.CUSTOM_CUSTOM_LIST.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("page", page);
        paramMap.put("rp", pageCount);
        paramMap.put("theversion", 1);
        paramMap.putAll(filterParams);
        // This value drives both the count label and the choice of empty-state image.
        noFilter = !(MapUtils.isNotEmpty(filterParams));
        PostRequestManager.post(context, url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                timeOutManager.markSuccess(true);
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
                binding.idPullToRefreshScrollView.setVisibility(View.VISIBLE);
                if (JsonUtils.isSuccess(jsonObject)) {
                    List<Map<String, Object>> tmpDataList = JsonUtils.getDataList(jsonObject);
                    // Pull-down, resume, retry and filter all request page 1, so they replace the
                    // list. A resume that asks for 60 rows on page 1 also replaces the list rather
                    // than appending.
                    if (page == 1) {
                        customList.clear();
                    }
                    customList.addAll(tmpDataList);
                    int concernCount = 0;
                    int unConcernCount = 0;
                    // The counts cover the whole merged list, not just this page, because the
                    // adapter's row layout depends on the totals. For example, 2 entries with
                    // concern 1 and 3 others give 2 and 3. The cast needs "concern" to be present
                    // as an Integer.
                    for (Map<String, Object> map : customList) {
                        int concern = (int) map.get("concern");
                        if (concern == 1) {
                            concernCount++;
                        } else {
                            unConcernCount++;
                        }
                    }
                    // Both counts must be set before notifyDataSetChanged, because getCount and
                    // getItem derive positions from them.
                    listAdapter.setConcernCount(concernCount);
                    listAdapter.setUnConcernCount(unConcernCount);
                    listAdapter.notifyDataSetChanged();

                    if (customList.size() == 0) {
                        //显示空白的页面
                        binding.customLoadEmpty.idNoConnectTipLayout.setVisibility(View.VISIBLE);
                        // When the unfiltered list is empty, a user with the add right gets a
                        // tappable add image. Otherwise the image is disabled: one version for
                        // lacking the right, another for an empty search result.
                        if (canAddCustom && noFilter) {
                            binding.customLoadEmpty.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_custom_add);
                            binding.customLoadEmpty.idNoConnectTipIv.setOnClickListener(this::openCustomAdd);
                            binding.customLoadEmpty.idNoConnectTipIv.setEnabled(true);
                        } else {
                            if (noFilter) {
                                binding.customLoadEmpty.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_custom_no_right);
                            } else {
                                binding.customLoadEmpty.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_in_condition);
                            }
                            binding.customLoadEmpty.idNoConnectTipIv.setEnabled(false);
                        }
                    } else {
                        binding.customLoadEmpty.idNoConnectTipLayout.setVisibility(View.GONE);
                    }
                    if (CollectionUtils.isEmpty(tmpDataList)) {
                        // Shown when this page itself returned nothing, as with a pull-up past the
                        // last page or an empty first page.
                        PullToRefreshUtil.showCustomToast(context);
                    }
                }
                // Ends the pull indicator even when JsonUtils.isSuccess is false.
                binding.idPullToRefreshScrollView.onRefreshComplete();
            }

            private void openCustomAdd(View v) {
                startActivity(new Intent(v.getContext(), CustomAddActivity.class));
            }

            @Override
            public void onError(VolleyError error) {
                timeOutManager.markSuccess(true);
                // The equality check leaves pageNum alone if a later refresh has already changed
                // it. For example, a failed request for page 3 while pageNum is still 3 moves
                // pageNum back to 2.
                if (page > 1 && pageNum == page) {
                    pageNum = page - 1;
                }
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
                binding.idPullToRefreshScrollView.onRefreshComplete();
            }

        });
    }

    private void hideLoading() {
        binding.idCover.setVisibility(View.GONE);
        binding.searchingPb.setVisibility(View.GONE);
    }

    /**
     * Wraps customList with up to two title rows. When concernCount is nonzero, position 0 is the
     * "我的关注" title and position concernCount + 1 is the "未关注" title, present only when
     * unConcernCount is nonzero. Entries fill the other positions in customList order, so the
     * first concernCount entries of customList are taken to be the concerned ones.
     */
    private class CustomListAdapter extends BaseAdapter {

        private final Context context;
        /**
         * 20 dp in pixels, used as the bottom margin of the last row.
         */
        private final int bottomMargin;
        private int concernCount;
        private int unConcernCount;

        public CustomListAdapter(Context context) {
            this.context = context;
            this.bottomMargin = DensityUtil.dip2px(context, 20.0F);
        }

        @Override
        public int getViewTypeCount() {
            // Two view types make ListView hand back recycled views of the matching type, so the
            // tag casts in getView get the right binding class.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // With no concerned entries there are no title rows, so every position is an entry.
            if (concernCount == 0) {
                return 1;
            }
            // 0 为分组标题，1 为家长条目
            if (position == 0 || position == concernCount + 1) {
                return 0;
            }
            return 1;
        }

        @Override
        public int getCount() {
            // For example, 2 concerned and 3 other entries give 7 rows, 2 concerned and no others
            // give 3 rows, and no concerned entries give the size of customList.
            return concernCount != 0 ? (unConcernCount == 0 ? customList.size() + 1 : customList.size() + 2) : customList.size();
        }

        @Override
        public Map<String, Object> getItem(int position) {
            // With concernCount 2 and unConcernCount 3, positions 1 and 2 map to customList 0 and
            // 1, position 3 is a title, and positions 4 to 6 map to customList 2 to 4. Title
            // positions get an empty map.
            if (concernCount != 0) {
                if (position == 0 || position == concernCount + 1) {
                    return new ArrayMap<>();
                } else if (unConcernCount != 0 && position >= concernCount + 2) {
                    return customList.get(position - 2);
                } else {
                    return customList.get(position - 1);
                }
            } else {
                return customList.get(position);
            }
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            int typeId = getItemViewType(position);
            if (typeId == 0) {
                ItemCustomTextTypeLayoutBinding itemViewBinding;
                if (convertView == null) {
                    itemViewBinding = ItemCustomTextTypeLayoutBinding.inflate(LayoutInflater.from(context));
                    convertView = itemViewBinding.getRoot();
                    convertView.setTag(itemViewBinding);
                } else {
                    itemViewBinding = (ItemCustomTextTypeLayoutBinding) convertView.getTag();
                }
                // The first title reads "我的关注". The other title reads "未关注" when there are
                // unconcerned entries and is hidden otherwise.
                if(position == 0 && concernCount != 0){
                    itemViewBinding.idItemLayout.setVisibility(View.VISIBLE);
                    itemViewBinding.idConcernText.setText("我的关注");
                }else{
                    if(unConcernCount != 0){
                        itemViewBinding.idItemLayout.setVisibility(View.VISIBLE);
                        itemViewBinding.idConcernText.setText("未关注");
                    }else{
                        itemViewBinding.idItemLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                ListItemCustomSalesSearchLBinding itemViewBinding;
                if (convertView == null) {
                    itemViewBinding = ListItemCustomSalesSearchLBinding.inflate(LayoutInflater.from(context));
                    convertView = itemViewBinding.getRoot();
                    convertView.setTag(itemViewBinding);
                } else {
                    itemViewBinding = (ListItemCustomSalesSearchLBinding) convertView.getTag();
                }
                // The divider is hidden on the last row and on the last concerned entry, which
                // sits just above the "未关注" title.
                if (position != getCount() - 1) {
                    if (concernCount != 0 && position == concernCount) {
                        itemViewBinding.idLine.setVisibility(View.GONE);
                    } else {
                        itemViewBinding.idLine.setVisibility(View.VISIBLE);
                    }
                } else {
                    itemViewBinding.idLine.setVisibility(View.GONE);
                }
                //设置item的背景
                if(concernCount != 0 && position < concernCount + 1){
                    itemViewBinding.idCustomLayout.setBackgroundColor(context.getResources().getColor(R.color.color_fffdf1));
                }else{
                    itemViewBinding.idCustomLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                // The last row gets a rounded bottom shape, replacing the colour set just above:
                // yellow when the list ends with concerned entries, white otherwise. It also gets
                // the 20 dp bottom margin, while other rows reset the margin to 0 because views
                // are recycled.
                if (position == getCount() - 1) {
                    if (unConcernCount == 0) {
                        itemViewBinding.idCustomLayout.setBackgroundResource(R.drawable.shape_yellow_circle_bottom);
                    } else {
                        itemViewBinding.idCustomLayout.setBackgroundResource(R.drawable.shape_white_circle_bottom);
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemViewBinding.idCustomLayout.getLayoutParams();
                    params.bottomMargin = bottomMargin;
                } else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) itemViewBinding.idCustomLayout.getLayoutParams();
                    params.bottomMargin = 0;
                }
                // Needed so that the changed margin takes effect.
                itemViewBinding.idCustomLayout.requestLayout();
                Map<String, Object> map = getItem(position);
                String customname = (String) map.get("name");
                String customid = (String) map.get("customid");
                String mobile = (String) map.get("contact");
                String status = (String) map.get("contractstatus");
                String concern = (String) map.get("followupstatus");
                List<Map<String, Object>> listStudent = (List<Map<String, Object>>) map.get("studentlist");
                //设置高亮显示
                if (!StringUtil.isBlank(filterKeyword) && !StringUtil.isBlank(customname)) {
                    customname = customname.replace(filterKeyword, "<font color=#70bf41>" + filterKeyword + "</font>");
                }
                itemViewBinding.idCustomSalesCustomnameTextview.setText(Html.fromHtml(customname));
                itemViewBinding.idCustomSalesCustomnameTextview.setTag(customid);
                ICustomMsg.setHighlightedPhone(itemViewBinding.idCustomSalesMobileTextview, mobile, filterKeyword);
                //设置学生的姓名
                StringUtil.setStudentNamesText(listStudent, "student_name", "student_nickname", filterKeyword, itemViewBinding.idCustomChildTv, context);
                //首字母
                String firstName = null;
                // The avatar letter is the first character of the first student's name, so "张三"
                // gives "张". A one-character, blank or missing name gives "无".
                if (CollectionUtils.isNotEmpty(listStudent)) {
                    firstName = (String) listStudent.get(0).get("student_name");
                }
                if (!StringUtil.isBlank(firstName)) {
                    if (firstName.length() > 1) {
                        itemViewBinding.idCustomSalesFirstnameTextview.setText(firstName.substring(0, 1));
                    } else {
                        itemViewBinding.idCustomSalesFirstnameTextview.setText("无");
                    }
                } else {
                    itemViewBinding.idCustomSalesFirstnameTextview.setText("无");
                }

                // The follow-up status is shown as it is, except that "停止跟进" shows as blank.
                if (!"停止跟进".equals(concern)) {
                    itemViewBinding.idUserStuteTv.setText(concern);
                }else{
                    itemViewBinding.idUserStuteTv.setText("");
                }

                // "已签约" shows the red VIP icon and "已过期" shows the plain one. Any other status
                // hides the icon with INVISIBLE, which keeps its space in the layout.
                if ("已签约".equals(status)) {
                    //显示VIP
                    itemViewBinding.idVipIv.setVisibility(View.VISIBLE);
                    itemViewBinding.idVipIv.setImageResource(R.mipmap.ic_red_vip);
                } else if ("已过期".equals(status)) {
                    itemViewBinding.idVipIv.setVisibility(View.VISIBLE);
                    itemViewBinding.idVipIv.setImageResource(R.mipmap.ic_vip);
                } else {
                    itemViewBinding.idVipIv.setVisibility(View.INVISIBLE);
                }

            }
            return convertView;
        }
        public void setConcernCount(int concernCount) {
            this.concernCount = concernCount;
        }
        public void setUnConcernCount(int unConcernCount) {
            this.unConcernCount = unConcernCount;
        }
    }

}
