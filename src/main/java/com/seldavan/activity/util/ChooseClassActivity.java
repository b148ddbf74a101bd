/*
 * Lets the user choose a class, showing locally stored classes in a grid and server-provided class
 * sequences as grouped lists, both narrowed by a search keyword. Each resume reloads the stored
 * classes into allClasses, shows them and requests the sequences, whose response goes to
 * ClassSequenceCallback. filterClasses and buildSequenceGroups rebuild filteredOften and
 * filteredTypes from keyword. showOftenClasses and showTypeClasses bind those lists, copying the
 * unfiltered lists instead when keyword is empty.
 */
package com.seldavan.activity.util;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ChooseClassGridAdapter;
import com.seldavan.activity.adapter.ChooseClassAdapter;
import com.seldavan.activity.sqllite.SearchClass;
import com.seldavan.activity.sqllite.SearchClassDBMananger;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.component.rollview.MyGridView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.searchview.SearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseClassActivity extends BaseActivity {

	MyGridView oftenGrid;
	MyListView typeList;
	TextView promptText;
	TextView oftenText;
	
	/**
	 * Current search text; an empty string means the show methods use the full lists.
	 */
	String keyword = new String();
	
	/**
	 * Maps holding classname and classid, rebuilt from the local database on every resume.
	 */
	List allClasses;
	/**
	 * Sequence maps, each holding a sequencename and a classes list of class maps.
	 */
	List sequenceList;
	
	List filteredTypes;
	List filteredOften;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_class);
		
		filteredTypes = new ArrayList();
		filteredOften = new ArrayList();
		
		initViews();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Classes are reloaded before showOftenClasses because that method copies allClasses when
		// no keyword is set.
		loadClasses();
		showOftenClasses();
		
		requestClassSequences();
	}

	private void initViews() {
		setupTitleOnly("选择课程");
		
		SearchView searchView = (SearchView) findViewById(R.id.id_choose_class_searchview);
				
		searchView.setOntextChangeListener(new SearchTextChangeListener(this, searchView));
		
		oftenGrid = (MyGridView) findViewById(R.id.id_choose_class_often_list);
		
		typeList = (MyListView) findViewById(R.id.id_choose_class_type_list);
		
		promptText = (TextView) findViewById(R.id.id_choose_prompt_textview);
		oftenText = (TextView) findViewById(R.id.id_choose_class_often_textview);
		
		promptText.setOnClickListener(new PromptClickListener(this));
	}

	final void showOftenClasses() {
		// With an empty keyword the grid shows all stored classes; otherwise it keeps
		// filteredOften from the last filterClasses run.
		if(keyword.length() == 0) {
			filteredOften = new ArrayList(allClasses);
		}
		
		ChooseClassGridAdapter adapter = new ChooseClassGridAdapter(this, filteredOften);
		adapter.setSearchString(keyword);
		oftenGrid.setAdapter(adapter);
		oftenGrid.setOnItemClickListener(new OftenItemClickListener(this));
	}

	private void loadClasses() {
		allClasses = new ArrayList();
		SearchClassDBMananger dao = new SearchClassDBMananger(this);
		List<SearchClass> list = dao.listClassBean();
		for(SearchClass classInfo : list) {
			Map map = new HashMap();
			map.put("classname", classInfo.getClassname());
			map.put("classid", classInfo.getClassid());
			allClasses.add(map);
		}
	}

	final void showTypeClasses() {
		if(keyword.length() == 0) {
			// sequenceList must be non-null here when keyword is empty; buildSequenceGroups
			// replaces a null list with an empty one.
			filteredTypes = new ArrayList(sequenceList);
		}
		
		ChooseClassAdapter adapter = new ChooseClassAdapter(this, filteredTypes);
		adapter.setSearchString(keyword);
		adapter.setOnGridItemClick(new TypeItemClickListener(this));
		typeList.setAdapter(adapter);
	}

	final void filterClasses() {
		filteredOften = new ArrayList();
		for(Object object : allClasses) {
			Map map = (Map) object;
			 Object className = map.get("classname");
			// Matching is a case-sensitive substring test, and an empty keyword matches every
			// name.
			if (className.toString().contains(keyword)) {
				filteredOften.add(object);
			}
		}
	}

	final void buildSequenceGroups() {
		filteredTypes = new ArrayList();

		if(sequenceList == null) {
			sequenceList = new ArrayList();
		}
		// When there are no sequences, the grid, the list and the frequent-classes header are
		// hidden and the prompt is shown; otherwise it is the reverse.
		if(sequenceList == null || sequenceList.size() == 0 || (sequenceList.size()==1 && filteredTypes!=null && filteredTypes.size()>0)) {
			oftenGrid.setVisibility(View.GONE);
			typeList.setVisibility(View.GONE);
			oftenText.setVisibility(View.GONE);
			promptText.setVisibility(View.VISIBLE);
		} else {
			oftenGrid.setVisibility(View.VISIBLE);
			typeList.setVisibility(View.VISIBLE);
			oftenText.setVisibility(View.VISIBLE);
			promptText.setVisibility(View.GONE);
		}
		
		// Every sequence is kept as a group even when none of its classes match, e.g. under
		// keyword "Math" a group with "Math A" and "Art" keeps one class and a group with only
		// "Art" keeps an empty list.
		for (Object object : sequenceList) {
			// [课程分组,[{课程，课程id}]]
			Map map = (Map) object;
			String group = map.get("sequencename").toString();
			// 课程种类
			List<Map> itemList = (List<Map>) map.get("classes");
			List filteredItems = new ArrayList();
			for (Object sm : itemList) {
				Map item = (Map) sm;
				// 课程
				Object courseName = item.get("classname");
				if (courseName.toString().contains(keyword)) {
					filteredItems.add(sm);
				}
			}
			Map<String, Object> viewsMap = new HashMap<String, Object>();
			viewsMap.put("sequencename", group);
			viewsMap.put("classes", filteredItems);
			filteredTypes.add(viewsMap);
		}
	}

	// {flag=1,name="", filterbysequence="",filterbyclass=""};
	private void requestClassSequences() {
		String url = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
		Log.i("url==", url);
		// The keyword is not sent: name and both filter fields go out empty with flag 1, and
		// matching is done afterwards in buildSequenceGroups.
		Map<String, String> paramMap = new HashMap<String, String>();
		paramMap.putAll(App.requestParams);
		paramMap.put("name", "");
		paramMap.put("filterbysequence", "");
		paramMap.put("filterbyclass", "");
		paramMap.put("flag", "1");
		HttpRequest.request(this, url, paramMap, new ClassSequenceCallback(this));
	}

}
