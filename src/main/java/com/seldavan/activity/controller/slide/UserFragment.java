/*
 * Shows a paged list of followed entries fetched from the server, with a title-bar popup for
 * adding or scanning and a search entry. Paging state lives in totalpage and nextPage: onResume, a
 * connected EventBean and pull-down reset to page 1, and pull-up asks for the next page.
 * requestList sends the page request and shows a cover and spinner, and its reply replaces or
 * appends rows in dataList. FinishRefresh then waits briefly, refreshes the adapter and ends the
 * pull indicator. The fragment registers with the default EventBus when its view is built and
 * unregisters in onDestroy.
 */
package com.seldavan.activity.controller.slide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo.State;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.UserConcernListViewAdapter;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.CustomRecordActivity;
import com.seldavan.activity.house.UserSearchActivity;
import com.seldavan.activity.house.custom.CustomAddActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.EventBean;
import com.seldavan.util.common.connect.TimeOutManager_1;
import com.seldavan.util.common.connect.TimeOutManager;
import com.seldavan.util.component.font.FontHelper;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.capture.CaptureActivity;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase.OnRefreshListener2;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.volley.PostRequestJsonListener;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.net.NetworkInfo.State.CONNECTED;

/**
 * Calls setImageTitleBar and reads id_fragment_list_add_view and id_fragment_list_add_ll, none of
 * which are declared in this class, so they come from TitleFragment.
 */
public class UserFragment extends TitleFragment {

    /**
     * Shown in the warning dialog when the popup's scan entry is tapped without the scan right.
     */
    private final String TIP = "您在演示机构中，请切换到正式机构，体验网页版";

    private TextView id_slide_user_search_num_custom;
    private LinearLayout ic_custom_record_add_event_layout, ic_custom_record_add_scan_layout;
    private View view_pop;

    public PullToRefreshScrollView id_custom_pullToRefresh;
    private View id_custom_msg_layout;
    private EventBus eventBus;

    /**
     * nextPage is the page the next request asks for, and totalpage is the count from the last
     * reply. Example: after page 1 returns totalpage 3, nextPage is 2, so two more pull-ups fetch
     * pages 2 and 3 and a third only sets showToast.
     */
    public int totalpage = 1, nextPage = 1;
    /**
     * Set when a pull-up finds no page left; FinishRefresh shows the end-of-list toast once and
     * clears it.
     */
    public boolean showToast = false;
    private TextView id_user_no_data_tv;
    private RelativeLayout id_fragment_list_users_layout;

    View id_user_no_data_layout, id_house_layout, id_line;
    LinearLayout id_user_search_layout;

    PopupWindow mPopupwinow;

    private View rootView;

    /**
     * Starts true and is set false by every reload path; within this class it is read only in
     * requestList.
     */
    boolean ploading = true;

    //自定义 Adapter 对象，用来关联数据
    UserConcernListViewAdapter adapter;
    View id_scrollview;

