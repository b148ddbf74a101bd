/*
 * Static helpers that show a phone number in a TextView. A blank number becomes a placeholder, and
 * a number over 15 characters is cut to 15 plus "...". setPhoneNumber also hides the given views
 * for a blank number and shows them otherwise. setHighlightedPhone colours the query wherever it
 * occurs in the number.
 */
package com.seldavan.activity.house.custom;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import com.seldavan.util.common.StringUtil;

public abstract  class ICustomMsg {
    public static void setPhoneNumber(TextView textView, String phoneNumber, View... hideIncludes) {
        boolean notInput = false;
        if(StringUtil.isBlank(phoneNumber)) {
            phoneNumber = "号码未录入";
            notInput = true;
        }else if (phoneNumber.length() > 15) {
            phoneNumber = phoneNumber.substring(0, 15) + "...";
        }
        textView.setText(phoneNumber);
        if (hideIncludes != null) {
            for (View view : hideIncludes) {
                if (notInput) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public static void setHighlightedPhone(TextView textView, String phone, String query) {
        if(StringUtil.isBlank(phone)){
            phone= "号码未录入";
        }else if (phone.length() > 15) {
            phone = phone.substring(0, 15) + "...";
        }
        String displayText = phone;
        if (!StringUtil.isBlank(phone) && !StringUtil.isBlank(query)) {
            // Each occurrence of the query is wrapped in a green font tag that Html.fromHtml
            // renders. Matching runs on the truncated text, so a match past the fifteenth
            // character is not coloured.
            displayText = phone.replace(query, "<font color=#70bf41>" + query + "</font>");
        }
        Spanned spanned = Html.fromHtml(displayText);
        textView.setText(spanned);
    }
}
