/*
 * Lists students to invite with their sign state, invite count, bind count and sex/age, and keeps
 * a multi-selection of student ids. The selection list comes from setSelectedList. toggleSelect
 * changes it in place and then hands that same list object to the OnSelectClick listener, so the
 * caller owns the list and sees each change. Create-code taps go to a listener that receives the
 * position. Bind-record taps open BindRecordActivity for the row's studentid.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.house.invite.BindRecordActivity;
import com.seldavan.databinding.ItemInviteLayoutBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class InviteCustomAdapter extends SeldaVanBaseAdapter<ItemInviteLayoutBinding> {

    private OnSelectClick selectListener;
    private OnCreateCodeClick createCodeListener;
    /**
     * This list is shared with the caller. bindItem reads it to pick the check icon, and
     * toggleSelect adds and removes ids in it.
     */
    private List<String> selectedIds;

    public InviteCustomAdapter(Context context) {
        super(context);
    }

    public void setSelectedList(List<String> selectList) {
        selectedIds = selectList;
    }

    @Override
    public void bindItem(int position, ItemInviteLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String studentid = (String)item.get("studentid");
        String name = (String)item.get("name");
        String sex = (String)item.get("sex");
        String birthday = (String)item.get("birthday");
        // issign, invitecount and bindcount must be present as Integers, since they are unboxed
        // directly.
        int issign = (int)item.get("issign");
        int invitecount = (int)item.get("invitecount");
        int bindcount = (int)item.get("bindcount");
        String age = DateFormatUtil.getAgeText(birthday);
        // Only the values 0 and 1 set this label; any other value leaves the view's current text
        // as it is.
        if(issign == 0) {
            itemViewBinding.idInviteSignState.setText("未签约");
        }
        else if(issign == 1) {
            itemViewBinding.idInviteSignState.setText("已签约");
        }

        itemViewBinding.idStudentName.setText(name);


        itemViewBinding.idInviteSendTime.setText(invitecount+"次");
        // For example, bindcount 2 shows "2个家长", while 0 shows the unbound label.
        itemViewBinding.idInviteBind.setText(bindcount == 0?"未绑定":bindcount+"个家长");

        // When both sex and age are blank the whole line is hidden. With only one present, only
        // that one is shown. With both, it shows "sex, age".
        if(StringUtil.isBlank(sex) && StringUtil.isBlank(age)) {
            itemViewBinding.idBasicMessage.setVisibility(View.GONE);
        }
        else {
            itemViewBinding.idBasicMessage.setVisibility(View.VISIBLE);
            sex = StringUtil.isBlank(sex) ? "":sex;
            age = !StringUtil.isBlank(age) ? age:"";
            if(StringUtil.isBlank(sex)){
                itemViewBinding.idInviteBasicMessage.setText(age);
            }else if(StringUtil.isBlank(age)){
                itemViewBinding.idInviteBasicMessage.setText(sex);
            }else {
                itemViewBinding.idInviteBasicMessage.setText(sex + ", " + age);
            }
        }

        // The icon is set on every bind so a recycled row reflects this student's selection, not
        // the previous one's.
        if (selectedIds != null && selectedIds.contains(studentid)){
            itemViewBinding.idInviteSelectIv.setImageResource(R.mipmap.ic_right_green);
        }else {
            itemViewBinding.idInviteSelectIv.setImageResource(R.mipmap.simple_noselect);
        }

        // toggleSelect updates the tapped row's icon itself, so no full list refresh is needed to
        // show the change.
        itemViewBinding.idSelectLayout.setOnClickListener(v -> toggleSelect(studentid, itemViewBinding, v));
        itemViewBinding.idCreateCode.setOnClickListener(v -> onCreateCodeClick(position, v));
        itemViewBinding.idInviteBindRecord.setOnClickListener(v -> openBindRecord(studentid, v));
    }

    private void toggleSelect(String studentid, ItemInviteLayoutBinding itemViewBinding, View v){
        // Removing an id happens only when it is present, and adding happens only when it is
        // absent, so this path never adds the same id twice. The add branch needs setSelectedList
        // to have been called.
        if (selectedIds != null && selectedIds.contains(studentid)){
            itemViewBinding.idInviteSelectIv.setImageResource(R.mipmap.simple_noselect);
            selectedIds.remove(studentid);
        }else {
            itemViewBinding.idInviteSelectIv.setImageResource(R.mipmap.ic_right_green);
            selectedIds.add(studentid);
        }
        if (selectListener != null){
            // The listener receives the live list, not a snapshot.
            selectListener.onSelect(selectedIds);
        }
    }

    private void onCreateCodeClick(int position, View v){
        if (createCodeListener != null){
            createCodeListener.onClick(position);
        }
    }

    private void openBindRecord(String studentid, View v){
        Intent intent = new Intent(context,BindRecordActivity.class);
        // The record screen gets only the studentid extra.
        intent.putExtra("studentid",studentid);
        context.startActivity(intent);
    }

    public void setOnSelectClick(OnSelectClick onSelectClick){
        selectListener = onSelectClick;
    }

    public void setOnCreateCodeClick(OnCreateCodeClick onCreateCodeClick){
        createCodeListener = onCreateCodeClick;
    }

    /**
     * onSelect receives the same list object that was passed to setSelectedList.
     */
    public interface OnSelectClick{
        void onSelect(List<String> selectedIds);
    }

    public interface OnCreateCodeClick{
        void onClick(int position);
    }
}
