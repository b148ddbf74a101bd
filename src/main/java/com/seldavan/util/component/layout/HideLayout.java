/*
 * Bottom action bar for one record. bindData stores a record map and a flag, and refreshLayout
 * resets ten prebuilt slots, rebuilds the keyed BottomMenuHolder catalogue, picks a
 * status-dependent ordered list of actions and hands it to layoutMenuItems for binding. With more
 * than five actions, slot 4 becomes a toggle that shows a separate overflow panel (given through
 * setId_hide_layout) and can animate a child's height in 8-pixel steps posted every 5 ms. Click
 * listeners read the shared data map at click time and start activities, either for one student
 * directly or through a student list.
 */
package com.seldavan.util.component.layout;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.activity.daily.contract.ContractNewActivity;
import com.seldavan.activity.daily.leave.StudentLeaveActivity;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.activity.daily.signature.StudentSingatureListActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.house.RowOfStudentActivity;
import com.seldavan.activity.house.analyize.FollowListActivity;
import com.seldavan.activity.house.invite.SendInvitingActivity;
import com.seldavan.activity.house.student.CustomStudentAddActivity;
import com.seldavan.activity.house.student.StudentListActivity;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.dailog.AlterDailog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HideLayout extends LinearLayout {

    /**
     * Permission codes are read once per instance; each populate method passes them to
     * UserRightUtil.hasRight when setting a holder's enabled flag.
     */
    private final String followPermission = FunctionCodeUtil.right_parent_follow.getCode();
    private final String leavePermission = FunctionCodeUtil.right_calendarclass_leave.getCode();
    private final String signPermission = FunctionCodeUtil.right_calendarclass_sign_student.getCode();
    private final String arrangeClassPermission = FunctionCodeUtil.right_arrange_class.getCode();
    private final String contractPermission = FunctionCodeUtil.right_contract_add.getCode();
    private final String demoArrangePermission = FunctionCodeUtil.right_arrange_class_demo.getCode();

    private final String modifyParentPermission = FunctionCodeUtil.right_parent_modify.getCode();

    /**
     * Overflow panel set by setId_hide_layout; toggleMore changes its visibility, so it must be
     * set before the toggle slot is tapped.
     */
    LinearLayout hideLayout;

    /**
     * Action catalogue keyed by name ("signs", "call_phone", "fllow", "oder_test", ...), replaced
     * with fresh holders on every refresh; the populate methods fetch holders here and set their
     * enabled flags.
     */
    public final Map<String,BottomMenuHolder> menuHolders = new HashMap<>();
    /**
     * Ordered actions for the current record: entry i is shown in slot i, and layoutMenuItems
     * inserts the "more" holder at index 4 when there are more than five.
     */
    List<BottomMenuHolder> menuItems = new ArrayList<>();

    /**
     * The three id arrays are parallel: index i of each names the container, icon and label of
     * slot i, and refreshLayout resolves them into the view arrays at the same index.
     */
    private final int[] iconViewIds = {
            R.id.id_house_bottom1_iv,R.id.id_house_bottom2_iv,
            R.id.id_house_bottom3_iv,R.id.id_house_bottom4_iv,
            R.id.id_house_bottom5_iv,R.id.id_house_bottom6_iv,
            R.id.id_house_bottom7_iv,R.id.id_house_bottom8_iv,
            R.id.id_house_bottom9_iv,R.id.id_house_bottom10_iv,
    };
    /**
     * Holds null until the first non-null bind resolves the slot views.
     */
    private final ImageView[] iconViews = new ImageView[10];

    private final int[] itemViewIds = {
            R.id.id_house_bottom1,R.id.id_house_bottom2,
            R.id.id_house_bottom3,R.id.id_house_bottom4,
            R.id.id_house_bottom5,R.id.id_house_bottom6,
            R.id.id_house_bottom7,R.id.id_house_bottom8,
            R.id.id_house_bottom9,R.id.id_house_bottom10
    };
    private final LinearLayout[] itemViews = new LinearLayout[10];

    private final int[] textViewIds = {
            R.id.id_house_bottom1_tv,R.id.id_house_bottom2_tv,
            R.id.id_house_bottom3_tv,R.id.id_house_bottom4_tv,
            R.id.id_house_bottom5_tv,R.id.id_house_bottom6_tv,
            R.id.id_house_bottom7_tv,R.id.id_house_bottom8_tv,
            R.id.id_house_bottom9_tv,R.id.id_house_bottom10_tv
    };
    private final TextView[] textViews = new TextView[10];

    /**
     * A blank or missing "mobileno" makes the tap do nothing; otherwise the number goes to the
     * call dialog.
     */
    final View.OnClickListener callPhoneListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            String mobileNo= (String) data.get("mobileno");
            if(StringUtil.isBlank(mobileNo)) return;

            AlterDailog.showCallDialog(getContext(), (String) data.get("mobileno"));
        }
    };
    /**
     * Sends the record's customid and name with a fixed page source; pageSource is a field also
     * written by the other listeners.
     */
    final View.OnClickListener addStudentListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent=new Intent(getContext(),CustomStudentAddActivity.class);
            pageSource = "bottom_add_student";
            intent.putExtra("customid",(String) data.get("customid"));
            intent.putExtra("name",(String) data.get("name"));
            intent.putExtra("pagesource",pageSource);
            getContext().startActivity(intent);
        }
    };
    /**
     * Size of the "students" list, set only when the flag is true; a count of exactly 1 makes the
     * listeners open that student through openStudentAction instead of the student list.
     */
    private int studentCount;
    /**
     * Created on the thread that builds the view; both height animations repost their steps
     * through it.
     */
    private final Handler handler = new Handler();
    /**
     * Target height of the expand animation, re-read from the first child's measured height on
     * each step.
     */
    private int maxHeight;
    /**
     * Gates both animation steps; set by the populate methods through setAnim, and when false
     * toggleMore only flips visibility, label and icon rotation.
     */
    private boolean animEnabled = false;
    /**
     * True until the first non-null bind has looked up the slot views.
     */
    private boolean firstLoad = true;
    /**
     * Record read by every listener at click time, so a later bindData changes what
     * already-attached listeners send.
     */
    private Map<String,Object> data ;
    /**
     * True routes refreshLayout to populateStudentMenu and makes the action listeners work from
     * the "students" list; false uses the studentid stored in the record itself.
     */
    private boolean identity;
    private String pageSource;
    /**
     * Whether the overflow is open; changed only by startExpand and startCollapse.
     */
    private Boolean exposed=false;
    /**
     * The "permission" extra is true only when followpermissions equals 1, so the record must
     * carry that key for the unboxing to succeed.
     */
    final View.OnClickListener followListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent =new Intent(getContext(), FollowListActivity.class);
            intent.putExtra("id",(String) (data.get("customid")));
            intent.putExtra("permission",(Integer) data.get("followpermissions") ==1);
            getContext().startActivity(intent);
            closeMenuIfOpen();
        }
    };
    /**
     * Attached to slot 4 by layoutMenuItems; its only effect is toggling the overflow.
     */
    final OnClickListener moreListener=(v)-> onMoreClicked(v);

    private void onMoreClicked(View v) {
        toggleMore();
    }

    /**
     * With a studentid in the record, opens the signature list for it. Without one, a single
     * student is opened through openStudentAction, which closes the overflow itself before
     * returning here; any other count opens the student list with page source bottom_signatrue.
     */
    final OnClickListener signListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(getContext(), StudentSingatureListActivity.class);
            String studentid = (String) data.get("studentid");
            String studetnname = (String) data.get("name");
            intent.putExtra("studentid", studentid);
            intent.putExtra("studentname", studetnname);
            intent.putExtra("comefrom", "comefromstudent");
            if (StringUtil.isBlank(studentid)) {
                if (studentCount == 1) {
                    openStudentAction("bottom_signatrue", 0);
                    return;
                } else {
                    String customid = (String) data.get("customid");
                    intent = new Intent(getContext(), StudentListActivity.class);
                    intent.putExtra("customid", customid);
                    intent.putExtra("pagesource", "bottom_signatrue");
                }
            }
            getContext().startActivity(intent);
            closeMenuIfOpen();
        }
    };


    /**
     * Adds nothing to the superclass drawing.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    /**
     * Status blocks test signstatus with demostatus or arrangestatus; for values 0 and 1 the
     * combinations are disjoint, so at most one block adds actions, in the order they appear on
     * screen. Example: signstatus 1, arrangestatus 1 and two students give inviting, signs,
     * call_phone, leave, fllow, oder_test, signclass, allocation_class, eight entries that
     * layoutMenuItems grows to nine. signstatus and demostatus must be present for the unboxing
     * comparisons.
     */
    private void populateStudentMenu(){
        // Inviting is offered only when the students list is non-empty; a missing list counts as
        // empty.
        if(studentCount > 0){
            menuItems.add(menuHolders.get("inviting"));
        }
        // Here a record with no students gets add_student in place of oder_test and signclass.
        if((Integer)data.get("signstatus") ==0 && (Integer)data.get("demostatus") == 0 ){
            if(studentCount<=0){
                menuItems.add(menuHolders.get("fllow"));
                // A holder is enabled only when the user holds the right and the record's matching
                // flag equals 1; the same pattern repeats below for each gated action.
                menuHolders.get("fllow").enabled      = UserRightUtil.hasRight(followPermission) && ((Integer)data.get("followpermissions") ==1);
                menuItems.add(menuHolders.get("call_phone"));
                menuItems.add(menuHolders.get("add_student"));
                menuHolders.get("add_student").enabled = UserRightUtil.hasRight(modifyParentPermission);
                setAnim(false);
            }else{
                menuItems.add(menuHolders.get("fllow"));
                menuHolders.get("fllow").enabled      = UserRightUtil.hasRight(followPermission) && ((Integer)data.get("followpermissions") ==1);
                menuItems.add(menuHolders.get("call_phone"));

                menuItems.add(menuHolders.get("oder_test"));
                menuHolders.get("oder_test").enabled   = UserRightUtil.hasRight(demoArrangePermission) && ((Integer)data.get("demoarrangpermissions") ==1);
                menuItems.add(menuHolders.get("signclass"));
                menuHolders.get("signclass").enabled   = UserRightUtil.hasRight(contractPermission) && ((Integer)data.get("contractpermissions") ==1);
                setAnim(false);
            }
        }
        if((Integer)data.get("signstatus") ==0 && (Integer)data.get("demostatus") ==1){
            menuItems.add(menuHolders.get("fllow"));
            menuHolders.get("fllow").enabled      = UserRightUtil.hasRight(followPermission) && ((Integer)data.get("followpermissions") ==1);
            menuItems.add(menuHolders.get("call_phone"));
            menuItems.add(menuHolders.get("signclass"));
            menuHolders.get("signclass").enabled   = UserRightUtil.hasRight(contractPermission) && ((Integer)data.get("contractpermissions") ==1);
            menuItems.add(menuHolders.get("oder_test"));
            menuHolders.get("oder_test").enabled   = UserRightUtil.hasRight(demoArrangePermission) && ((Integer)data.get("demoarrangpermissions") ==1);
            menuItems.add(menuHolders.get("signs"));
            menuHolders.get("signs").enabled       = UserRightUtil.hasRight(signPermission) && ((Integer)data.get("signpermissions") ==1);

            // The pair leaves animation switched on.
            setAnim(false);
            setAnim(true);

        }
        // demostatus 1 additionally puts signs at the front of this list.
        if((Integer)data.get("signstatus") ==1 && (Integer)data.get("arrangestatus") ==0){
            if((Integer)data.get("demostatus")==1){
                menuItems.add(menuHolders.get("signs"));
                menuHolders.get("signs").enabled       = UserRightUtil.hasRight(signPermission) && ((Integer)data.get("signpermissions") ==1);
            }
            menuItems.add(menuHolders.get("allocation_class"));
            // allocation_class depends on the user right alone, with no per-record flag.
            menuHolders.get("allocation_class").enabled = UserRightUtil.hasRight(arrangeClassPermission);
            menuItems.add(menuHolders.get("call_phone"));
            menuItems.add(menuHolders.get("fllow"));
            menuHolders.get("fllow").enabled      = UserRightUtil.hasRight(followPermission) && ((Integer)data.get("followpermissions") ==1);
            menuItems.add(menuHolders.get("oder_test"));
            menuHolders.get("oder_test").enabled   = UserRightUtil.hasRight(demoArrangePermission) && ((Integer)data.get("demoarrangpermissions") ==1);

            menuItems.add(menuHolders.get("signclass"));
            menuHolders.get("signclass").enabled   = UserRightUtil.hasRight(contractPermission) && ((Integer)data.get("contractpermissions") ==1);
            setAnim(true);
        }
        if((Integer)data.get("signstatus") ==1 && (Integer)data.get("arrangestatus") ==1){
            menuItems.add(menuHolders.get("signs"));
            menuHolders.get("signs").enabled       = UserRightUtil.hasRight(signPermission) && ((Integer)data.get("signpermissions") ==1);
            menuItems.add(menuHolders.get("call_phone"));
            menuItems.add(menuHolders.get("leave"));
            menuHolders.get("leave").enabled      = UserRightUtil.hasRight(leavePermission) && ((Integer)data.get("leavepermissions") ==1);
            menuItems.add(menuHolders.get("fllow"));
            menuHolders.get("fllow").enabled      = UserRightUtil.hasRight(followPermission) && ((Integer)data.get("followpermissions") ==1);
            menuItems.add(menuHolders.get("oder_test"));
            menuHolders.get("oder_test").enabled   = UserRightUtil.hasRight(demoArrangePermission) && ((Integer)data.get("demoarrangpermissions") ==1);
            menuItems.add(menuHolders.get("signclass"));
            menuHolders.get("signclass").enabled   = UserRightUtil.hasRight(contractPermission) && ((Integer)data.get("contractpermissions") ==1);
            menuItems.add(menuHolders.get("allocation_class"));
            menuHolders.get("allocation_class").enabled = UserRightUtil.hasRight(arrangeClassPermission);
            setAnim(true);
        }

        // Binding and showing happen here whatever was added, including the case where no block
        // matched.
        layoutMenuItems();
        setVisibility(VISIBLE);
    }
    /**
     * The overflow is closed before launching here, unlike the leave, trial and allocation
     * listeners, which close it afterwards. With the flag set, one student goes through
     * openStudentAction and any other count goes to the student list with page source
     * bottom_buy_class. Otherwise the record's own studentid, name, sex and birthday go to the
     * contract page with from set to custom.
     */
    final OnClickListener signClassListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            closeMenuIfOpen();
            if (identity) {
                if (studentCount == 1) {
                    openStudentAction("bottom_buy_class", 0);
                    return;
                } else {
                    Intent intent = new Intent(getContext(), StudentListActivity.class);
                    pageSource = "bottom_buy_class";
                    intent.putExtra("customid", (String) data.get("customid"));
                    intent.putExtra("name", (String) data.get("name"));
                    intent.putExtra("pagesource", pageSource);
                    getContext().startActivity(intent);
                }
            } else {
                String studentid = (String) data.get("studentid");
                String studentname = (String) data.get("name");
                String customid = (String)   data.get("customid");
                String sex = (String) data.get("sex");
                String birthday = (String) data.get("birthday");
                Intent intent = new Intent();
                intent.putExtra("customid", customid);
                intent.putExtra("studentid", studentid);
                intent.putExtra("studentname", studentname);
                intent.putExtra("sex", sex);
                intent.putExtra("birthday", birthday);
                intent.putExtra("from", "custom");
                intent.setClass(getContext(), ContractNewActivity.class);
                getContext().startActivity(intent);
            }
        }
    };
    /**
     * Same branching as signClassListener, ending at StudentLeaveActivity; on the single-student
     * path the early return skips the closing call, which openStudentAction has already made.
     */
    final OnClickListener leaveListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (identity) {
                if(studentCount == 1){
                    openStudentAction("bottom_leave",0);
                    return;
                }else {
                    Intent intent = new Intent(getContext(), StudentListActivity.class);
                    pageSource = "bottom_leave";
                    intent.putExtra("customid", (String) data.get("customid"));
                    intent.putExtra("name", (String) data.get("name"));
                    intent.putExtra("pagesource", pageSource);
                    getContext().startActivity(intent);
                }
            } else {
                String studentid = (String) data.get("studentid");
                String studentname = (String) data.get("name");
                String customid = (String) data.get("customid");
                Intent intent = new Intent();
                intent.putExtra("customid", customid);
                intent.putExtra("studentid", studentid);
                intent.putExtra("studentname", studentname);
                intent.setClass(getContext(), StudentLeaveActivity.class);
                getContext().startActivity(intent);
            }
            closeMenuIfOpen();
        }
    };

    /**
     * Same branching again, ending at TryRowClassActivity with page source bottom_try_class for
     * the list case.
     */
    final OnClickListener tryClassListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (identity) {
                if (studentCount == 1) {
                    openStudentAction("bottom_try_class", 0);
                    return;
                } else {
                    Intent intent = new Intent(getContext(), StudentListActivity.class);
                    pageSource = "bottom_try_class";
                    intent.putExtra("customid", (String) data.get("customid"));
                    intent.putExtra("name", (String) data.get("name"));
                    intent.putExtra("pagesource", pageSource);
                    getContext().startActivity(intent);
                }
            } else {
                String studentid = (String) data.get("studentid");
                String studentname = (String) data.get("name");
                String customid = (String) data.get("customid");
                Intent intent = new Intent();
                intent.putExtra("customid", customid);
                intent.putExtra("studentid", studentid);
                intent.putExtra("studentname", studentname);
                intent.setClass(getContext(), TryRowClassActivity.class);
                getContext().startActivity(intent);
            }
            closeMenuIfOpen();
        }
    };
    /**
     * Same branching, ending at RowOfStudentActivity with page source bottom_assign_class for the
     * list case.
     */
    final OnClickListener allocationListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (identity) {
                if (studentCount == 1) {
                    openStudentAction("bottom_assign_class", 0);
                    return;
                } else {
                    Intent intent = new Intent();
                    intent.setClass(getContext(), StudentListActivity.class);
                    pageSource = "bottom_assign_class";
                    intent.putExtra("customid", (String) data.get("customid"));
                    intent.putExtra("name", (String) data.get("name"));
                    intent.putExtra("pagesource", pageSource);
                    getContext().startActivity(intent);
                }
            } else {
                String studentid = (String) data.get("studentid");
                String studentname = (String) data.get("name");
                String customid = (String) data.get("customid");
                Intent intent = new Intent();
                intent.putExtra("customid", customid);
                intent.putExtra("studentid", studentid);
                intent.putExtra("studentname", studentname);
                intent.setClass(getContext(), RowOfStudentActivity.class);
                getContext().startActivity(intent);
            }
            closeMenuIfOpen();
        }
    };
    /**
     * Adds studentid only when the flag is false; with the flag set the invitation carries
     * customid alone.
     */
    public final OnClickListener invitingListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            closeMenuIfOpen();
            String customid = (String) data.get("customid");
            Intent intent = new Intent(getContext(), SendInvitingActivity.class);
            intent.putExtra("customid", customid);
            if (!identity) {
                String studentid = (String) data.get("studentid");
                intent.putExtra("studentid", studentid);
            }
            getContext().startActivity(intent);
        }
    };
    /**
     * inviting is added first, then one else-if chain on issign, demostatus and arrangestatus adds
     * the rest. Example: issign 1 and arrangestatus 1 give inviting, leave, signs,
     * allocation_class, oder_test, signclass; layoutMenuItems then makes that inviting, leave,
     * signs, allocation_class, more, oder_test, signclass, with slot 4 as the toggle and the last
     * two in the overflow.
     */
    private void populateCustomerMenu() {
        menuItems.add(menuHolders.get("inviting"));
        if ((Integer) data.get("issign") == 0 && (Integer) data.get("demostatus") == 0) {
            menuItems.add(menuHolders.get("oder_test"));
            menuHolders.get("oder_test").enabled   = UserRightUtil.hasRight(demoArrangePermission) && ((Integer)data.get("demoarrangpermissions") ==1);
            menuItems.add(menuHolders.get("signclass"));
            menuHolders.get("signclass").enabled   = UserRightUtil.hasRight(contractPermission) && ((Integer)data.get("contractpermissions") ==1);
            setAnim(false);
        } else if ((Integer) data.get("issign") == 0 && (Integer) data.get("demostatus") == 1) {
            menuItems.add(menuHolders.get("signs"));
            menuHolders.get("signs").enabled       = UserRightUtil.hasRight(signPermission) && ((Integer)data.get("signpermissions") ==1);
            menuItems.add(menuHolders.get("oder_test"));
            menuHolders.get("oder_test").enabled   = UserRightUtil.hasRight(demoArrangePermission) && ((Integer)data.get("demoarrangpermissions") ==1);
            menuItems.add(menuHolders.get("signclass"));
            menuHolders.get("signclass").enabled   = UserRightUtil.hasRight(contractPermission) && ((Integer)data.get("contractpermissions") ==1);
            setAnim(false);

        } else if ((Integer) data.get("issign") == 1 && (Integer) data.get("arrangestatus") == 0) {
            // As in populateStudentMenu, demostatus 1 adds signs before the other actions of this
            // state.
            if((Integer)data.get("demostatus")==1){
                menuItems.add(menuHolders.get("signs"));
                menuHolders.get("signs").enabled       = UserRightUtil.hasRight(signPermission) && ((Integer)data.get("signpermissions") ==1);
            }
            menuItems.add(menuHolders.get("allocation_class"));
            menuHolders.get("allocation_class").enabled = UserRightUtil.hasRight(arrangeClassPermission);
            menuItems.add(menuHolders.get("signclass"));
            menuHolders.get("signclass").enabled   = UserRightUtil.hasRight(contractPermission) && ((Integer)data.get("contractpermissions") ==1);
            menuItems.add(menuHolders.get("oder_test"));
            menuHolders.get("oder_test").enabled   = UserRightUtil.hasRight(demoArrangePermission) && ((Integer)data.get("demoarrangpermissions") ==1);
            setAnim(false);
        } else if ((Integer) data.get("issign") == 1 && (Integer) data.get("arrangestatus") == 1) {
            menuItems.add(menuHolders.get("leave"));
            menuHolders.get("leave").enabled      = UserRightUtil.hasRight(leavePermission) && ((Integer)data.get("leavepermissions") ==1);
            menuItems.add(menuHolders.get("signs"));
            menuHolders.get("signs").enabled       = UserRightUtil.hasRight(signPermission) && ((Integer)data.get("signpermissions") ==1);
            menuItems.add(menuHolders.get("allocation_class"));
            menuHolders.get("allocation_class").enabled = UserRightUtil.hasRight(arrangeClassPermission);
            menuItems.add(menuHolders.get("oder_test"));
            menuHolders.get("oder_test").enabled   = UserRightUtil.hasRight(demoArrangePermission) && ((Integer)data.get("demoarrangpermissions") ==1);
            menuItems.add(menuHolders.get("signclass"));
            menuHolders.get("signclass").enabled   = UserRightUtil.hasRight(contractPermission) && ((Integer)data.get("contractpermissions") ==1);
            setAnim(true);
        }
        if (menuItems.size() < 1) return;
        // The bar is shown before its slots are bound.
        setVisibility(View.VISIBLE);
        layoutMenuItems();

    }
    /**
     * With fewer than five actions there is no toggle slot, so nothing is done; otherwise the
     * overflow is collapsed only when it is open, which makes repeated calls harmless.
     */
    public void closeMenuIfOpen() {
        if(menuItems != null && menuItems.size() < 5) return;
        if (!exposed) return;
        toggleMore();
    }
    /**
     * Opening rotates the slot-4 icon from 0 to 180 degrees and closing from 180 to 360 over 300
     * ms, so after a full cycle it sits in its starting orientation. The label switches between
     * "收起" and "更多", and the height animation started last is what flips exposed.
     */
    public void toggleMore(){
        if (!exposed){
            hideLayout.setVisibility(VISIBLE);
            textViews[4].setText("收起");
            ObjectAnimator.ofFloat(iconViews[4], "rotation", 0f, 180f).setDuration(300).start();
            startExpand();
        }else {
            hideLayout.setVisibility(GONE);
            textViews[4].setText("更多");
            ObjectAnimator.ofFloat(iconViews[4], "rotation", 180f, 360f).setDuration(300).start();
            startCollapse();
        }

    }
    /**
     * Builds new holders on each call, so every enabled flag starts true and only the populate
     * methods turn one off; data must already be set because the call holder reads "mobileno".
     */
    public void createMenuHolders(){
        BottomMenuHolder b = new BottomMenuHolder();
        b.iconRes = R.mipmap.ic_house_signs_new;
        b.disabledIconRes = R.mipmap.ic_house_signs_no_new;
        b.label = "签到";
        b.clickListener = signListener;
        menuHolders.put("signs",b);

        b = new BottomMenuHolder();
        // The call icon depends only on whether a number exists; this holder gets no disabled icon
        // and is never disabled by the populate methods.
        if(StringUtil.isBlank(((String) data.get("mobileno"))))
            b.iconRes = R.mipmap.ic_house_no_call_phone;
        else
            b.iconRes = R.mipmap.ic_house_call_phone_new;
        b.label = "通话";
        b.clickListener = callPhoneListener;
        menuHolders.put("call_phone",b);

        b = new BottomMenuHolder();
        b.iconRes = R.mipmap.ic_house_leave_new;
        b.disabledIconRes = R.mipmap.ic_house_leave_no_new;
        b.label = "请假";
        b.clickListener = leaveListener;
        menuHolders.put("leave",b);

        b = new BottomMenuHolder();
        // layoutMenuItems sets this icon directly instead of through bindMenuItem, so the holder
        // has no disabled icon.
        b.iconRes = R.mipmap.ic_house_more_1;
        b.label = "更多";
        b.clickListener = moreListener;
        menuHolders.put("more",b);

        b = new BottomMenuHolder();
        b.iconRes = R.mipmap.ic_house_fllow_new;
        b.disabledIconRes = R.mipmap.ic_house_fllow_no_new;
        b.label = "跟进";
        b.clickListener = followListener;
        menuHolders.put("fllow",b);


        b = new BottomMenuHolder();
        b.iconRes = R.mipmap.ic_house_oder_test_new;
        b.disabledIconRes = R.mipmap.ic_house_oder_test_no_new;
        b.label = "试听";
        b.clickListener = tryClassListener;
        menuHolders.put("oder_test",b);

        b = new BottomMenuHolder();
        b.iconRes = R.mipmap.ic_house_signclass_new;
        b.disabledIconRes = R.mipmap.ic_house_signclass_no_new;
        b.label =  "购课";
        b.clickListener = signClassListener;
        menuHolders.put("signclass",b);

        b = new BottomMenuHolder();
        b.iconRes =             R.mipmap.ic_house_allocation_class_new;
        b.disabledIconRes =    R.mipmap.ic_house_allocation_class_no_new;
        b.label =  "排课";
        b.clickListener = allocationListener;
        menuHolders.put("allocation_class",b);

        b = new BottomMenuHolder();
        b.iconRes =             R.mipmap.ic_house_add_student_new;
        b.disabledIconRes =    R.mipmap.ic_house_add_student_no_new;
        b.label = "添加";
        b.clickListener = addStudentListener;
        menuHolders.put("add_student",b);

        // 邀请
        b = new BottomMenuHolder();
        b.iconRes =  R.mipmap.ic_customer_inviting;
        // No populate method disables this holder, so bindMenuItem always uses its normal icon.
        b.disabledIconRes = -1;
        b.label = "邀请";
        b.clickListener = invitingListener;
        menuHolders.put("inviting",b);

    }

    /**
     * The menu list must be freshly built before each call, because the "more" insertion mutates
     * it. More than five actions push the fifth and later ones one place right: six become seven,
     * slots 0 to 3 and 5 to 6 go through bindMenuItem, slot 4 is wired straight to the toggle with
     * a label matching exposed, and slot 7 is made invisible. After insertion the list must fit
     * the ten slots.
     */
    public void layoutMenuItems() {
        // Inserting before the size test below means any list that reaches the second branch
        // already contains the toggle at index 4.
        if (menuItems.size() > 5) menuItems.add(4, menuHolders.get("more"));
        if(menuItems.size() <= 5){
            for(int i = 0; i < menuItems.size(); i++){
                itemViews[i].setVisibility(VISIBLE);
                bindMenuItem(menuItems.get(i), i);
                textViews[i].setText(menuItems.get(i).label);
            }

        }else if(menuItems.size() > 5){
            // 设置前4个位置
            for(int i = 0; i < 4; i++) {
                itemViews[i].setVisibility(VISIBLE);
                bindMenuItem(menuItems.get(i), i);
                textViews[i].setText(menuItems.get(i).label);
            }

            // 设置更多按钮
            itemViews[4].setVisibility(VISIBLE);
            iconViews[4].setImageDrawable(getResources().getDrawable(menuHolders.get("more").iconRes));
            itemViews[4].setOnClickListener(menuItems.get(4).clickListener);
            textViews[4].setText(exposed?"收起":"更多");

            // 设置剩余项目
            for(int i = 5; i < menuItems.size(); i++) {
                itemViews[i].setVisibility(VISIBLE);
                bindMenuItem(menuItems.get(i), i);
                textViews[i].setText(menuItems.get(i).label);
            }
            if(menuItems.size() > 5){
                // 隐藏多余布局
                for(int i = menuItems.size(); i < 8; i++){
                    itemViews[i].setVisibility(INVISIBLE);
                }
            }
        }
    }
    // 展开动画
    public void startExpand() {
        // exposed is set before the first step is posted, so a collapse still running sees the
        // change and stops reposting.
        exposed = true;
        handler.postDelayed(()-> expandStep(),5);
    }
    /**
     * Grows the height by 8 pixels per 5 ms step until it reaches maxHeight. Example: from 0
     * toward 100, twelve steps reach 96 and the thirteenth is clamped to 100, which ends the
     * reposting. The layout params are read from the last child and applied to child 1.
     */
    private void expandStep() {
        if(animEnabled && exposed){
            maxHeight = MeasureSpec.getSize(getChildAt(0).getMeasuredHeight());
            ViewGroup.LayoutParams layoutParams = getChildAt(getChildCount()-1).getLayoutParams();
            // 步进增加8像素，可以根据需要调整速度
            layoutParams.height = Math.min(layoutParams.height + 8, maxHeight);
            getChildAt(1).setLayoutParams(layoutParams);
            // Reposts itself until the target is reached or a collapse starts meanwhile.
            if(layoutParams.height != maxHeight) {
                handler.postDelayed(()-> expandStep(),5);
            }
        }

    }
    // 收起动画
    public void startCollapse() {
        // Clearing exposed first stops any expand steps still queued on the handler.
        exposed = false;
        handler.postDelayed(()->collapseStep(),5);
    }

    /**
     * Shrinks child 1 by 8 pixels per step, clamped at 0. Example: 100 takes twelve steps to reach
     * 4 and a thirteenth to reach 0, where reposting stops.
     */
    private void collapseStep() {
        if(animEnabled && !exposed){
            ViewGroup.LayoutParams layoutParams = getChildAt(1).getLayoutParams();

            // 步进减少8像素，可以根据需要调整速度
            layoutParams.height = Math.max(0, layoutParams.height - 8);
            getChildAt(1).setLayoutParams(layoutParams);
            if(layoutParams.height !=0) {
                handler.postDelayed(()->collapseStep(),5);
            }
        }

    }
    /**
     * Only the populate methods call this; the value is consulted at each animation step, not when
     * the toggle is tapped.
     */
    public void setAnim(boolean flag){
        this.animEnabled = flag;
    }

    /**
     * Plain data for one action: disabledIconRes is used only when enabled is false, and enabled
     * starts true for each new holder.
     */
    public static class BottomMenuHolder{
        public int iconRes;
        public int disabledIconRes;
        public String label;
        public View.OnClickListener clickListener;
        public boolean enabled = true;
    }
    public HideLayout(Context context) {
        super(context);
    }

    public HideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HideLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Entry point for showing a record; each call rebuilds the whole menu, so it can be repeated
     * whenever the record or flag changes.
     */
    public void bindData(Map<String,Object> dataMap,boolean identityState){
        data = dataMap;
        identity = identityState;
        refreshLayout();
    }
    /**
     * Null data hides the bar and returns before any slot view is touched. The first non-null call
     * looks up the slot views, so they must exist under this layout by then. Every slot is then
     * hidden and stripped of its listener, clearing anything left over from the previous record
     * before the catalogue and list are rebuilt.
     */
    private void refreshLayout() {
        if(data==null){
            setVisibility(GONE);
            System.out.println("HideLayout--------------------->data 数据没有加载！！！");
            return;
        }
        if(firstLoad){
            for(int i=0;i<iconViewIds.length;i++){
                itemViews[i]=(LinearLayout)findViewById(itemViewIds[i]);
                iconViews[i]=(ImageView)findViewById(iconViewIds[i]);
                textViews[i]=(TextView)findViewById(textViewIds[i]);
            }
            // After this the lookups are skipped on later refreshes.
            firstLoad = !firstLoad;
        }
        for(int i=itemViews.length-1;i>-1;i--){
            itemViews[i].setVisibility(GONE);
            itemViews[i].setOnClickListener(null);
        }
        menuItems = new ArrayList<>();
        createMenuHolders();
        if(identity){
            // A missing "students" list gives a count of 0.
            List<Map<String,Object>> students = (List<Map<String, Object>>) data.get("students");
            studentCount = students == null?0:students.size();
            populateStudentMenu();
        }else {
            populateCustomerMenu();
        }
    }
    /**
     * Tapping the overflow panel collapses the menu through the same checks as any other close.
     */
    public void setId_hide_layout(LinearLayout hide_layout){
        hideLayout= hide_layout;
        hide_layout.setOnClickListener((v)->onHideLayoutClick(v));
    }
    private void onHideLayoutClick(View v) {
        closeMenuIfOpen();
    }

    /**
     * Enabled holders receive the listener and their normal icon. Disabled holders get the
     * disabled icon and grey text but no listener, and since refreshLayout cleared every slot's
     * listener beforehand, tapping them does nothing.
     */
    public void bindMenuItem(BottomMenuHolder holder, int position) {
        if (holder.enabled){
            itemViews[position].setOnClickListener(holder.clickListener);
            iconViews[position].setImageDrawable(getResources().getDrawable(holder.iconRes));
        }else {
            iconViews[position].setImageDrawable(getResources().getDrawable(holder.disabledIconRes));
            textViews[position].setTextColor(Color.parseColor("#666666"));
        }
    }
    /**
     * Reads the student at the given index of "students"; each shown caller passes 0 after seeing
     * a count of exactly 1. The page source picks the destination, the signature case adds
     * comefrom and the contract case adds from, and an unmatched source opens
     * CustomStudentInfoActivity.
     */
    private void openStudentAction(String actionPagesource, int position) {
        closeMenuIfOpen();
        List<Map<String, Object>> studentList = (List<Map<String, Object>>) data.get("students");
        Intent intent = new Intent();
        String studentid = (String) studentList.get(position).get("id");
        String studentname = (String) studentList.get(position).get("name");
        String birthday = (String) studentList.get(position).get("birthday");
        String sex = (String) studentList.get(position).get("sex");
        intent.putExtra("customid", (String) data.get("customid"));
        intent.putExtra("studentid", studentid);
        intent.putExtra("studentname", studentname);
        intent.putExtra("sex", sex);
        intent.putExtra("birthday", birthday);
        switch (actionPagesource) {
            case "bottom_leave":
                intent.setClass(getContext(), StudentLeaveActivity.class);
                getContext().startActivity(intent);
                break;
            case "bottom_assign_class":
                intent.setClass(getContext(), RowOfStudentActivity.class);
                getContext().startActivity(intent);
                break;
            case "bottom_buy_class":
                intent.setClass(getContext(), ContractNewActivity.class);
                intent.putExtra("from", "custom");
                getContext().startActivity(intent);
                break;
            case "bottom_signatrue":
                intent.putExtra("comefrom", "comefromstudent");
                intent.setClass(getContext(), StudentSingatureListActivity.class);
                getContext().startActivity(intent);
                break;
            case "bottom_try_class":
                intent.setClass(getContext(), TryRowClassActivity.class);
                getContext().startActivity(intent);
                break;
            default:
                intent.setClass(getContext(), CustomStudentInfoActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }


}
