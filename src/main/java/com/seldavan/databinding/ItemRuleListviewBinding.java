/*
 * Binds the item_rule_listview row, exposing five text views and a nested LinearLayout beneath a
 * LinearLayout root as typed fields. Callers either inflate the layout resource or pass an
 * existing view to bind, and both paths end in bind. bind checks all six children in a fixed order
 * and builds the binding only if every one is present. The fields are final, so the binding can be
 * kept and its views reused without further lookups.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemRuleListviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idClassNameText;

  @NonNull
  public final BrandTextView idClassRoomText;

  /**
   * The only child that is a layout rather than text; bind finds it by ID like the others, so a
   * view of another type under this ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout idDeleteLayout;

  @NonNull
  public final BrandTextView idLeaveForwardTime;

  @NonNull
  public final BrandTextView idLeaveLimitText;

  @NonNull
  public final BrandTextView idTeacherText;

  private ItemRuleListviewBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idClassNameText, @NonNull BrandTextView idClassRoomText,
      @NonNull LinearLayout idDeleteLayout, @NonNull BrandTextView idLeaveForwardTime,
      @NonNull BrandTextView idLeaveLimitText, @NonNull BrandTextView idTeacherText) {
    this.rootView = rootView;
    this.idClassNameText = idClassNameText;
    this.idClassRoomText = idClassRoomText;
    this.idDeleteLayout = idDeleteLayout;
    this.idLeaveForwardTime = idLeaveForwardTime;
    this.idLeaveLimitText = idLeaveLimitText;
    this.idTeacherText = idTeacherText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRuleListviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRuleListviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment is done by addView below, so the returned
    // binding's root is the inflated row, not the parent.
    View root = inflater.inflate(R.layout.item_rule_listview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRuleListviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and a break leaves id at the failed step. For example, if
    // id_class_name_text and id_class_room_text resolve but id_delete_layout does not, the message
    // names id_delete_layout and the remaining three are never searched.
    missingId: {
      id = R.id.id_class_name_text;
      BrandTextView idClassNameText = rootView.findViewById(id);
      if (idClassNameText == null) {
        break missingId;
      }

      id = R.id.id_class_room_text;
      BrandTextView idClassRoomText = rootView.findViewById(id);
      if (idClassRoomText == null) {
        break missingId;
      }

      id = R.id.id_delete_layout;
      LinearLayout idDeleteLayout = rootView.findViewById(id);
      if (idDeleteLayout == null) {
        break missingId;
      }

      id = R.id.id_leave_forward_time;
      BrandTextView idLeaveForwardTime = rootView.findViewById(id);
      if (idLeaveForwardTime == null) {
        break missingId;
      }

      id = R.id.id_leave_limit_text;
      BrandTextView idLeaveLimitText = rootView.findViewById(id);
      if (idLeaveLimitText == null) {
        break missingId;
      }

      id = R.id.id_teacher_text;
      BrandTextView idTeacherText = rootView.findViewById(id);
      if (idTeacherText == null) {
        break missingId;
      }

      return new ItemRuleListviewBinding((LinearLayout) rootView, idClassNameText,
          idClassRoomText, idDeleteLayout, idLeaveForwardTime, idLeaveLimitText, idTeacherText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
