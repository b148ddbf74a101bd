/*
 * Binds a student row showing the student name plus the customer name and phone, and sends taps to
 * three callbacks that receive only the row position. Row, detail and delete taps call the
 * matching listener directly. A tap on the left area instead opens a WaitStudentDialog, which is
 * given the same three listeners together with the item and its position. The listeners must be
 * set before rows are bound, because bindItem attaches the row, detail and delete handlers only
 * when the listener is non-null at that moment.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemGradeDetailArrageStudentNewBinding;
import com.seldavan.util.component.dailog.WaitStudentDialog;

import java.util.Map;

public class GradeDetailArrageStudentAdapter extends SeldaVanBaseAdapter<ItemGradeDetailArrageStudentNewBinding> {

    private OnRowClickListener rowClickListener;
    private OnClickDetailListener detailListener;
    private OnClickDelListener delListener;

    public GradeDetailArrageStudentAdapter(Context context){
        super(context);
    }

    @Override
    public void bindItem(int position, ItemGradeDetailArrageStudentNewBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String studentName = (String) item.get("studentname");
        String customName = (String) item.get("customname");
        String phone = (String) item.get("custommobileno");

        // Each lambda captures the position from this bind, so a recycled view gets handlers for
        // its new position when it is bound again.
        if (detailListener != null){
            itemViewBinding.idItemChooseStudentDetail.setOnClickListener(d -> onDetailClick(position, d));
        }
        if (delListener != null){
            itemViewBinding.idItemChooseStudentDelLayout.setOnClickListener(d -> onDelClick(position, d));
        }
        if (rowClickListener != null){
            itemViewBinding.idItemChooseStudentRow.setOnClickListener(r -> onRowClick(position, r));
        }

        // The customer name and phone share one label, separated by a space.
        itemViewBinding.idChooseStudentCustomname.setText(customName + " " + phone);
        itemViewBinding.idChooseStudentStudentname.setText(studentName);

        // This handler is attached on every bind, unlike the three above, and the dialog is given
        // whichever listeners are set at the time of the tap.
        itemViewBinding.idItemChooseStudentLeftLayout.setOnClickListener(d -> showDialog(item,position,d));
    }

    private void onDetailClick(int position, View v){
        if (detailListener != null) {
            detailListener.onClick(position);
        }
    }

    private void onDelClick(int position, View v){
        delListener.onClick(position);
    }

    private void onRowClick(int position, View v){
        rowClickListener.onClick(position);
    }

    private void showDialog(Map item, int position, View v){
        // The cast needs the row view's context to be an Activity.
        WaitStudentDialog dialog = new WaitStudentDialog((Activity) v.getContext(), delListener,rowClickListener,detailListener);
        dialog.showActionDialog(item, position);
    }

    public void setOnRowClickListener(OnRowClickListener onRowClickListener){
        rowClickListener = onRowClickListener;
    }
    public void setOnClickDetailListener(OnClickDetailListener onClickDetailListener){
        detailListener = onClickDetailListener;
    }

    public void setOnClickDelListener(OnClickDelListener onClickDelListener){
        delListener = onClickDelListener;
    }

    /**
     * The callbacks receive only the position, so the host looks up the row data itself.
     */
    public interface OnRowClickListener{
        void onClick(int position);
    }
    public interface OnClickDetailListener{
        void onClick(int position);
    }

    public interface OnClickDelListener{
        void onClick(int position);
    }
}
