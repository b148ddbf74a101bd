/*
 * Binds the views of the activity_wait_ending_class_info layout to typed final fields, so callers
 * reach them without their own findViewById calls. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or hand an existing root to bind
 * directly. bind looks up each required id under the root and stops at the first one that is
 * absent, throwing with that id's resource name. If every id is found, it passes the views to the
 * private constructor. The instance holds only these references, and getRoot returns the top
 * LinearLayout for the caller to show or add to a container.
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
import com.seldavan.util.component.scrollview.ScrollHeadView;
import com.seldavan.util.component.swipemenulistview.SwipeMenuListView2;
import com.seldavan.util.component.textview.BrandTextView;

/**
 * Holds one reference per required view of the layout. All fields are final and set once by the
 * private constructor, so an instance can only be obtained through bind.
 */
public final class ActivityWaitEndingClassInfoBinding implements ViewBinding {
  /**
   * The view handed to bind, kept as a LinearLayout because bind casts it to that type; it is
   * private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout idAutoEndclassLayout;

  @NonNull
  public final LinearLayout idCardHeadLayout;

  @NonNull
  public final LinearLayout idConfirmLayout;

  @NonNull
  public final ImageView idCourseStatus;

  @NonNull
  public final RelativeLayout idCoverLayout;

  @NonNull
  public final BrandTextView idEndingClassInfoClassname;

  @NonNull
  public final BrandTextView idEndingClassInfoClassroom;

  @NonNull
  public final BrandTextView idEndingClassInfoDate;

  @NonNull
  public final BrandTextView idEndingClassInfoGrade;

  @NonNull
  public final BrandTextView idEndingClassInfoTeachers;

  @NonNull
  public final BrandTextView idEndingClassInfoTime;

  @NonNull
  public final BrandTextView idEndingClassSignMessage;

  @NonNull
  public final BrandTextView idEndingClassStudentCount;

  @NonNull
  public final BrandTextView idEndingClassThemeText;

  /**
   * Typed as SwipeMenuListView2, so the element carrying this id must be that class or a subclass;
   * otherwise the assignment in bind fails with ClassCastException instead of the missing-view
   * error.
   */
  @NonNull
  public final SwipeMenuListView2 idEndingWaitList;

  @NonNull
  public final LinearLayout idExpand;

  @NonNull
  public final BrandTextView idExpandText;

  @NonNull
  public final LinearLayout idLeftItem;

  @NonNull
  public final LinearLayout idLineLayout;

  @NonNull
  public final BrandTextView idNormalCount;

  @NonNull
  public final LinearLayout idNormalTryLayout;

  @NonNull
  public final ScrollHeadView idScrollView;

  @NonNull
  public final BrandTextView idSubmitText;

  @NonNull
  public final LinearLayout idThemeLayout;

  @NonNull
  public final BrandTextView idTryCount;

  @NonNull
  public final BrandTextView idTryOnlyCount;

  @NonNull
  public final LinearLayout idTryOnlyLayout;

  @NonNull
  public final BrandTextView idWaitendingNoconfirmTexview;

  /**
   * Typed only as View, so any element type with this id satisfies bind; callers who need a
   * subclass's methods must cast it themselves.
   */
  @NonNull
  public final View idWaitendingNoconfirmView;

  @NonNull
  public final BrandTextView idWaitendingTexview;

  @NonNull
  public final View idWaitendingView;

