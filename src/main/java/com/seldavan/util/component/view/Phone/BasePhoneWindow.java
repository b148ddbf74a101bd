/*
 * Shared base of the floating phone windows. createView loads two rights into rights, inflates the
 * subclass layout, and wires the collapse toggle and the drag start. It then calls the subclass's
 * initViews followed by bindContent, so subclass views are found before data is bound. expand
 * later swaps in a bottom bar with leave, follow and more buttons; each opens an activity and then
 * removes the anchor view from the WindowManager. Helpers such as bindLabels and bindFollowRecord
 * read fixed keys from the data map.
 */
package com.seldavan.util.component.view.Phone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.daily.leave.StudentLeaveActivity;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.analyize.FollowListActivity;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UIUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.view.PhoneInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

abstract class BasePhoneWindow implements IPhoneWindow {
    private final View anchorView;
    private final WindowManager windowManager;
    /**
     * initRights fills this with a true or false entry for the parent-follow and arrange-class
     * codes, so get on those two keys never returns null; other codes are absent.
     */
    final Map<String, Boolean> rights = new ArrayMap<>();
    private View rootView;
    /**
     * followLayout and leaveLayout are set only inside expand when the data container exists;
     * subclasses hide one of them after calling super.expand.
     */
    View followLayout;
    View leaveLayout;
    protected View topLayout;
    protected View hideLayout;
    private ImageView closeIcon;
    private TextView clientNameView;//客户名称,顶部
    private TextView studentNameView;//学员名称
    private TextView studentAgeView;//学员年龄
    private TextView titleView;//顶部面板
    private ViewGroup dataContainer;//下部功能区面板
    /**
     * The map passed to createView; keys such as customname, customid, students, labels,
     * saleschannel and followmsg are read from it throughout.
     */
    protected Map<String, Object> data;
    abstract protected void initViews();

    abstract protected int getLayoutId();


    /**
     * 创建跟进界面的基类
     *
     * @param anchorView    要吸附的控件
     * @param windowManager 窗口管理器
     */


    BasePhoneWindow(View anchorView, WindowManager windowManager) {
        super();
        this.anchorView = anchorView;
        this.windowManager = windowManager;
    }

