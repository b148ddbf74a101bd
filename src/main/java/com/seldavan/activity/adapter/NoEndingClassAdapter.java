/*
 * Writes a row map's four attendance counts into the given TextView as one slash-separated line.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.Map;

public class NoEndingClassAdapter extends EndingClassBaseAdapter {


    public NoEndingClassAdapter(Context context) {
        super(context);
    }

    @Override
    void bindNormalText(TextView normalText, Map<String, Object> entity) {
        // Missing keys count as 0, while present values must be boxed Integers for the casts.
        // Example: counts 10, 7, 2 and 1 give "正式:10 / 签到:7 / 请假:2 / 未签到:1".
        int studentCnt = (int) entity.getOrDefault("standardstudentcount", 0);
        int standardsignaturecount = (int) entity.getOrDefault("standardsignaturecount", 0);
        int standardleavecount = (int) entity.getOrDefault("standardleavecount", 0);
        int standardabsentcount = (int) entity.getOrDefault("standardabsentcount", 0);

        String content = "正式:" + studentCnt + " / 签到:" + standardsignaturecount + " / 请假:" + standardleavecount + " / 未签到:" +  standardabsentcount;
        normalText.setText(content);
    }

}
