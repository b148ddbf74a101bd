/*
 * Searches a customer list by name. onCreate starts with an empty history, builds a default view
 * holding the history and label lists plus a result view, and requests the customer and label
 * lists, whose responses go to CustomListCallback and LabelListCallback. Which view shows depends
 * on state: switchState empties the container, then adds the view for the current FindPeopleState
 * and filters customList when it shows results. The back key steps back to DEFAULT before it
 * closes the screen.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleListAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@Deprecated
public class FindPeopleActivity extends Activity {
	RelativeLayout container;
	View resultView;
	View defaultView;
	TextView clearHistoryFooter;
	String keyword;
	ListView historyListView;
	ListView markListView;
	ListView resultListView;
	EditText searchEdit;
	/**
	 * Chooses what switchState puts into container: nothing for DEFAULT, the filtered results for
	 * RESULT, and the history and label lists for NOTICE.
	 */
	FindPeopleState state;
	List customList =new ArrayList();
	List filteredResults;
	List labelList = new ArrayList();
	List historyList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_find_people);
		state = FindPeopleState.DEFAULT;
		initHistory();
		Log.i("testlist ==",historyList.toString());
		initViews();
		loadLabelList();
		loadCustomList();
		
	}

	private void initViews() {
		clearHistoryFooter = new TextView(FindPeopleActivity.this);
		clearHistoryFooter.setText("清除搜索记录");
		clearHistoryFooter.setGravity(4);
		searchEdit = (EditText) findViewById(R.id.id_find_people_edittext);
		searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
		Button searchButton = (Button) findViewById(R.id.id_find_people_button);
		searchButton.setOnClickListener(new SearchClickListener(this));
		container = (RelativeLayout) findViewById(R.id.id_find_people_view);
		defaultView = View.inflate(this, R.layout.find_people_default, null);
		container.addView(defaultView);
		markListView = (ListView) defaultView.findViewById(R.id.id_find_people_mark_listview);
		historyListView = (ListView) defaultView.findViewById(R.id.id_find_people_history_listview);
		// The footer is added before any adapter is set and kept invisible until bindHistoryList
		// finds history entries.
		historyListView.addFooterView(clearHistoryFooter);
		clearHistoryFooter.setVisibility(View.INVISIBLE);
		resultView = View.inflate(this, R.layout.find_people_result, null);
		container.addView(resultView);
		// The result list is looked up while resultView is still attached, since switchState
		// removes every view from container next and, in DEFAULT state, adds none back.
		resultListView = (ListView) container.findViewById(R.id.id_find_people_result_listview);
		switchState();
	}

	private void refreshDefaultViews() {

		
		bindHistoryList();
		bindMarkList();
	}

	// 绑定历史列表
	private void bindHistoryList(){
		SimpleListAdapter adapter = new SimpleListAdapter(FindPeopleActivity.this, historyList);
		historyListView.setAdapter(adapter);
		historyListView.setOnItemClickListener(new HistoryItemClickListener(this));
		// The clear-history footer is shown only while history has entries.
		if (historyList.size() > 0) {
			clearHistoryFooter.setVisibility(View.VISIBLE);
			clearHistoryFooter.setOnClickListener(new ClearHistoryClickListener(this));
		}else{
			clearHistoryFooter.setVisibility(View.INVISIBLE);
		}
	}
	 
	final void bindMarkList() {
		SimpleListAdapter adapter = new SimpleListAdapter(FindPeopleActivity.this, labelList);
		markListView.setAdapter(adapter);
		markListView.setOnItemClickListener(new MarkItemClickListener(this));
	}
	

	// 按关键字过滤客户列表
	private void  filterCustomList(){
		filteredResults = new ArrayList();
		// The keyword is read at filter time; an empty keyword matches every customer because
		// String.contains of an empty string is true.
		keyword = searchEdit.getText().toString();
		Log.i("customDataList=", customList.toString());
		
		Iterator iterator = customList.iterator();
		while (iterator.hasNext()) {
			Object next = iterator.next();
			// Case-sensitive substring match on name, so keyword "an" keeps "Dan" but not "ANNA";
			// every entry needs a non-null name here.
			if (((Map)next).get("name").toString().contains(keyword)) {
				  filteredResults.add(next);
			}
		}
	}
	// 绑定结果列表
	private void bindResultList() {
		SimpleListAdapter adapter = new SimpleListAdapter(FindPeopleActivity.this,filteredResults);
		resultListView.setAdapter(adapter);
		resultListView.setOnItemClickListener(new ResultItemClickListener(this));
	}

	final void switchState() {
		container.removeAllViewsInLayout();
		switch (state) {
		case DEFAULT:
			break;
		case RESULT:
			container.addView(resultView);
			showResults();
			break;
		// NOTICE rebuilds both adapters each time it is shown.
		case NOTICE:
			container.addView(defaultView);
			refreshDefaultViews();
		default:
			break;
		}
	}

	private void showResults() {
		filterCustomList();
		bindResultList();
	}



	private void initHistory() {
		historyList = new ArrayList();
	}
	
	// 加载客户列表
	private void loadCustomList() {
		customList = new ArrayList();
		String url = RequestUrl.CUSTOM_LIST.getFullUrl();
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		HttpRequest.request(FindPeopleActivity.this, url, paramMap,
				new CustomListCallback(this));
	}
	

	// 加载标签
	private void loadLabelList() {
		labelList = new ArrayList();
		String url = RequestUrl.LABEL_LIST.getFullUrl();
		Map paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		HttpRequest.request(FindPeopleActivity.this, url, paramMap,new LabelListCallback(this));
	}




	private void resetSearchFocus() {
		// Turning focusable off drops any current focus from the search box, and turning it back
		// on lets the box be focused again by touch.
		searchEdit.setFocusable(false);
		searchEdit.setFocusable(true);
		searchEdit.setFocusableInTouchMode(true);
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press counts, not repeats from a held key. NOTICE and RESULT both step
		// back to DEFAULT, and only DEFAULT closes the activity. The event is consumed either way,
		// so the default back handling never runs.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (state == FindPeopleState.NOTICE) {
				state = FindPeopleState.DEFAULT;
			} else if (state == FindPeopleState.RESULT) {
				state = FindPeopleState.DEFAULT;
			} else {
				this.finish();
			}
			resetSearchFocus();
			switchState();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
