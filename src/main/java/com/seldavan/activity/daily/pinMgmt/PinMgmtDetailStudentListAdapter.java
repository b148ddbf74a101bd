/*
 * Binds each joined-student row of a group-buy detail list. Each row gets the avatar from
 * thumbnailurl through Glide, the nickname, name and phone, and a status line. That line shows a
 * red refund label for status 3 or 4, and otherwise the join time converted from yyyyMMddHHmmss to
 * MM-dd HH:mm. getItemViewType picks one of three row types from the row's status, the payOnline
 * flag and pinStatus. The owning screen sets those two values through the package-private setters,
 * and they are read each time a row type is requested.
 */
package com.seldavan.activity.daily.pinMgmt;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemPinMgmtDetailStudentListBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.glide.MyGlideUrl;

import java.util.Map;

public class PinMgmtDetailStudentListAdapter extends SeldaVanBaseAdapter<ItemPinMgmtDetailStudentListBinding> {

    private boolean payOnline;
    private int pinStatus;

    PinMgmtDetailStudentListAdapter(Context context) {
        super(context);
    }

    /**
     * The status value is unboxed with an int cast, so each item has to carry an Integer under
     * status.
     */
    @Override
    public void bindItem(int position, ItemPinMgmtDetailStudentListBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        int status = (int) item.get("status");
        Glide.with(context).load(new MyGlideUrl((String) item.get("thumbnailurl"))).into(itemViewBinding.idPinMgmtDetailStudentListThumbnail);
        itemViewBinding.idPinMgmtDetailStudentListNickname.setText((String) item.get("wxnickname"));
        itemViewBinding.idPinMgmtDetailStudentListName.setText((CharSequence) item.get("studentname"));
        itemViewBinding.idPinMgmtDetailStudentListMobileno.setText((CharSequence) item.get("mobileno"));
        if (status == 3) {
            itemViewBinding.idPinMgmtDetailStudentListCreatetime.setText("退款中");
            itemViewBinding.idPinMgmtDetailStudentListCreatetime.setTextColor(context.getResources().getColor(R.color.color_ff0000));
        } else if (status == 4) {
            itemViewBinding.idPinMgmtDetailStudentListCreatetime.setText("已退款");
            itemViewBinding.idPinMgmtDetailStudentListCreatetime.setTextColor(context.getResources().getColor(R.color.color_ff0000));
        } else {
            itemViewBinding.idPinMgmtDetailStudentListCreatetime.setText(DateFormatUtil.convertDateFormat((String) item.get("jointime"), "yyyyMMddHHmmss", "MM-dd HH:mm"));
            itemViewBinding.idPinMgmtDetailStudentListCreatetime.setTextColor(context.getResources().getColor(R.color.color_666666));
        }
    }

    /**
     * Returns 0 unless payment is online and pinStatus is not 1. A status-1 row gets 1 when
     * pinStatus is 2; when pinStatus is 3 or 4 it gets 2 only if the user holds right_super_modi,
     * and 1 otherwise. Rows with status 3 or 4 get 1 when pinStatus is 3 or 4. A missing status
     * and every other combination give 0.
     */
    @Override
    public int getItemViewType(int position) {
        if (payOnline && pinStatus != 1) {
            Object statusObj = ((Map) getItem(position)).get("status");
            if (statusObj == null) {
                return 0;
            }
            switch ((int) statusObj) {
                case 1:
                    if (pinStatus == 2) {
                        return 1;
                    } else if (pinStatus == 3 || pinStatus == 4) {
                        if (UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode())) {
                            return 2;
                        } else {
                            return 1;
                        }
                    }
                // A status-1 row whose pinStatus is none of 2, 3 or 4 falls through to here. The
                // pinStatus test below then fails as well, so the row ends at 0.
                case 3:
                case 4:
                    if (pinStatus == 3 || pinStatus == 4) {
                        return 1;
                    }
                    break;
            }
        }
        return 0;
    }

    void setPayOnline(boolean pinDetailIsPayOnline) {
        payOnline = pinDetailIsPayOnline;
    }

    void setPinStatus(int pinDetailStatus) {
        pinStatus = pinDetailStatus;
    }
}
