/*
 * Search screen in which the text typed into searchEdit filters customers that are paged in from
 * the server. When a sale id has been passed in, the results can be limited to that one sale id.
 * Customers can be selected; the count is shown, and arrangeText turns orange when at least one is
 * selected and gray when none is. onActivityResult adds customers returned by request code 1 to
 * the selection, and closes the screen with a toast after request code 2. showPopup shows three
 * distribution options under the title bar.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 客户搜索界面
 */
@Deprecated
public class CustomSearchListActivity extends BaseActivity {


    // 当前总页数
    public int totalPages = 1;
    // 当前页码
    public int currentPage = 1;
    public boolean noMorePages = false;
    /**
     * 顶部操作
     */
    protected View topLeftView;
    protected View topMiddleView;
    protected View topRightView;
    protected TextView topMiddleText;
    TextView searchText;
    EditText searchEdit;
    ImageView clearImage;
    PullToRefreshListView pullRefreshList;
    ListView listView;
    CustomListAdapter adapter;
    LinearLayout quickSelectLayout;
    TextView arrangeText;
    TextView selectCountText;
    FrameLayout listLayout;
    ActivityHelper listHelper;
    /**
     * A non-empty "saleflag" extra replaces this default. Only "all" and the empty string leave
     * the salelist out, so the default "-1" is sent as a saleid.
     */
    String saleId = "-1";
    boolean firstLoad = true;
    // 客户数据列表
    List customList = new ArrayList();
    boolean searching = false;
    //已选择的客户
    List selectedCustomers = new ArrayList();

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);

        setContentView(R.layout.activity_custom_search_list_new);

        topLeftView = findViewById(R.id.id_top_left_view);
        topMiddleView = findViewById(R.id.id_top_middle_view);
        topRightView = findViewById(R.id.id_top_right_view);
        topMiddleText = (TextView) findViewById(R.id.id_top_middle_text);
        searchText = (TextView) findViewById(R.id.id_custom_search_text);
        searchEdit = (EditText) findViewById(R.id.id_custom_search_edittext);
        clearImage = (ImageView) findViewById(R.id.id_custom_search_clear_iamgeview);
        arrangeText = (TextView) findViewById(R.id.id_sales_custom_select_arrange_textview);
        selectCountText = (TextView) findViewById(R.id.id_sales_custom_selectcount_textview);
        quickSelectLayout = (LinearLayout) findViewById(R.id.id_sales_custom_select_quick_layout);
        listLayout = (FrameLayout) findViewById(R.id.id_custom_search_list_layout);

        pullRefreshList = (PullToRefreshListView) findViewById(R.id.id_custom_pullToRefresh);
        listView = pullRefreshList.getRefreshableView();

        // This local hides the field, so the field is set through this.saleId.
        String saleId = getIntent().getStringExtra("saleflag");
        if (saleId != null && !"".equals(saleId)) {
            this.saleId = saleId;
        }

        bindClickListeners();
        // setupList creates adapter, which reset and onActivityResult use, before the first
        // request is sent.
        setupList();
        loadNextPage();
        searching = false;

        searchText.setFocusableInTouchMode(true);

    }

    public void bindClickListeners() {
        findViewById(R.id.id_top_left_view).setOnClickListener(new BackClickListener(this));

        findViewById(R.id.id_top_middle_view).setOnClickListener(new TitleClickListener(this));

        findViewById(R.id.id_top_right_view).setOnClickListener(new TopRightClickListener(this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));

        clearImage.setOnClickListener(new ClearClickListener(this));

        arrangeText.setOnClickListener(new ArrangeClickListener(this));

        quickSelectLayout.setOnClickListener(new QuickSelectLayoutListener(this));
    }


    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        Log.i("Tag===========:", "onActivityResult" + "requestCode" + requestCode + "\n resultCode=" + resultCode);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case (1)://选择客户接口
                    // Returned customers are merged in, skipping any whose "customid" is already
                    // selected. A null list counts as empty. Example: selected {A}, returned {A,
                    // B} gives {A, B}, a count of 2 and the orange background.
                    List list = (List) data.getSerializableExtra("selectList");
                    if (list == null) {
                        list = new ArrayList();
                    }
                    for (Object objectIte : list) {
                        Map item = (Map) objectIte;
                        if (!containsCustomer(item))
                            selectedCustomers.add((Object) item);
                    }
                    adapter.setSelectedIds(getCustomerIds());
                    adapter.notifyDataSetChanged();
                    selectCountText.setText(selectedCustomers.size() + "");
                    if (selectedCustomers.size() > 0) {
                        arrangeText.setBackgroundColor(getResources().getColor(R.color.color_ff7200));
                    } else {
                        arrangeText.setBackgroundColor(getResources().getColor(R.color.color_aaaaaa));
                    }
                    break;
                case (2):// 分配销售顾问结果
                    showToast("分配成功");
                    finish();
                    break;
            }
        }
        // super runs for every result, including results that aren't OK and codes that aren't
        // handled.
        super.onActivityResult(requestCode, resultCode, data);

    }


    /** ************************业务方法**************************** */

    public boolean containsCustomer(Map customer) {
        // Compares from the stored item's side. containsSelected does the same match from the
        // argument's side and also creates the list when it is null.
        for (Object objectIt : selectedCustomers) {
            Map item = (Map) objectIt;
            if (item.get("customid").equals(customer.get("customid"))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Unlike a plain page reload, this clears both the loaded rows and the selection, and sets
     * totalPages back to 1 so that loadNextPage requests page 1 again.
     */
    public void reset() {
        currentPage = 1;
        customList.clear();
        ;
        totalPages = 1;
        selectedCustomers.clear();
        adapter.setSelectedIds(getCustomerIds());
        adapter.notifyDataSetChanged();
        selectCountText.setText(selectedCustomers.size() + "");

        if (selectedCustomers.size() > 0) {
            arrangeText.setBackgroundColor(getResources().getColor(R.color.color_ff7200));
        } else {
            arrangeText.setBackgroundColor(getResources().getColor(R.color.color_aaaaaa));
        }

        loadNextPage();

    }

    // 加载下一页数据
    public void loadNextPage() {
        // Same paging as in other lists here: with currentPage 2 and totalPages 1, no request is
        // sent and noMorePages becomes true.
        if (currentPage <= totalPages) {
            requestSearchResults();
            currentPage++;
        } else {
            noMorePages = true;
        }
        if (totalPages == 0) {
            LoadMoreTask task = new LoadMoreTask(this);
            task.execute(new Void[]{});
        }

    }


    // 用户搜索结果
    public void requestSearchResults() {
        // 获取客户列表接口
        String url = RequestUrl.CUSTOM_LIST_FOR_SALES_BY_PAGE.getFullUrl();
        Log.i("url = :", url);
        Map paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        // The typed text is wrapped in "?" on both sides, for example "li" becomes "?li?". An
        // empty box sends "??".
        paramMap.put("filter", "?" + searchEdit.getText().toString() + "?");
        paramMap.put("flag", "2");
        paramMap.put("page", currentPage + "");
        Log.i("paramMap = :", paramMap.toString());
        // A single-entry salelist is added only for a concrete sale id, shaped like the filter
        // screen's {saleid: ...} entries.
        if (saleId != null && !"".equals(saleId) && !"all".equals(saleId)) {
            List saleList = new ArrayList();
            Map sale = new HashMap();
            sale.put("saleid", saleId);
            saleList.add(sale);
            paramMap.put("salelist", saleList);
        }

        // The non-short-circuit & gives true only when no rows have loaded yet and the firstLoad
        // field is true.
        HttpRequest.request(this, url, paramMap, (customList == null || customList.size() == 0) & firstLoad, new SearchResponseCallback(this));

    }

    public String[] getCustomerIds() {
        if (selectedCustomers == null) {
            return new String[0];
        } else {
            String[] ids = new String[selectedCustomers.size()];
            for (int i = 0; i < selectedCustomers.size(); i++) {
                ids[i] = (String) ((Map) selectedCustomers.get(i)).get("customid");
            }

            return ids;
        }

    }

    /**
     * The adapter gets an id array taken from the selection at this moment. Later changes must be
     * pushed with setSelectedIds, as reset and onActivityResult do.
     */
    public void setupList() {
        if (customList == null) {
            customList = new ArrayList();
        }

        adapter = new CustomListAdapter(getBaseContext(), customList, getCustomerIds());
        listView.setOnItemClickListener(new SearchItemClickListener(this));
        pullRefreshList.setMode(PullToRefreshBase.Mode.BOTH);
        PullToRefreshUtil.applyRefreshLabels(pullRefreshList);
        pullRefreshList.setOnRefreshListener(new SearchRefreshListener(this));

        listView.setAdapter(adapter);

    }

    public boolean containsSelected(Map map) {
        if (selectedCustomers == null) {
            selectedCustomers = new ArrayList();
        }
        for (int i = 0; i < selectedCustomers.size(); i++) {
            Map customItem = (Map) selectedCustomers.get(i);
            if (map.get("customid").equals(customItem.get("customid"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes only the first entry with the same "customid", then returns.
     */
    public void removeSelected(Map map) {

        for (int i = 0; i < selectedCustomers.size(); i++) {
            Map customItem = (Map) selectedCustomers.get(i);
            if (map.get("customid").equals(customItem.get("customid"))) {
                selectedCustomers.remove(customItem);
                return;
            }
        }
    }

    private View popupView;
    PopupWindow popupWindow;

    // 弹出分配销售顾问选项
    public void showPopup() {
        // 得到屏幕的密度

        DisplayMetrics metrics = new DisplayMetrics();
        // The offset centers a box 120 dp wide relative to topLeftView. Example: width 1080 px at
        // density 3 gives popWidth 360 and offSet 540 - 180 = 360.
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float scale = metrics.density;
        int width = metrics.widthPixels;
        int popWidth = (int) (120 * scale + 0.5f);
        int offSet = width / 2 - popWidth / 2;
        // The popup is inflated and its three listeners are bound only once. Later calls show the
        // same window again.
        if (null == popupWindow) {
            popupView = LayoutInflater.from(this).inflate(R.layout.popuwindow_sales_distributed, null);
            popupWindow = new PopupWindow(popupView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_20242c)));
            System.out.print("width==" + width + ";popWidth==" + popWidth);
            popupWindow.showAsDropDown(topLeftView, offSet, 0);
            allLayout = (LinearLayout) popupView.findViewById(R.id.id_sales_distributed_all);
            noLayout = (LinearLayout) popupView.findViewById(R.id.id_sales_distributed_no);
            yesLayout = (LinearLayout) popupView.findViewById(R.id.id_sales_distributed_yes);

            allLayout.setOnClickListener(new AllClickListener(this));
            noLayout.setOnClickListener(new NoClickListener(this));
            yesLayout.setOnClickListener(new YesClickListener(this));


        } else {

            popupWindow.showAsDropDown(topLeftView, offSet, 0);
        }

    }

    LinearLayout allLayout;
    LinearLayout noLayout;
    LinearLayout yesLayout;

}
