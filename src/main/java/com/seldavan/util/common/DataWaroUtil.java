/*
 * Turns JSON arrays, map lists and numeric strings into display text. The joining helpers build
 * comma-separated strings and cut the trailing comma. The number helpers scale by 100 or 10000,
 * round, and add thousands separators or a percent sign. Most helpers return a placeholder ("0" or
 * "--") on failure instead of throwing.
 */
package com.seldavan.util.common;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据包装工具类
 * 用于数据包装
 */

public class DataWaroUtil {


	/**
	 * Joins the "teachername" values of the array's objects with commas, skipping objects without
	 * that key. A null array gives "". Any element that is not a JSONObject throws
	 * ClassCastException.
	 */
	public static String teacherWarp(JSONArray teacherArray) throws JSONException{
		String retStr = "";
		if(teacherArray!=null){
			JSONObject teacherObj;
			for(int j = 0;j<teacherArray.length();j++){
				teacherObj = (JSONObject) teacherArray.get(j);
				if(teacherObj.has("teachername")){
					String teachername = teacherObj.get("teachername").toString();
					retStr+=teachername+",";
				}
			}
			if(retStr.endsWith(",")){
				retStr = retStr.substring(0, retStr.length()-1);
			}
		}
		return retStr;
	}
	/**
	 * Joins every value of every map, in each map's key iteration order, with commas. A null value
	 * throws NullPointerException from toString().
	 */
	public static String getSequenceWarp(List<Map> list){
		String retStr = "";
		if(list!=null){
			for(Map map : list){
				for(Object obj :map.keySet()){
					String val = map.get(obj).toString();
					retStr+=val+",";
				}
			}
			if(retStr.endsWith(",")){
				retStr = retStr.substring(0, retStr.length()-1);
			}
		}
		return retStr;
	}
	public static String timecyclingArrayWarp(JSONArray timecyclingArray) throws JSONException{
		String retStr = "";
		if(timecyclingArray!=null){
			JSONObject timecyclingObj;
			for(int j = 0;j<timecyclingArray.length();j++){
				timecyclingObj = (JSONObject) timecyclingArray.get(j);
				String weekdate = timecyclingObj.get("weekdate").toString();
				String starttime = timecyclingObj.get("starttime").toString();
				String endtime = timecyclingObj.get("endtime").toString();
			}
			if(retStr.endsWith(",")){
				retStr = retStr.substring(0, retStr.length()-1);
			}
		}
		return retStr;
	}

	/**
	 * Divides by 100 and rounds half-up to two decimals. With "1250", hours is 12.5: fix 1 gives
	 * (int)(12.5+0.5) = "13", and any other fix gives "12.5". Null or blank input returns "0".
	 * Non-numeric input throws NumberFormatException, because nothing catches it here.
	 */
	public static String div100Classhoure(String classhoure, int fix){
		String classhourestr = "0";
		if(classhoure!=null&& !"".equals(classhoure.trim())){
			BigDecimal hours = new BigDecimal(Double.parseDouble(classhoure)/100);
			BigDecimal roundedHours = hours.setScale(2,BigDecimal.ROUND_HALF_UP);
			double roundedValue = roundedHours.doubleValue();
			if(fix==1){
				classhourestr = ""+(int)(roundedValue+0.5);
			}else {
				classhourestr = roundedValue+"";
			}
		}
		return classhourestr;
	}
	/**
	 * Values of 100000 or more are shown in units of ten thousand with the 万 suffix. For example,
	 * "123456" becomes 12.3456 and then "12.3万", while "56789.5" stays below the cutoff and
	 * becomes "56,789.5". Null or non-numeric input prints the exception and returns "0".
	 */
	public static String convertMillon(String number)
	{
		String numberReturn = "";
		try {
			double oldNumber = Double.parseDouble(number);
			double newNumber = oldNumber / 10000;
			if (newNumber >= 10)
			{
				DecimalFormat df = new DecimalFormat("#,###.#");
				numberReturn = df.format(newNumber);
				numberReturn = numberReturn + "万";
			}
			else
			{
				DecimalFormat nf = new DecimalFormat("#,###.#");
				numberReturn= nf.format(oldNumber);
			}
		} catch (Exception ex)
		{

			System.out.println(ex);
			numberReturn = "0";
		}
		return numberReturn;
	}

	/**
	 * 金额格式化，保留1位小数，加千位分隔符
	 * @param number
	 * @return
	 */
	public static String convertMillon2(String number)
	{
		String numberReturn = "";
		try {
			DecimalFormat df = new DecimalFormat("#,###.#");
			numberReturn = df.format(Double.parseDouble(number));

		} catch (Exception ex)
		{

			System.out.println(ex);
			numberReturn = "0";
		}
		return numberReturn;
	}

	/**
	 * 把结果，取出所有Key的值拼成字符串，当作条件关键字使用
	 * @param list 结果集
	 * @param key 需要把 key的值拼在一起;
	 * @return
	 */
	public static String getAllForListToMapKey(List<Map<String, Object>> list, String key){
		// A null map value is concatenated as the text "null".
		if(list == null || list.size()<1 || key == null || "".equals(key.trim())){
			return "";
		}
		String retStr = "";
		for(Map map : list){
			retStr += map.get(key)+",";
		}
		// The string always ends with a comma here. It is trimmed only when longer than one
		// character, so a single empty value returns ",".
		if(retStr.length()>1){
			retStr = retStr.substring(0, retStr.length()-1);
		}
		return retStr;
	}

	/**
	 *
	 * @param sum: 总计 长整型
	 * @param number: 需要比例值 长整型
	 * @return
	 */
	public static String getParcentStr(String sum, String number){
		// Rounds the percentage to a whole number using DecimalFormat's default half-even
		// rounding. For example, sum "3" and number "1" give 33.33 and then "33%". A zero sum or
		// any non-integer input gives "--".
		String result = "--";
		try {
			long sumValue= Long.parseLong(sum);
			long numberValue = Long.parseLong(number);
			if(sumValue == 0){
				result = "--";
			}else{
				float percent = ( (float)numberValue/(float)sumValue)*100 ;
				DecimalFormat df =new DecimalFormat("0");
				result = df.format(percent) +  "%";
			}
		} catch (Exception e) {
			result = "--" ;
		}
		return result;
	}
	/**
	 * 获取百分比，精确到小数点后一位
	 * @param sum: 总计 长整型
	 * @param number: 需要比例值 长整型
	 * @return
	 */
	public static String getParcentOnePoint(String sum, String number){
		String result = "--";
		try {
			long sumValue= Long.parseLong(sum);
			long numberValue = Long.parseLong(number);
			if(sumValue == 0){
				result = "--";
			}else{
				// The result has no percent sign. Sum "3" and number "1" give "33.3".
				float percent = ( (float)numberValue/(float)sumValue)*100 ;
				DecimalFormat df =new DecimalFormat("0.0");
				result = df.format(percent) ;
			}
		} catch (Exception e) {
			result = "--" ;
		}
		return result;
	}

}
