/*
 * Gives typed access to the views of the custom_record_select_status_grade_layout resource, whose
 * root is a LinearLayout. Both inflate methods build the view tree and then hand it to bind, which
 * can also be called directly on a tree inflated elsewhere. bind searches for each required id in
 * a fixed sequence, stops at the first one it cannot find and reports that id's resource name in a
 * NullPointerException. Only when every lookup succeeds does it call the private constructor,
 * which copies each view into a final field. The finished binding and the view tree refer to the
 * same view objects, so changes made through a field show up in the tree.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Built only by bind through the private constructor; every field is final and set exactly once.
 */
public final class CustomRecordSelectStatusGradeLayoutBinding implements ViewBinding {
  /**
   * Exposed through getRoot, not as a public field; it is the view given to bind after a cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field below points at a view found under the root by its own id; bind
   * refuses to construct the binding if any of them is missing, so none holds null.
   */
  @NonNull
  public final RelativeLayout idAgree;

  @NonNull
  public final RelativeLayout idBack;

  @NonNull
  public final FrameLayout idClearSearch;

  @NonNull
  public final BrandTextView idDateText;

  /**
   * Typed as plain View and looked up without a cast in bind, so the layout may use any view class
   * under this id without causing a ClassCastException.
   */
  @NonNull
  public final View idFaselineDate;

  @NonNull
  public final LinearLayout idGradeLayout;

  @NonNull
  public final BrandTextView idGradeTv;

  @NonNull
  public final LinearLayout idIntentionClassLayout;

  /**
   * Held as a plain ListView, while idSelectListView is held as MyListView; the two are looked up
   * and cast independently, and a mismatch between either field's type and the layout throws
   * ClassCastException in bind.
   */
  @NonNull
  public final ListView idIntentionClassListView;

  @NonNull
  public final BrandTextView idIntentionClassTv;

  @NonNull
  public final LinearLayout idOtherConditionLayout;

  @NonNull
  public final ImageView idOtherIv;

  @NonNull
  public final BrandTextView idOtherTv;

  @NonNull
  public final LinearLayout idSearchLayout;

  @NonNull
  public final BrandEditText idSearchText;

  @NonNull
  public final BrandButton idSelectAgreeBtn;

  @NonNull
  public final RelativeLayout idSelectDateLayout;

  @NonNull
  public final LinearLayout idSelectLayout;

  /**
   * bind casts this lookup to MyListView, so the layout must declare that class, or a subclass of
   * it, under id_select_listView.
   */
  @NonNull
  public final MyListView idSelectListView;

  @NonNull
  public final BrandButton idSelectResetBtn;

  @NonNull
  public final LinearLayout idShowDateLayout;

  @NonNull
  public final LinearLayout idSortLayout;

  @NonNull
  public final BrandTextView idSortTv;

  @NonNull
  public final LinearLayout idTeacherLayout;

  @NonNull
  public final BrandTextView idTeacherTv;

  @NonNull
  public final LinearLayout idTimeLayout;

  @NonNull
  public final BrandTextView idTimeTv;

  @NonNull
  public final BrandTextView idTopCenterTv;