    /**
     * 创建对应界面
     *
     * @param inflater LayoutInflater
     * @param data     用于填充界面的数据 Map<String,Object>
     * @return 默认界面
     */
    @Override
    public View createView(LayoutInflater inflater, Object data) {
        // Rights are reloaded on each createView, before any binding reads them.
        initRights();
        this.data = (Map<String, Object>) data;
        //初始化跟踪进展View的父view
        rootView = inflater.inflate(getLayoutId(), null, false);
        //默认隐藏部分可以折叠和打开的区域
        hideLayout = rootView.findViewById(R.id.id_hide_layout);

        //获取所有的必须属性,顶部,按钮区域,
        titleView = (TextView) rootView.findViewById(R.id.id_phone_view_retract_tv);
        clientNameView = (TextView) rootView.findViewById(R.id.id_phone_view_client_name);
        studentNameView = (TextView) rootView.findViewById(R.id.id_phone_view_client_student_name);
        studentAgeView = (TextView) rootView.findViewById(R.id.id_phone_view_client_student_age);
        topLayout = rootView.findViewById(R.id.id_top_layout);
        // findView reads rootView, so it works only after the inflate above.
        dataContainer = (ViewGroup) findView(R.id.id_phone_view_datas);
        closeIcon = (ImageView) findView(R.id.id_phone_view_cloes);
        studentNameView.setSingleLine(true);

        // Touching the title bar flags the anchor as dragging, and the anchor must be a
        // PhoneInfoView. Returning false leaves the event to other handlers, and PhoneInfoView
        // then intercepts the moves that follow.
        topLayout.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                ((PhoneInfoView) anchorView).dragging = true;
            }
            return false;
        });

        //初始化控件
        //点击折叠/展开
        closeIcon.setImageResource(R.mipmap.ic_open_phone_window);
        hideLayout.setVisibility(View.GONE);
        titleView.setText("示例书院 - " + this.data.get("customname"));

        // The tag tracks the icon state. A null tag or "默认" means closed, so a click rotates the
        // icon, sets the tag to "收回" and shows the minimize hint; any other tag rotates it back
        // and restores the customer title. Panel visibility flips on its own current state.
        closeIcon.setOnClickListener(v -> {
            String flag = (String) closeIcon.getTag();
            if (hideLayout.getVisibility() == View.VISIBLE)
                hideLayout.setVisibility(View.GONE);
            else hideLayout.setVisibility(View.VISIBLE);
            if (flag == null || "默认".equals(flag)) {
                UIUtils.animateRotation(closeIcon, true);
                closeIcon.setTag("收回");
                titleView.setText("示例书院 - 点击此处最小化");
            } else {
                UIUtils.animateRotation(closeIcon, false);
                closeIcon.setTag("默认");
                titleView.setText("示例书院 - " + this.data.get("customname"));
            }
        });


        // initViews must run before bindContent because subclass bind code writes into the views
        // that initViews looks up.
        initViews();
        bindContent();
        return rootView;
    }

    /**
     * Each of the two codes gets an explicit true or false entry from UserRightUtil.
     */
    private void initRights() {
        rights.clear();
        FunctionCodeUtil right = FunctionCodeUtil.right_parent_follow;
        if (UserRightUtil.hasRight(right.getCode())) {
            rights.put(right.getCode(), true);
        } else {
            rights.put(right.getCode(), false);
        }
        FunctionCodeUtil right_arrange_class = FunctionCodeUtil.right_arrange_class;
        if (UserRightUtil.hasRight(right_arrange_class.getCode())) {
            rights.put(right_arrange_class.getCode(), true);
        } else {
            rights.put(right_arrange_class.getCode(), false);
        }
    }

    /**
     * 具体的绑定界面填充数据, 根据界面扩展
     */
    protected void bindContent() {
        //绑定,客户名称,顶部

        bindName();
        //绑定,学员信息
        bindStudent();
    }

    /**
     * 展开详情
     */
    @Override
    public void expand(String data) {
        //底部跟踪记录部分显示和隐藏
        hideLayout.setVisibility(View.VISIBLE);
        // After expand the icon no longer toggles the panel; its listener is replaced so that a
        // click removes the whole window.
        closeIcon.setImageResource(R.mipmap.ic_close_phone_window);
        closeIcon.setOnClickListener(this::onCollapseClick);
        titleView.setText("示例书院 - 点击此处关闭");
        //修改底部面板的内容
        if (dataContainer != null) {
            // Old content is cleared so repeated expands don't stack bottom bars.
            dataContainer.removeAllViews();
            View layout = LayoutInflater.from(dataContainer.getContext()).inflate(R.layout.phone_window_bottom, null, false);
            //当前用户的权限控制

            ImageView id_phone_view_leave_iv = (ImageView) layout.findViewById(R.id.id_phone_view_leave_iv);
            ImageView id_phone_view_follow_iv = (ImageView) layout.findViewById(R.id.id_phone_view_follow_iv);

            //控制请假权限
            if (UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_leave.getCode())) {
                id_phone_view_leave_iv.setImageResource(R.mipmap.ic_phone_leave);
                layout.findViewById(R.id.id_phone_view_leave_layout).setEnabled(true);
            } else {
                id_phone_view_leave_iv.setImageResource(R.mipmap.ic_house_leave_no_phone);
                layout.findViewById(R.id.id_phone_view_leave_layout).setEnabled(false);
            }
            //控制跟进权限
            if (UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow.getCode())) {
                id_phone_view_follow_iv.setImageResource(R.mipmap.ic_phone_genjin);
                layout.findViewById(R.id.id_phone_view_fllow_layout).setEnabled(true);
            } else {
                id_phone_view_follow_iv.setImageResource(R.mipmap.ic_house_follow_no_phone);
                layout.findViewById(R.id.id_phone_view_fllow_layout).setEnabled(false);
            }
            //三个功能按钮控制点击
            leaveLayout = layout.findViewById(R.id.id_phone_view_leave_layout);
            leaveLayout.setOnClickListener(this::onLeaveClick);

            followLayout = layout.findViewById(R.id.id_phone_view_fllow_layout);
            followLayout.setOnClickListener(this::onFollowClick);

            layout.findViewById(R.id.id_phone_view_more_layout).setOnClickListener(this::onMoreClick);
            dataContainer.addView(layout);
        }
    }

    private void onCollapseClick(View v) {
        removeWindow();
    }

    private void onLeaveClick(View v) {
        Intent intent = new Intent(v.getContext(), StudentLeaveActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed from a context that is not an Activity;
        // the window is removed right after launching.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Expects a students map holding studentid and studentname; a null map fails here.
        String studentid = ((String) ((Map<String, Object>) data.get("students")).get("studentid"));
        String studentname = ((String) ((Map<String, Object>) data.get("students")).get("studentname"));

        intent.putExtra("studentid", studentid);
        intent.putExtra("studentname", studentname);
        v.getContext().startActivity(intent);
        removeWindow();
    }

    private void onFollowClick(View v) {
        Intent intent = new Intent(v.getContext(), FollowListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The customer id goes under the extra key "id" here but under "customid" in onMoreClick.
        intent.putExtra("id", (String) data.get("customid"));
        v.getContext().startActivity(intent);
        removeWindow();
    }

    private void onMoreClick(View v) {
        Context context = v.getContext();
        Intent intent = new Intent(context, CustomRecordDetailActivity.class);
        intent.putExtra("customid", (String) data.get("customid"));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        removeWindow();
    }

    /**
     * Valid only after createView has inflated rootView; returns null when the id isn't in the
     * layout.
     */
    View findView(int id) {
        return rootView.findViewById(id);
    }

    private void bindName() {
        clientNameView.setText((String) data.get("customname"));
    }

    //绑定学员姓名
    void bindStudent() {
        // With no students map, the name shows "未添加" in orange and the age is hidden. The age is
        // filled only for window types other than the two course windows, and it is hidden when
        // blank.
        Map<String, Object> students = (Map<String, Object>) data.get("students");
        if (students == null) {
            studentNameView.setText("未添加");
            studentNameView.setTextColor(Color.parseColor("#f09125"));
            studentAgeView.setVisibility(View.GONE);
        } else {
            studentNameView.setText((String) students.get("studentname"));

            studentNameView.setTextColor(Color.parseColor("#666666"));
            if (!(this instanceof ArrangeCourseWindow) && !(this instanceof NonArrangeCourseWindow)) {
                String studentage = (String) ((Map) students).get("studentage");
                if (!StringUtil.isBlank(studentage)) {
                    studentAgeView.setTextColor(Color.parseColor("#666666"));
                    studentAgeView.setText(DateFormatUtil.getAgeText(studentage));
                } else {
                    studentAgeView.setVisibility(View.GONE);
                }
            }
        }
    }


    //绑定标签tv
    void bindLabels(TextView labelsTextView) {
        labelsTextView.setSingleLine(true);
        List<Map<String, Object>> labels = (List<Map<String, Object>>) data.get("labels");

        // Null or empty shows "--". One to three labels are joined with two spaces; four or more
        // show the first three plus "...", so five labels give three names and an ellipsis.
        if (labels == null || labels.size() < 1) {
            labelsTextView.setText("--");
        } else {
            if (labels.size() < 4) {
                labelsTextView.setText(StringUtil.joinByKey(labels, "label", "  "));
            } else {
                List<Map<String, Object>> subList = new ArrayList<>();
                subList.add(labels.get(0));
                subList.add(labels.get(1));
                subList.add(labels.get(2));
                labelsTextView.setText(StringUtil.joinByKey(subList, "label", "  ") + "...");
            }
        }
    }

    //绑定招生渠道
    void bindSalesChannel(TextView salesChannel) {
        String saleschannel = (String) data.get("saleschannel");
        if (StringUtil.isBlank(saleschannel)) {
            salesChannel.setText("--");
        } else {
            salesChannel.setText(saleschannel);
        }
    }

    //绑定最新跟进, type 19: 跟进次数, 17: 课程反馈
    boolean bindFollowRecord(TextView textView, TextView timeTextView, TextView tv_number, TextView tv_followPeople, int type) {
        // Shows a placeholder and returns false when followmsg is missing or the parent-follow
        // right is false, making the other three views INVISIBLE so the row keeps its height.
        // Otherwise it fills the content, the dashed date and the operator, and returns true.
        Map<String, Object> followmsg = (Map<String, Object>) data.get("followmsg");
        if (followmsg == null || !rights.get(FunctionCodeUtil.right_parent_follow.getCode()).booleanValue()) {
            textView.setText("无跟进记录");
            timeTextView.setVisibility(View.INVISIBLE);
            tv_number.setVisibility(View.INVISIBLE);
            tv_followPeople.setVisibility(View.INVISIBLE);
            return false;
        } else {
            // Type 19 writes the follow count, so "3" gives "第3次跟进"; type 17 writes "课程反馈"; any
            // other type leaves the number view unchanged.
            switch (type) {
                case 19:
                    String followcount = (String) followmsg.get("followcount");
                    tv_number.setText("第" + followcount + "次跟进");
                    break;
                case 17:
                    tv_number.setText("课程反馈");
                    break;
            }

            String lastfollowcontent = (String) followmsg.get("lastfollowcontent");
            String lastfollowtime = (String) followmsg.get("lastfollowtime");
            String lastfollowopertor = (String) followmsg.get("lastfollowopertor");
            textView.setText(lastfollowcontent);

            timeTextView.setText(DateFormatUtil.formatDate(DateFormatUtil.parseDate(lastfollowtime, "yyyyMMdd"), "yyyy-MM-dd"));
            tv_followPeople.setText(lastfollowopertor);
            tv_followPeople.setSingleLine(true);
            // The operator name is kept to one line and at most 8 ems wide.
            tv_followPeople.setMaxEms(8);
            return true;
        }
    }

    /**
     * Removes the anchor view, which hosts this window's content, and clears its showing flag.
     */
    private void removeWindow() {
        windowManager.removeView(anchorView);
        ((PhoneInfoView) anchorView).showing = false;
    }


}