  /**
   * Private so that every instance comes from bind, which has already checked each argument
   * against null; the constructor itself stores the arguments without checks.
   */
  private ActivityWaitEndingClassInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout idAutoEndclassLayout, @NonNull LinearLayout idCardHeadLayout,
      @NonNull LinearLayout idConfirmLayout, @NonNull ImageView idCourseStatus,
      @NonNull RelativeLayout idCoverLayout, @NonNull BrandTextView idEndingClassInfoClassname,
      @NonNull BrandTextView idEndingClassInfoClassroom, @NonNull BrandTextView idEndingClassInfoDate,
      @NonNull BrandTextView idEndingClassInfoGrade, @NonNull BrandTextView idEndingClassInfoTeachers,
      @NonNull BrandTextView idEndingClassInfoTime, @NonNull BrandTextView idEndingClassSignMessage,
      @NonNull BrandTextView idEndingClassStudentCount, @NonNull BrandTextView idEndingClassThemeText,
      @NonNull SwipeMenuListView2 idEndingWaitList, @NonNull LinearLayout idExpand,
      @NonNull BrandTextView idExpandText, @NonNull LinearLayout idLeftItem,
      @NonNull LinearLayout idLineLayout, @NonNull BrandTextView idNormalCount,
      @NonNull LinearLayout idNormalTryLayout, @NonNull ScrollHeadView idScrollView,
      @NonNull BrandTextView idSubmitText, @NonNull LinearLayout idThemeLayout,
      @NonNull BrandTextView idTryCount, @NonNull BrandTextView idTryOnlyCount,
      @NonNull LinearLayout idTryOnlyLayout, @NonNull BrandTextView idWaitendingNoconfirmTexview,
      @NonNull View idWaitendingNoconfirmView, @NonNull BrandTextView idWaitendingTexview,
      @NonNull View idWaitendingView) {
    this.rootView = rootView;
    this.idAutoEndclassLayout = idAutoEndclassLayout;
    this.idCardHeadLayout = idCardHeadLayout;
    this.idConfirmLayout = idConfirmLayout;
    this.idCourseStatus = idCourseStatus;
    this.idCoverLayout = idCoverLayout;
    this.idEndingClassInfoClassname = idEndingClassInfoClassname;
    this.idEndingClassInfoClassroom = idEndingClassInfoClassroom;
    this.idEndingClassInfoDate = idEndingClassInfoDate;
    this.idEndingClassInfoGrade = idEndingClassInfoGrade;
    this.idEndingClassInfoTeachers = idEndingClassInfoTeachers;
    this.idEndingClassInfoTime = idEndingClassInfoTime;
    this.idEndingClassSignMessage = idEndingClassSignMessage;
    this.idEndingClassStudentCount = idEndingClassStudentCount;
    this.idEndingClassThemeText = idEndingClassThemeText;
    this.idEndingWaitList = idEndingWaitList;
    this.idExpand = idExpand;
    this.idExpandText = idExpandText;
    this.idLeftItem = idLeftItem;
    this.idLineLayout = idLineLayout;
    this.idNormalCount = idNormalCount;
    this.idNormalTryLayout = idNormalTryLayout;
    this.idScrollView = idScrollView;
    this.idSubmitText = idSubmitText;
    this.idThemeLayout = idThemeLayout;
    this.idTryCount = idTryCount;
    this.idTryOnlyCount = idTryOnlyCount;
    this.idTryOnlyLayout = idTryOnlyLayout;
    this.idWaitendingNoconfirmTexview = idWaitendingNoconfirmTexview;
    this.idWaitendingNoconfirmView = idWaitendingNoconfirmView;
    this.idWaitendingTexview = idWaitendingTexview;
    this.idWaitendingView = idWaitendingView;
  }

  /**
   * Returns the same object that was given to bind, which is the layout's top view and the one a
   * caller sets as content or adds to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitEndingClassInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attaches nothing, so the root-level layout_ attributes from the
    // XML have no container to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitEndingClassInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attachToRoot false, so LayoutInflater returns the layout's own top view
    // rather than parent while still using parent to build the root's layout params. Attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_wait_ending_class_info, parent, false);
    // When attachToParent is true, parent must be non-null because it receives the view here.
    // Because addView runs before bind, the view stays attached even if bind then throws for a
    // missing id.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in the same order as the fields. For example, if id_expand is absent, the
   * lookups up to id_ending_wait_list succeed and id is left holding R.id.id_expand. The break
   * then skips the constructor, so the error names id_expand. Only the first absent view is
   * reported, even if later ones are also missing.
   */
  @NonNull
  public static ActivityWaitEndingClassInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error below.
    int id;
    // The labelled block exits only by a break or by the return at its end, so reaching the code
    // after it means one lookup returned null.
    missingId: {
      // id must be assigned before each lookup to keep the error accurate; a lookup added without
      // updating id would report the previous view's name.
      id = R.id.id_auto_endclass_layout;
      LinearLayout idAutoEndclassLayout = rootView.findViewById(id);
      if (idAutoEndclassLayout == null) {
        break missingId;
      }

      id = R.id.id_card_head_layout;
      LinearLayout idCardHeadLayout = rootView.findViewById(id);
      if (idCardHeadLayout == null) {
        break missingId;
      }

      id = R.id.id_confirm_layout;
      LinearLayout idConfirmLayout = rootView.findViewById(id);
      if (idConfirmLayout == null) {
        break missingId;
      }

      id = R.id.id_course_status;
      ImageView idCourseStatus = rootView.findViewById(id);
      if (idCourseStatus == null) {
        break missingId;
      }

      id = R.id.id_cover_layout;
      RelativeLayout idCoverLayout = rootView.findViewById(id);
      if (idCoverLayout == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_classname;
      BrandTextView idEndingClassInfoClassname = rootView.findViewById(id);
      if (idEndingClassInfoClassname == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_classroom;
      BrandTextView idEndingClassInfoClassroom = rootView.findViewById(id);
      if (idEndingClassInfoClassroom == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_date;
      BrandTextView idEndingClassInfoDate = rootView.findViewById(id);
      if (idEndingClassInfoDate == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_grade;
      BrandTextView idEndingClassInfoGrade = rootView.findViewById(id);
      if (idEndingClassInfoGrade == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_teachers;
      BrandTextView idEndingClassInfoTeachers = rootView.findViewById(id);
      if (idEndingClassInfoTeachers == null) {
        break missingId;
      }

      id = R.id.id_ending_class_info_time;
      BrandTextView idEndingClassInfoTime = rootView.findViewById(id);
      if (idEndingClassInfoTime == null) {
        break missingId;
      }

      id = R.id.id_ending_class_sign_message;
      BrandTextView idEndingClassSignMessage = rootView.findViewById(id);
      if (idEndingClassSignMessage == null) {
        break missingId;
      }

      id = R.id.id_ending_class_student_count;
      BrandTextView idEndingClassStudentCount = rootView.findViewById(id);
      if (idEndingClassStudentCount == null) {
        break missingId;
      }

      id = R.id.id_ending_class_theme_text;
      BrandTextView idEndingClassThemeText = rootView.findViewById(id);
      if (idEndingClassThemeText == null) {
        break missingId;
      }

      id = R.id.id_ending_wait_list;
      SwipeMenuListView2 idEndingWaitList = rootView.findViewById(id);
      if (idEndingWaitList == null) {
        break missingId;
      }

      id = R.id.id_expand;
      LinearLayout idExpand = rootView.findViewById(id);
      if (idExpand == null) {
        break missingId;
      }

      id = R.id.id_expand_text;
      BrandTextView idExpandText = rootView.findViewById(id);
      if (idExpandText == null) {
        break missingId;
      }

      id = R.id.id_left_item;
      LinearLayout idLeftItem = rootView.findViewById(id);
      if (idLeftItem == null) {
        break missingId;
      }

      id = R.id.id_line_layout;
      LinearLayout idLineLayout = rootView.findViewById(id);
      if (idLineLayout == null) {
        break missingId;
      }

      id = R.id.id_normal_count;
      BrandTextView idNormalCount = rootView.findViewById(id);
      if (idNormalCount == null) {
        break missingId;
      }

      id = R.id.id_normal_try_layout;
      LinearLayout idNormalTryLayout = rootView.findViewById(id);
      if (idNormalTryLayout == null) {
        break missingId;
      }

      id = R.id.id_scroll_view;
      ScrollHeadView idScrollView = rootView.findViewById(id);
      if (idScrollView == null) {
        break missingId;
      }

      id = R.id.id_submit_text;
      BrandTextView idSubmitText = rootView.findViewById(id);
      if (idSubmitText == null) {
        break missingId;
      }

      id = R.id.id_theme_layout;
      LinearLayout idThemeLayout = rootView.findViewById(id);
      if (idThemeLayout == null) {
        break missingId;
      }

      id = R.id.id_try_count;
      BrandTextView idTryCount = rootView.findViewById(id);
      if (idTryCount == null) {
        break missingId;
      }

      id = R.id.id_try_only_count;
      BrandTextView idTryOnlyCount = rootView.findViewById(id);
      if (idTryOnlyCount == null) {
        break missingId;
      }

      id = R.id.id_try_only_layout;
      LinearLayout idTryOnlyLayout = rootView.findViewById(id);
      if (idTryOnlyLayout == null) {
        break missingId;
      }

      id = R.id.id_waitending_noconfirm_texview;
      BrandTextView idWaitendingNoconfirmTexview = rootView.findViewById(id);
      if (idWaitendingNoconfirmTexview == null) {
        break missingId;
      }

      id = R.id.id_waitending_noconfirm_view;
      View idWaitendingNoconfirmView = rootView.findViewById(id);
      if (idWaitendingNoconfirmView == null) {
        break missingId;
      }

      id = R.id.id_waitending_texview;
      BrandTextView idWaitendingTexview = rootView.findViewById(id);
      if (idWaitendingTexview == null) {
        break missingId;
      }

      id = R.id.id_waitending_view;
      View idWaitendingView = rootView.findViewById(id);
      if (idWaitendingView == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout. Any other root type fails here with
      // ClassCastException, and only after all the id checks have passed.
      return new ActivityWaitEndingClassInfoBinding((LinearLayout) rootView, idAutoEndclassLayout,
          idCardHeadLayout, idConfirmLayout, idCourseStatus, idCoverLayout,
          idEndingClassInfoClassname, idEndingClassInfoClassroom, idEndingClassInfoDate,
          idEndingClassInfoGrade, idEndingClassInfoTeachers, idEndingClassInfoTime,
          idEndingClassSignMessage, idEndingClassStudentCount, idEndingClassThemeText,
          idEndingWaitList, idExpand, idExpandText, idLeftItem, idLineLayout, idNormalCount,
          idNormalTryLayout, idScrollView, idSubmitText, idThemeLayout, idTryCount, idTryOnlyCount,
          idTryOnlyLayout, idWaitendingNoconfirmTexview, idWaitendingNoconfirmView,
          idWaitendingTexview, idWaitendingView);
    }
    // getResourceName turns the int id back into its full package:type/entry name; for example, a
    // missing id_expand yields a name ending in id/id_expand. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that catch that type also catch a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