  /**
   * Takes one argument per field in a fixed order and performs no checks; only bind calls it,
   * after confirming that every view exists.
   */
  private CustomRecordSelectStatusGradeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout idAgree, @NonNull RelativeLayout idBack,
      @NonNull FrameLayout idClearSearch, @NonNull BrandTextView idDateText,
      @NonNull View idFaselineDate, @NonNull LinearLayout idGradeLayout,
      @NonNull BrandTextView idGradeTv, @NonNull LinearLayout idIntentionClassLayout,
      @NonNull ListView idIntentionClassListView, @NonNull BrandTextView idIntentionClassTv,
      @NonNull LinearLayout idOtherConditionLayout, @NonNull ImageView idOtherIv,
      @NonNull BrandTextView idOtherTv, @NonNull LinearLayout idSearchLayout,
      @NonNull BrandEditText idSearchText, @NonNull BrandButton idSelectAgreeBtn,
      @NonNull RelativeLayout idSelectDateLayout, @NonNull LinearLayout idSelectLayout,
      @NonNull MyListView idSelectListView, @NonNull BrandButton idSelectResetBtn,
      @NonNull LinearLayout idShowDateLayout, @NonNull LinearLayout idSortLayout,
      @NonNull BrandTextView idSortTv, @NonNull LinearLayout idTeacherLayout,
      @NonNull BrandTextView idTeacherTv, @NonNull LinearLayout idTimeLayout,
      @NonNull BrandTextView idTimeTv, @NonNull BrandTextView idTopCenterTv) {
    this.rootView = rootView;
    this.idAgree = idAgree;
    this.idBack = idBack;
    this.idClearSearch = idClearSearch;
    this.idDateText = idDateText;
    this.idFaselineDate = idFaselineDate;
    this.idGradeLayout = idGradeLayout;
    this.idGradeTv = idGradeTv;
    this.idIntentionClassLayout = idIntentionClassLayout;
    this.idIntentionClassListView = idIntentionClassListView;
    this.idIntentionClassTv = idIntentionClassTv;
    this.idOtherConditionLayout = idOtherConditionLayout;
    this.idOtherIv = idOtherIv;
    this.idOtherTv = idOtherTv;
    this.idSearchLayout = idSearchLayout;
    this.idSearchText = idSearchText;
    this.idSelectAgreeBtn = idSelectAgreeBtn;
    this.idSelectDateLayout = idSelectDateLayout;
    this.idSelectLayout = idSelectLayout;
    this.idSelectListView = idSelectListView;
    this.idSelectResetBtn = idSelectResetBtn;
    this.idShowDateLayout = idShowDateLayout;
    this.idSortLayout = idSortLayout;
    this.idSortTv = idSortTv;
    this.idTeacherLayout = idTeacherLayout;
    this.idTeacherTv = idTeacherTv;
    this.idTimeLayout = idTimeLayout;
    this.idTimeTv = idTimeTv;
    this.idTopCenterTv = idTopCenterTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // When created through inflate with attachToParent true, this view is already attached to
    // parent and must be removed from it before being added to any other container.
    return rootView;
  }

  @NonNull
  public static CustomRecordSelectStatusGradeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated for the root, so its layout width and
    // height attributes have no effect until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomRecordSelectStatusGradeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater: parent is passed only so that matching layout
    // params can be generated, and the result is therefore the layout's own root view rather than
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.custom_record_select_status_grade_layout, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException at
    // parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view has been added, so if a required id is missing the exception is
    // thrown while the inflated view stays inside parent.
    return bind(root);
  }

  /**
   * Works on any view tree that contains all twenty-eight required ids, whether or not it was
   * inflated from this class's layout; the root must also be a LinearLayout, or the constructor
   * call's cast fails.
   */
  @NonNull
  public static CustomRecordSelectStatusGradeLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that failed. For
    // example, if id_agree and id_back are present but id_clear_search is not, id equals
    // R.id.id_clear_search on exit, and none of the later ids are searched, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.id_agree;
      // findViewById searches the root and its descendants and returns the first match; if the
      // matching view has a different class, the cast throws ClassCastException instead of
      // reaching the missing-view report.
      RelativeLayout idAgree = (RelativeLayout) rootView.findViewById(id);
      if (idAgree == null) {
        break missingId;
      }

      id = R.id.id_back;
      RelativeLayout idBack = (RelativeLayout) rootView.findViewById(id);
      if (idBack == null) {
        break missingId;
      }

      id = R.id.id_clear_search;
      FrameLayout idClearSearch = (FrameLayout) rootView.findViewById(id);
      if (idClearSearch == null) {
        break missingId;
      }

      id = R.id.id_date_text;
      BrandTextView idDateText = (BrandTextView) rootView.findViewById(id);
      if (idDateText == null) {
        break missingId;
      }

      id = R.id.id_faseline_date;
      // No cast is applied here because the field type is View, so this check can only fail when
      // the id is missing entirely.
      View idFaselineDate = rootView.findViewById(id);
      if (idFaselineDate == null) {
        break missingId;
      }

      id = R.id.id_grade_layout;
      LinearLayout idGradeLayout = (LinearLayout) rootView.findViewById(id);
      if (idGradeLayout == null) {
        break missingId;
      }

      id = R.id.id_grade_tv;
      BrandTextView idGradeTv = (BrandTextView) rootView.findViewById(id);
      if (idGradeTv == null) {
        break missingId;
      }

      id = R.id.id_intention_class_layout;
      LinearLayout idIntentionClassLayout = (LinearLayout) rootView.findViewById(id);
      if (idIntentionClassLayout == null) {
        break missingId;
      }

      id = R.id.id_intention_class_listView;
      ListView idIntentionClassListView = (ListView) rootView.findViewById(id);
      if (idIntentionClassListView == null) {
        break missingId;
      }

      id = R.id.id_intention_class_tv;
      BrandTextView idIntentionClassTv = (BrandTextView) rootView.findViewById(id);
      if (idIntentionClassTv == null) {
        break missingId;
      }

      id = R.id.id_other_condition_layout;
      LinearLayout idOtherConditionLayout = (LinearLayout) rootView.findViewById(id);
      if (idOtherConditionLayout == null) {
        break missingId;
      }

      id = R.id.id_other_iv;
      ImageView idOtherIv = (ImageView) rootView.findViewById(id);
      if (idOtherIv == null) {
        break missingId;
      }

      id = R.id.id_other_tv;
      BrandTextView idOtherTv = (BrandTextView) rootView.findViewById(id);
      if (idOtherTv == null) {
        break missingId;
      }

      id = R.id.id_search_layout;
      LinearLayout idSearchLayout = (LinearLayout) rootView.findViewById(id);
      if (idSearchLayout == null) {
        break missingId;
      }

      id = R.id.id_search_text;
      BrandEditText idSearchText = (BrandEditText) rootView.findViewById(id);
      if (idSearchText == null) {
        break missingId;
      }

      id = R.id.id_select_agree_btn;
      BrandButton idSelectAgreeBtn = (BrandButton) rootView.findViewById(id);
      if (idSelectAgreeBtn == null) {
        break missingId;
      }

      id = R.id.id_select_date_layout;
      RelativeLayout idSelectDateLayout = (RelativeLayout) rootView.findViewById(id);
      if (idSelectDateLayout == null) {
        break missingId;
      }

      id = R.id.id_select_layout;
      LinearLayout idSelectLayout = (LinearLayout) rootView.findViewById(id);
      if (idSelectLayout == null) {
        break missingId;
      }

      id = R.id.id_select_listView;
      MyListView idSelectListView = (MyListView) rootView.findViewById(id);
      if (idSelectListView == null) {
        break missingId;
      }

      id = R.id.id_select_reset_btn;
      BrandButton idSelectResetBtn = (BrandButton) rootView.findViewById(id);
      if (idSelectResetBtn == null) {
        break missingId;
      }

      id = R.id.id_show_date_layout;
      LinearLayout idShowDateLayout = (LinearLayout) rootView.findViewById(id);
      if (idShowDateLayout == null) {
        break missingId;
      }

      id = R.id.id_sort_layout;
      LinearLayout idSortLayout = (LinearLayout) rootView.findViewById(id);
      if (idSortLayout == null) {
        break missingId;
      }

      id = R.id.id_sort_tv;
      BrandTextView idSortTv = (BrandTextView) rootView.findViewById(id);
      if (idSortTv == null) {
        break missingId;
      }

      id = R.id.id_teacher_layout;
      LinearLayout idTeacherLayout = (LinearLayout) rootView.findViewById(id);
      if (idTeacherLayout == null) {
        break missingId;
      }

      id = R.id.id_teacher_tv;
      BrandTextView idTeacherTv = (BrandTextView) rootView.findViewById(id);
      if (idTeacherTv == null) {
        break missingId;
      }

      id = R.id.id_time_layout;
      LinearLayout idTimeLayout = (LinearLayout) rootView.findViewById(id);
      if (idTimeLayout == null) {
        break missingId;
      }

      id = R.id.id_time_tv;
      BrandTextView idTimeTv = (BrandTextView) rootView.findViewById(id);
      if (idTimeTv == null) {
        break missingId;
      }

      id = R.id.id_top_center_tv;
      BrandTextView idTopCenterTv = (BrandTextView) rootView.findViewById(id);
      if (idTopCenterTv == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded. Many arguments share a type with
      // their neighbours, so the order must follow the constructor parameters exactly, because a
      // swap would compile and connect fields to the wrong views.
      return new CustomRecordSelectStatusGradeLayoutBinding((LinearLayout) rootView, idAgree, idBack,
          idClearSearch, idDateText, idFaselineDate, idGradeLayout, idGradeTv,
          idIntentionClassLayout, idIntentionClassListView, idIntentionClassTv,
          idOtherConditionLayout, idOtherIv, idOtherTv, idSearchLayout, idSearchText,
          idSelectAgreeBtn, idSelectDateLayout, idSelectLayout, idSelectListView, idSelectResetBtn,
          idShowDateLayout, idSortLayout, idSortTv, idTeacherLayout, idTeacherTv, idTimeLayout,
          idTimeTv, idTopCenterTv);
    }
    // getResourceName gives the full package:type/entry name, which identifies the missing view
    // more clearly than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever receives a binding that has some of its fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
