/*
 * Lists courses in two groups. Each resume fetches the course list, groupClasses splits the
 * courses by whether they have any class sequences, and setupAdapter shows the groups through
 * ClassClassAdapter with an item listener. groupClasses must run before setupAdapter, which reads
 * groups.
 */
package com.seldavan.activity.daily.basedata;

import android.os.Bundle;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ClassClassAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassClassActivity extends com.seldavan.BaseActivity {
	ListView listView;
	List classes;
	List groups;
	boolean loaded = false;
	boolean hasData = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_class_class);
		loaded = false;
		hasData = false;
		setupTitleWithAddButton("课程列表", new BackClickListener2(this));

		listView = (ListView) findViewById(R.id.id_class_class_listview);

	}

	@Override
	public void onResume() {
		super.onResume();

		loadClasses();
	}

	final void setupAdapter() {
		// groups is null until groupClasses has run.
		ClassClassAdapter adapter = new ClassClassAdapter(this, groups);
		adapter.setOnClickListItemeListener(new ClassItemClickListener(this));
		listView.setAdapter(adapter);
	}

	private void loadClasses() {
		String url = RequestUrl.CLASS_LIST.getFullUrl();
		HashMap paramMap = new HashMap();
		paramMap.putAll(App.requestParams);
		paramMap.put("filter", "");
		HttpRequest.request(this, url, paramMap, new ClassListCallback(this));
	}

	/**
	 * 按是否已有课程序列将课程分为"已分配"和"未分配"两组
	 */
	public void groupClasses() {
		groups = new ArrayList();
		List inList = new ArrayList();
		List noneList = new ArrayList();
		// Both lists are put into their group maps before they are filled, so the loop below fills
		// the groups through the same references.
		Map inMap = new HashMap();
		Map noneMap = new HashMap();
		inMap.put("name", "已分配");
		inMap.put("list", inList);

		noneMap.put("name", "未分配");
		noneMap.put("list", noneList);

		// The order of these two adds sets the display order: unassigned first, then assigned.
		groups.add(noneMap);
		groups.add(inMap);
		
		// When no classes have been fetched, groups still holds both headers, each with an empty
		// list.
		if (classes != null) {
			for (int i = 0; i < classes.size(); i++) {
				Map map = (Map) classes.get(i);
				String classid = (String) map.get("id");
				String classname = (String) map.get("name");
				String minage = (String) map.get("age_from");
				String maxage = (String) map.get("age_to");
				// Each course is copied with only id, name, age_from and age_to, and its
				// classsequences list is dropped. These values are cast to String, so they must
				// arrive as strings or null.
				Map classMap = new HashMap();
				classMap.put("id", classid);
				classMap.put("name", classname);
				classMap.put("age_from", minage);
				classMap.put("age_to", maxage);
				List clist = (List) map.get("classsequences");
				// A null or empty classsequences list counts as unassigned. A course with 2
				// sequences goes into the 已分配 group.
				if (clist == null || clist.size() == 0) {
					noneList.add(classMap);
				} else {
					inList.add(classMap);
				}
			}
		}
	}
}
