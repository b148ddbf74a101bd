package com.seldavan.activity.adapter;

import android.content.Context;
import android.widget.TextView;


import java.util.Map;

/**下课模块 一般班级*/
public class EndingClassAdapter extends EndingClassBaseAdapter{
    public EndingClassAdapter(Context context) {
        super(context);
    }

    /**
     * Missing counts show as 0. A value that is present but not an Integer makes the cast throw.
     */
    @Override
    void bindNormalText(TextView normalText, Map<String, Object> dataMap) {


        int studentCnt = (Integer) dataMap.getOrDefault("standardstudentcount", 0);
        int standardsignaturecount = (Integer) dataMap.getOrDefault("standardsignaturecount", 0);
        int standardleavecount = (Integer) dataMap.getOrDefault("standardleavecount", 0);
        int standardabsentcount = (Integer) dataMap.getOrDefault("standardabsentcount", 0);
        normalText.setText("正式:" + studentCnt + " / 签到:" + standardsignaturecount + " / 请假:" + standardleavecount + " / 缺席:" + standardabsentcount);

    }


}
