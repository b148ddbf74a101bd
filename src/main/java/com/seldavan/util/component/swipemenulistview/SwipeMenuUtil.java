/*
 * Fills a SwipeMenu with buttons chosen by a numeric status code. addMenuItems and
 * addOrderMenuItems each map a status to an ordered set of items, and an unmatched status adds
 * nothing. All items are built by createItem with id 0, title size 15, a white title, a width of
 * 90 passed through DensityUtil.dip2px and a solid-colour background. Callers must pass a Context
 * that is really an Activity, because every case casts it.
 */
package com.seldavan.util.component.swipemenulistview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class SwipeMenuUtil {

    /**
     * The item is built with the application context; the activity is used only to get that
     * context.
     */
    private static SwipeMenuItem createItem(Activity activity, int id, String title, int titlesize,int color, int width, Drawable background) {
        SwipeMenuItem item = new SwipeMenuItem(activity.getApplicationContext());
        item.setId(id);
        item.setTitle(title);
        item.setTitleColor(color);
        item.setTitleSize(titlesize);
        item.setWidth(width);
        item.setBackground(background);
        return item;
    }

    /**
     * Items per status, in the order they appear: 0 → one, 1 → two, 2 → two, 3 → one, 4 → two, 5 →
     * one. A non-Activity context throws ClassCastException at the cast, but only when the status
     * matches a case.
     */
    public static void addMenuItems(Context activity, int status, SwipeMenu menu) {

        switch (status) {
            case 0:
                // The green background (112, 191, 65) is used here and for the same title in cases
                // 1 and 4.
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "签到", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(112, 191, 65))));
                break;

            case 1:
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "签到", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(112, 191, 65))));
                // Every item here has id 0, so items differ only by their position, title and
                // colour.
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "请假确认", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(243, 144, 25))));


                break;
            case 2:
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "请假", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(243, 144, 25))));
                // The red background (236, 93, 87) is used for this title here and in case 5.
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "撤销签到", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(236, 93, 87))));
                break;
            case 3:
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "请假", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(243, 144, 25))));



                break;
            case 4:
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "签到", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(112, 191, 65))));
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "请假", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(243, 144, 25))));

                break;
            case 5:
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "撤销签到", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(236, 93, 87))));
                break;
            // Any other status, for example −1 or 6, leaves the menu unchanged.
            default:
                break;
        }


    }
    /**
     * Only statuses 1 and 2 add items here; status 0 and all others leave the menu empty.
     */
    public static void addOrderMenuItems(Context activity, int status, SwipeMenu menu) {

        switch (status) {
            case 1:
                // The title has a line break inside it, and the item keeps the same 90 width as
                // the other items.
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "查看\n订单详情", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(112, 191, 65))));


                break;
            case 2:
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "查看\n订单详情", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(112, 191, 65))));
                // The second item sits after the details item, so it is the one further along in
                // the menu.
                menu.addMenuItem(createItem((Activity)activity
                        , 0, "申请退款", 15, activity.getResources().getColor(R.color.white), DensityUtil.dip2px(activity, 90), new ColorDrawable(Color.rgb(236, 93, 87))));


                break;

            // Statuses other than 1 and 2 add nothing.
            default:
                break;
        }


    }


}
