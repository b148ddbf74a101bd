/*
 * Multi-select picker over a list fetched from the "url" extra. Chosen items are shown as chips
 * followed by a search field, and the list below shows every item or, while text is typed, those
 * whose showKey text contains it. Items are maps: showKey picks the displayed text and searchKey
 * the value used to tell items apart. Tapping a row toggles it in chosenItems, rebuilding the
 * chips and marking rows through matchedIndexes. The title's right button returns chosenItems
 * under "chooselist" with RESULT_OK.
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
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ChooseMultipleAdapter;
import com.seldavan.util.component.autoarrange.AutoArrangeLayout;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.JSONResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChooseSearchActivity extends BaseActivity {

    HashMap requestParams;
    String dataUrl;
    Map keyMap;
    String searchKey = "name";
    String showKey = "name";
    List chosenItems;
    String title1Text = "已选择";
    String title2Text = "所有选项";
    ChooseMultipleAdapter searchAdapter;
    List allItems;
    TextView title1View;
    TextView title2View;
    ListView resultListView;
    AutoArrangeLayout chosenLayout;
    List matchedIndexes;
    String keyword = "";
    List filteredItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_search);

        // Missing or empty extras fall back to "name" for both keys.
        showKey = getIntent().getStringExtra("showkey");
        if (showKey == null || showKey.length() == 0) {
            showKey = "name";
        }
        searchKey = getIntent().getStringExtra("searchkey");
        if (searchKey == null || searchKey.length() == 0) {
            searchKey = "name";
        }
        chosenItems = (List) this.getIntent().getExtras().getSerializable("chooselist");
        if (chosenItems == null) {
            chosenItems = new ArrayList();
        }
        // getStringExtra returns null when the extra is absent, replacing the field defaults;
        // bindViews supplies the fallback titles.
        title1Text = getIntent().getStringExtra("title1");
        title2Text = getIntent().getStringExtra("title2");
        dataUrl = getIntent().getStringExtra("url");
        requestParams = (HashMap) getIntent().getSerializableExtra("paramsmap");
        keyMap = (Map) getIntent().getSerializableExtra("keymap");

        String title = this.getIntent().getExtras().getString("title");
        if (title == null) {
            title = "选择";
        }


        this.setupTitleWithRightText(title, "确定", new OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("chooselist", (Serializable) chosenItems);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        bindViews();
        // Asynchronous; allItems stays null until the reply, so typing before then only records
        // the keyword, which is applied when the data arrives.
        loadSearchData();
        buildChipViews();
    }

    private void bindViews() {
        title1View = (TextView) this.findViewById(R.id.id_choose_search_title1);
        title1View.setText(title1Text == null ? "已选择" : title1Text);
        title2View = (TextView) this.findViewById(R.id.id_choose_search_title2);
        title2View.setText(title2Text == null ? "所有选项" : title2Text);
        resultListView = (ListView) this.findViewById(R.id.id_choose_search_listview);
        chosenLayout = (AutoArrangeLayout) this.findViewById(R.id.id_choose_search_autoarrange_layout);
    }

    /**
     * Rebuilds the chip area from scratch: one chip per chosen item, then a new search EditText at
     * the end. The field is recreated on every call, so keyword carries the typed text across
     * rebuilds.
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
            nameView.setText((item.get(showKey)).toString());
            chosenLayout.addView(gridView, params);
        }
        title1View.setFocusableInTouchMode(true);
        {
            View editView = layoutInflater.inflate(R.layout.single_choose_search_edit, null);
            final EditText editText = (EditText) editView;
            // Limits the search field to 11 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            editText.setFilters(filters);
            chosenLayout.addView(editView, params);
            // Text is restored before the watcher is attached, so putting keyword back doesn't
            // re-run the filter.
            editText.setText(keyword);
            editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    keyword = editText.getText().toString();
                    // Before the data arrives only the keyword is kept; loadSearchData applies it
                    // on success.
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
     * Keeps items whose showKey text contains keyword, case-sensitive. Example: keyword "an" keeps
     * "Dan" but not "ANDY". An empty keyword leaves the list empty, and showResults then fills it
     * with all items.
     */
    final void filterItems() {
        filteredItems = new ArrayList();
        if (keyword.length() == 0) {
            return;
        }
        for (int i = 0; i < allItems.size(); i++) {
            Map item = (Map) allItems.get(i);
            if (item.get(showKey).toString().contains(keyword)) {
                filteredItems.add(item);
            }
        }
        return;
    }

    /**
     * Builds a fresh adapter over filteredItems, with the positions of chosen items, and a click
     * listener whose position indexes filteredItems.
     */
    final void showResults() {
        if (keyword == null || keyword.length() == 0) {
            // An empty search shows every item, in a separate list from allItems.
            filteredItems = new ArrayList(allItems);
        }
        computeMatchedIndexes();
        searchAdapter = new ChooseMultipleAdapter(ChooseSearchActivity.this, filteredItems, matchedIndexes);
        searchAdapter.setShowKey(showKey);
        resultListView.setAdapter(searchAdapter);
        resultListView.setOnItemClickListener(new OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Map student = (Map) filteredItems.get(position);
                final String searchFieldValue = student.get(searchKey).toString();// 搜索的唯一标识
                boolean addit = true;
                Iterator iterator;

                iterator = chosenItems.iterator();
                while (iterator.hasNext()) {
                    Map chosenItem = (Map) iterator.next();
                    // Both sides are compared as strings, so values other than a String under
                    // searchKey also match.
                    if (searchFieldValue.equals(String.valueOf(chosenItem.get(searchKey)))) {
                        iterator.remove();
                        addit = false;
                        break;
                    }
                }
                if (addit) {
                    chosenItems.add(student);
                }
                // Cleared so the next showResults computes it afresh.
                matchedIndexes = null;
                buildChipViews();
                // The adapter copied the old index list, so the clicked row's state is set on it
                // before the redraw.
                searchAdapter.setChooseStatus(position, addit);
                searchAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Collects the positions in filteredItems whose searchKey text equals that of some chosen
     * item. Example: filteredItems [A, B, C] with B chosen gives [1]; a chosen list holding B
     * twice gives [1, 1].
     */
    private void computeMatchedIndexes() {
        matchedIndexes = new ArrayList();

        for (int i = 0; i < filteredItems.size(); i++) {
            Map old = (Map) filteredItems.get(i);
            for (int j = 0; j < chosenItems.size(); j++) {
                Map existed = (Map) chosenItems.get(j);
                //判断searchfield
                if ((old.get(searchKey)).toString().equals((existed.get(searchKey)).toString())) {
                    matchedIndexes.add(i);
                }
            }
        }
    }

    private void loadSearchData() {
        HttpRequest.request(ChooseSearchActivity.this, dataUrl, requestParams, new HttpRequest.ResponseListener() {

            // Filtering uses whatever keyword was typed while the request was pending.
            public void onRequestSuccess(JSONResult result) {
                allItems = result.getData();
                filterItems();
                showResults();

            }

            @Override
            public void onRequestError(JSONResult jsonResult) {
                super.onRequestError(jsonResult);
            }


        });
    }

}
