/*
 * Lists customers that are not yet assigned, in pages fetched from the server into a
 * pull-to-refresh list, and tracks which rows the user has picked. onCreate wires the views and
 * listeners, then loadNextPage requests page 1. Paging state lives in currentPage, totalPages and
 * allLoaded, which the listener and callback classes reach through this activity. Picked rows are
 * kept in selectedList and compared by "customid". The top-right "更多" text opens a popup with
 * quick-select and select actions, and a RESULT_OK reply for request code 2 clears the selection
 * and reloads from page 1.
 */
package com.seldavan.activity.workbench.sales;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.CustomListAdapter;
import com.seldavan.activity.util.ActivityHelper;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UndistributedSaleActivity extends BaseActivity{

    LinearLayout salesLayout;
    TextView selectCountTextView;
    ListView listView;
    CustomListAdapter adapter;
    ActivityHelper activityHelper;

    /**
     * Starts at 1 so the first loadNextPage call passes its page check and requests page 1.
     */
    public int totalPages = 1;
    List salesList = new ArrayList();
    /**
     * Number of the next page to request; loadNextPage advances it as soon as the request is sent,
     * not when the reply arrives.
     */
    public int currentPage = 1;
    public boolean allLoaded = false; // 所有页面是否已经加载完毕
    boolean loading = false;

    /**
     * Chosen customer maps, matched by "customid" in isSelected and removeSelected; resetList
     * shows its size in selectCountTextView.
     */
    List selectedList = new ArrayList();

    PullToRefreshListView pullToRefreshListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_undistributed_sale);
        setupTitleWithRightText("未分配家长","更多",new TopRightClickListener2(this));
        selectCountTextView = (TextView)findViewById(R.id.id_undistributed_sales_select_count_textview);
        salesLayout = (LinearLayout)findViewById(R.id.id_workplat_sales_layout);
        pullToRefreshListView = (PullToRefreshListView) findViewById(R.id.id_custom_pullToRefresh);
        listView = pullToRefreshListView.getRefreshableView();

        initSalesLayout();


        initListView();
        loadNextPage();

		loading = false;
    }

    public void initSalesLayout(){
        salesLayout.setOnClickListener(new SalesLayoutClickListener(UndistributedSaleActivity.this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        Log.i("Tag===========:","onActivityResultrequestCode" + requestCode + "\n resultCode="+resultCode);

        // Only request code 2 with RESULT_OK is handled here; every other result goes straight to
        // the superclass call below.
        if (resultCode == RESULT_OK)
        {
            switch (requestCode)
            {
                case 2:
                    showToast("分配成功");
                    // 刷新当前列表
                    resetList();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    public void initListView() {
        if (salesList == null) {
            salesList = new ArrayList();
        }

        // The adapter is built over salesList with an empty key array; the null check above keeps
        // it from receiving a null list.
        adapter = new CustomListAdapter(getBaseContext(), salesList, new String[] {});
        listView.setOnItemClickListener(new SaleItemClickListener(UndistributedSaleActivity.this));

        // BOTH enables pulling from the top and from the bottom, and SalesRefreshListener receives
        // both gestures.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        PullToRefreshUtil.applyRefreshLabels(pullToRefreshListView);
        pullToRefreshListView.setOnRefreshListener(new SalesRefreshListener(UndistributedSaleActivity.this));

        listView.setAdapter(adapter);
    }

    public void resetList() {
        // Clears the selection, shows a count of 0 and requests page 1 again. notifyDataSetChanged
        // runs right after the request is sent and before its reply, so it redraws the current
        // rows with the cleared selection.
        this.currentPage = 1; // 重置
        this.selectedList.clear();
        selectCountTextView.setText(selectedList.size()+"");
        loadNextPage();
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        // Example: with totalPages 3 and currentPage 3, page 3 is requested and currentPage
        // becomes 4; the next call finds 4 > 3, sets allLoaded and sends nothing.
        if (currentPage <= totalPages) {
            allLoaded = false;
            fetchPage();
            currentPage++;
        } else {
            allLoaded = true;
        }
        // With totalPages 0 no page is fetched, since currentPage is at least 1, and a
        // SalesCountTask is started instead.
        if (totalPages == 0) {
            new SalesCountTask(UndistributedSaleActivity.this).execute();
        }
    }

    private void fetchPage() {
        String url = RequestUrl.CUSTOM_LIST_FOR_SALES_BY_PAGE.getFullUrl();
        Log.i("url = :", url);
        Map paramMap = new HashMap();
        // The shared App.requestParams entries are copied into a fresh map, so the keys added
        // below never change the shared map.
        paramMap.putAll(App.requestParams);
        paramMap.put("flag", "2"); // 查询没有分配家长列表
        List saleList = new ArrayList();
        Map saleitem = new HashMap();
        // The request's salelist holds one map whose saleid is "-1", and the page number is sent
        // as a string.
        saleitem.put("saleid", "-1");
        saleList.add(saleitem);
        paramMap.put("salelist", saleList);
        paramMap.put("page", currentPage + "");
        Log.i("paramMap = :", paramMap.toString());
        // The fourth argument is true only while salesList is null or empty, that is, before any
        // rows are held.
        HttpRequest.request(UndistributedSaleActivity.this, url, paramMap, (salesList == null) || salesList.size() == 0,
                new SalesPageCallback(UndistributedSaleActivity.this));
    }
    /**
     * 判断是否已选择
     */
    public boolean isSelected(Map map) {

        // Linear scan by "customid". The given map must have a non-null customid because equals is
        // called on it, and a null selectedList is first replaced with an empty one.
        boolean checked = false;

        if (selectedList == null) {
            selectedList = new ArrayList();
        }

        for (int i = 0; i < selectedList.size(); i++) {
            Map key = (Map) selectedList.get(i);
            if (map.get("customid").equals(key.get("customid"))) {
                checked = true;
                break;
            }
        }
        return checked;
    }

    public void removeSelected(Map map) {
        // Removes only the first entry with the same "customid"; the break ends the loop right
        // after the removal, so the shifted indexes are never read.
        for (int i = 0; i < selectedList.size(); i++) {
            Map key = (Map) selectedList.get(i);
            if (map.get("customid").equals(key.get("customid"))) {
                selectedList.remove(key);
                break;
            }
        }
    }

    /**
     * Stays null until the first showPopup call, which builds the popup and its listeners once;
     * later calls only show it again.
     */
    PopupWindow popupWindow;

    private View popupView;

    LinearLayout quickSelectLayout;
    LinearLayout selectLayout;

    public void showPopup() {
        // Horizontal offset for the drop-down is the anchor width minus 108dp and 10dp. Example:
        // for a 300px anchor where dip2px gives 216 and 20, the offset is 64px.
        int px = topRightView.getWidth() - DensityUtil.dip2px(UndistributedSaleActivity.this,
                108) - DensityUtil.dip2px(UndistributedSaleActivity.this, 10);

        if (popupWindow == null) {
            popupView = LayoutInflater.from(UndistributedSaleActivity.this).inflate(
                    R.layout.popuwindow_workplat_sales, null);
            // The last argument makes the popup focusable.
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(
                    getResources().getColor(R.color.black)));
            popupWindow.showAsDropDown(topRightView, px, 1);
            quickSelectLayout = (LinearLayout)popupView.findViewById(R.id.id_sales_quick_select_layout);
            selectLayout = (LinearLayout)popupView.findViewById(R.id.id_sales_select_layout);

            quickSelectLayout.setOnClickListener(new QuickSelectClickListener(UndistributedSaleActivity.this));
            selectLayout.setOnClickListener(new SelectClickListener(UndistributedSaleActivity.this));
        } else {
            popupWindow.showAsDropDown(topRightView, px, 1);
        }
    }
}
