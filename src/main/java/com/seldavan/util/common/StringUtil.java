/*
 * Text helpers for validating, trimming, joining and formatting values shown on screen, many of
 * which treat null and whitespace-only text as blank through isBlank. Class hours travel as
 * hundredths: toCentiHourString turns hours into that integer text, and formatHour turns it back
 * into hours with one decimal. joinTeacherNames sorts teacher maps with TeacherRoleComparator
 * before joining their names. setStudentNamesText fills a TextView with student names and marks
 * the search key with text styles.
 */
package com.seldavan.util.common;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import com.seldavan.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

public class StringUtil {

    /**
     * Exactly eleven ASCII digits, with no spaces, signs or country prefix.
     */
    private final static Pattern mobilePattern = Pattern.compile("^\\d{11}$");


    /**
     * 判断一个字符串是否为空
     * "  " => true
     * null => true
     *  " 1 " => false
     */
    public static boolean isBlank(String str) {
        // trim drops every character up to U+0020, so tabs and newlines count as blank too.
        return  str == null || "".equals(str.trim());
    }


    /**
     * 判断多个字符串是否全部为空
     */
    public static boolean isAllBlank(String... str) {
        // With no arguments the loop never runs and the answer is true.
        for(String aStr : str) {
            if(!isBlank(aStr))
                return false;
        }
        return true;
    }


    /**
     * 只考虑十进制
     */
    public static boolean isNumeric(String str){
        if(str == null)
            return  false;
        int sz = str.length();
        // The empty string passes, since the loop never runs; Character.isDigit also accepts
        // non-ASCII decimal digits.
        for (int i = 0; i < sz; i++) {
            if (!Character.isDigit(str.charAt(i))) {
                return false;
            }
        }
        return true;
    }


    /**
     * 手机号码
     */
    public static boolean isMobileNumber(String str) {
        return !isBlank(str) && mobilePattern.matcher(str).matches();
    }

    /**
     * 格式化电话号码xxx xxxx xxxx
     */
    public static String formatMobile(String mobile) {
        if(!StringUtil.isMobileNumber(mobile))
            return  mobile;
        StringBuilder sb = new StringBuilder(mobile);
        // Inserting at 7 first keeps that index valid before the earlier insert shifts the text:
        // "13812345678" becomes "1381234 5678", then "138 1234 5678".
        sb.insert(7, " ");
        sb.insert(3, " ");
        return sb.toString();
    }


    /**
     * trim a string to empty string if null
     */
    public static String trimToEmpty(String str) {
        if(isBlank(str))
            return "";

        return str.trim();
    }

    /**
     * 使用分割符将一个集合拼接成一个字符串
     */
    public static String join(List<String> list, String seperator) {
        return joinValues(list, null, seperator);
    }

    /**
     * 使用分割符将一个集合拼接成一个字符串
     */
    public static String joinByKey(List<?> list, String key, String seperator) {
        return joinValues(list, key, seperator);
    }

    /**
     * 使用分割符拼接老师,按老师角色排序
     */
    public static String joinTeacherNames(List<? extends Map<String, ?>> teacherList, String seperator) {
        if (CollectionUtils.isEmpty(teacherList)) {
            return "";
        }

        // Sorting a copy leaves the caller's list in its order; Collections.sort is stable, so
        // teachers of the same role keep their input order.
        List<Map<String, ?>> teacherListNew = new ArrayList<>(teacherList);
        Collections.sort(teacherListNew, TeacherRoleComparator.INSTANCE);

        return joinByKey(teacherListNew, "teachername", seperator);
    }


