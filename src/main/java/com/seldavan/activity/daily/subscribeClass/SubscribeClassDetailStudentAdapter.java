/*
 * Binds each student row of a session's detail list. Each row shows the student's name and, for
 * studenttype 1 rows whose connected student id and name are both filled, a "(与X同行)" companion
 * label. studentstatus decides whether a withdrawn label, an approve button or neither is shown.
 * The approve button opens a two-choice dialog, and both choices forward the row's student id to
 * SubscribeClassDetailActivity.approveStudent, with true for the first callback and false for the
 * second. The adapter must therefore be built with that activity as its context.
 */
package com.seldavan.activity.daily.subscribeClass;

import android.content.Context;
import android.view.View;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemSubscribeClassDetailStudentListBinding;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;

import java.util.Map;

class SubscribeClassDetailStudentAdapter extends SeldaVanBaseAdapter<ItemSubscribeClassDetailStudentListBinding> {

    SubscribeClassDetailStudentAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemSubscribeClassDetailStudentListBinding itemViewBinding, Map<String, Object> dataMap) {
        super.bindItem(position, itemViewBinding, dataMap);
        String studentid = (String) dataMap.get("studentid");
        String studentname = (String) dataMap.get("studentname");

        itemViewBinding.idSubscribeClassDetailStudentListStudentName.setText(studentname);
        // Both companion fields must be non-blank. Otherwise the label is cleared and hidden, so a
        // reused row view never keeps a previous student's companion text.
        if((int)dataMap.get("studenttype") == 1 &&
                !StringUtil.isBlank((String)dataMap.get("connectstudentid")) && !StringUtil.isBlank((String)dataMap.get("connectstudentname"))) {
            itemViewBinding.idSubscribeClassDetailStudentListStudentCompany.setText(String.format("（与%s同行）", (String) dataMap.get("connectstudentname")));
            itemViewBinding.idSubscribeClassDetailStudentListStudentCompany.setVisibility(View.VISIBLE);
        } else {
            itemViewBinding.idSubscribeClassDetailStudentListStudentCompany.setText("");
            itemViewBinding.idSubscribeClassDetailStudentListStudentCompany.setVisibility(View.GONE);
        }

        // Unboxing a missing studentstatus throws NullPointerException. Every branch below sets
        // both the label and the button, because row views are reused.
        int studentstatus = (int) dataMap.get("studentstatus");
        // 2: 申请中
        // 3: 已退出
        if(studentstatus == 3) {
            itemViewBinding.idSubscribeClassDetailStudentListStudentStatus.setText("已退出");
            itemViewBinding.idSubscribeClassDetailStudentListStudentStatus.setVisibility(View.VISIBLE);
            itemViewBinding.idSubscribeClassDetailStudentListStudentApproveBtn.setVisibility(View.GONE);
        } else if(studentstatus == 2) {
            itemViewBinding.idSubscribeClassDetailStudentListStudentStatus.setText("");
            itemViewBinding.idSubscribeClassDetailStudentListStudentStatus.setVisibility(View.GONE);
            itemViewBinding.idSubscribeClassDetailStudentListStudentApproveBtn.setVisibility(View.VISIBLE);
        } else {
            itemViewBinding.idSubscribeClassDetailStudentListStudentStatus.setText("");
            itemViewBinding.idSubscribeClassDetailStudentListStudentStatus.setVisibility(View.GONE);
            itemViewBinding.idSubscribeClassDetailStudentListStudentApproveBtn.setVisibility(View.GONE);
        }


        // Rebound on every bind with this row's name and id, so a reused view never acts on the
        // student it showed before.
        itemViewBinding.idSubscribeClassDetailStudentListStudentApproveBtn.setOnClickListener(view -> showResignApproveDialog(studentname, studentid, view));
    }

    private void showResignApproveDialog(String studentname, String studentid, View view) {
        new DeleteTipDialog(context, String.format("是否同意%s的退出申请？", studentname),
                v -> onApproveClick(studentid, v),
                v -> onRejectClick(studentid, v)
        ).showDialog();
    }

    /**
     * The cast fails with ClassCastException unless the adapter's context is a
     * SubscribeClassDetailActivity.
     */
    private void onApproveClick(String studentid, View view) {
        ((SubscribeClassDetailActivity) context).approveStudent(studentid, true);

    }

    private void onRejectClick(String studentid, View view) {
        ((SubscribeClassDetailActivity) context).approveStudent(studentid, false);
    }
}
