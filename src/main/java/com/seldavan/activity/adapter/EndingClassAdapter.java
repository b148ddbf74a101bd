package com.seldavan.activity.adapter;

import android.content.Context;
import android.widget.TextView;

import j$.util.Map$_EL;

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


        int studentCnt = (Integer) Map$_EL.getOrDefault(dataMap, "standardstudentcount", 0);
        int standardsignaturecount = (Integer) Map$_EL.getOrDefault(dataMap, "standardsignaturecount", 0);
        int standardleavecount = (Integer) Map$_EL.getOrDefault(dataMap, "standardleavecount", 0);
        int standardabsentcount = (Integer) Map$_EL.getOrDefault(dataMap, "standardabsentcount", 0);
        normalText.setText("正式:" + studentCnt + " / 签到:" + standardsignaturecount + " / 请假:" + standardleavecount + " / 缺席:" + standardabsentcount);

    }


}
