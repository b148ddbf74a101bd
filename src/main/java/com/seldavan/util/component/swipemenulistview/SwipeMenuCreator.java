/*
 * Callback interface that receives a SwipeMenu and fills it with items.
 */
package com.seldavan.util.component.swipemenulistview;

public interface SwipeMenuCreator {

	void createMenu(SwipeMenu menu);
}
