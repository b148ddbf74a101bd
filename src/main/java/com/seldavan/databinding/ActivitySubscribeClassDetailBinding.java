/*
 * Binds the views of R.layout.activity_subscribe_class_detail, including a top bar, to typed final
 * fields. The inflate overloads build the tree and pass its root to bind, and bind can also be
 * called on an existing tree. bind looks up twenty-two child views by id in a fixed order and
 * returns a binding only when all of them are found. Otherwise it throws, naming the first missing
 * id. Unlike the add-student binding, the top bar views are found directly from this root rather
 * than through a nested binding.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivitySubscribeClassDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree returned by getRoot; it is the same view bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and non-null once an instance exists, because the only constructor
   * call comes after bind's null checks pass.
   */
  @NonNull
  public final BrandButton idSubscribeClassDetailAddStudentBtn;

  @NonNull
  public final BrandTextView idSubscribeClassDetailClass;

  @NonNull
  public final BrandTextView idSubscribeClassDetailClassroom;

  @NonNull
  public final BrandTextView idSubscribeClassDetailClasstype;

  @NonNull
  public final BrandTextView idSubscribeClassDetailClosetime;

  @NonNull
  public final BrandTextView idSubscribeClassDetailDate;

  @NonNull
  public final ImageView idSubscribeClassDetailEdit;

  /**
   * Taken from the tree as it is; this binding sets no adapter or data on it.
   */
  @NonNull
  public final MyListView idSubscribeClassDetailListview;

  @NonNull
  public final BrandTextView idSubscribeClassDetailOpentime;

  /**
   * A LinearLayout kept apart from the BrandTextView idSubscribeClassDetailOpentime; bind requires
   * both, so removing either id from the layout makes bind throw.
   */
  @NonNull
  public final LinearLayout idSubscribeClassDetailOpentimeView;

  @NonNull
  public final BrandTextView idSubscribeClassDetailPeriod;

  @NonNull
  public final BrandTextView idSubscribeClassDetailStatus;

  @NonNull
  public final BrandTextView idSubscribeClassDetailTeachers;

  @NonNull
  public final BrandTextView idSubscribeClassDetailTheme;

  /**
   * The idTop fields come from plain lookups on this root, so the layout tree itself must hold
   * views with these exact ids and types.
   */
  @NonNull
  public final ImageView idTopLeftImage;

  @NonNull
  public final RelativeLayout idTopLeftView;

  @NonNull
  public final BrandTextView idTopMiddleText;

  @NonNull
  public final RelativeLayout idTopMiddleView;

  @NonNull
  public final RelativeLayout idTopParentLayout;

  @NonNull
  public final ImageView idTopRightImage;

  @NonNull
  public final RelativeLayout idTopRightView;

  @NonNull
  public final RelativeLayout idTopRightWxView;

  /**
   * Private, so instances come only from bind, which passes every argument after checking it; the
   * arguments are stored as given with no further checks.
   */
  private ActivitySubscribeClassDetailBinding(@NonNull LinearLayout rootView,
      @NonNull BrandButton idSubscribeClassDetailAddStudentBtn,
      @NonNull BrandTextView idSubscribeClassDetailClass,
      @NonNull BrandTextView idSubscribeClassDetailClassroom,
      @NonNull BrandTextView idSubscribeClassDetailClasstype,
      @NonNull BrandTextView idSubscribeClassDetailClosetime,
      @NonNull BrandTextView idSubscribeClassDetailDate, @NonNull ImageView idSubscribeClassDetailEdit,
      @NonNull MyListView idSubscribeClassDetailListview,
      @NonNull BrandTextView idSubscribeClassDetailOpentime,
      @NonNull LinearLayout idSubscribeClassDetailOpentimeView,
      @NonNull BrandTextView idSubscribeClassDetailPeriod,
      @NonNull BrandTextView idSubscribeClassDetailStatus,
      @NonNull BrandTextView idSubscribeClassDetailTeachers,
      @NonNull BrandTextView idSubscribeClassDetailTheme, @NonNull ImageView idTopLeftImage,
      @NonNull RelativeLayout idTopLeftView, @NonNull BrandTextView idTopMiddleText,
      @NonNull RelativeLayout idTopMiddleView, @NonNull RelativeLayout idTopParentLayout,
      @NonNull ImageView idTopRightImage, @NonNull RelativeLayout idTopRightView,
      @NonNull RelativeLayout idTopRightWxView) {
    this.rootView = rootView;
    this.idSubscribeClassDetailAddStudentBtn = idSubscribeClassDetailAddStudentBtn;
    this.idSubscribeClassDetailClass = idSubscribeClassDetailClass;
    this.idSubscribeClassDetailClassroom = idSubscribeClassDetailClassroom;
    this.idSubscribeClassDetailClasstype = idSubscribeClassDetailClasstype;
    this.idSubscribeClassDetailClosetime = idSubscribeClassDetailClosetime;
    this.idSubscribeClassDetailDate = idSubscribeClassDetailDate;
    this.idSubscribeClassDetailEdit = idSubscribeClassDetailEdit;
    this.idSubscribeClassDetailListview = idSubscribeClassDetailListview;
    this.idSubscribeClassDetailOpentime = idSubscribeClassDetailOpentime;
    this.idSubscribeClassDetailOpentimeView = idSubscribeClassDetailOpentimeView;
    this.idSubscribeClassDetailPeriod = idSubscribeClassDetailPeriod;
    this.idSubscribeClassDetailStatus = idSubscribeClassDetailStatus;
    this.idSubscribeClassDetailTeachers = idSubscribeClassDetailTeachers;
    this.idSubscribeClassDetailTheme = idSubscribeClassDetailTheme;
    this.idTopLeftImage = idTopLeftImage;
    this.idTopLeftView = idTopLeftView;
    this.idTopMiddleText = idTopMiddleText;
    this.idTopMiddleView = idTopMiddleView;
    this.idTopParentLayout = idTopParentLayout;
    this.idTopRightImage = idTopRightImage;
    this.idTopRightView = idTopRightView;
    this.idTopRightWxView = idTopRightWxView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored reference on every call, so it is the very view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeClassDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeClassDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; the view is added below,
    // and only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_subscribe_class_detail, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeClassDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break jumps past the return to the throw with id still set to the failed lookup. For
    // example, if only id_subscribe_class_detail_date is missing, the first five lookups pass and
    // the exception names that id.
    missingId: {
      // The lookups run in this fixed order, so when several views are missing only the first in
      // this order is reported.
      id = R.id.id_subscribe_class_detail_add_student_btn;
      BrandButton idSubscribeClassDetailAddStudentBtn = rootView.findViewById(id);
      if (idSubscribeClassDetailAddStudentBtn == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_class;
      BrandTextView idSubscribeClassDetailClass = rootView.findViewById(id);
      if (idSubscribeClassDetailClass == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_classroom;
      BrandTextView idSubscribeClassDetailClassroom = rootView.findViewById(id);
      if (idSubscribeClassDetailClassroom == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_classtype;
      BrandTextView idSubscribeClassDetailClasstype = rootView.findViewById(id);
      if (idSubscribeClassDetailClasstype == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_closetime;
      BrandTextView idSubscribeClassDetailClosetime = rootView.findViewById(id);
      if (idSubscribeClassDetailClosetime == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_date;
      BrandTextView idSubscribeClassDetailDate = rootView.findViewById(id);
      if (idSubscribeClassDetailDate == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_edit;
      ImageView idSubscribeClassDetailEdit = rootView.findViewById(id);
      if (idSubscribeClassDetailEdit == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_listview;
      // findViewById is generic, so if a view with this id exists but is not a MyListView, the
      // assignment throws ClassCastException instead of breaking out of the block.
      MyListView idSubscribeClassDetailListview = rootView.findViewById(id);
      if (idSubscribeClassDetailListview == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_opentime;
      BrandTextView idSubscribeClassDetailOpentime = rootView.findViewById(id);
      if (idSubscribeClassDetailOpentime == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_opentime_view;
      LinearLayout idSubscribeClassDetailOpentimeView = rootView.findViewById(id);
      if (idSubscribeClassDetailOpentimeView == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_period;
      BrandTextView idSubscribeClassDetailPeriod = rootView.findViewById(id);
      if (idSubscribeClassDetailPeriod == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_status;
      BrandTextView idSubscribeClassDetailStatus = rootView.findViewById(id);
      if (idSubscribeClassDetailStatus == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_teachers;
      BrandTextView idSubscribeClassDetailTeachers = rootView.findViewById(id);
      if (idSubscribeClassDetailTeachers == null) {
        break missingId;
      }

      id = R.id.id_subscribe_class_detail_theme;
      BrandTextView idSubscribeClassDetailTheme = rootView.findViewById(id);
      if (idSubscribeClassDetailTheme == null) {
        break missingId;
      }

      // The top bar ids start here and are the same ids the list binding uses. If the tree held
      // one of these ids more than once, findViewById would return the first match in its walk.
      id = R.id.id_top_left_image;
      ImageView idTopLeftImage = rootView.findViewById(id);
      if (idTopLeftImage == null) {
        break missingId;
      }

      id = R.id.id_top_left_view;
      RelativeLayout idTopLeftView = rootView.findViewById(id);
      if (idTopLeftView == null) {
        break missingId;
      }

      id = R.id.id_top_middle_text;
      BrandTextView idTopMiddleText = rootView.findViewById(id);
      if (idTopMiddleText == null) {
        break missingId;
      }

      id = R.id.id_top_middle_view;
      RelativeLayout idTopMiddleView = rootView.findViewById(id);
      if (idTopMiddleView == null) {
        break missingId;
      }

      id = R.id.id_top_parent_layout;
      RelativeLayout idTopParentLayout = rootView.findViewById(id);
      if (idTopParentLayout == null) {
        break missingId;
      }

      id = R.id.id_top_right_image;
      ImageView idTopRightImage = rootView.findViewById(id);
      if (idTopRightImage == null) {
        break missingId;
      }

      id = R.id.id_top_right_view;
      RelativeLayout idTopRightView = rootView.findViewById(id);
      if (idTopRightView == null) {
        break missingId;
      }

      id = R.id.id_top_right_wx_view;
      RelativeLayout idTopRightWxView = rootView.findViewById(id);
      if (idTopRightWxView == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws
      // ClassCastException, even after every child was found.
      return new ActivitySubscribeClassDetailBinding((LinearLayout) rootView,
          idSubscribeClassDetailAddStudentBtn, idSubscribeClassDetailClass,
          idSubscribeClassDetailClassroom, idSubscribeClassDetailClasstype,
          idSubscribeClassDetailClosetime, idSubscribeClassDetailDate, idSubscribeClassDetailEdit,
          idSubscribeClassDetailListview, idSubscribeClassDetailOpentime,
          idSubscribeClassDetailOpentimeView, idSubscribeClassDetailPeriod,
          idSubscribeClassDetailStatus, idSubscribeClassDetailTeachers, idSubscribeClassDetailTheme,
          idTopLeftImage, idTopLeftView, idTopMiddleText, idTopMiddleView, idTopParentLayout,
          idTopRightImage, idTopRightView, idTopRightWxView);
    }
    // Reached only by a break, so id holds the lookup that failed. getResourceName gives a name
    // such as package:id/id_subscribe_class_detail_theme, and throws Resources.NotFoundException
    // if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException carrying that name, and no partial binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
