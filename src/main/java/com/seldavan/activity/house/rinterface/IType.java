package com.seldavan.activity.house.rinterface;

/**
 * @Description:客户查询类型
 */
public interface IType { 
	/**
	 * These values are the strings the server expects as the client-type parameter, so they must
	 * not be renumbered.
	 */
	public static String NEW_CLIENT_TYPE = "1";	 //设置"新人客户"的查询参数
	public static String HAD_FLLOW = "2";  		 // 设置 "已跟进"的查询参数
	public static String HAD_ACCESS = "3";	  		 // 设置 "已接访"的查询参数
	public static String HAD_INVITE = "4";	  		// 设置 "已邀约"的查询参数
	public static String HAD_TEST = "5";	  		// 设置 "已试听"的查询参数
	
	@Deprecated
	public static String SIGN_TYPE = "6";	  		// 设置 "已签约"的查询参数
	
	public static String HAD_OVERDUE = "7";	  		//已流失
	
	/**
	 * Null means no type parameter is sent at all.
	 */
	public static String DEFAULT = null;	  			// 默认不加查询参数
	
	/**只设置一个查询参数*/
	public void setType(String type);
	
	/**设置两个查询参数*/
	public void setType2(String type);
}
