/*
 * Shows customers in two sections, waiting and followed, each under a title row with a count. A
 * header sits at position 0 and, when waitFollowList is non-empty, a second one right after the
 * waiting rows, so data must hold the waiting customers first. getCount, getItemViewType and
 * getView all derive this layout from waitFollowList's size, so setFollowLists and setCounts
 * belong before the list draws. Customer rows highlight searchText, pick an avatar by contract
 * status and show either the next follow time or the days since the last follow.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.activity.house.custom.ICustomMsg;
import com.seldavan.databinding.ItemFollowTypeTextLayoutBinding;
import com.seldavan.databinding.ListViewTodayFollowItemFragmentBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class TodayFollowFragmentAdapter extends SeldaVanBaseAdapter<ViewBinding> {

    /**
     * Empty means no highlighting; name matches are wrapped in a green font tag and the phone
     * number is highlighted via ICustomMsg.
     */
    private String searchText = "";
    /**
     * Only its size is read here: it fixes where the second header goes and which offset maps a
     * position to data.
     */
    private List<Map<String, Object>> waitFollowList;
    /**
     * Only checked for emptiness, to decide whether the followed header is visible.
     */
    private List<Map<String, Object>> followList;
    /**
     * Shown verbatim in the headers in parentheses; the counts are not derived from the lists.
     */
    private int waitCount;
    private int hasCount;

    public TodayFollowFragmentAdapter(Context context, List<Map<String, Object>> datas) {
        super(context, datas);
    }

    public void setSearchText(String search_text) {
        searchText = search_text;
    }

    public void setFollowLists(List<Map<String, Object>> waitFollowList, List<Map<String, Object>> followList) {
        this.waitFollowList = waitFollowList;
        this.followList = followList;
    }

    public void setCounts(int waitCount, int hasCount) {
        this.waitCount = waitCount;
        this.hasCount = hasCount;
    }

    @Override
    public int getViewTypeCount() {
        return 2;//提示信息类 和 列表项数据类
    }

    /**
     * Type 0 is a header, 1 a customer row. With waitFollowList of size 3, positions 0 and 4 are
     * headers and 1 to 3 and 5 onward are customers; with it empty, only position 0 is a header.
     */
    @Override
    public int getItemViewType(int position) {
        if (waitFollowList == null || waitFollowList.size() == 0) {
            if (position == 0) {
                return 0;
            } else {
                return 1;
            }
        }
        if (position == 0 || position == (waitFollowList.size() + 1)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getCount() {
        // An empty data list yields no rows at all, not even a header.
        if (data == null || data.size() == 0) {
            return 0;
        }
        // One extra row per header: two when waiting customers exist, otherwise one; e.g. 3
        // waiting and 5 data rows give a count of 7.
        if (waitFollowList != null && waitFollowList.size() != 0) {
            return data.size() + 2;
        } else {
            return data.size() + 1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        //显示提示
        if (type == 0) {
            ItemFollowTypeTextLayoutBinding itemViewBinding;
            // Header and customer rows use different bindings; the two view types keep recycled
            // views from crossing between them, so the tag cast matches the layout.
            if (convertView == null) {
                itemViewBinding = ItemFollowTypeTextLayoutBinding.inflate(LayoutInflater.from(context));
                convertView = itemViewBinding.getRoot();
                convertView.setTag(itemViewBinding);
            } else {
                itemViewBinding = (ItemFollowTypeTextLayoutBinding) convertView.getTag();
            }
            // With no waiting customers the single header becomes the followed title when
            // followList has entries; if both lists are empty it falls through and shows the
            // waiting title with waitCount.
            if (waitFollowList == null || waitFollowList.size() == 0) {
                if (followList != null && followList.size() != 0) {
                    itemViewBinding.idFollowType.setText("已跟进");
                    itemViewBinding.idCount.setText("(" + hasCount + ")");
                    itemViewBinding.idItemLayout.setVisibility(View.VISIBLE);
                    return convertView;
                }
            }
            if (position == 0) {
                itemViewBinding.idItemLayout.setVisibility(View.VISIBLE);
                itemViewBinding.idFollowType.setText("待跟进");
                itemViewBinding.idCount.setText("(" + waitCount + ")");
            } else {
                // The second header keeps its position even when followList is empty; it is only
                // hidden.
                if (followList == null || followList.size() == 0) {
                    itemViewBinding.idItemLayout.setVisibility(View.GONE);
                } else {
                    itemViewBinding.idItemLayout.setVisibility(View.VISIBLE);
                }
                itemViewBinding.idFollowType.setText("已跟进");
                itemViewBinding.idCount.setText("(" + hasCount + ")");
            }
        } else {
            ListViewTodayFollowItemFragmentBinding itemViewBinding;
            if (convertView == null) {
                itemViewBinding = ListViewTodayFollowItemFragmentBinding.inflate(LayoutInflater.from(context));
                convertView = itemViewBinding.getRoot();
                convertView.setTag(itemViewBinding);
            } else {
                itemViewBinding = (ListViewTodayFollowItemFragmentBinding) convertView.getTag();
            }
            Map<String, Object> map;
            // Subtracting one skips the first header and two skips both; e.g. with 3 waiting,
            // position 2 reads data[1] and position 5 reads data[3].
            if (waitFollowList != null && waitFollowList.size() != 0) {
                if (position < waitFollowList.size() + 1) {
                    map = data.get(position - 1);
                } else {
                    map = data.get(position - 2);
                }
            } else {
                map = data.get(position - 1);
            }
            String customName = (String) map.get("name");
            String followupstatus = (String) map.get("followupstatus");
            if (!StringUtil.isBlank(customName)) {
                if (!StringUtil.isBlank(searchText)) {
                    // Every occurrence of the search text is wrapped, and Html.fromHtml below
                    // renders the tag as colored text; a null name shows as empty.
                    customName = customName.replace(searchText, "<font color=#70bf41>" + searchText + "</font>");
                }
            }
            itemViewBinding.idFollowCustNameTextview.setText(Html.fromHtml(customName == null ? "" : customName));
            // 展示高亮数字的手机号码
            ICustomMsg.setHighlightedPhone(itemViewBinding.idFollowCustMobileTextview, (String) map.get("mobileno"), searchText);
            String contractstatus = (String) map.get("contractstatus");
            String setsalestime = (String) map.get("setsalestime");    //分配销售的时间
            // "tobefollowup" is unboxed and "contractstatus" is switched on, so each customer map
            // must carry both as non-null values.
            int tobefollowup = (Integer) map.get("tobefollowup");
            itemViewBinding.idFollowCustStateTextview.setTextColor(context.getResources().getColor(R.color.color_f39019));
            itemViewBinding.idFollowCustStateTextview.setText(followupstatus);
            // The two listed statuses get their own avatar backgrounds; every other value gets the
            // normal circle.
            switch (contractstatus) {
                case "已签约":
                    itemViewBinding.idFirstNameLayout.setBackgroundResource(R.mipmap.ic_circle_vip); //已签约用户
                    break;
                case "已过期":
                    itemViewBinding.idFirstNameLayout.setBackgroundResource(R.mipmap.ic_circle_vip_pass); //已过期用户
                    break;
                default:
                    itemViewBinding.idFirstNameLayout.setBackgroundResource(R.mipmap.ic_circle_normal); //默认
                    break;
            }

            List<Map<String, Object>> followupinfoList = (List<Map<String, Object>>) map.get("followupinfo"); //跟进记录集合
            // 显示第一条跟进记录的内容
            if (followupinfoList != null && followupinfoList.size() > 0) {
                String content = (String) followupinfoList.get(0).get("content");
                // A blank content hides the area rather than showing an empty line.
                if (StringUtil.isBlank(content)) {
                    itemViewBinding.idContenLayout.setVisibility(View.GONE);
                } else {
                    itemViewBinding.idContenLayout.setVisibility(View.VISIBLE);
                    itemViewBinding.idContent.setText(content);
                }
            } else {
                itemViewBinding.idContenLayout.setVisibility(View.GONE);
            }

            List<Map<String, Object>> studentList = (List<Map<String, Object>>) map.get("studentlist");
            StringUtil.setStudentNamesText(studentList, "student_name", "student_nickname", searchText, itemViewBinding.idFollowCustStudentTextview, context);

            // The avatar letter is the first character of the joined student names; "无" is shown
            // when there are none.
            String childName = StringUtil.joinByKey(studentList, "student_name", "/");
            if (!StringUtil.isBlank(childName)) {
                itemViewBinding.idFirstNameText.setText(childName.substring(0, 1));
            } else {
                itemViewBinding.idFirstNameText.setText("无");
            }

            //followuppriority 0 非重点跟进  1 重点跟进
            if (((Integer) map.get("followuppriority")) == 1) {
                itemViewBinding.idPriorityTv.setVisibility(View.VISIBLE);
            } else {
                itemViewBinding.idPriorityTv.setVisibility(View.GONE);
            }
            // Zero selects the next-follow view: the bottom row appears only with a next follow
            // time and a status other than the stop-follow text, formatted from yyyyMMddHHmmss to
            // yyyy-MM-dd HH:mm.
            if (tobefollowup == 0) {
                itemViewBinding.idNotFollowDays.setVisibility(View.GONE);
                String comnextfollowtime = (String) map.get("comnextfollowtime");    //下次跟进的时间
                if (!StringUtil.isBlank(comnextfollowtime) && !"停止跟进".equals(followupstatus)) {
                    itemViewBinding.idDivider.setVisibility(View.VISIBLE);
                    itemViewBinding.idBottomLayout.setVisibility(View.VISIBLE);
                    itemViewBinding.idFollowCustLasttimeTextview.setText(DateFormatUtil.convertDateFormat(comnextfollowtime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
                    itemViewBinding.idFollowCustLasttimedescTextview.setText("下次跟进: ");
                } else {
                    // Without a next time the divider still shows if there is a follow record
                    // above it to separate.
                    itemViewBinding.idBottomLayout.setVisibility(View.GONE);
                    if (followupinfoList != null && followupinfoList.size() > 0) {
                        itemViewBinding.idDivider.setVisibility(View.VISIBLE);
                    } else {
                        itemViewBinding.idDivider.setVisibility(View.GONE);
                    }
                }
            } else {
                // Nonzero shows days since the last follow and, beside it, either the last follow
                // date or, if there was none, the assignment date.
                itemViewBinding.idBottomLayout.setVisibility(View.VISIBLE);
                itemViewBinding.idDivider.setVisibility(View.VISIBLE);
                String comlastfollowtime = (String) map.get("comlastfollowtime");
                String daysStr = daysSinceFollow(comlastfollowtime);
                // substring(1) drops the first character of the result; the "-0" fallback for a
                // blank time becomes "0天".
                itemViewBinding.idFollowCustDayTextview.setText(daysStr.substring(1) + "天");
                String lastfollowtime = (String) map.get("comlastfollowtime");
                if (StringUtil.isBlank(lastfollowtime)) {
                    itemViewBinding.idNotFollowDays.setVisibility(View.GONE);
                    itemViewBinding.idFollowCustLasttimedescTextview.setText("分配时间: ");
                    itemViewBinding.idFollowCustLasttimeTextview.setText(StringUtil.isBlank(setsalestime) ? "--" : formatFollowTime(setsalestime));
                } else {
                    itemViewBinding.idNotFollowDays.setVisibility(View.VISIBLE);
                    itemViewBinding.idFollowCustLasttimedescTextview.setText("上次跟进: ");
                    itemViewBinding.idFollowCustLasttimeTextview.setText(formatFollowTime(lastfollowtime));
                }
            }
        }
        return convertView;
    }

    /**
     * Null or empty gives "--"; otherwise a yyyyMMddHHmmss string is reduced to its yyyy-MM-dd
     * date part.
     */
    private String formatFollowTime(String dateTime) {
        if (dateTime == null) {
            return "--";
        } else {
            if (TextUtils.isEmpty(dateTime)) {
                return "--";
            }
            return DateFormatUtil.convertDateFormat(dateTime, "yyyyMMddHHmmss", "yyyy-MM-dd");
        }

    }

    /**
     * 计算距上次跟进的天数，时间为空或天数为0时返回 "-0"
     *
     * @param time 上次跟进时间 yyyyMMddHHmmss
     * @return 天数字符串
     */
    private String daysSinceFollow(String time) {
        if (time == null || TextUtils.isEmpty(time)) {
            return "-0";
        }
        Date openingDate = DateFormatUtil.parseDate(time, "yyyyMMddHHmmss");
        int days = DateFormatUtil.daysFromToday(openingDate);
        // A zero count also becomes "-0", matching the blank-time result.
        if (days == 0) {
            return "-" + days;
        } else {
            return days + "";
        }
    }

}
