/*
 * Binds the activity_main_menu layout, whose root is a RelativeLayout, to typed final fields for
 * its twenty-two child views. Construction follows one path: an inflate overload builds the tree,
 * then bind finds each child by ID in declaration order. Only when all are found does bind pass
 * them, with the root, to the private constructor. A missing view stops the lookups at that point
 * and becomes an exception naming the view's resource. Many fields come as layout, image and text
 * triples sharing one name stem, such as idSlideDailyLayout, idSlideDailyImageview and
 * idSlideDailyTextview.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class ActivityMainMenuBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is stored only after bind has cast it to RelativeLayout, so it
   * can be returned by getRoot without a further check.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout idBottomInterLayout;

  @NonNull
  public final LinearLayout idNoConnectWarning;

  @NonNull
  public final LinearLayout idNoNetWarning;

  /**
   * Matches the R.id that bind looks up for it, here id_restart_connext_iv. Renaming that ID in
   * the layout without updating bind makes this lookup fail at runtime.
   */
  @NonNull
  public final ImageView idRestartConnextIv;

  /**
   * Typed as FrameLayout, so the element with this ID must be a FrameLayout or a subclass of it;
   * any other type makes the lookup in bind fail with a cast error.
   */
  @NonNull
  public final FrameLayout idSlideContentFragment;

  @NonNull
  public final ImageView idSlideDailyImageview;

  @NonNull
  public final LinearLayout idSlideDailyLayout;

  @NonNull
  public final BrandTextView idSlideDailyTextview;

  @NonNull
  public final LinearLayout idSlideMainBottom;

  @NonNull
  public final ImageView idSlideMeImageview;

  @NonNull
  public final LinearLayout idSlideMeLayout;

  @NonNull
  public final BrandTextView idSlideMeTextview;

  @NonNull
  public final ImageView idSlideOperationDataImageview;

  @NonNull
  public final LinearLayout idSlideOperationDataLayout;

  @NonNull
  public final BrandTextView idSlideOperationDataTextview;

  @NonNull
  public final ImageView idSlideUserImageview;

  @NonNull
  public final LinearLayout idSlideUserLayout;

  @NonNull
  public final BrandTextView idSlideUserTextview;

  @NonNull
  public final ImageView idSlideWorkPlatformImageview;

  @NonNull
  public final LinearLayout idSlideWorkPlatformLayout;

  @NonNull
  public final BrandTextView idSlideWorkPlatformTextview;

  @NonNull
  public final BrandTextView idUnknowmConnextTv;

  private ActivityMainMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout idBottomInterLayout, @NonNull LinearLayout idNoConnectWarning,
      @NonNull LinearLayout idNoNetWarning, @NonNull ImageView idRestartConnextIv,
      @NonNull FrameLayout idSlideContentFragment, @NonNull ImageView idSlideDailyImageview,
      @NonNull LinearLayout idSlideDailyLayout, @NonNull BrandTextView idSlideDailyTextview,
      @NonNull LinearLayout idSlideMainBottom, @NonNull ImageView idSlideMeImageview,
      @NonNull LinearLayout idSlideMeLayout, @NonNull BrandTextView idSlideMeTextview,
      @NonNull ImageView idSlideOperationDataImageview,
      @NonNull LinearLayout idSlideOperationDataLayout,
      @NonNull BrandTextView idSlideOperationDataTextview, @NonNull ImageView idSlideUserImageview,
      @NonNull LinearLayout idSlideUserLayout, @NonNull BrandTextView idSlideUserTextview,
      @NonNull ImageView idSlideWorkPlatformImageview,
      @NonNull LinearLayout idSlideWorkPlatformLayout,
      @NonNull BrandTextView idSlideWorkPlatformTextview,
      @NonNull BrandTextView idUnknowmConnextTv) {
    this.rootView = rootView;
    this.idBottomInterLayout = idBottomInterLayout;
    this.idNoConnectWarning = idNoConnectWarning;
    this.idNoNetWarning = idNoNetWarning;
    this.idRestartConnextIv = idRestartConnextIv;
    this.idSlideContentFragment = idSlideContentFragment;
    this.idSlideDailyImageview = idSlideDailyImageview;
    this.idSlideDailyLayout = idSlideDailyLayout;
    this.idSlideDailyTextview = idSlideDailyTextview;
    this.idSlideMainBottom = idSlideMainBottom;
    this.idSlideMeImageview = idSlideMeImageview;
    this.idSlideMeLayout = idSlideMeLayout;
    this.idSlideMeTextview = idSlideMeTextview;
    this.idSlideOperationDataImageview = idSlideOperationDataImageview;
    this.idSlideOperationDataLayout = idSlideOperationDataLayout;
    this.idSlideOperationDataTextview = idSlideOperationDataTextview;
    this.idSlideUserImageview = idSlideUserImageview;
    this.idSlideUserLayout = idSlideUserLayout;
    this.idSlideUserTextview = idSlideUserTextview;
    this.idSlideWorkPlatformImageview = idSlideWorkPlatformImageview;
    this.idSlideWorkPlatformLayout = idSlideWorkPlatformLayout;
    this.idSlideWorkPlatformTextview = idSlideWorkPlatformTextview;
    this.idUnknowmConnextTv = idUnknowmConnextTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the RelativeLayout root rather than a plain View, so layout-specific calls on it need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attachment; the
    // returned root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the value returned by inflate is the layout root itself.
    // The parent, when given, only supplies layout params matching its type.
    View root = inflater.inflate(R.layout.activity_main_menu, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws a
      // NullPointerException. The root is added once, with the params produced by the inflate call
      // above.
      parent.addView(root);
    }
    // The same bind used by callers with an existing tree, so both routes apply the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityMainMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block acts as a single exit for any failed lookup. Breaking out skips the
    // constructor call and falls through to the error path, with id still holding the last ID
    // tried.
    missingId: {
      id = R.id.id_bottom_inter_layout;
      // Lookups run top to bottom. If both this view and a later one are missing, only this one is
      // reported, because the loop of checks ends at the first null.
      LinearLayout idBottomInterLayout = rootView.findViewById(id);
      if (idBottomInterLayout == null) {
        break missingId;
      }

      id = R.id.id_no_connect_warning;
      LinearLayout idNoConnectWarning = rootView.findViewById(id);
      if (idNoConnectWarning == null) {
        break missingId;
      }

      id = R.id.id_no_net_warning;
      LinearLayout idNoNetWarning = rootView.findViewById(id);
      if (idNoNetWarning == null) {
        break missingId;
      }

      id = R.id.id_restart_connext_iv;
      ImageView idRestartConnextIv = rootView.findViewById(id);
      if (idRestartConnextIv == null) {
        break missingId;
      }

      id = R.id.id_slide_content_fragment;
      // The generic findViewById casts to FrameLayout at this assignment. An element of another
      // class with this ID raises ClassCastException before the null check runs.
      FrameLayout idSlideContentFragment = rootView.findViewById(id);
      if (idSlideContentFragment == null) {
        break missingId;
      }

      id = R.id.id_slide_daily_imageview;
      ImageView idSlideDailyImageview = rootView.findViewById(id);
      if (idSlideDailyImageview == null) {
        break missingId;
      }

      id = R.id.id_slide_daily_layout;
      LinearLayout idSlideDailyLayout = rootView.findViewById(id);
      if (idSlideDailyLayout == null) {
        break missingId;
      }

      id = R.id.id_slide_daily_textview;
      BrandTextView idSlideDailyTextview = rootView.findViewById(id);
      if (idSlideDailyTextview == null) {
        break missingId;
      }

      id = R.id.id_slide_main_bottom;
      LinearLayout idSlideMainBottom = rootView.findViewById(id);
      if (idSlideMainBottom == null) {
        break missingId;
      }

      id = R.id.id_slide_me_imageview;
      ImageView idSlideMeImageview = rootView.findViewById(id);
      if (idSlideMeImageview == null) {
        break missingId;
      }

      id = R.id.id_slide_me_layout;
      LinearLayout idSlideMeLayout = rootView.findViewById(id);
      if (idSlideMeLayout == null) {
        break missingId;
      }

      id = R.id.id_slide_me_textview;
      BrandTextView idSlideMeTextview = rootView.findViewById(id);
      if (idSlideMeTextview == null) {
        break missingId;
      }

      id = R.id.id_slide_operation_data_imageview;
      ImageView idSlideOperationDataImageview = rootView.findViewById(id);
      if (idSlideOperationDataImageview == null) {
        break missingId;
      }

      id = R.id.id_slide_operation_data_layout;
      LinearLayout idSlideOperationDataLayout = rootView.findViewById(id);
      if (idSlideOperationDataLayout == null) {
        break missingId;
      }

      id = R.id.id_slide_operation_data_textview;
      BrandTextView idSlideOperationDataTextview = rootView.findViewById(id);
      if (idSlideOperationDataTextview == null) {
        break missingId;
      }

      id = R.id.id_slide_user_imageview;
      ImageView idSlideUserImageview = rootView.findViewById(id);
      if (idSlideUserImageview == null) {
        break missingId;
      }

      id = R.id.id_slide_user_layout;
      LinearLayout idSlideUserLayout = rootView.findViewById(id);
      if (idSlideUserLayout == null) {
        break missingId;
      }

      id = R.id.id_slide_user_textview;
      BrandTextView idSlideUserTextview = rootView.findViewById(id);
      if (idSlideUserTextview == null) {
        break missingId;
      }

      id = R.id.id_slide_work_platform_imageview;
      ImageView idSlideWorkPlatformImageview = rootView.findViewById(id);
      if (idSlideWorkPlatformImageview == null) {
        break missingId;
      }

      id = R.id.id_slide_work_platform_layout;
      LinearLayout idSlideWorkPlatformLayout = rootView.findViewById(id);
      if (idSlideWorkPlatformLayout == null) {
        break missingId;
      }

      id = R.id.id_slide_work_platform_textview;
      BrandTextView idSlideWorkPlatformTextview = rootView.findViewById(id);
      if (idSlideWorkPlatformTextview == null) {
        break missingId;
      }

      id = R.id.id_unknowm_connext_tv;
      BrandTextView idUnknowmConnextTv = rootView.findViewById(id);
      if (idUnknowmConnextTv == null) {
        break missingId;
      }

      // Runs only after all twenty-two lookups return non-null. The root cast requires the
      // layout's top element to be a RelativeLayout.
      return new ActivityMainMenuBinding((RelativeLayout) rootView, idBottomInterLayout,
          idNoConnectWarning, idNoNetWarning, idRestartConnextIv, idSlideContentFragment,
          idSlideDailyImageview, idSlideDailyLayout, idSlideDailyTextview, idSlideMainBottom,
          idSlideMeImageview, idSlideMeLayout, idSlideMeTextview, idSlideOperationDataImageview,
          idSlideOperationDataLayout, idSlideOperationDataTextview, idSlideUserImageview,
          idSlideUserLayout, idSlideUserTextview, idSlideWorkPlatformImageview,
          idSlideWorkPlatformLayout, idSlideWorkPlatformTextview, idUnknowmConnextTv);
    }
    // getResourceName maps the failing numeric ID back to its package:type/entry name, for example
    // package:id/id_slide_main_bottom, so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps a half-bound object from ever escaping, and
    // surfaces any mismatch between layout and fields at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
