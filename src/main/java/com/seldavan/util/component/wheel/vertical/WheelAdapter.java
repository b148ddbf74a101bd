package com.seldavan.util.component.wheel.vertical;

/**
 * Wheel view adapter interface
 */
 public interface WheelAdapter  {

	/**
	 * item的数量
	 * @return the items count
	 */
	int getItemsCount();
	
	/**
	 * 每个item的值
	 * @param index the item index
	 * @return the item string value
	 */
	String getItem(int index);
	
	/**
	 * 获取item的最大长度
	 * @return the maximum length of item's string representation
	 */
	int getMaximumLength();
}