    private static String joinValues(List<?> list, String key, String seperator) {
        if(CollectionUtils.isEmpty(list))
            return "";
        StringBuilder sb = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            String value = null;
            // Elements that are neither String nor Map leave value null and are skipped like
            // blanks.
            if(obj instanceof String)
                value = (String)obj;
            else if(obj instanceof Map)
                value = ((Map<?, String>) obj).get(key);
            if(!isBlank(value)) {
                // The separator goes before each non-blank value after index 0, so blanks in the
                // middle add nothing, while a blank first item leaves a leading separator: [" ",
                // "a"] with "," gives ",a".
                if(i > 0)
                    sb.append(seperator);
                sb.append(value);
            }
        }
        return sb.toString();
    }


    /**
     * 两个字符串是否相等，但是考虑到null，避免NPE
     */
    public static boolean isEqual(String a, String b) {
        if(a == null)
            return b == null;
        return a.equals(b);
    }

    public static String formatCentiHours(String oriClassHourStr) {
        if (isBlank(oriClassHourStr)) {
            return StringUtil.toCentiHourString(0);
        } else {
            double oriClassHour = Double.parseDouble(oriClassHourStr);
            return StringUtil.toCentiHourString(oriClassHour);
        }
    }

    public static String toCentiHourString(double oriClassHour) {
        // The cast truncates toward zero: "1.5" gives "150" and 1.234 gives "123";
        // formatCentiHours lets text that is no number throw NumberFormatException.
        return String.valueOf((int) (oriClassHour * 100));
    }

    public static String formatHourString(String oriClassHourStr) {
        if (isBlank(oriClassHourStr)) {
            // Blank input formats as "0.0".
            return formatHour(0);
        }

        double oriClassHour = Double.parseDouble(oriClassHourStr);
        return formatHour(oriClassHour);
    }

    public static String formatHour(double oriClassHour) {
        // Input is in hundredths of an hour: 156 / 10 is 15.6, Math.round gives 16, and / 10.0
        // gives 1.6, printed as "1.6"; the default locale decides the decimal separator.
        return String.format("%.1f", Math.round(oriClassHour / 10) / 10.0);
    }

    /**
     * Rewrites the field in place in each map: text goes through formatHourString ("150" becomes
     * "1.5") and keeps its old value when parsing fails, while a Number becomes a Double divided
     * by 100 (150 becomes 1.5).
     */
    public static void normalizeHours(List<Map<String, Object>> dataList, String hdFieldName) {
        for (Map<String, Object> aData : dataList) {
            if (aData.containsKey(hdFieldName)) {
                Object obj = aData.get(hdFieldName);
                if (obj instanceof String) {
                    try {
                        aData.put(hdFieldName,
                                StringUtil.formatHourString((String) obj));
                    } catch (Exception e) {
                        // ignore
                    }
                } else if (obj instanceof Number) {
                    aData.put(hdFieldName, ((Number) obj).doubleValue() / 100);
                }
            }
        }
    }

    public static void setStudentNamesText(List<Map<String, Object>> studentList, String studentNameField,
                                           String studentNickNameField, String serachKey, TextView tv,
                                           Context context) {
        // Clearing first lets each call rebuild the text from scratch, since everything below
        // appends.
        tv.setText("");
        if (studentList != null && studentList.size() > 0) {
            for (int i = 0; i < studentList.size(); i++) {
                Map<String, Object> aData = studentList.get(i);
                String studentName = (String) aData.get(studentNameField);
                String nickName = (String) aData.get(studentNickNameField);
                if (StringUtil.isBlank(studentName)) {
                    // A blank name stops the whole list here; names appended for earlier students
                    // stay in front of "无学员".
                    tv.append("无学员");
                    return;
                }

                // A nickname is shown only when both it and the search key are non-blank;
                // otherwise just the name is appended.
                if (StringUtil.isBlank(nickName) || StringUtil.isBlank(serachKey)) {
                    if (!StringUtil.isBlank(studentName) && !StringUtil.isBlank(serachKey)) {
                        // The name is rendered through Html.fromHtml, so each occurrence of the
                        // search key is wrapped in a green font tag.
                        studentName = studentName.replace(serachKey, "<font color=#70bf41>" + serachKey + "</font>");
                    }

                    if (i == studentList.size() - 1) {
                        tv.append(Html.fromHtml(studentName));
                    } else {
                        tv.append(Html.fromHtml(studentName));
                        tv.append("/");
                    }
                } else {
                    if (!StringUtil.isBlank(studentName) && !StringUtil.isBlank(serachKey)) {
                        studentName = studentName.replace(serachKey, "<font color=#70bf41>" + serachKey + "</font>");
                    }
                    tv.append(Html.fromHtml(studentName));
                    nickName = "(" + nickName + ")";
                    if (StringUtil.isBlank(nickName) || StringUtil.isBlank(serachKey)) {
                        SpannableString nickNameSpan = new SpannableString(nickName);
                        nickNameSpan.setSpan(new TextAppearanceSpan(context,
                                        R.style.text_style1), 0, nickName.length(),
                                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                        if (i == studentList.size() - 1) {
                            tv.append(nickNameSpan);
                        } else {
                            tv.append(nickNameSpan);
                            tv.append("/");
                        }
                    } else {
                        // Splitting on the quoted key treats it literally; because the nickname is
                        // wrapped in parentheses, both ends are non-empty, so "(abc)" with key "b"
                        // gives "(a" and "c)" joined by the key in text_style.
                        String[] splits = nickName.split(Pattern.quote(serachKey));
                        if (splits.length >= 2) {
                            for (int j = 0; j < splits.length; j++) {
                                SpannableString nameSpam = new SpannableString(splits[j]);
                                nameSpam.setSpan(new TextAppearanceSpan(context,
                                                R.style.text_style1), 0, splits[j].length(),
                                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                SpannableString searchSpam = new SpannableString(serachKey);
                                searchSpam.setSpan(new TextAppearanceSpan(context, R.style.text_style),
                                        0, serachKey.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                                tv.append(nameSpam);
                                if (j != splits.length - 1) {
                                    tv.append(searchSpam);
                                }
                            }

                            if (i != studentList.size() - 1) {
                                tv.append("/");
                            }
                        } else {
                            // Fewer than two parts means the key is absent from the nickname, so
                            // all of it uses text_style1.
                            SpannableString nickNameSpan = new SpannableString(nickName);
                            nickNameSpan.setSpan(new TextAppearanceSpan(context,
                                            R.style.text_style1), 0, nickName.length(),
                                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                            if (i == studentList.size() - 1) {
                                tv.append(nickNameSpan);
                            } else {
                                tv.append(nickNameSpan);
                                tv.append("/");
                            }
                        }
                    }
                }
            }
        } else {
            tv.append("无学员");
        }
    }

    /**
     * 验证码: the 4 digits of an SMS code
     */
    public static boolean isValidCode(String str) {
        // Exactly four ASCII digits.
        return !isBlank(str) && str.matches("^\\d{4}$");
    }

    /**
     * A number typed or received as text, written plainly without trailing zeros: "12.50" gives
     * "12.5", "3.0" gives "3". Blank gives "0"; text that is no number is returned as it is.
     */
    public static String formatNumber(String number) {
        if (isBlank(number)) {
            return "0";
        }
        try {
            // stripTrailingZeros then toPlainString avoids exponent form: "100.00" gives "100"
            // rather than "1E+2".
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException e) {
            return number;
        }
    }

    /**
     * The first character, e.g. of a name for its avatar; "" for blank text.
     */
    public static String firstChar(String str) {
        // Leading spaces are skipped first, so " Li" gives "L".
        return isBlank(str) ? "" : str.trim().substring(0, 1);
    }

    /**
     * The text cut to at most maxLength characters, with "..." where it was cut.
     */
    public static String getChildStr(String str, int maxLength) {
        if (str == null || str.length() <= maxLength) {
            return str == null ? "" : str;
        }
        // The kept part is maxLength characters and the ellipsis adds three more: ("abcdef", 3)
        // gives "abc...", six characters.
        return str.substring(0, maxLength) + "...";
    }
}
