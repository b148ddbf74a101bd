/*
 * Fills the normal-student summary line of a class-ending row with formal, signed-in, leave and
 * absent counts, labelling the last count as absent or not signed in depending on "startstatus".
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import java.util.Map;

public class WaitEndingClassAdapter extends EndingClassBaseAdapter {

    public WaitEndingClassAdapter(Context context) {
        super(context);
    }

    @Override
    void bindNormalText(TextView id_normal_text, Map<String, Object> map) {
        // Missing counts default to 0, but "startstatus" has no default and is unboxed, so each
        // map must contain it.
        int studentCnt = (int) map.getOrDefault("standardstudentcount", 0); //正式
        int standardsignaturecount = (int) map.getOrDefault("standardsignaturecount", 0); //签到
        int standardleavecount = (int) map.getOrDefault("standardleavecount", 0); //请假
        int standardabsentcount = (int) map.getOrDefault("standardabsentcount", 0); //缺席
        int startstatus = (int) (map.get("startstatus"));
        //startstatus 为2时最后一项显示缺席，否则显示未签到
        if (startstatus == 2) {
            id_normal_text.setText("正式:" + studentCnt + " / 签到:" + standardsignaturecount + " / 请假:" + standardleavecount + " / 缺席:" + standardabsentcount);
        } else {
            id_normal_text.setText("正式:" + studentCnt + " / 签到:" + standardsignaturecount + " / 请假:" + standardleavecount + " / 未签到:" + standardabsentcount);
        }
    }
}
