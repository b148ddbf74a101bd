/*
 * Wraps one row of a subscribed-class list: inflates the item_subscribe_class_list layout and
 * exposes its eight BrandTextView children through public final fields. Control always flows
 * inflate, then bind, then the private constructor. bind checks the IDs one at a time in a fixed
 * order and either returns a binding whose fields are all non-null or throws a
 * NullPointerException naming the first ID it could not find. getRoot hands back the LinearLayout
 * that contains all eight views, which is what a caller places in its list.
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

public final class ItemSubscribeClassListBinding implements ViewBinding {
  /**
   * Same object bind received and searched. It is stored after a cast, so the layout's root must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idItemSubscribeClassListClass;

  @NonNull
  public final BrandTextView idItemSubscribeClassListClassroom;

  @NonNull
  public final BrandTextView idItemSubscribeClassListClasstype;

  @NonNull
  public final BrandTextView idItemSubscribeClassListDate;

  @NonNull
  public final BrandTextView idItemSubscribeClassListPeriod;

  @NonNull
  public final BrandTextView idItemSubscribeClassListStatus;

  @NonNull
  public final BrandTextView idItemSubscribeClassListTeachers;

  @NonNull
  public final BrandTextView idItemSubscribeClassListTheme;

  /**
   * Reached only from bind, which has already rejected any null view, so no field here can be
   * null.
   */
  private ItemSubscribeClassListBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idItemSubscribeClassListClass,
      @NonNull BrandTextView idItemSubscribeClassListClassroom,
      @NonNull BrandTextView idItemSubscribeClassListClasstype,
      @NonNull BrandTextView idItemSubscribeClassListDate,
      @NonNull BrandTextView idItemSubscribeClassListPeriod,
      @NonNull BrandTextView idItemSubscribeClassListStatus,
      @NonNull BrandTextView idItemSubscribeClassListTeachers,
      @NonNull BrandTextView idItemSubscribeClassListTheme) {
    this.rootView = rootView;
    this.idItemSubscribeClassListClass = idItemSubscribeClassListClass;
    this.idItemSubscribeClassListClassroom = idItemSubscribeClassListClassroom;
    this.idItemSubscribeClassListClasstype = idItemSubscribeClassListClasstype;
    this.idItemSubscribeClassListDate = idItemSubscribeClassListDate;
    this.idItemSubscribeClassListPeriod = idItemSubscribeClassListPeriod;
    this.idItemSubscribeClassListStatus = idItemSubscribeClassListStatus;
    this.idItemSubscribeClassListTeachers = idItemSubscribeClassListTeachers;
    this.idItemSubscribeClassListTheme = idItemSubscribeClassListTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubscribeClassListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unparented, unattached row. Because the root then has no container, it
    // receives no layout parameters from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubscribeClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated row. If true were passed, inflate would
    // return the parent, and bind would search the parent instead. Attaching is therefore a
    // separate addView call that runs only when asked.
    View root = inflater.inflate(R.layout.item_subscribe_class_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants, so the given view must be the row's own
   * root rather than an ancestor of it; otherwise the cast to LinearLayout below can fail.
   */
  @NonNull
  public static ItemSubscribeClassListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is updated
    // before each search, so after a break it names the view that was missing. If the status and
    // theme views are both absent, the status check comes first and is the one reported.
    missingId: {
      id = R.id.id_item_subscribe_class_list_class;
      BrandTextView idItemSubscribeClassListClass = rootView.findViewById(id);
      if (idItemSubscribeClassListClass == null) {
        break missingId;
      }

      id = R.id.id_item_subscribe_class_list_classroom;
      BrandTextView idItemSubscribeClassListClassroom = rootView.findViewById(id);
      if (idItemSubscribeClassListClassroom == null) {
        break missingId;
      }

      id = R.id.id_item_subscribe_class_list_classtype;
      BrandTextView idItemSubscribeClassListClasstype = rootView.findViewById(id);
      if (idItemSubscribeClassListClasstype == null) {
        break missingId;
      }

      id = R.id.id_item_subscribe_class_list_date;
      BrandTextView idItemSubscribeClassListDate = rootView.findViewById(id);
      if (idItemSubscribeClassListDate == null) {
        break missingId;
      }

      id = R.id.id_item_subscribe_class_list_period;
      BrandTextView idItemSubscribeClassListPeriod = rootView.findViewById(id);
      if (idItemSubscribeClassListPeriod == null) {
        break missingId;
      }

      id = R.id.id_item_subscribe_class_list_status;
      BrandTextView idItemSubscribeClassListStatus = rootView.findViewById(id);
      if (idItemSubscribeClassListStatus == null) {
        break missingId;
      }

      id = R.id.id_item_subscribe_class_list_teachers;
      BrandTextView idItemSubscribeClassListTeachers = rootView.findViewById(id);
      if (idItemSubscribeClassListTeachers == null) {
        break missingId;
      }

      id = R.id.id_item_subscribe_class_list_theme;
      BrandTextView idItemSubscribeClassListTheme = rootView.findViewById(id);
      if (idItemSubscribeClassListTheme == null) {
        break missingId;
      }

      // The views are passed in declaration order, matching the constructor's parameters.
      return new ItemSubscribeClassListBinding((LinearLayout) rootView,
          idItemSubscribeClassListClass, idItemSubscribeClassListClassroom,
          idItemSubscribeClassListClasstype, idItemSubscribeClassListDate,
          idItemSubscribeClassListPeriod, idItemSubscribeClassListStatus,
          idItemSubscribeClassListTeachers, idItemSubscribeClassListTheme);
    }
    // Runs only after a break out of the block. The ID's resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
