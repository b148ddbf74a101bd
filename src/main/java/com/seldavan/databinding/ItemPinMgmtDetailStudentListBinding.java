/*
 * Binds the item_pin_mgmt_detail_student_list layout, exposing four BrandTextViews and one
 * CircleImageView from beneath a LinearLayout root as final fields. inflate builds the tree from
 * the layout resource, optionally attaches it, and hands it to bind. bind may also be called
 * directly on a view inflated elsewhere. It checks the five children in a fixed order and throws
 * NullPointerException on the first one the tree lacks.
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
import com.seldavan.util.component.circleimageview.CircleImageView;
import com.seldavan.util.component.textview.BrandTextView;

public final class ItemPinMgmtDetailStudentListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idPinMgmtDetailStudentListCreatetime;

  @NonNull
  public final BrandTextView idPinMgmtDetailStudentListMobileno;

  @NonNull
  public final BrandTextView idPinMgmtDetailStudentListName;

  @NonNull
  public final BrandTextView idPinMgmtDetailStudentListNickname;

  @NonNull
  public final CircleImageView idPinMgmtDetailStudentListThumbnail;

  private ItemPinMgmtDetailStudentListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idPinMgmtDetailStudentListCreatetime,
      @NonNull BrandTextView idPinMgmtDetailStudentListMobileno,
      @NonNull BrandTextView idPinMgmtDetailStudentListName,
      @NonNull BrandTextView idPinMgmtDetailStudentListNickname,
      @NonNull CircleImageView idPinMgmtDetailStudentListThumbnail) {
    this.rootView = rootView;
    this.idPinMgmtDetailStudentListCreatetime = idPinMgmtDetailStudentListCreatetime;
    this.idPinMgmtDetailStudentListMobileno = idPinMgmtDetailStudentListMobileno;
    this.idPinMgmtDetailStudentListName = idPinMgmtDetailStudentListName;
    this.idPinMgmtDetailStudentListNickname = idPinMgmtDetailStudentListNickname;
    this.idPinMgmtDetailStudentListThumbnail = idPinMgmtDetailStudentListThumbnail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPinMgmtDetailStudentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers with no container; the root stays detached and gets no parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPinMgmtDetailStudentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, even when the root is not attached, lets the inflater derive layout parameters for
    // the root; attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.item_pin_mgmt_detail_student_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPinMgmtDetailStudentListBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so breaking out of this block carries the
    // failing ID to the error path below.
    missingId: {
      id = R.id.id_pin_mgmt_detail_student_list_createtime;
      BrandTextView idPinMgmtDetailStudentListCreatetime = rootView.findViewById(id);
      if (idPinMgmtDetailStudentListCreatetime == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_student_list_mobileno;
      BrandTextView idPinMgmtDetailStudentListMobileno = rootView.findViewById(id);
      if (idPinMgmtDetailStudentListMobileno == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_student_list_name;
      BrandTextView idPinMgmtDetailStudentListName = rootView.findViewById(id);
      if (idPinMgmtDetailStudentListName == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_student_list_nickname;
      BrandTextView idPinMgmtDetailStudentListNickname = rootView.findViewById(id);
      if (idPinMgmtDetailStudentListNickname == null) {
        break missingId;
      }

      id = R.id.id_pin_mgmt_detail_student_list_thumbnail;
      // findViewById's generic result is cast to CircleImageView on assignment, so a view of
      // another class under this ID throws ClassCastException here rather than reaching the
      // missing-ID path.
      CircleImageView idPinMgmtDetailStudentListThumbnail = rootView.findViewById(id);
      if (idPinMgmtDetailStudentListThumbnail == null) {
        break missingId;
      }

      // Only reached when none of the five lookups broke out; rootView must be a LinearLayout for
      // the cast to succeed.
      return new ItemPinMgmtDetailStudentListBinding((LinearLayout) rootView,
          idPinMgmtDetailStudentListCreatetime, idPinMgmtDetailStudentListMobileno,
          idPinMgmtDetailStudentListName, idPinMgmtDetailStudentListNickname,
          idPinMgmtDetailStudentListThumbnail);
    }
    // For instance, a layout lacking id_pin_mgmt_detail_student_list_nickname passes the first
    // three checks and reports that name, even if the thumbnail is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
