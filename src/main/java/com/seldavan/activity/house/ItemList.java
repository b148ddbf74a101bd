/*
 * A map list for the add-hours screen; the activity argument is ignored.
 */
package com.seldavan.activity.house;

import java.util.ArrayList;
import java.util.Map;

/**
 * The items of the add-hours screen; it starts empty.
 */
class ItemList extends ArrayList<Map<String, Object>> {

	ItemList(AddHourActivity activity) {
	}
}