    /**
     * The same list object is handed to each adapter built here, so rows added to it show after
     * notifyDataSetChanged.
     */
    List dataList = new ArrayList<>();
    /**
     * Despite its name, true means the last action was a pull-up, so the reply appends rows
     * instead of replacing them.
     */
    boolean isPullDown = false;
    private static final String STATE_UP = "state_up";        //上拉状态
    private static final String STATE_DOWN = "state_down";    //下拉状态
    String PULL_STATE;
    ListView pullListView;
    TextView id_custom_tip_Concern_tv;
    ProgressBar searching_pb;
    View id_cover;
    /**
     * A new manager is made for each request; the reply marks it finished and onStop marks the
     * latest one finished.
     */
    TimeOutManager timeOutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.slidefragment_user, container, false);
        setImageTitleBar(rootView, "家长", imageListener);
        // Hidden first, so the right check on the next line decides whether the add button shows.
        id_fragment_list_add_view.setVisibility(View.GONE);
        UserRightUtil.setVisibilityByRight(id_fragment_list_add_view, FunctionCodeUtil.right_parent_add.getCode());
        id_user_no_data_layout = rootView.findViewById(R.id.id_user_no_data_layout);
        id_user_search_layout = (LinearLayout) rootView.findViewById(R.id.id_user_search_layout);
        id_slide_user_search_num_custom = (TextView) rootView.findViewById(R.id.id_slide_user_search_num_custom);
        id_fragment_list_users_layout = (RelativeLayout) rootView.findViewById(R.id.id_fragment_list_users_layout);
        id_custom_msg_layout = rootView.findViewById(R.id.id_custom_msg_layout);
        id_user_no_data_tv = (TextView) rootView.findViewById(R.id.id_user_no_data_tv);
        id_house_layout = rootView.findViewById(R.id.id_house_layout);
        id_scrollview = rootView.findViewById(R.id.id_scrollview);
        // Same view as id_scrollview, kept under its pull-to-refresh type for mode, listener and
        // onRefreshComplete calls.
        id_custom_pullToRefresh = (PullToRefreshScrollView) rootView.findViewById(R.id.id_scrollview);
        pullListView = (ListView) rootView.findViewById(R.id.id_custom_mylistview);
        id_line = rootView.findViewById(R.id.id_line);
        id_custom_tip_Concern_tv = (TextView) rootView.findViewById(R.id.id_custom_tip_Concern_tv);
        searching_pb = (ProgressBar) rootView.findViewById(R.id.searching_pb);
        id_cover = rootView.findViewById(R.id.id_cover);

        FontHelper.applyFont(id_custom_tip_Concern_tv, id_user_no_data_tv);
        FontHelper.applyFont(id_custom_tip_Concern_tv, id_user_no_data_tv);
        pullListView.setFocusable(false);
        // Listeners and the adapter are set up before registering for events, because an event
        // triggers a reload that uses them.
        initeEvent();
        initSearch(rootView);
        initListView();
        eventBus = EventBus.getDefault();
        // EventBus throws if an object registers twice, and onCreateView can run again for the
        // same fragment.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        return rootView;
    }

    @Subscribe
    public void onEventMainThread(EventBean event) {
        // A connected event resets paging and reloads page 1, replacing the list because
        // isPullDown is cleared. A disconnected event changes nothing here.
        if (event.isConnected()) {
            totalpage = 1;
            //调接口刷新数据
            initPageParam();
            ploading = false;
            isPullDown = false;
        }
    }

    public void initeEvent() {
        id_fragment_list_users_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CustomRecordActivity.class);
                // Returning from this screen resumes the fragment, and onResume reloads the list.
                startActivityForResult(intent, 1);
            }
        });

        id_user_search_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), UserSearchActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.ap2, R.anim.ap1);
            }
        });

        // swallows clicks while the loading cover is shown
        id_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this fragment reloads page 1 and replaces the list.
        totalpage = 1;
        //调接口刷新数据
        initPageParam();
        ploading = false;
        isPullDown = false;

        ConnectivityManager connManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getNetworkInfo returns null on devices that have no network of this type, so that case
        // counts as not connected.
        State mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? State.DISCONNECTED : connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();//mobile 3G Data Network
        State wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) == null ? State.DISCONNECTED : connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();    //wifi
        EventBean event = new EventBean();
        // Posting is synchronous for the default subscriber mode, so a connected result also
        // reaches this fragment's own subscriber, which resets and requests page 1 once more.
        if (wifi != CONNECTED && mobile != CONNECTED) {
            event.setConnected(false);
            EventBus.getDefault().post(event);
        } else {
            event.setConnected(true);
            EventBus.getDefault().post(event);
        }

    }

    /**
     * 监听器
     */
    private ImageListener imageListener = new ImageListener() {
        @Override
        public void imageClickCallback() {
            initPopuWidow();
        }
    };

    public void initListView() {
        if (dataList == null) {
            dataList = new ArrayList<Map<String, String>>();
        }
        // The adapter holds dataList, and the item click below reads rows from the same list by
        // position.
        adapter = new UserConcernListViewAdapter(getActivity(), dataList);
        pullListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(getActivity(), CustomRecordDetailActivity.class);
                // Each row is a map built in the reply handler; customid and name are among the
                // keys kept there.
                String customid = (String) ((Map) dataList.get(position)).get("customid");
                String name = (String) ((Map) dataList.get(position)).get("name");
                intent.putExtra("customid", customid);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

        // Pulling from the list end drives paging; the pull-down callback shares its reset path
        // with onResume.
        id_custom_pullToRefresh.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        PullToRefreshUtil.applyRefreshLabels(id_custom_pullToRefresh);
        id_custom_pullToRefresh.setOnRefreshListener(new OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                // PULL_STATE records the direction only; within this class nothing reads it.
                PULL_STATE = STATE_DOWN;
                initPageParam();
                isPullDown = false;
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                // The pull-up flag is read only in the reply handler, so setting it after the
                // request is sent still takes effect as long as the reply arrives later.
                PULL_STATE = STATE_UP;
                initPullView();
                isPullDown = true;
                // Stops the indicator at once when the last page has been requested or passed.
                // Example: totalpage 3, a pull-up requests page 3 and moves nextPage to 4, and 4
                // >= 3 finishes the refresh.
                if (nextPage >= totalpage) {
                    new FinishRefresh().execute();
                }
            }
        });
        pullListView.setAdapter(adapter);
    }

    /**
     * Starting again from page 1 is the common step of every reload path.
     */
    public void initPageParam() {
        nextPage = 1;
        initPullView();
    }

    //分页参数赋值
    public void initPullView() {
        // Requests only while pages remain. With totalpage 2 and nextPage 3, no request is sent
        // and showToast is set for FinishRefresh.
        if (nextPage <= totalpage) {
            showToast = false;
            requestList();
            // The counter moves on as soon as the request is sent; a failed pull-up reply moves it
            // back so the same page is requested again on the next pull-up.
            nextPage++;
        } else {
            showToast = true;
        }
        // totalpage here is still the value from the last reply. When that reply reported no
        // pages, no reply will end the indicator, so it is ended here.
        if (totalpage == 0) {
            new FinishRefresh().execute();
        }
    }

    public void requestList() {
        // The timeout callback hides the cover and spinner if no reply comes in time.
        timeOutManager = new TimeOutManager(getActivity());
        timeOutManager.setCallback(new TimeOutManager_1.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                id_cover.setVisibility(View.GONE);
                searching_pb.setVisibility(View.GONE);
            }
        });
        // The cover takes all clicks, because initeEvent gives it an empty click listener, until a
        // reply or timeout hides it.
        id_cover.setVisibility(View.VISIBLE);
        searching_pb.setVisibility(View.VISIBLE);
        String url = RequestUrl.CUSTOM_LIST_CONCERN_BY_PAGE.getFullUrl();
        Log.i("url = :", url);
        Map<String, String> paramMap = new HashMap<String, String>();
        // Shared request parameters from App are copied into a new map, so adding the page number
        // leaves the shared map unchanged.
        paramMap.putAll(App.requestParams);
        paramMap.put("page", nextPage + "");
        Log.i("paramMap = :", paramMap.toString());
        boolean showLoading = (dataList == null || dataList.size() == 0) & ploading;
        // The page number is captured here because nextPage is moved on right after the call and
        // may change again before the reply.
        final int page = nextPage;
        HttpRequest.request(getActivity(), url, paramMap, false, new PostRequestJsonListener() {
            public void onSuccess(JSONObject result) {
                timeOutManager.setFinished(true);
                searching_pb.setVisibility(View.GONE);
                id_cover.setVisibility(View.GONE);
                Map<String, String> rs = new HashMap<String, String>();
                // Names the fields taken into each row map for the list; the item click later
                // reads customid and name from those maps.
                rs.put("customid", "customid");
                rs.put("name", "name");
                rs.put("contact", "contact");
                rs.put("issign", "issign");
                rs.put("students", "students");
                rs.put("contractid", "contractid");
                rs.put("status", "status");
                rs.put("followupstatus", "followupstatus");

                try {
                    Map<String, String> pageMap = JsonUtils.getStringMap(result, new String[]{"totalpage"});
                    // totalpage is updated from every reply, so the paging limit follows the
                    // server.
                    totalpage = Integer.parseInt(pageMap.get("totalpage"));
                    List rsList = JsonUtils.extractList(result, rs);
                    // A reload replaces the list; a pull-up appends the new page to the rows
                    // already shown.
                    if (!isPullDown) {
                        dataList.clear();
                    }
                    dataList.addAll(rsList);
                    // An empty result swaps the list area for the no-data layout; otherwise the
                    // header shows the row count.
                    if (dataList.size() > 0) {
                        id_line.setVisibility(View.VISIBLE);
                        id_house_layout.setVisibility(View.VISIBLE);
                        id_user_no_data_layout.setVisibility(View.GONE);
                        id_scrollview.setVisibility(View.VISIBLE);
                        id_custom_tip_Concern_tv.setText("我的关注 " + dataList.size());
                    } else {
                        id_line.setVisibility(View.GONE);
                        id_user_no_data_layout.setVisibility(View.VISIBLE);
                        id_house_layout.setVisibility(View.GONE);
                        id_scrollview.setVisibility(View.GONE);
                    }
                    // A new adapter over the same dataList is set on each successful reply.
                    adapter = new UserConcernListViewAdapter(getActivity(), dataList);
                    pullListView.setAdapter(adapter);
                    new FinishRefresh().execute();
                } catch (JSONException e) {
                    id_cover.setVisibility(View.GONE);
                    searching_pb.setVisibility(View.GONE);
                    e.printStackTrace();
                    // Rolls the counter back only if nothing moved it after this request. Example:
                    // page 2 fails while nextPage is 3, so nextPage returns to 2. A page 1 failure
                    // is left alone, because every reload starts from page 1.
                    if (page > 1 && nextPage == page + 1) {
                        nextPage = page;
                    }
                    new FinishRefresh().execute();
                }
            }

            @Override
            public void onError(VolleyError error) {
                timeOutManager.setFinished(true);
                error.printStackTrace();
                if (page > 1 && nextPage == page + 1) {
                    nextPage = page;
                }
                // Views and FinishRefresh are touched only while the fragment is still attached to
                // an activity.
                if (getActivity() != null) {
                    id_cover.setVisibility(View.GONE);
                    searching_pb.setVisibility(View.GONE);
                    new FinishRefresh().execute();
                }
            }
        });
    }

    public void initSearch(View rootView) {
        // Taking focus on touch moves focus to the search bar. Returning false lets the click
        // listener still open the search screen.
        id_user_search_layout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                id_user_search_layout.setFocusable(true);
                id_user_search_layout.setFocusableInTouchMode(true);
                id_user_search_layout.requestFocus();
                return false;
            }
        });
    }

    /**
     * 弹窗
     */

    public void initPopuWidow() {
        // The popup opens only while both add views are visible, and the right check in
        // onCreateView controls one of them.
        if (id_fragment_list_add_ll.getVisibility() == View.VISIBLE && id_fragment_list_add_view.getVisibility() == View.VISIBLE) {

            // The popup and its listeners are built once, on the first tap; later taps reuse it.
            if (mPopupwinow == null) {
                view_pop = LayoutInflater.from(getActivity()).inflate(R.layout.popuwindow_custom_add, null);
                mPopupwinow = new PopupWindow(view_pop, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

                // A fully transparent background; a background drawable lets the popup close when
                // the user touches outside it.
                mPopupwinow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The popup is focusable, so it takes touches while shown.
                mPopupwinow.showAsDropDown(id_fragment_list_add_view, 0, DensityUtil.dip2px(getActivity(), 16));

                ic_custom_record_add_event_layout = (LinearLayout) view_pop.findViewById(R.id.ic_custom_record_add_event_layout);
                ic_custom_record_add_scan_layout = (LinearLayout) view_pop.findViewById(R.id.ic_custom_record_add_scan_layout);

                ic_custom_record_add_event_layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CustomAddActivity.class);
                        startActivityForResult(intent, 1);
                        mPopupwinow.dismiss();
                    }
                });

                ic_custom_record_add_scan_layout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Without the scan right, a warning dialog appears and the popup stays
                        // open; with it, the scanner opens and the popup closes.
                        if (!UserRightUtil.hasRight(FunctionCodeUtil.right_me_sweep.getCode())) {
                            DialogUtil.showOrganizationWarning(getActivity(), TIP);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), CaptureActivity.class);
                            startActivity(intent);
                            mPopupwinow.dismiss();
                        }
                    }
                });
            } else {
                // A reused popup is placed with a 10dp offset, while the first show uses 16dp.
                mPopupwinow.showAsDropDown(id_fragment_list_add_view, 0, DensityUtil.dip2px(getActivity(), 10));
            }
        }
    }

    /**
     * Runs a short pause off the main thread, then refreshes the list and ends the pull indicator
     * on the main thread.
     */
    class FinishRefresh extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... params) {
            try {
                // An interrupted pause simply ends early and still reaches onPostExecute.
                Thread.sleep(300);
            } catch (InterruptedException e) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Updates the list from dataList and stops the pull indicator, whichever path started
            // this task.
            adapter.notifyDataSetChanged();
            id_custom_pullToRefresh.onRefreshComplete();
            // The end-of-list toast needs all three conditions: no page was left, the fragment is
            // still attached, and the last action was a pull-up. Clearing showToast keeps it from
            // showing twice.
            if (showToast && getActivity() != null && isPullDown) {
                showToast = false;
                PullToRefreshUtil.showCustomToast(getActivity());
            }
            super.onPostExecute(result);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks the latest request finished, so its timeout callback does not fire after the
        // fragment stops.
        if (timeOutManager != null) {
            timeOutManager.setFinished(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView so the bus stops delivering events to this
        // fragment.
        if (eventBus != null) {
            eventBus.unregister(this);
        }
    }
}
