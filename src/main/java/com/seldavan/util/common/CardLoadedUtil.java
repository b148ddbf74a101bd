/*
 * Makes the given view visible when the list has at least one element; otherwise it leaves the
 * view's visibility unchanged.
 */
package com.seldavan.util.common;

import android.content.Context;
import android.view.View;

import java.util.List;

public class CardLoadedUtil {


    public static void  cardShow(Context mContext, View view,List list){
        if(list!=null&&list.size()>0){
            view.setVisibility(View.VISIBLE);
        }
    }



}
