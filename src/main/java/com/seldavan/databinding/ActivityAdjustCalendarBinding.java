/*
 * Gives typed references to the fifteen required views of the activity_adjust_calendar layout
 * under a LinearLayout root. These are eight BrandTextViews, four LinearLayouts, and one each of
 * BrandEditText, BrandButton and ImageView. inflate creates the tree and passes it to bind. bind
 * checks the fifteen ids one after another and either returns a fully filled, immutable holder or
 * throws naming the first missing id. The holder only stores references; it sets no text,
 * listeners or visibility.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityAdjustCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idAdjustReason;

  @NonNull
  public final BrandTextView idClassDate;

  @NonNull
  public final BrandTextView idClassTime;

  @NonNull
  public final BrandButton idCompliteBtn;

  @NonNull
  public final BrandTextView idCurrentNum;

  @NonNull
  public final BrandTextView idDateChange;

  @NonNull
  public final BrandTextView idDatePreview;

  @NonNull
  public final ImageView idNotifyIv;

  @NonNull
  public final LinearLayout idNotifyLayout;

  @NonNull
  public final LinearLayout idReplyDate;

  @NonNull
  public final LinearLayout idReplyTime;

  @NonNull
  public final BrandTextView idTitleText;

  @NonNull
  public final BrandTextView idWarningCount;

  @NonNull
  public final LinearLayout idWarningLayout;

  @NonNull
  public final BrandTextView idWarningText;

  /**
   * The constructor is private, so instances come only from bind. bind passes it only non-null
   * views found under rootView.
   */
  private ActivityAdjustCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idAdjustReason, @NonNull BrandTextView idClassDate,
      @NonNull BrandTextView idClassTime, @NonNull BrandButton idCompliteBtn,
      @NonNull BrandTextView idCurrentNum, @NonNull BrandTextView idDateChange,
      @NonNull BrandTextView idDatePreview, @NonNull ImageView idNotifyIv,
      @NonNull LinearLayout idNotifyLayout, @NonNull LinearLayout idReplyDate,
      @NonNull LinearLayout idReplyTime, @NonNull BrandTextView idTitleText,
      @NonNull BrandTextView idWarningCount, @NonNull LinearLayout idWarningLayout,
      @NonNull BrandTextView idWarningText) {
    this.rootView = rootView;
    this.idAdjustReason = idAdjustReason;
    this.idClassDate = idClassDate;
    this.idClassTime = idClassTime;
    this.idCompliteBtn = idCompliteBtn;
    this.idCurrentNum = idCurrentNum;
    this.idDateChange = idDateChange;
    this.idDatePreview = idDatePreview;
    this.idNotifyIv = idNotifyIv;
    this.idNotifyLayout = idNotifyLayout;
    this.idReplyDate = idReplyDate;
    this.idReplyTime = idReplyTime;
    this.idTitleText = idTitleText;
    this.idWarningCount = idWarningCount;
    this.idWarningLayout = idWarningLayout;
    this.idWarningText = idWarningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root gets default layout parameters and is not attached to any
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdjustCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false and the root is added separately, so when attaching, the
    // root is added exactly once, through addView. attachToParent true with a null parent throws a
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_adjust_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdjustCalendarBinding bind(@NonNull View rootView) {
    int id;
    // The ids are checked in the order written below, and a break skips every later one. For
    // example, if id_notify_iv (eighth) and id_warning_text (fifteenth) are both absent, seven
    // lookups succeed and only id_notify_iv is reported.
    missingId: {
      id = R.id.id_adjust_reason;
      BrandEditText idAdjustReason = rootView.findViewById(id);
      if (idAdjustReason == null) {
        break missingId;
      }

      id = R.id.id_class_date;
      BrandTextView idClassDate = rootView.findViewById(id);
      if (idClassDate == null) {
        break missingId;
      }

      id = R.id.id_class_time;
      BrandTextView idClassTime = rootView.findViewById(id);
      if (idClassTime == null) {
        break missingId;
      }

      id = R.id.id_complite_btn;
      // The view with id_complite_btn must be a BrandButton. A view of another type under this id
      // throws ClassCastException at this assignment, not the NullPointerException below.
      BrandButton idCompliteBtn = rootView.findViewById(id);
      if (idCompliteBtn == null) {
        break missingId;
      }

      id = R.id.id_current_num;
      BrandTextView idCurrentNum = rootView.findViewById(id);
      if (idCurrentNum == null) {
        break missingId;
      }

      id = R.id.id_date_change;
      BrandTextView idDateChange = rootView.findViewById(id);
      if (idDateChange == null) {
        break missingId;
      }

      id = R.id.id_date_preview;
      BrandTextView idDatePreview = rootView.findViewById(id);
      if (idDatePreview == null) {
        break missingId;
      }

      id = R.id.id_notify_iv;
      // The image view is looked up like the text views. Its field type is ImageView, so any
      // ImageView subclass under this id also binds.
      ImageView idNotifyIv = rootView.findViewById(id);
      if (idNotifyIv == null) {
        break missingId;
      }

      id = R.id.id_notify_layout;
      LinearLayout idNotifyLayout = rootView.findViewById(id);
      if (idNotifyLayout == null) {
        break missingId;
      }

      id = R.id.id_reply_date;
      LinearLayout idReplyDate = rootView.findViewById(id);
      if (idReplyDate == null) {
        break missingId;
      }

      id = R.id.id_reply_time;
      LinearLayout idReplyTime = rootView.findViewById(id);
      if (idReplyTime == null) {
        break missingId;
      }

      id = R.id.id_title_text;
      BrandTextView idTitleText = rootView.findViewById(id);
      if (idTitleText == null) {
        break missingId;
      }

      id = R.id.id_warning_count;
      BrandTextView idWarningCount = rootView.findViewById(id);
      if (idWarningCount == null) {
        break missingId;
      }

      id = R.id.id_warning_layout;
      LinearLayout idWarningLayout = rootView.findViewById(id);
      if (idWarningLayout == null) {
        break missingId;
      }

      id = R.id.id_warning_text;
      BrandTextView idWarningText = rootView.findViewById(id);
      if (idWarningText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The cast requires the root itself to be a
      // LinearLayout.
      return new ActivityAdjustCalendarBinding((LinearLayout) rootView, idAdjustReason, idClassDate,
          idClassTime, idCompliteBtn, idCurrentNum, idDateChange, idDatePreview, idNotifyIv,
          idNotifyLayout, idReplyDate, idReplyTime, idTitleText, idWarningCount, idWarningLayout,
          idWarningText);
    }
    // getResourceName maps the integer id to its full package:type/entry name, so the message ends
    // in id/id_warning_layout, for example, when that view was the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
