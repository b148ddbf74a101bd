/*
 * Collects a new customer record (name, phone, extra details and a list of students) and posts it
 * to the add-customer endpoint, then opens the created record's detail screen. The form map in
 * customData is shared by the detail screen (sent out and replaced through request 13), the Agree
 * click and the submit step, while students is the same list the adapter renders. When the phone
 * field loses focus, the number is checked against the server, and customers that already use it
 * appear in HadPhoneCustomDialog. The Agree button follows refreshAgreeButton: it is enabled once
 * a name is typed or a student exists. Leaving with any input asks the user to confirm discarding
 * it.
 */
package com.seldavan.activity.house.custom;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.CustomStudentActivity;
import com.seldavan.activity.me.faq.FAQMainActivity;
import com.seldavan.databinding.ActivityCustomAddBinding;
import com.seldavan.model.SerializableMap;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.HadPhoneCustomDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CustomAddActivity extends BaseActivity<ActivityCustomAddBinding>
        implements CustomStudentAdapter.DataChangeListener, TextWatcher {


    /**
     * Holds the form fields sent on submit; it is replaced wholesale by the map returned from
     * CustomMsgActivity, so onAgreeClick re-creates it if that result carried no data.
     */
    private SerializableMap customData = new SerializableMap();
    /**
     * Backing list of the student adapter; entries are maps built by buildStudentMap and are sent
     * as the "students" parameter.
     */
    private final List<Map<String, Object>> students = new ArrayList<>();
    /**
     * Customers returned by the phone check, reused across checks so the open dialog can be
     * refreshed with the same list object.
     */
    private final List<Map<String, Object>> matchedCustoms = new ArrayList<>();

    /**
     * Created lazily on the first phone match and kept for later checks.
     */
    private HadPhoneCustomDialog phoneDialog;
    private CustomStudentAdapter studentAdapter;

    // 键盘相关
    private int screenHeight = 0;
    /**
     * A third of the screen height; a layout growing by more than this is treated as the keyboard
     * closing. It stays 0 until measureScreen runs, so until then any growth counts.
     */
    private int keyboardThreshold = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (customData.getData() == null) {
            customData.setData(new HashMap<String, Object>());
        }
        // Seeds the form with one collector entry for the logged-in user before anything else
        // writes to customData.
        customData.getData().put("collectors", buildCollectors());

        TextViewUtil.makeBold(binding.idStudentBasedataTop);
        TextViewUtil.makeBold(binding.idCustomHadStudentTtipTv);

        setupStudentList();
        bindClickListeners();
        // Agree starts disabled because the name is empty and there are no students yet.
        setAgreeEnabled(false);

        binding.idCustomPhoneEt.setOnFocusChangeListener(this::onPhoneFocusChanged);
        binding.idScrollLayout.addOnLayoutChangeListener(this::onScrollLayoutChanged);
    }

    /**
     * 手机号输入框失焦回调
     */
    private void onPhoneFocusChanged(View v, boolean hasFocus) {
        if (!hasFocus) {
            String phone = binding.idCustomPhoneEt.getText().toString();
            if (!StringUtil.isBlank(phone)) {
                checkPhoneRegistered(phone);
            }
        }
    }

    /**
     * 滚动布局变化（键盘弹出收起检测）
     */
    private void onScrollLayoutChanged(
            View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Zero bottoms mean the first layout pass, which is skipped. With a 1920-pixel screen the
        // threshold is 640, so a bottom moving from 1000 to 1800 (growth 800) moves focus to the
        // name field.
        if (oldBottom != 0 && bottom != 0 && bottom - oldBottom > keyboardThreshold) {
            binding.idCustomNameEt.requestFocus();
        }
    }

    /**
     * 页面恢复时测量屏幕
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Posted to the decor view so the measurement runs after the window is attached and its
        // display is available.
        getWindow().getDecorView().post(this::measureScreen);
    }
    private void measureScreen() {
        Point point = new Point();
        getWindow().getDecorView().getDisplay().getSize(point);

        screenHeight = point.y;
        keyboardThreshold = screenHeight / 3;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from request 968 the number is re-checked only while the duplicate-phone
        // dialog is open, so its list reflects the latest server data; nothing else in this method
        // runs for that code.
        if (requestCode == 968) {
            if (phoneDialog != null && phoneDialog.isDialogShowing()) {
                String phone = binding.idCustomPhoneEt.getText().toString();
                if (!StringUtil.isBlank(phone)) {
                    checkPhoneRegistered(phone);
                }
            }
            return;
        }
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 13:
                    // Request 13 is the extra-details screen, which hands back the whole form map.
                    customData = (SerializableMap) data.getSerializableExtra("customdata");
                    break;
                case 2:
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        // The edited student is removed and appended, so it moves to the end:
                        // editing position 0 of three students leaves it at index 2.
                        students.remove(position);
                        students.add(buildStudentMap(data));
                        studentAdapter.notifyDataSetChanged();
                    }
                    break;
                case 1:
                    students.add(buildStudentMap(data));
                    studentAdapter.notifyDataSetChanged();
                    updateStudentListVisibility();
                    break;
            }
        }
        // Results are handled even when the user cancels, but the button is only refreshed while
        // at least one student exists.
        if (students.size() > 0) refreshAgreeButton();
    }

    private void setupStudentList() {
        studentAdapter = new CustomStudentAdapter(context, students);
        binding.idCustomStudentListview.setAdapter(studentAdapter);
        binding.idCustomStudentListview.setOnItemClickListener(this::onStudentItemClick);
    }

    private void onStudentItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(parent.getContext(), CustomStudentActivity.class);
        // Passes the student map and its index so the edit result (request 2) can replace that
        // entry.
        intent.putExtra("studentinfo", (Serializable) students.get(position));
        intent.putExtra("position", position);
        startActivityForResult(intent, 2);
    }

    private List<Map<String, Object>> buildCollectors() {
        List<Map<String, Object>> collectors = new ArrayList<Map<String, Object>>();
        HashMap<String, Object> collector = new HashMap<String, Object>();
        collector.put("collectorid", App.buserId);
        collector.put("collectorname", App.buserName);
        // Collector type "1" is sent as-is; the list always holds exactly one entry, the current
        // user.
        collector.put("collectortype", "1");
        collectors.add(collector);
        return collectors;
    }

    private void bindClickListeners() {
        binding.idTopLeftView.setOnClickListener(this::onBackClick);
        binding.idTopMiddleView.setOnClickListener(this::openHelpPage);
        binding.idCustomPhoneEt.addTextChangedListener(this);
        binding.idCustomNameEt.addTextChangedListener(this);
        binding.idCustomAddLayout.setOnClickListener(this::openCustomMessage);
        binding.idCustomAgreeBrn.setOnClickListener(this::onAgreeClick);
        binding.idCustomStudentAddLayout.setOnClickListener(this::onAddStudentClick);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void openHelpPage(View v) {
        Intent intent = new Intent(this, FAQMainActivity.class);
        intent.putExtra("url", "/quickStarts/createParentsAndStudent.html");
        startActivity(intent);
    }

    private void openCustomMessage(View v) {
        Intent intent = new Intent(v.getContext(), CustomMsgActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentDataMap", customData);
        intent.putExtras(bundle);
        startActivityForResult(intent, 13);
    }

    private void onAgreeClick(View v) {
        // Disabled at once to stop a second submit; only a network error turns it back on.
        v.setEnabled(false);
        if (customData == null || customData.getData() == null) {
            customData = new SerializableMap();
            customData.setData(new HashMap<>());
        }
        // Name and phone are copied from the fields at click time, overwriting any values in the
        // form map.
        customData.getData().put("name", binding.idCustomNameEt.getText().toString());
        customData.getData().put("mobileno", binding.idCustomPhoneEt.getText().toString());
        submitCustomAdd();
    }

    private void onAddStudentClick(View v) {
        Intent intent = new Intent(getBaseContext(), CustomStudentActivity.class);
        startActivityForResult(intent, 1);
    }

    private Map<String, Object> buildStudentMap(Intent data) {
        String name = data.getStringExtra("name");
        String nickname = data.getStringExtra("nickname");
        String sex = data.getStringExtra("sex");
        String birthday = data.getStringExtra("birthday");
        String personality = data.getStringExtra("personality");
        List<Map<String, String>> potentialclass = (List<Map<String, String>>) data.getSerializableExtra("potentialclasses");
        String school = data.getStringExtra("school");

        Map<String, Object> stuMap = new HashMap<>();
        stuMap.put("name", name);
        stuMap.put("nickname", nickname);
        stuMap.put("sex", sex);
        stuMap.put("birthday", birthday);
        stuMap.put("potentialclasses", potentialclass);
        stuMap.put("school", school);
        stuMap.put("personality", personality);
        // Every student built here gets id "-1", including edited ones, which replaces whatever id
        // the entry had.
        stuMap.put("id", "-1");
        return stuMap;
    }

    private void updateStudentListVisibility() {
        if (students.size() > 0) {
            binding.idHouseStudentListLayout.setVisibility(View.VISIBLE);
        } else {
            binding.idHouseStudentListLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDataChanged(List<Map<String, Object>> data) {
        updateStudentListVisibility();
        refreshAgreeButton();
    }

    private void submitCustomAdd() {
        String url = RequestUrl.CUSTOM_ADD.getFullUrl();
        // Starts from a copy of the shared request parameters so the global map is not modified.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        Map<String, Object> formMap = customData.getData();
        if (formMap == null) showToast("请输相关信息");
        String name = (String) formMap.get("name");
        if (StringUtil.isBlank(name)) {
            // Agree is only enabled when the name is non-blank or a student exists, so a blank
            // name falls back to the first student: a student named "Li" gives "Li家长".
            customData.getData().put("name", students.get(0).get("name") + "家长");
        }
        if (StringUtil.isBlank((String) formMap.get("marketer"))) {
            // With no marketer chosen on the details screen, the current user fills both marketer
            // fields.
            formMap.put("marketer", App.buserId);
            formMap.put("marketername", App.buserName);
        }
        paramMap.putAll(customData.getData());
        paramMap.put("students", students);
        // Applied again last so the shared request parameters override any form field with the
        // same key.
        paramMap.putAll(App.requestParams);

        PostRequestManager.postWithLoading(this, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (JsonUtils.isSuccess(jsonObject)) {
                    try {
                        Intent intent = new Intent(CustomAddActivity.this, CustomRecordDetailActivity.class);
                        // The new record's id comes from the "customid" field of the response;
                        // this screen then finishes so Back does not return to the filled form.
                        intent.putExtra("customid", jsonObject.getString("customid"));
                        intent.putExtra("fromAddParent", true);
                        CustomAddActivity.this.startActivity(intent);
                        CustomAddActivity.this.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(VolleyError e) {
                binding.idCustomAgreeBrn.setEnabled(true);
            }
        });
    }

    private void setAgreeEnabled(boolean flag) {
        if (flag) {
            binding.idCustomAgreeBrn.setEnabled(true);
            binding.idCustomAgreeBrn.setTextColor(Color.WHITE);
            binding.idCustomAgreeBrn.setBackground(getResources().getDrawable(R.drawable.selector_normal_btn));
        } else {
            binding.idCustomAgreeBrn.setEnabled(false);
            // Disabled state uses grey text and the non-clickable background drawable.
            binding.idCustomAgreeBrn.setTextColor(Color.parseColor("#999999"));
            binding.idCustomAgreeBrn.setBackground(getResources().getDrawable(R.drawable.shape_ok_enable_click_btn));
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both the name and phone fields share this watcher, so editing either re-evaluates the
        // button.
        refreshAgreeButton();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void refreshAgreeButton() {
        String name = binding.idCustomNameEt.getText().toString();
        // Enabled when there is a student or a non-blank name; the phone alone is not enough.
        if (students.size() <= 0 && StringUtil.isBlank(name)) {
            setAgreeEnabled(false);
        } else {
            setAgreeEnabled(true);
        }
    }

    @Override
    protected void setupBackButton() {
        setLeftImageResource(R.mipmap.ic_title_back);
        setLeftClickListener(this::onTitleBackClick);
    }

    private void onTitleBackClick(View v) {
        onBackRequested();
    }

    private void onBackRequested() {
        // With no phone, name or student, the screen closes without asking.
        if (!hasUnsavedInput()) {
            finish();
            return;
        }

        new DeleteTipDialog(context, "是否放弃保存？", this::onDiscardConfirmed).showDialog();
    }

    private void onDiscardConfirmed(View v) {
        finish();
    }

    private void checkPhoneRegistered(String phone) {
        if (StringUtil.isBlank(phone)) return;

        String url = RequestUrl.CUSTOM_VALIDATE_MOBILENOS.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // The endpoint takes a list of maps; here it holds one entry, {"mobileno": phone}.
        paraMap.put("mobilenos", Collections.singletonList(Collections.singletonMap("mobileno", phone)));

        // Posted without a loading indicator, since the check runs in the background on focus
        // loss.
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (!JsonUtils.isSuccess(result)) return;

                List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                // No match: an open dialog from an earlier number is dismissed, so changing to a
                // free number clears it.
                if (CollectionUtils.isEmpty(dataList)) {
                    if (phoneDialog != null && phoneDialog.isDialogShowing()) {
                        phoneDialog.dismissDialog();
                    }
                    return;
                }
                matchedCustoms.clear();
                // Only the first result entry is read; its "custom" list holds the customers using
                // this number.
                matchedCustoms.addAll((List<Map<String, Object>>) dataList.get(0).get("custom"));

                if (phoneDialog != null && phoneDialog.isDialogShowing()) {
                    phoneDialog.updateData(matchedCustoms);
                } else {
                    // The keyboard is hidden before the dialog appears, and the dialog object is
                    // created once and reused.
                    KeyboardUtils.hideKeyboard(CustomAddActivity.this);
                    if (phoneDialog == null) {
                        phoneDialog = new HadPhoneCustomDialog(CustomAddActivity.this);
                    }
                    phoneDialog.showWithData(matchedCustoms);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Runs only for touches no view consumed, so tapping empty space closes the keyboard.
        KeyboardUtils.hideKeyboard(this);
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key goes through the same discard check as the title back button.
            onBackRequested();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean hasUnsavedInput() {
        // Values are trimmed, so fields holding only spaces do not count as unsaved input.
        String phone = binding.idCustomPhoneEt.getText().toString().trim();
        String name = binding.idCustomNameEt.getText().toString().trim();
        int studentLeng = students.size();
        return !StringUtil.isBlank(phone) || !StringUtil.isBlank(name) || studentLeng != 0;
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Every launch through this method hides the keyboard first, including the student, detail
        // and add screens started here.
        KeyboardUtils.hideKeyboard(this);
        super.startActivityForResult(intent, requestCode);
    }
}
