/*
 * Shows a paged, searchable list of students; tapping a row sends a request adding that student to
 * the grade given by the "gradeid" extra. studentType picks the request: all students, signed
 * students or a customer detail. Pages are fetched one at a time: currentPage is the next page to
 * ask for, each reply appends to the shared students list, and a page-1 reply also resets the list
 * and sets totalPages. Students in the "removelist" extra are filtered out after each page. Every
 * onResume, search or pull-down reloads from page 1.
 */
package com.seldavan.activity.util;

import android.os.AsyncTask;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.StudentRowAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase.Mode;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.searchview.SearchView;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.JSONResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseStudentRowActivity extends BaseActivity {
    /**
     * Id of the last tapped row, read by addStudentToGrade.
     */
    public String studentId;

    int studentType = 0;// 0 全部学员，1 签约学员，2 潜在学员
    private String emptyTip = "";
    StudentRowAdapter studentAdapter;
    PullToRefreshScrollView refreshLayout;
    MyListView listView;
    private String gradeId = "";
    String filterText = "";
    SearchView searchView;
    boolean firstLoad = true;
    View noConnectTip;
    /**
     * One list shared by the request callbacks and the adapter; page 1 clears it, later pages
     * append.
     */
    List students = new ArrayList();
    ImageView noConnectIcon;
    String comeFrom;

    /**
     * Reset to 1 by refreshList so the first page is always requested; a page-1 reply replaces it
     * with the server's page count.
     */
    public int totalPages = 1;
    /**
     * Next page to request, not the last one shown; loadNextPage increments it as soon as a
     * request is sent.
     */
    public int currentPage = 1;
    /**
     * Set when the newest reply was for the last page, when a request fails with an error result,
     * or when no page is left to request.
     */
    public boolean reachedEnd = false;
    boolean refreshing = false;
    /**
     * Students from the "removelist" extra, matched by "studentid" and hidden from every loaded
     * page.
     */
    private List removeList;
    private String customId;
    String selectedName;
    boolean hasContractRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_student);
        hasContractRight = UserRightUtil.hasRight(FunctionCodeUtil.right_contract_add.getCode());
        noConnectTip = this.findViewById(R.id.id_no_connect_tip_layout);
        noConnectIcon = (ImageView) this.findViewById(R.id.id_no_connect_tip_iv);
        comeFrom = this.getIntent().getStringExtra("comefrom");
        gradeId = getIntent().getStringExtra("gradeid");
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            String tip = extras.getString("studenttype");
            if (tip == null) {
                tip = "0";
            }
            // The "studenttype" extra is a string; absent means 0, and a non-numeric value makes
            // Integer.parseInt throw.
            studentType = Integer.parseInt(tip);
            removeList = (List) extras.getSerializable("removelist");
        }

        {
            // Runs before refreshLayout and listView are bound; it uses only views found above or
            // inside it, and those two are first needed in request callbacks, which come after
            // onResume.
            initViews();
        }
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        listView = (MyListView) findViewById(R.id.id_sale_search_listview);
        updateEmptyTip();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the activity reloads from page 1 with the current filter.
        refreshList();
    }

    /**
     * Types 0 and 1 get their own tip; any other type keeps the empty string.
     */
    private void updateEmptyTip() {
        switch (studentType) {
            case 0:
                this.emptyTip = "暂无学员, 添加学员";
                break;
            case 1:
                this.emptyTip = "暂无签约学员， 点击进入签约";
                break;
        }
    }

    private void initViews() {
        setupTitleOnly("选择学员");
        searchView = (SearchView) this.findViewById(R.id.id_choose_student_searchview);
        searchView.setOnEditorActionListener(new OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Stores the search text and loads the first page again with it.
                filterText = searchView.getText().toString();
                // Returning false lets the default editor action handling continue.
                refreshList();
                return false;
            }
        });
        // Every text change also reloads page 1, so each keystroke sends a request.
        searchView.setOntextChangeListener(new SearchView.OnTextChangeListener() {
            public void onTextChange() {
                filterText = searchView.getText().toString();
                refreshList();
            }
        });

        noConnectIcon.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                refreshList();
            }

        });

        searchLayout = (LinearLayout) this.findViewById(R.id.id_search_layout);
        searchLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                searchView.setFocusable(true);
                searchView.setFocusableInTouchMode(true);
                searchView.requestFocus();
            }
        });

    }

    /**
     * For each removeList entry in turn, removes loaded students whose "studentid" equals that
     * entry's value under Object.equals. Returns early when either list is empty.
     */
    final void removeSelectedStudents() {
        if (this.students == null || this.students.size() == 0) {
            return;
        }
        if (removeList == null || removeList.size() == 0) {
            return;
        }
        for (int i = 0; i < removeList.size(); i++) {
            Map removedStudent = (Map) removeList.get(i);
            for (int j = 0; j < this.students.size(); j++) {
                Map student = (Map) this.students.get(j);

                if (student.get("studentid").equals(removedStudent.get("studentid"))) {
                    this.students.remove(j);
                }
            }
        }

    }

    private void requestAllStudents() {
        String url = RequestUrl.STUDENT_LIST_ALL.getFullUrl();
        HashMap requestParams = new HashMap(App.requestParams);
        requestParams.put("filter", filterText);
        requestParams.put("page", "" + currentPage);
        // Captured so the callback knows which page it answers even after currentPage has moved
        // on.
        final int page = currentPage;

        // The grade filter is sent only for a non-empty gradeid.
        if (!(this.gradeId == null || "".equals(this.gradeId))) {
            requestParams.put("gradeid", this.gradeId);
        }
        // Uses the non-short-circuit &; true only while firstLoad is set and nothing has been
        // loaded yet.
        boolean autoDisplayCircle = firstLoad & (students == null || students.size() == 0);
        HttpRequest.request(this, url, requestParams, autoDisplayCircle, new HttpRequest.ResponseListener() {

            @Override
            public void onRequestSuccess(JSONResult object) {
                refreshLayout.onRefreshComplete();
                listView.setVisibility(View.VISIBLE);
                // Page 1 replaces the list and reads the total page count; later pages only
                // append. Example: with totalPages 3, the reply for page 3 sets reachedEnd.
                if (page == 1) {
                    students.clear();
                    totalPages = object.getTotalPage();
                    students.addAll(object.getData());
                } else {
                    students.addAll(object.getData());
                }
                removeSelectedStudents();
                if (page >= totalPages) {
                    reachedEnd = true;
                }
                // setupList recreates the adapter over students and re-attaches the listeners
                // after every page.
                setupList();
            }

            // An error result stops paging and shows the server's message; the no-argument variant
            // only ends the refresh state.
            public void onRequestError(JSONResult jsonResult) {
                refreshLayout.onRefreshComplete();
                reachedEnd = true;
                Toast.makeText(ChooseStudentRowActivity.this, jsonResult.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestError() {
                refreshLayout.onRefreshComplete();
            }

        });
    }

    /**
     * Same request and reply handling as requestAllStudents, with an added signstatus of "1".
     */
    private void requestSignedStudents() {
        String url = RequestUrl.STUDENT_LIST_ALL.getFullUrl();
        HashMap requestParams = new HashMap(App.requestParams);

        requestParams.put("filter", filterText);
        if (!(this.gradeId == null || "".equals(this.gradeId))) {
            requestParams.put("gradeid", this.gradeId);
        }

        requestParams.put("page", "" + currentPage);
        requestParams.put("signstatus", "1");
        final int page = currentPage;

        boolean autoDisplayCircle = firstLoad & (students == null || students.size() == 0);
        //如果第一次启动，且没有学员，显示加载框
        HttpRequest.request(this, url, requestParams, autoDisplayCircle, new HttpRequest.ResponseListener() {

            @Override
            public void onRequestSuccess(JSONResult object) {

                refreshLayout.onRefreshComplete();
                listView.setVisibility(View.VISIBLE);
                if (page == 1) {
                    students.clear();
                    totalPages = object.getTotalPage();
                    students.addAll(object.getData());
                } else {
                    students.addAll(object.getData());
                }
                removeSelectedStudents();
                if (page >= totalPages) {
                    reachedEnd = true;
                }
                setupList();
            }

            public void onRequestError(JSONResult jsonResult) {
                refreshLayout.onRefreshComplete();
                reachedEnd = true;
                Toast.makeText(ChooseStudentRowActivity.this, jsonResult.getErrorInfo(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRequestError() {
                refreshLayout.onRefreshComplete();
            }

        });
    }


    /**
     * Types 0 and 1 page through the student list and 2 asks for a customer detail; any other type
     * sends no request.
     */
    public void loadByMode() {
        switch (studentType) {
            case 0:
                requestAllStudents();
                break;
            case 1:
                requestSignedStudents();
                break;
            case 2:
                requestCustomDetail();
                break;
        }
    }

    private void requestCustomDetail() {
        String url = RequestUrl.CUSTOM_LIST_DETAIL.getFullUrl();
        HashMap requestParams = new HashMap();
        requestParams.putAll(App.requestParams);
        requestParams.put("customid", customId);
        HttpRequest.request(ChooseStudentRowActivity.this, url, requestParams, new HttpRequest.ResponseListener() {

            public void onRequestSuccess(JSONResult result) {

            }

            @Override
            public void onRequestError(JSONResult jsonResult) {
                super.onRequestError(jsonResult);
            }


        });
    }

    /**
     * Resets paging to its start and clears firstLoad before asking for page 1.
     */
    public void refreshList() {
        currentPage = 1;
        totalPages = 1;
        refreshing = false;
        firstLoad = false;
        loadNextPage();
    }

    /**
     * Requests currentPage when it is within totalPages, then advances it. Example: with
     * totalPages 3, refreshList asks for page 1 and leaves currentPage at 2; once page 3 has been
     * requested currentPage is 4, and the pull-up handler reports everything loaded.
     */
    public void loadNextPage() {
        if (currentPage <= totalPages) {
            reachedEnd = false;
            loadByMode();
            currentPage = currentPage + 1;
        } else {
            reachedEnd = true;
        }
        // With totalPages 0 no request is sent, since currentPage is at least 1, so no callback
        // would end the pull gesture. The empty AsyncTask calls onRefreshComplete from
        // onPostExecute on the main thread after the current call returns.
        if (totalPages == 0) {
            // 没有数据时结束刷新状态
            new AsyncTask<Void, Void, Void>() {


                @Override
                protected Void doInBackground(Void... params) {
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    refreshLayout.onRefreshComplete();
                }

            }.execute(new Void[0]);
        }


    }

    /**
     * Enables pulling both ways and rebuilds the adapter over the shared students list each time a
     * page arrives, replacing the previous listeners.
     */
    final void setupList() {
        refreshLayout.setMode(Mode.BOTH);
        PullToRefreshUtil.applyRefreshLabels(refreshLayout);
        studentAdapter = new StudentRowAdapter(this, students);
        listView.setAdapter(studentAdapter);

        listView.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes students directly, since the adapter is built over that list.
                Map student = (Map) students.get(position);
                studentId = (String) student.get("studentid");
                addStudentToGrade();
            }
        });
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

                // currentPage past totalPages means every page was requested, so the pull ends
                // with the current time as its last-updated label and a toast instead of a
                // request.
                if (currentPage > totalPages) {
                    String label = DateUtils.formatDateTime(ChooseStudentRowActivity.this, System.currentTimeMillis(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                    // 显示最后更新的时间
                    refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
                    refreshLayout.onRefreshComplete();
                    Toast.makeText(ChooseStudentRowActivity.this, "已加载全部", Toast.LENGTH_SHORT).show();
                    return;
                }
                loadNextPage();
            }

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                currentPage = 1;
                refreshList();
            }

        });
    }

    private LinearLayout searchLayout;

    /**
     * Sends studentId and this activity's gradeid with status "1" to the STUDENT_ADD_GRADE
     * endpoint; errors go to the default handler.
     */
    public void addStudentToGrade() {
        String url = RequestUrl.STUDENT_ADD_GRADE.getFullUrl();
        HashMap requestParams = new HashMap(App.requestParams);
        requestParams.put("studentid", studentId);
        requestParams.put("gradeid", this.gradeId);
        requestParams.put("status", "1");
        HttpRequest.request(ChooseStudentRowActivity.this, url, requestParams, new HttpRequest.ResponseListener() {

            public void onRequestSuccess(JSONResult result) {


            }

            @Override
            public void onRequestError(JSONResult jsonResult) {
                super.onRequestError(jsonResult);
            }
        });
    }
}
