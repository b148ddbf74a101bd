/*
 * Converts between org.json objects and plain Java maps and lists, and pulls selected fields out
 * of API responses as text. Whole-tree parsing goes through one shared Gson whose
 * ObjectTypeAdapter builds LinkedTreeMap and ArrayList nodes and keeps integral numbers as Integer
 * or Long instead of Double; toJsonObject walks the other way recursively. The extract and
 * getStringMap methods walk the JSONObject directly, reading each requested field through
 * getStringValue, which prints numbers without a trailing ".0". Many methods log parse failures
 * and answer with an empty or partly filled result, while the extractList overloads throw when the
 * array key is missing.
 */
package com.seldavan.util.common;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 解析转换方法
 * 使用自定义适配器解析数字，整数不会被转为 double 形式
 */
public class JsonUtils {

    /**
     * Registering the adapter for the raw Map and List types makes fromJson(..., Map.class) and
     * fromJson(..., List.class) use it, and its read recurses itself, so nested numbers also keep
     * their integral types.
     */
    private static final Gson gson = new GsonBuilder()
            .registerTypeAdapter(Map.class, new ObjectTypeAdapter())
            .registerTypeAdapter(List.class, new ObjectTypeAdapter()).create();

    public static List<Map<String, Object>> getDataList(JSONObject jsonObject) {
        return getListByKey(jsonObject, "data");
    }

    public static List<Map<String, Object>> getListByKey(JSONObject jsonObject, String key) {
        try {
            // getJSONArray throws when the key is missing or holds no array, which lands in the
            // catch and yields an empty list. Elements are not checked: an array of strings comes
            // back as a list of String despite the declared element type.
            List list = gson.fromJson(jsonObject.getJSONArray(key)
                    .toString(), List.class);
            return list == null ? Collections.<Map<String, Object>>emptyList() : list;
        } catch (JSONException e) {
            Log.e("JSON", e.getMessage(), e);
        }
        return Collections.emptyList();
    }

    public static Map<String, Object> toMap(JSONObject jsonObject) {
        // Keys keep the order of jsonObject.toString() because the adapter builds a LinkedTreeMap;
        // numbers follow the adapter's Integer, Long and Double rules.
        return gson.fromJson(jsonObject.toString(), Map.class);
    }

    public static Map<String, Object> getMapByKey(JSONObject jsonObject, String key) {
        try {
            // A missing key gives the immutable empty map; a value that is no object makes
            // getJSONObject throw, which also ends in the empty map.
            if (jsonObject.has(key)) {
                return gson.fromJson(jsonObject.getJSONObject(key).toString(), Map.class);
            }
        } catch (JSONException e) {
            Log.e("JSON", e.getMessage(), e);
        }
        return Collections.emptyMap();
    }

