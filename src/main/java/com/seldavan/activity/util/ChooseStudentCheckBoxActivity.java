/*
 * Picks students from a list fetched from the "url" extra, showing chosen ones as chips followed
 * by a search field, and the list as checkbox rows. Students are maps keyed by idKey and nameKey.
 * The reply is first stripped of ids in the "excludelist" extra, then filtered by the typed name
 * text. Tapping a row toggles the student in chosenItems: with selectMode "single" that tap
 * returns at once; otherwise the chips and checkbox update, and returnResult runs from the title's
 * right button.
 */
package com.seldavan.activity.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ChooseStudentCheckBoxAdapter;
import com.seldavan.util.component.autoarrange.AutoArrangeLayout;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.JSONResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChooseStudentCheckBoxActivity extends BaseActivity {

    String url;
    HashMap requestParams;
    Map keyMap;
    String idKey = "studentid";
    String nameKey = "studentname";
    List chosenItems;
    private List excludeItems;
    /**
     * Compared with "single"; any other value behaves as multiple selection.
     */
    String selectMode = "multiple";//'single，multiple';
    ChooseStudentCheckBoxAdapter studentAdapter;
    List allItems;
    TextView title1View;
    TextView title2View;
    ListView listView;
    AutoArrangeLayout chosenLayout;
    List matchedIndexes;
    String keyword = "";
    List filteredItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_student_check_box);
        // Starts from the "chooselist" extra, so earlier picks show as chips and checked rows.
        chosenItems = (List) this.getIntent().getExtras().getSerializable("chooselist");
        if (chosenItems == null) {
            chosenItems = new ArrayList();
        }

        excludeItems = (List) this.getIntent().getExtras().getSerializable("excludelist");
        if (excludeItems == null) {
            excludeItems = new ArrayList();
        }

        url = getIntent().getStringExtra("url");
        requestParams = (HashMap) getIntent().getSerializableExtra("paramsmap");
        keyMap = (Map) getIntent().getSerializableExtra("keymap");

        String title = this.getIntent().getExtras().getString("title");
        if (title == null) {
            title = "选择学员";
        }


        this.setupTitleWithRightText(title, "确定", new OnClickListener() {

            public void onClick(View v) {
                returnResult();
            }
        });
        // Views are bound before loadData and buildChipViews, which both use them; the list
        // appears only once loadData's reply arrives.
        bindViews();
        loadData();
        buildChipViews();
    }

    private void bindViews() {
        title1View = (TextView) this.findViewById(R.id.id_choose_student_checkbox_title1);
        title2View = (TextView) this.findViewById(R.id.id_choose_student_checkbox_title2);
        listView = (ListView) this.findViewById(R.id.id_choose_student_checkbox_listview);
        chosenLayout = (AutoArrangeLayout) this.findViewById(R.id.id_choose_student_checkbox_autoarrange_layout);
        // In single mode the chosen-items heading is hidden.
        if ("single".equals(selectMode)) {
            title1View.setVisibility(View.GONE);
        }
    }


    /**
     * A chip per chosen student's nameKey text, then a freshly inflated 11-character search field.
     * The field gets keyword back before its watcher is attached, so restoring the text doesn't
     * refilter.
     */
    final void buildChipViews() {
        chosenLayout.removeAllViews();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 5, 10, 5);

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < chosenItems.size(); i++) {
            Map item = (Map) chosenItems.get(i);
            View gridView = layoutInflater.inflate(R.layout.item_choose_search_gridview, null);
            TextView nameView = (TextView) gridView;
            nameView.setText((item.get(nameKey)).toString());
            chosenLayout.addView(gridView, params);
        }
        {
            View editView = layoutInflater.inflate(R.layout.single_choose_search_edit, null);
            final EditText editText = (EditText) editView;
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            editText.setFilters(filters);
            chosenLayout.addView(editView, params);
            editText.setText(keyword);
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    keyword = editText.getText().toString();
                    // Until the reply arrives only keyword is stored; loadData filters with it
                    // later.
                    if (allItems == null) {
                        return;
                    }
                    filterItems();
                    showResults();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });
        }
    }

    /**
     * Case-sensitive substring match on nameKey; an empty keyword leaves the list empty, and
     * showResults then uses every item.
     */
    final void filterItems() {
        filteredItems = new ArrayList();
        if (keyword.length() == 0) {
            return;
        }
        for (int i = 0; i < allItems.size(); i++) {
            Map item = (Map) allItems.get(i);
            if (item.get(nameKey).toString().contains(keyword)) {
                filteredItems.add(item);
            }
        }

    }

    /**
     * Rebuilds the adapter over filteredItems with checked positions from computeMatchedIndexes;
     * position in the click listener indexes filteredItems.
     */
    final void showResults() {
        if (keyword == null || keyword.length() == 0) {
            filteredItems = new ArrayList(allItems);
        }
        computeMatchedIndexes();
        studentAdapter = new ChooseStudentCheckBoxAdapter(ChooseStudentCheckBoxActivity.this, filteredItems, matchedIndexes);
        studentAdapter.setShowKey(nameKey);
        listView.setAdapter(studentAdapter);
        listView.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map student = (Map) filteredItems.get(position);
                // The row's id is converted with toString, while the chosen item's id is cast to
                // String and compared with equals, so a match needs an equal String under idKey.
                final String studentId = student.get(idKey).toString();// 只以这个属性去判断
                boolean addit = true;
                Iterator iterator;

                iterator = chosenItems.iterator();
                while (iterator.hasNext()) {
                    Map chosenItem = (Map) iterator.next();
                    if (studentId.equals((String) chosenItem.get(idKey))) {
                        iterator.remove();
                        addit = false;
                        break;
                    }
                }
                if (addit) {
                    chosenItems.add(student);
                }
                // Single mode hands back the toggled list right away; otherwise the adapter, chips
                // and tapped checkbox are updated in place.
                if ("single".equals(selectMode)) {
                    returnResult();
                } else {
                    matchedIndexes = null;
                    // The adapter copied the old index list, so the clicked row's state is set on
                    // it before the redraw.
                    studentAdapter.setChooseStatus(position, addit);
                    buildChipViews();
                    // The tapped row's checkbox is set directly so it shows the new state at once.
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.id_choose_item_image);
                    checkBox.setChecked(addit);
                    studentAdapter.notifyDataSetChanged();
                }
            }

        });
    }

    /**
     * Unlike the click handler, this compares ids by their toString text; a student chosen twice
     * adds its position twice.
     */
    private void computeMatchedIndexes() {
        matchedIndexes = new ArrayList();

        for (int i = 0; i < filteredItems.size(); i++) {
            Map old = (Map) filteredItems.get(i);
            for (int j = 0; j < chosenItems.size(); j++) {
                Map existed = (Map) chosenItems.get(j);

                //判断id
                if ((old.get(idKey)).toString().equals((existed.get(idKey)).toString())) {
                    matchedIndexes.add(i);
                }
            }
        }
    }

    private void loadData() {
        HttpRequest.request(ChooseStudentCheckBoxActivity.this, url, requestParams, new HttpRequest.ResponseListener() {

            public void onRequestSuccess(JSONResult result) {
                allItems = result.getData();
                // Excluded students are removed before filtering, so they never reach the list or
                // the index computation.
                removeExcluded();
                filterItems();
                showResults();

            }

            @Override
            public void onRequestError(JSONResult jsonResult) {
                super.onRequestError(jsonResult);
            }

        });
    }

    /**
     * Drops each loaded student whose "studentid" equals one in excludeItems, using that literal
     * key rather than idKey. Example: loaded ids [1, 2, 3] with exclude [2] leave [1, 3]. The
     * inner break stops at the first match, so iterator.remove is called once per student.
     */
    final void removeExcluded() {
        if (allItems == null || allItems.isEmpty()) {
            return;
        }

        if (excludeItems == null || excludeItems.isEmpty()) {
            return;
        }

        Iterator iterator = allItems.iterator();
        while (iterator.hasNext()) {
            Map id = (Map) iterator.next();
            String sdtId = (String) id.get("studentid");
            for (Map temId : (List<Map>) excludeItems) {
                if (sdtId.equals(temId.get("studentid"))) {
                    iterator.remove();
                    break;
                }
            }
        }
    }

    /**
     * Shared by the title button and single mode: puts chosenItems under "chooselist", sets
     * RESULT_OK and finishes.
     */
    final void returnResult() {
        Intent intent = new Intent();
        intent.putExtra("chooselist", (Serializable) chosenItems);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
