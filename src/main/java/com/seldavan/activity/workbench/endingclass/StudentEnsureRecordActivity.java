/*
 * Lists the confirmation records of one class, identified by the calendarclassid intent extra, and
 * narrows them by a text filter. Records reload on every onResume, on the search button, on the
 * keyboard search action, and whenever the search box becomes empty, including through the clear
 * button. Each load posts the class id with the current filter text behind a loading indicator;
 * code 0 fills the adapter and toggles the empty tip, and any other code shows the response
 * message as a toast.
 */
package com.seldavan.activity.workbench.endingclass;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.StudentEnsureRecordAdapter;
import com.seldavan.databinding.ActivityStudentEnsureRecordBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

public class StudentEnsureRecordActivity extends BaseActivity<ActivityStudentEnsureRecordBinding> {

    private StudentEnsureRecordAdapter adapter;
    private String calendarClassId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and that value is sent unchanged
        // in every request.
        calendarClassId = getIntent().getStringExtra("calendarclassid");
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate covers the first display as well as every return to
        // this screen.
        loadRecords();
    }

    private void initViews() {
        setupTitleOnly("学员确认记录");
        binding.idStudentSearchBtn.setOnClickListener(this::onSearchClick);
        binding.idClearLayout.setOnClickListener(this::onClearClick);
        binding.idStudentSearchEt.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // The clear button and divider appear only while there is text; emptying the box
                // reloads the unfiltered list.
                if (s.length() > 0) {
                    binding.idClearLayout.setVisibility(android.view.View.VISIBLE);
                    binding.idDividerView.setVisibility(android.view.View.VISIBLE);
                } else {
                    binding.idClearLayout.setVisibility(android.view.View.GONE);
                    binding.idDividerView.setVisibility(android.view.View.GONE);
                    loadRecords();
                }
            }
        });
        binding.idStudentSearchEt.setOnEditorActionListener(this::onEditorAction);

        // The adapter is created after the listeners are set, but no load runs before onResume, so
        // it is ready by the time results arrive.
        adapter = new StudentEnsureRecordAdapter(context);
        binding.idStudentEnsureRecordListview.setAdapter(adapter);
    }

    private void onSearchClick(View v) {
        loadRecords();
    }

    private void onClearClick(View v) {
        // Emptying the text fires afterTextChanged, and that reload is what refreshes the list.
        binding.idStudentSearchEt.setText("");
    }

    /**
     * Returns true for every action, so all editor actions are consumed, but only the search
     * action triggers a load.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(v);
            loadRecords();
        }
        return true;
    }

    private void loadRecords() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_SIGNATURE_RECORD.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("calendarclassid", calendarClassId);
        // The raw text is sent untrimmed and may be empty, which requests all records.
        paramMap.put("filter", binding.idStudentSearchEt.getText().toString());

        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // Code 0 is treated as success; every other code leaves the list unchanged.
                if (resp.getCode() == 0) {
                    adapter.setData(JsonUtils.getDataList(result));
                    if (adapter.isEmpty()) {
                        binding.idStudentEnsureRecordTip.setVisibility(android.view.View.VISIBLE);
                    } else {
                        binding.idStudentEnsureRecordTip.setVisibility(android.view.View.GONE);
                    }
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }
}