    /**
     * Rebuilds a JSONObject from a map tree: nested maps recurse, maps inside lists recurse, and
     * String[] and Integer[] become arrays, while any other value, including other array types, is
     * put as it is. An exception stops the loop, is logged, and the entries put before it are
     * returned.
     */
    public static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject result = new JSONObject();
        try {
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                Object object = entry.getValue();
                if (object instanceof Map) {
                    Map<String, Object> nestedMap = (Map<String, Object>) object;
                    result.put(key, toJsonObject(nestedMap));
                    continue;
                }
                if (object instanceof List) {
                    JSONArray jsonArray = new JSONArray();
                    List objectList = ((List) object);
                    for (Object arrObj : objectList) {
                        if (arrObj instanceof Map) {
                            jsonArray.put(toJsonObject((Map) arrObj));
                        } else {
                            // Non-map list items, nested lists included, are added unchanged.
                            jsonArray.put(arrObj);
                        }
                    }
                    result.put(key, jsonArray);
                    continue;
                }
                if (object instanceof String[]) {
                    JSONArray jsonArray = new JSONArray();
                    for (String str : (String[]) object) {
                        jsonArray.put(str);
                    }
                    result.put(key, jsonArray);
                    continue;
                }
                if (object instanceof Integer[]) {
                    JSONArray jsonArray = new JSONArray();
                    for (Integer intV : (Integer[]) object) {
                        jsonArray.put(intV);
                    }
                    result.put(key, jsonArray);
                    continue;
                }
                result.put(key, object);
            }
        } catch (Exception e) {
            Log.e("JSON", e.getMessage(), e);
        }
        return result;
    }

    /**
     * 判断接口返回是否成功
     */
    public static boolean isSuccess(JSONObject jsonObject) {
        // A missing or non-numeric errcode falls back to -999, so only a code of 0 counts as
        // success.
        return jsonObject.optInt("errcode", -999) == 0;
    }

    /*
     * @FunctionName get a Map<> with string value from json Object
     * @Param jsonObject json Object which has values
     * @Param keyName key data type is String
     * @return a Map<> which has string value
     */
    public static Map<String, String> getStringMap(JSONObject jsonObject, String[] keyName) {
        // Every requested key gets an entry, "" when it is absent from the JSON; repeated names
        // collapse into one entry.
        Map<String, String> map = new HashMap<>();
        for (String aKeyName : keyName) {
            map.put(aKeyName, getStringValue(jsonObject, aKeyName));
        }
        return map;
    }

    /*
     *@FunctionName get a List Map with string value from json Object
     *@param JSONObject jsonObject
     *@param Map keyMap
     *@return a List which contains Map:k is keyMap.key,v is String
     */
    public static List<Map<String, Object>> extractList(JSONObject jsonObject, Map keyMap)
            throws JSONException {
        return extractList(jsonObject, keyMap, "data");
    }

    /**
     * The rows of "data" with the named fields, each read as a string.
     */
    public static List<Map<String, Object>> extractList(JSONObject jsonObject, String[] keys)
            throws JSONException {
        Map<String, Object> keyMap = new HashMap<>();
        for (String key : keys) {
            // Mapping each name to itself makes the three-argument form read the field of that
            // name and store it under the same name.
            keyMap.put(key, key);
        }
        return extractList(jsonObject, keyMap, "data");
    }

    /**
     * As extractList(jsonObject, keyMap), for the rows of the array under arrayKey.
     */
    public static List<Map<String, Object>> extractList(JSONObject jsonObject, Map keyMap, String arrayKey)
            throws JSONException {
        List<Map<String, Object>> repList = new ArrayList<>();
        // This lookup sits outside the try, so a missing or non-array arrayKey reaches the caller
        // as JSONException; errors inside the loop are only printed and return the rows finished
        // so far, without the row in progress.
        JSONArray jsonArray = jsonObject.getJSONArray(arrayKey);
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                Map<String, Object> row = new HashMap<>();
                // Each keyMap entry picks what to copy from row i. A String value names the source
                // field whose text is stored under the entry's key, e.g. {"name": "stuname"}
                // stores the row's stuname as "name". A List value reads the JSON array under the
                // key itself and copies the listed fields of each child as text. A String[] value
                // copies the array under the key as a String[].
                for (Object key : keyMap.keySet()) {
                    Object keyVal = keyMap.get(key);
                    JSONObject obj = (JSONObject) jsonArray.get(i);
                    if (keyVal instanceof String) {
                        String name = getStringValue(obj, keyVal.toString());
                        row.put(key.toString(), name);
                    } else if (keyVal instanceof List) {
                        JSONArray chidJsonArray = obj.optJSONArray(key.toString());
                        if (chidJsonArray == null) {
                            // A row without this child array simply lacks the key; the loop moves
                            // on to the next key.
                            continue;
                        }
                        List childkeyList = (List) keyMap.get(key.toString());
                        List childList = new ArrayList();
                        for (int j = 0; j < chidJsonArray.length(); j++) {
                            Map chidMap = new HashMap();
                            JSONObject childObj = (JSONObject) chidJsonArray.get(j);
                            for (Object childKey : childkeyList) {
                                chidMap.put(childKey.toString(),
                                        getStringValue(childObj, childKey.toString()));
                            }
                            childList.add(chidMap);
                        }
                        row.put(key.toString(), childList);
                    } else if (keyVal instanceof String[]) {
                        // Unlike the String case, which stores "", an absent array leaves the key
                        // out of the row.
                        if (obj.has((String) key)) {
                            JSONArray ja = obj.getJSONArray((String) key);
                            String[] str = new String[ja.length()];
                            for (int j = 0; j < ja.length(); j++) {
                                str[j] = ja.getString(j);
                            }
                            row.put((String) key, str);
                        }
                    }
                }
                repList.add(row);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return repList;
    }

    /*
     * @FunctionName get a Map<> with value from json Object
     * @Param jsonObject json Object which has values
     * @Param keyMap keys to read
     * @return a Map<> which has value
     */
    public static Map<String, Object> extractMap(JSONObject jsonObject, Map<String, Object> keyMap) {
        Map<String, Object> dataMap = new HashMap<>();
        try {
            // For a String value the field named by the value is both read and stored under that
            // name, so the map key is not used; the text comes from String.valueOf, so a double
            // 2.0 stays "2.0" where getStringValue would give "2".
            for (String key : keyMap.keySet()) {
                Object keyVal = keyMap.get(key);
                if (keyVal instanceof String) {
                    if (jsonObject.has(keyVal.toString())) {
                        dataMap.put((String) keyVal, String.valueOf(jsonObject.get(keyVal.toString
                                ())));
                    } else {
                        dataMap.put((String) keyVal, "");
                    }
                } else if (keyVal instanceof List) {
                    List<Object> keyList = (List<Object>) keyVal;
                    // get throws when the key is absent, and the catch then returns the fields
                    // gathered so far.
                    JSONArray chAarry = (JSONArray) jsonObject.get(key);
                    List<Map<String, Object>> chList = new ArrayList<>();
                    for (int i = 0; i < chAarry.length(); i++) {
                        Map<String, Object> chMap = new HashMap<>();
                        for (Object chKey : keyList) {
                            JSONObject chObject = (JSONObject) chAarry.get(i);
                            if (!(chKey instanceof Map)) {
                                if (chObject.has(chKey.toString())) {
                                    chMap.put((String) chKey, getStringValue(chObject, chKey
                                            .toString()));
                                } else {
                                    chMap.put((String) chKey, "");
                                }

                            } else {
                                // A Map in keyList describes nested fields: when the child has the
                                // map's first key, extractMap recurses on the child with that map
                                // and merges the result. The break then ends this child, so
                                // keyList entries after a Map are never read.
                                Iterator iterator = ((Map) chKey).keySet().iterator();
                                if (chObject.has(iterator.next().toString())) {
                                    chMap.putAll(
                                            JsonUtils.extractMap(chObject, (Map<String,
                                                    Object>) chKey));
                                }
                                break;
                            }
                        }
                        chList.add(chMap);
                    }
                    dataMap.put(key, chList);
                } else if (keyVal instanceof String[]) {
                    if (jsonObject.has(key)) {
                        JSONArray jsonArray = jsonObject.getJSONArray(key);
                        String[] str = new String[jsonArray.length()];
                        for (int i = 0; i < jsonArray.length(); i++) {
                            str[i] = jsonArray.getString(i);
                        }
                        dataMap.put(key, str);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dataMap;
    }

    /*
     * judge key is in json and get json value
     * @Param jsonObject json data
     * @Param key json key to get value
     * @return String of json value(empty if key not there)
     */

    private static String getStringValue(JSONObject jsonObject, String key) {
        // Absent keys and lookup failures both give "".
        if (jsonObject.has(key)) {
            try {
                String ret;
                Object obj = jsonObject.get(key);
                // 判断数字类型
                if (obj instanceof Long || obj instanceof Integer) {
                    // Integral values print as plain digits without grouping, e.g. 1234567 as
                    // "1234567".
                    DecimalFormat format = new DecimalFormat("#");
                    ret = format.format(jsonObject.getLong(key));
                } else if (obj instanceof Double || obj instanceof Float) {
                    // At most one decimal place, rounded half-even by DecimalFormat's default and
                    // with the default locale's separator: 2.0 gives "2", 2.56 gives "2.6", 2.25
                    // gives "2.2".
                    DecimalFormat format = new DecimalFormat("#.#");
                    ret = format.format(jsonObject.getDouble(key));
                } else {
                    // Strings, booleans and nested JSON values use their own toString.
                    ret = jsonObject.get(key).toString();
                }
                return ret;
            } catch (JSONException e) {
                System.out.println("  key no data  key == : " + key);
                e.printStackTrace();
                return "";
            }
        }
        return "";
    }

    /**
     * Reads any JSON value into plain Java objects: arrays become ArrayList, objects a
     * LinkedTreeMap in source order, and strings, booleans and null come back as themselves.
     */
    static class ObjectTypeAdapter extends TypeAdapter<Object> {
        @Override
        public void write(JsonWriter out, Object value) {
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            // peek only inspects the next token, so each case consumes it with the matching reader
            // call.
            JsonToken token = in.peek();
            switch (token) {
                case BEGIN_ARRAY:
                    List<Object> list = new ArrayList<Object>();
                    in.beginArray();
                    while (in.hasNext()) {
                        list.add(read(in));
                    }
                    in.endArray();
                    return list;

                case BEGIN_OBJECT:
                    Map<String, Object> map = new LinkedTreeMap<String, Object>();
                    in.beginObject();
                    while (in.hasNext()) {
                        // Recursion handles nesting to any depth; a name repeated within one
                        // object keeps its later value.
                        map.put(in.nextName(), read(in));
                    }
                    in.endObject();
                    return map;
                case STRING:
                    return in.nextString();
                case NUMBER:
                    // Numbers are taken as their literal text so the Java type can be chosen from
                    // it.
                    String numberStr = in.nextString();
                    // Any '.', 'e' or 'E' means a Double, e.g. "1e3" gives 1000.0. Integral text
                    // that fits in an int gives Integer ("42" gives 42), larger values give Long
                    // ("3000000000"), and digits beyond the long range make Long.parseLong throw
                    // NumberFormatException.
                    if (numberStr.contains(".") || numberStr.contains("e") ||
                            numberStr.contains("E")) {
                        return Double.parseDouble(numberStr);
                    }
                    long longValue = Long.parseLong(numberStr);
                    if (longValue <= Integer.MAX_VALUE && longValue >= Integer.MIN_VALUE) {
                        return Integer.parseInt(numberStr);
                    }
                    return Long.parseLong(numberStr);

                case BOOLEAN:
                    return in.nextBoolean();

                case NULL:
                    in.nextNull();
                    return null;

                default:
                    // Reached for tokens that start no value, such as END_DOCUMENT.
                    throw new IllegalStateException();
            }
        }
    }
}
