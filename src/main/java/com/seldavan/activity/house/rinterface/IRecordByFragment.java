/*
 * Receivers of the no-contact and contact counts, as strings, and of a loaded data size.
 */
package com.seldavan.activity.house.rinterface;

/**
 * Description：主动接触报备查询类型
 */
public interface IRecordByFragment { 
	
	/**
	 * 
	 * @Description:设置>>未接触：
	 */
	public void setNoContactCount(String noContactCount);
	
	/**
	 * 
	 * @Description: 已接触：
	 */
	public void setContactCount(String contactCount);
	
	public void checkDataSize(int size) ;
}
