/*
 * Lets the user pick one main teacher and any number of helper teachers, then either hands the
 * combined list back to the caller or posts it to the server for a set of calendar classes. The
 * intent's calendar class list decides which: when it is empty the list is returned as the
 * activity result, otherwise submitTeachers sends it. The mainTeacher map and the helperTeachers
 * list are the shared state. They are seeded from the intent's teachers and replaced by the two
 * picker screens through onActivityResult. refreshTeacherText renders them, and the submit handler
 * reads them again.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.util.ChooseTeacherActivity;
import com.seldavan.databinding.ActivityTeacherListBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherListActivity extends BaseActivity<ActivityTeacherListBinding> {

    /**
     * Classes whose teachers are being edited. Null or empty switches the screen to return-only
     * mode, which also changes the title.
     */
    private List<Map<String, Object>> calendarClasses;

    /**
     * Fields of the chosen main teacher. An empty map means none is chosen yet, which blocks
     * submission.
     */
    private final Map<String, Object> mainTeacher = new HashMap<>(1);
    /**
     * Helper teachers in display order. The main teacher is appended after them only in the copy
     * built on submit.
     */
    private final List<Map<String, Object>> helperTeachers = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before initViews because the title text depends on whether this list is empty.
        calendarClasses = (List<Map<String, Object>>) getIntent().getSerializableExtra("calendarclassidList");

        this.initViews();
        this.loadTeachers((List<Map<String, Object>>) getIntent().getSerializableExtra("teachers"));
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // A cancelled picker leaves both selections and the labels untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    mainTeacher.put("teachertqid", data.getStringExtra("teachertqid"));
                    mainTeacher.put("teachername", data.getStringExtra("teachername"));
                    mainTeacher.put("teachermobileno", data.getStringExtra("teachermobileno"));
                    // Tagging the role lets the combined list be split by role again, the same way
                    // loadTeachers reads it.
                    mainTeacher.put("teacherrole", "主");

                    // A teacher chosen as main is dropped from the helpers, so the same
                    // teachertqid is not sent twice.
                    removeMainFromHelpers();

                    break;
                case 102:
                    final List<Map<String, Object>> teachers = (List<Map<String, Object>>) data.getSerializableExtra("teachers");
                    // The helper picker's list replaces the current helpers wholesale. A missing
                    // extra keeps the old list.
                    if (teachers != null) {
                        helperTeachers.clear();
                        helperTeachers.addAll(teachers);
                    }
                    break;
            }

            refreshTeacherText();
        }
    }

    private void initViews() {
        setupTitleWithRightText(CollectionUtils.isEmpty(calendarClasses) ? "老师列表" : "上课老师", "完成", this::onSubmitClick);

        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));

        binding.idTeacherListMainAddCircle.setfillColor(R.color.color_73c45a);
        binding.idTeacherListSupportMainAddCircle.setfillColor(R.color.color_f09125);

        binding.idTeacherListMainAddAddlayout.setOnClickListener(this::onMainTeacherClick);
        binding.idTeacherListHelperAddLayout.setOnClickListener(this::onHelperTeacherClick);
    }

    private void onSubmitClick(final View v) {
        if (mainTeacher.isEmpty()) {
            showToast("请选择主教老师");

            return;
        }

        // Works on a copy so that appending the main teacher leaves helperTeachers unchanged. The
        // main teacher ends up last in the list.
        final List<Map<String, Object>> allTeacherList = new ArrayList<>(helperTeachers);
        allTeacherList.add(mainTeacher);

        if (CollectionUtils.isEmpty(calendarClasses)) {
            final Intent intent = new Intent();
            intent.putExtra("teachers", (Serializable) allTeacherList);

            setResult(RESULT_OK, intent);
            finish();
        } else {
            submitTeachers(allTeacherList);
        }
    }

    private void onMainTeacherClick(final View v) {
        openMainTeacherPicker();
    }

    private void onHelperTeacherClick(final View v) {
        openHelperTeacherPicker();
    }

    private void refreshTeacherText() {
        String mainTeacherStr = (String) mainTeacher.get("teachername");
        if (StringUtil.isBlank(mainTeacherStr)) {
            mainTeacherStr = "请选择";
        }

        binding.idTeacherListMainTeacher.setText(mainTeacherStr);

        // Helper names are joined with "/" by StringUtil.joinByKey. A blank result falls back to
        // the same placeholder as the main label.
        String helperTeacherStr = StringUtil.joinByKey(helperTeachers, "teachername", "/");
        if (StringUtil.isBlank(helperTeacherStr)) {
            helperTeacherStr = "请选择";
        }

        binding.idTeacherListHelperTeacher.setText(helperTeacherStr);
    }

    private void removeMainFromHelpers() {
        // Iterator.remove is used because removing through the list inside a for-each loop would
        // throw ConcurrentModificationException.
        for (final Iterator<Map<String, Object>> iterator = helperTeachers.iterator(); iterator.hasNext(); ) {
            if (StringUtil.isEqual((String) iterator.next().get("teachertqid"), (String) mainTeacher.get("teachertqid"))) {
                iterator.remove();
            }
        }
    }

    private void loadTeachers(final List<Map<String, Object>> allTeacherList) {
        if (CollectionUtils.isNotEmpty(allTeacherList)) {
            for (final Map<String, Object> map : allTeacherList) {
                // Entries without a role are skipped. A role containing the main marker wins over
                // the helper check, and roles matching neither are dropped.
                final String teacherrole = (String) map.get("teacherrole");
                if (StringUtil.isBlank(teacherrole)) {
                    continue;
                }

                if (teacherrole.contains("主")) {
                    // putAll merges, so if several entries carry the main role, the later ones
                    // overwrite matching keys of the earlier ones.
                    mainTeacher.putAll(map);
                } else if (teacherrole.contains("助")) {
                    helperTeachers.add(map);
                }
            }
        }

        // Runs even when the list is empty, so both labels show the placeholder.
        refreshTeacherText();
    }

    private void openMainTeacherPicker() {
        final Intent intent = new Intent(this, ChooseTeacherActivity.class);
        intent.putExtra("choosetype", "single");
        intent.putExtra("mainteacher", (Serializable) mainTeacher);
        intent.putExtra("helperteachers", (Serializable) helperTeachers);

        // Request code 101 routes the picker's reply to the main-teacher branch of
        // onActivityResult.
        startActivityForResult(intent, 101);
    }

    private void openHelperTeacherPicker() {
       final Intent intent = new Intent(this, ChooseHelperTeacherActivity.class);
        intent.putExtra("mainteacher", (Serializable) mainTeacher);
        intent.putExtra("helperteachers", (Serializable) helperTeachers);

        // Request code 102 routes the reply to the helper branch, which replaces the whole helper
        // list.
        startActivityForResult(intent, 102);
    }

    private void submitTeachers(final List<Map<String, Object>> teacherList) {
        final String url = RequestUrl.CALENDAR_CLASS_UPDATE_TEACHER.getFullUrl();

        final List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> map : calendarClasses) {
            // Each class is reduced to a single calendarclassid entry taken from its id field.
            list.add(Collections.singletonMap("calendarclassid", map.get("id")));
        }

        // Starts from a copy of the shared App.requestParams, so the keys added here do not leak
        // into other requests.
        final ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("calendarclassids", list);
        paraMap.put("teachers", teacherList);

        PostRequestManager.postWithLoading(context, url, paraMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(final JSONObject result) throws JSONException {
                        // On success the caller gets RESULT_OK with no data. On failure the
                        // server's errmsg is shown and the screen stays open.
                        if (JsonUtils.isSuccess(result)) {
                            showToast("修改老师成功");

                            setResult(RESULT_OK);
                            finish();
                        } else {
                            showToast(result.getString("errmsg"));
                        }
                    }
                }
        );
    }
}
