/*
 * Backs a ViewPager whose pages are month calendars, with an effectively endless page count. Each
 * page's month is its position minus the starting position. getCellVew moves to the 1st of that
 * month, and buildPage fills exactly 42 cells: leading days of the previous month, the month
 * itself, and trailing days of the next month. genDayView lays these out as six rows of seven
 * views, keys each view by date in allTextViewMap, and marks today's cell. A single curTextView is
 * shared across all pages. Clicks and setCurrentDate move that selection, and clicks report the
 * cell's date through timeCellClick.
 */
package com.seldavan.util.component.calendar;

import android.content.Context;
import android.os.Parcelable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.textview.CalendarTextView;
import com.seldavan.util.component.textview.GenTextViewUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class CardPagerDefAdapter1 extends PagerAdapter {


    private Context mContext;
    public int intiMonth;
    /**
     * The page position that shows the current month. Subtracting it from a page position gives
     * the month offset.
     */
    public int currentPostion; // 星期面板当前的位置
    public CalendarCardDef calendarCardDef;//构造函数传递进来的回调
    /**
     * Maps yyyyMMdd keys to cell views. Adjacent pages share edge dates, so the page built last
     * wins for a shared date. Entries stay here after their page is destroyed.
     */
    Map<String,TextView> allTextViewMap = new HashMap<String , TextView>();

    /**
     * The one selected cell across all pages. Selecting another cell clears this one's flag first.
     */
    public CalendarTextView curTextView; //是用来记录当前所有选中的那一个数值/

    @Override
    public int getCount() {
        // Gives a practically endless range. The pager must be started at currentPostion so that
        // offset 0 is the current month. For example, position currentPostion+2 shows the month
        // two ahead.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View v, Object obj) {
        return v == (View) obj;
    }

    @Override
    public Object instantiateItem(View container, int pos) {
        Calendar cal = Calendar.getInstance();
        System.out.println(pos - currentPostion);
        cal.add(Calendar.MONTH, pos - currentPostion);
        View card = getCellVew(pos - currentPostion);
        ((ViewPager) container).addView(card, 0);
        return card;
    }

    Map<String, String> modeStyleMap;

    /**
     * A null style map is replaced by an empty one so lookups in buildPage never hit null.
     */
    public CardPagerDefAdapter1(Map<String, String> modeStyleMap, Context ctx, int currentPostion, CalendarCardDef calendarCardDef) {
        mContext = ctx;
        intiMonth = currentPostion;
        this.currentPostion = intiMonth;
        this.calendarCardDef = calendarCardDef;

        if (modeStyleMap == null) {
            this.modeStyleMap = new HashMap<String, String>();
        } else {
            this.modeStyleMap = modeStyleMap;
        }
    }

    @Override
    public void destroyItem(View container, int pos, Object obj) {
        ((ViewPager) container).removeView((View) obj);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void startUpdate(View container) {
    }

    public ITimeCellClick timeCellClick;
    public void setTimeCellClick(ITimeCellClick timeCellClick){
        this.timeCellClick = timeCellClick;
    }

    private View getCellVew(int offset) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, offset);
        // Moves to the 1st so that month arithmetic on days like the 31st does not skip a month
        // before buildPage runs.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        return this.buildPage(cal);

    }

    public View buildPage(Calendar cal) {
        int lastMonthDayOfWeek;
        List<CalendarModeBean> calendarModeBeanList
                = new ArrayList<CalendarModeBean>(); // 滑动面板的数据

        int lastday = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int cntDay = 0;
        Calendar cursor = (Calendar) cal.clone();   // 上月的数据

        //根据本月一号是星期几，回退补齐首行中上月的日期
        cursor.setFirstDayOfWeek(Calendar.MONDAY);
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, whatever first day of week is set.
        lastMonthDayOfWeek = cursor.get(Calendar.DAY_OF_WEEK);

        // This reads back the value just set, so the extra day is always added.
        if (cursor.getFirstDayOfWeek() == Calendar.MONDAY) {
            cursor.add(Calendar.DATE, 1);
        }
        // The net move is 1 - DAY_OF_WEEK days, which puts the cursor on the preceding Sunday, so
        // every row starts on Sunday. For example, a 1st on Wednesday (4) moves back 3 days and
        // adds 3 leading cells, while a 1st on Sunday adds none.
        cursor.add(Calendar.DATE, -lastMonthDayOfWeek);

        // The cursor is a clone of cal, so both share the same time of day. The comparison
        // therefore stops exactly at the 1st.
        while (cursor.compareTo(cal) < 0) {
            CalendarModeBean cmb = new CalendarModeBean();
            cmb.setDateTime(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(cursor.getTime()));
            cmb.setDay(cursor.get(Calendar.DATE));

            String currDateString = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(cursor.getTime());
            // Dates missing from modeStyleMap get style "0".
            String currStye = modeStyleMap.get(currDateString);

            if (currStye == null) {
                cmb.setTextMode("0");
            } else {
                cmb.setTextMode(currStye);
            }
            cursor.add(Calendar.DATE, 1);
            calendarModeBeanList.add(cmb);
            cntDay++;
        }

        cursor = (Calendar) cal.clone();
        //本月的数据
        for (int i = 1; i <= lastday; i++) {
            CalendarModeBean cmb = new CalendarModeBean();
            cursor.set(Calendar.DATE, i);
            // Appends a two-digit day: for example, day 7 gives "107", and substring(1) gives
            // "07". This yields the same yyyyMMdd key as the other loops.
            String currDateString = new SimpleDateFormat("yyyyMM", Locale.getDefault()).format(cursor.getTime()) + ("" + (i + 100)).substring(1);
            String currStye = modeStyleMap.get(currDateString);
            if (currStye == null) {
                cmb.setTextMode("0");
            } else {
                cmb.setTextMode(currStye);
            }

            cmb.setDay(i);
            cmb.setDateTime(currDateString);

            calendarModeBeanList.add(cmb);
            cntDay++;
        }

        cursor = (Calendar) cal.clone();
        cursor.set(Calendar.DATE, lastday);

        // Fills to 42 cells, six rows of seven. The most the first two parts can use is 6 leading
        // cells plus 31 days, or 37, so at least 5 trailing days always follow. For example, a 1st
        // on Wednesday in a 31-day month gives 3 + 31 = 34 cells, then 8 trailing days.
        for (; cntDay < 42 ;
             cntDay++) {
            CalendarModeBean cmb = new CalendarModeBean();
            cmb.setTextMode("0");
            cursor.add(Calendar.DATE, 1);
            cmb.setDay(cursor.get(Calendar.DATE));
            String currDateString = new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(cursor.getTime());
            String currStye = modeStyleMap.get(currDateString);

            if (currStye == null) {
                cmb.setTextMode("0");
            } else {
                cmb.setTextMode(currStye);
            }

            cmb.setDateTime(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(cursor.getTime()));
            calendarModeBeanList.add(cmb);

        }

        return genDayView(calendarModeBeanList);
    }

    /***
     * @param calendarModeBeanList
     * @return 生成日期视图
     */
    public View genDayView(List<CalendarModeBean> calendarModeBeanList) {
        LinearLayout pagerViewLinearLyout = new LinearLayout(mContext);
        pagerViewLinearLyout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        pagerViewLinearLyout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout rowLinearLayout = null;

        for (int i = 0; i < calendarModeBeanList.size(); i++) {
            CalendarModeBean calendarModeBean = calendarModeBeanList.get(i);
            // A new row starts every seven cells, so the 42 cells from buildPage make six rows.
            if (i % 7 == 0) {
                rowLinearLayout = new LinearLayout(mContext);
                pagerViewLinearLyout.addView(rowLinearLayout);
                rowLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            LinearLayout cellLayout = GenTextViewUtil.getLinerLayoutTextView(mContext, calendarModeBean.getTextMode());

            //获取线性布局里面的第一个子 对象，就是自定义的对象
            TextView nomalTextView = (TextView) cellLayout.getChildAt(0);

            // The tag carries the yyyyMMdd key. The click handler passes it to timeCellClick as
            // the selected date.
            nomalTextView.setTag(calendarModeBean.getDateTime());
            //默认的点击事件
            bindCellClick(nomalTextView, calendarModeBean.getTextMode());
            allTextViewMap.put(calendarModeBean.getDateTime(), nomalTextView);

            //设置当前的天数
            nomalTextView.setText("" + calendarModeBean.getDay());

            // Building any page that contains today points curTextView at that page's cell for
            // today, even when another cell was selected before.
            String currDateStr = DateFormatUtil.formatNow("yyyyMMdd");
            String needSetMode = calendarModeBean.getDateTime();

            //这是关于今天日期的选中（标记功能）
            if (currDateStr.equals(needSetMode)) {
                curTextView = (CalendarTextView) nomalTextView;

                curTextView.setClick(true);
                curTextView.invalidate();
            }

            //添加到当前行
            rowLinearLayout.addView(cellLayout);
        }

        return pagerViewLinearLyout;
    }

    /**
     * Takes a yyyyMMdd key. A date that has no cell in allTextViewMap leaves the selection
     * unchanged.
     */
    public void setCurrentDate(String date) {
        TextView tv = allTextViewMap.get(date);
        if (tv != null) {
            if (curTextView != null) {
                curTextView.setClick(false);
                curTextView.invalidate();
            }
            curTextView = (CalendarTextView) tv;
            curTextView.setClick(true);
            curTextView.invalidate();
        }
    }
    //每个对象响应点击的事件处理
    public void bindCellClick(TextView nomalTextView, String style) {
        // Cells with style "1" or "2" get no listener, so clicking them neither selects nor
        // reports anything.
        if ("1".equals(style) || "2".equals(style)) {
            return;
        }
        //触发点击事件（普通情况）

        nomalTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click has no previous selection to clear. Later clicks clear the old
                // cell's flag before marking the clicked one.
                if (curTextView == null) {
                    curTextView = (CalendarTextView) view;
                    curTextView.setClick(true);
                    curTextView.invalidate();
                } else {
                    curTextView.setClick(false);
                    curTextView.invalidate();
                    curTextView = (CalendarTextView) view;
                    curTextView.setClick(true);
                    curTextView.invalidate();
                }

                // timeCellClick must be set through setTimeCellClick before any cell is clicked.
                // Otherwise this call throws NullPointerException.
                timeCellClick.timeCellClick(view,view.getTag().toString());

            }
        });
    }

}
