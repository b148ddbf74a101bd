/*
 * Holds the two class-hour operations as single-entry maps keyed "name", ready for a list adapter.
 */
package com.seldavan.activity.house;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The class-hour operations the screen offers: add and deduct.
 */
class ClassTypeList extends ArrayList<Map<String, Object>> {

	ClassTypeList(StudentClassfeeOperateActivity activity) {
		// Adding order fixes the positions: 0 is add hours, 1 is deduct hours.
		add(item("添加课时"));
		add(item("扣减课时"));
	}

	private static Map<String, Object> item(String name) {
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		return map;
	}
}
