/*
 * Shows one student's class-hour contracts and records, loaded by a single list request keyed by
 * the student id from the launching Intent. onResume and an applied filter reset paging to page
 * one and call loadContractList, which refills classRecords, the three counters and the contract
 * adapter. Approve and cancel actions raised by the record adapter post to their endpoints and
 * reload the list when the response code is 0. Record paging is local: scrolling to the bottom
 * widens the prefix of the already-loaded classRecords handed to the record adapter, without a new
 * request.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ClassHourInfoAdapter;
import com.seldavan.activity.adapter.StudentContractDataAdapter;
import com.seldavan.databinding.ActivityStudentClasshourInfoBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.MapUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class StudentClasshourInfoActivity extends BaseActivity<ActivityStudentClasshourInfoBinding> {

    /**
     * Read from Intent extras in onCreate and passed on to the record adapter and the contract
     * history screen.
     */
    private String studentId;
    private String studentName;
    private String sex;
    private String age;
    /**
     * Full record list from the last successful load; it is cleared and refilled in place, and the
     * record adapter is given either this list or a prefix of it.
     */
    private final List<Map<String, Object>> classRecords = new ArrayList<>();
    private StudentContractDataAdapter contractAdapter;
    private ClassHourInfoAdapter recordAdapter;
    /**
     * Counters from the last successful response, exposed as strings by buildStatsMap; they keep
     * their old values when a load fails.
     */
    private int totalCount = 0;
    private int unconfirmCount = 0;
    private int confirmedCount = 0;
    /**
     * Created on the first filter click and reused afterwards, so its state persists between
     * openings.
     */
    private StudentContractHistoryFilter filterPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        studentName = getIntent().getStringExtra("name");
        sex = getIntent().getStringExtra("sex");
        age = getIntent().getStringExtra("age");
        studentId = getIntent().getStringExtra("studentid");
        // Visible record count is pageSize times pageNum, so page 3 shows up to 30 records.
        this.pager.pageSize = 10;
        setupViews();
        setupContractAdapter();
        setupRecordAdapter();
        // The toast appears only when the extra equals "0"; a missing extra is null and shows
        // nothing.
        String contactflag = getIntent().getStringExtra("contactflag");
        if ("0".equals(contactflag)) {
            showToast("[" + studentName + "] 签约成功");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen shows the first 10 records again, and the null filter means a
        // previously applied filter is not resent.
        this.pager.pageNum=1;
        this.loadContractList((Map<String, Object>) null);
    }

    private void setupViews() {
        setupTitleWithRightImage("签约数据", R.mipmap.ic_custom_filter_gray, this::onFilterClick);
        TextViewUtil.makeBold(binding.idTitleText);
        binding.idScrollView.setScrollToBottomListener(this::loadNextPage);
        binding.idStudentContractDataLayout.setOnClickListener(this::openContractHistory);
    }

    private void onFilterClick(View view) {
        showFilterPopup();
    }

    private void loadNextPage() {
        // pageNum is incremented before the multiply: from page 1 with size 10, one scroll shows
        // 20 records. pageNum keeps growing past the end of the list, where getVisibleRecords
        // simply returns all records.
        this.recordAdapter.setData(this.getVisibleRecords(this.pager.pageSize * ++this.pager.pageNum));
    }

    private void openContractHistory(View view) {
        Intent intent = new Intent(context, StudentContractHistoryActivity.class);
        intent.putExtra("studentid", this.studentId);
        intent.putExtra("name", this.studentName);
        intent.putExtra("age", this.age);
        intent.putExtra("sex", this.sex);
        startActivity(intent);
    }

    private void setupContractAdapter() {
        this.contractAdapter = new StudentContractDataAdapter(context);
        binding.idStudentClasshourInfoHourtypelist.setAdapter(this.contractAdapter);
    }

    private void setupRecordAdapter() {
        this.recordAdapter = new ClassHourInfoAdapter(this.context);
        this.recordAdapter.setStudentInfo(this.studentId, this.studentName, this.age, this.sex);
        this.recordAdapter.setCancelContractListener(this::cancelRecord);
        this.recordAdapter.setConfirmAdjustListener(this::approveRecord);
        binding.idStudentClasshourInfoRecordlist.setAdapter(this.recordAdapter);
    }

    /**
     * position indexes the record adapter's current data, and remark is sent as the request's
     * content value.
     */
    private void approveRecord(int position, String remark) {
        Map<String, Object> item = this.recordAdapter.getItem(position);
        // String.valueOf turns a missing operate value into "null", which falls to the draw
        // approval endpoint.
        String operate = String.valueOf(item.get("operate"));
        String url;
        // Operations 3 and 5 go through the deposit approval endpoint, all others through the draw approval
        if ("3".equals(operate) || "5".equals(operate)) {
            url = RequestUrl.CLASSFEE_DEPOSIT_APPROVE.getFullUrl();
        } else {
            url = RequestUrl.CLASSFEE_DRAW_APPROVE.getFullUrl();
        }
        this.submitApproval(url, remark, item);
    }

    private void showFilterPopup() {
        if (this.filterPopup == null) {
            this.filterPopup = new StudentContractHistoryFilter(new IFilterSupport() {
                @Override
                public BaseActivity<?> getActivity() {
                    return StudentClasshourInfoActivity.this;
                }

                @Override
                public View getMaskView() {
                    return StudentClasshourInfoActivity.this.binding.idGrayShadeView;
                }

                @Override
                public ViewGroup getParentView() {
                    return StudentClasshourInfoActivity.this.binding.idParentLayout;
                }
            }, this::onFilterApplied, false);
        }

        this.filterPopup.showFilter();
    }

    private void onFilterApplied(Map paraMap) {
        this.pager.pageNum = 1;
        this.loadContractList((Map<String, Object>) paraMap);
    }

    private void submitApproval(String url, String id, Map<String, Object> item) {
        // The shared App.requestParams is copied so adding id and content does not change the base
        // parameters used by other requests.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // The record's toconfirmrecordid, not its position, identifies what is being approved; the
        // parameter named id is really the remark text.
        paraMap.put("id", item.get("toconfirmrecordid"));
        paraMap.put("content", id);
        PostRequestManager.post(this.context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg resp = handleResponse(jsonObject);
                // On success the list reloads without a filter and without resetting pageNum, so
                // the current visible span is kept.
                if (resp.getCode() == 0) {
                    StudentClasshourInfoActivity.this.loadContractList((Map<String, Object>) null);
                } else {
                    StudentClasshourInfoActivity.this.showToast(resp.getMsg());
                }

            }
        });
    }

    private void cancelRecord(String contactId) {
        String url = RequestUrl.CLASSFEE_CANCEL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", contactId);
        PostRequestManager.post(this.context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg resp = handleResponse(jsonObject);
                // A non-zero code leaves the list unchanged and shows no message, unlike
                // submitApproval.
                if (resp.getCode() == 0) {
                    StudentClasshourInfoActivity.this.loadContractList((Map<String, Object>) null);
                }

            }
        });
    }

    private void loadContractList(Map<String, Object> paraMap) {
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("studentid", this.studentId);
        // Filter entries are added after studentid, so a filter map containing a studentid key
        // would replace the student's id.
        if (MapUtils.isNotEmpty(paraMap)) {
            paramMap.putAll(paraMap);
        }

        // The cover and progress bar stay up for the request and are hidden on both the success
        // and error paths.
        binding.idCover.setVisibility(View.VISIBLE);
        binding.searchingPb.setVisibility(View.VISIBLE);
        PostRequestManager.post(this.context, RequestUrl.CLASSFEE_LIST_CONTRACT_BY_STUDENT.getFullUrl(), paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // When the response is not a success, the previous records, counters and contracts
                // stay on screen.
                if (JsonUtils.isSuccess(jsonObject)) {
                    totalCount = jsonObject.optInt("total", 0);
                    unconfirmCount = jsonObject.optInt("unconfirmcount", 0);
                    confirmedCount = jsonObject.optInt("confirmedcount", 0);
                    classRecords.clear();
                    classRecords.addAll(JsonUtils.getListByKey(jsonObject, "records"));
                    // Both hour fields of each record are normalized in place before the adapter
                    // receives them.
                    StringUtil.normalizeHours(classRecords, "classfee");
                    StringUtil.normalizeHours(classRecords, "classfeebonus");
                    // Uses the current pageNum, so after a filter or onResume reset only the first
                    // 10 records are shown.
                    recordAdapter.setData(getVisibleRecords(pager.pageSize * pager.pageNum));
                    contractAdapter.setData(JsonUtils.getListByKey(jsonObject, "contracts"));
                }
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);
            }

            @Override
            public void onError(VolleyError volleyError) {
                binding.idCover.setVisibility(View.GONE);
                binding.searchingPb.setVisibility(View.GONE);

            }
        });
    }

    /**
     * Counters are converted to strings; the values reflect the last successful load, or 0 before
     * any.
     */
    public Map<String, Object> buildStatsMap() {
        ArrayMap<String, Object> map = new ArrayMap<>();
        map.put("studentid", this.studentId);
        map.put("totalcount", "" + this.totalCount);
        map.put("unconfirmcount", "" + this.unconfirmCount);
        map.put("confirmedcount", "" + this.confirmedCount);
        return map;
    }

    // Returns the first visibleCount records, or all of them when there are fewer
    private List<Map<String, Object>> getVisibleRecords(int visibleCount) {
        List<Map<String, Object>> visibleRecords;
        // With 25 records, a count of 30 returns classRecords itself, while 20 returns a view of
        // the first 20.
        if (visibleCount > this.classRecords.size()) {
            visibleRecords = this.classRecords;
        } else {
            visibleRecords = this.classRecords.subList(0, visibleCount);
        }
        return visibleRecords;
    }

}
