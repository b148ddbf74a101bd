/*
 * Binds the fragment_users layout to one holder that exposes its needed child views as final
 * fields. inflate builds the tree and hands the root to bind. bind finds 28 children by id in a
 * fixed order, wraps the custom_load_empty child in its own CustomLoadEmptyBinding, reuses the
 * root itself as idLayout, and passes everything to the private constructor. The root must be a
 * RelativeLayout. If any looked-up child is absent, bind throws a NullPointerException naming that
 * id instead of returning a partly filled holder.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.pulltorefresh.PullToRefreshListView;
import com.seldavan.util.component.textview.BrandTextView;

public final class FragmentUsersBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind casts the passed view to
   * RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding built from the custom_load_empty child, not the raw view, so callers
   * reach that included layout's children through this object.
   */
  @NonNull
  public final CustomLoadEmptyBinding customLoadEmpty;

  /**
   * idCover and idGrayShadeView are typed as plain View, so without a cast only View methods such
   * as setVisibility are available on them.
   */
  @NonNull
  public final View idCover;

  @NonNull
  public final BrandTextView idCustomDescriptionText;

  @NonNull
  public final LinearLayout idFragmentListAddLl;

  @NonNull
  public final ImageView idFragmentListAddView;

  @NonNull
  public final ImageView idFragmentListCancelBtn;

  @NonNull
  public final BrandTextView idFragmentListTitleTextview;

  @NonNull
  public final RelativeLayout idFragmentListUsersLayout;

  @NonNull
  public final ImageView idFragmentListUsersView;

  @NonNull
  public final View idGrayShadeView;

  /**
   * Refers to the same object as rootView. bind takes it from the root by a cast, not by an id
   * lookup, so it can never be reported missing.
   */
  @NonNull
  public final RelativeLayout idLayout;

  /**
   * bind assigns the view found under id_PullToRefreshScrollView to this type without a check, so
   * that view must be a PullToRefreshListView or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView idPullToRefreshScrollView;

  /**
   * The idSlide fields come in five trios (Daily, Me, OperationData, User, WorkPlatform), each an
   * ImageView, a LinearLayout and a BrandTextView, plus idSlideMainBottom. bind looks each one up
   * separately, so every one must be in the layout.
   */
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

  /**
   * Looked up last in bind, so a missing progress bar is only reported once every earlier view has
   * been found.
   */
  @NonNull
  public final ProgressBar searchingPb;

  /**
   * Private, so instances come only from bind, which passes each view after its null check. The
   * fields are final and never change after this.
   */
  private FragmentUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomLoadEmptyBinding customLoadEmpty, @NonNull View idCover,
      @NonNull BrandTextView idCustomDescriptionText, @NonNull LinearLayout idFragmentListAddLl,
      @NonNull ImageView idFragmentListAddView, @NonNull ImageView idFragmentListCancelBtn,
      @NonNull BrandTextView idFragmentListTitleTextview,
      @NonNull RelativeLayout idFragmentListUsersLayout,
      @NonNull ImageView idFragmentListUsersView, @NonNull View idGrayShadeView,
      @NonNull RelativeLayout idLayout, @NonNull PullToRefreshListView idPullToRefreshScrollView,
      @NonNull ImageView idSlideDailyImageview, @NonNull LinearLayout idSlideDailyLayout,
      @NonNull BrandTextView idSlideDailyTextview, @NonNull LinearLayout idSlideMainBottom,
      @NonNull ImageView idSlideMeImageview, @NonNull LinearLayout idSlideMeLayout,
      @NonNull BrandTextView idSlideMeTextview, @NonNull ImageView idSlideOperationDataImageview,
      @NonNull LinearLayout idSlideOperationDataLayout,
      @NonNull BrandTextView idSlideOperationDataTextview, @NonNull ImageView idSlideUserImageview,
      @NonNull LinearLayout idSlideUserLayout, @NonNull BrandTextView idSlideUserTextview,
      @NonNull ImageView idSlideWorkPlatformImageview,
      @NonNull LinearLayout idSlideWorkPlatformLayout,
      @NonNull BrandTextView idSlideWorkPlatformTextview, @NonNull ProgressBar searchingPb) {
    this.rootView = rootView;
    this.customLoadEmpty = customLoadEmpty;
    this.idCover = idCover;
    this.idCustomDescriptionText = idCustomDescriptionText;
    this.idFragmentListAddLl = idFragmentListAddLl;
    this.idFragmentListAddView = idFragmentListAddView;
    this.idFragmentListCancelBtn = idFragmentListCancelBtn;
    this.idFragmentListTitleTextview = idFragmentListTitleTextview;
    this.idFragmentListUsersLayout = idFragmentListUsersLayout;
    this.idFragmentListUsersView = idFragmentListUsersView;
    this.idGrayShadeView = idGrayShadeView;
    this.idLayout = idLayout;
    this.idPullToRefreshScrollView = idPullToRefreshScrollView;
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
    this.searchingPb = searchingPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to build layout params for the root. Attaching
    // stays false here, so the tree is not added twice.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    // Attaching happens after inflation, so the parent must be non-null when attachToParent is
    // true. bind then runs on the same root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then holds the id that was not found.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first failure. For example, if
      // custom_load_empty and id_cover are found but id_custom_description_text is not, id keeps
      // that value and the remaining 25 lookups are skipped.
      id = R.id.custom_load_empty;
      View customLoadEmpty = rootView.findViewById(id);
      if (customLoadEmpty == null) {
        break missingId;
      }
      // The included layout is bound as soon as its view is found, so its own lookups run before
      // id_cover is checked.
      CustomLoadEmptyBinding binding_customLoadEmpty = CustomLoadEmptyBinding.bind(customLoadEmpty);

      id = R.id.id_cover;
      View idCover = rootView.findViewById(id);
      if (idCover == null) {
        break missingId;
      }

      id = R.id.id_custom_description_text;
      BrandTextView idCustomDescriptionText = rootView.findViewById(id);
      if (idCustomDescriptionText == null) {
        break missingId;
      }

      id = R.id.id_fragment_list_add_ll;
      LinearLayout idFragmentListAddLl = rootView.findViewById(id);
      if (idFragmentListAddLl == null) {
        break missingId;
      }

      id = R.id.id_fragment_list_add_view;
      ImageView idFragmentListAddView = rootView.findViewById(id);
      if (idFragmentListAddView == null) {
        break missingId;
      }

      id = R.id.id_fragment_list_cancelBtn;
      ImageView idFragmentListCancelBtn = rootView.findViewById(id);
      if (idFragmentListCancelBtn == null) {
        break missingId;
      }

      id = R.id.id_fragment_list_title_textview;
      BrandTextView idFragmentListTitleTextview = rootView.findViewById(id);
      if (idFragmentListTitleTextview == null) {
        break missingId;
      }

      id = R.id.id_fragment_list_users_layout;
      RelativeLayout idFragmentListUsersLayout = rootView.findViewById(id);
      if (idFragmentListUsersLayout == null) {
        break missingId;
      }

      id = R.id.id_fragment_list_users_view;
      ImageView idFragmentListUsersView = rootView.findViewById(id);
      if (idFragmentListUsersView == null) {
        break missingId;
      }

      id = R.id.id_gray_shade_view;
      View idGrayShadeView = rootView.findViewById(id);
      if (idGrayShadeView == null) {
        break missingId;
      }

      // No lookup here, because the root itself serves as idLayout. This step cannot break out and
      // does not change id.
      RelativeLayout idLayout = (RelativeLayout) rootView;

      id = R.id.id_PullToRefreshScrollView;
      PullToRefreshListView idPullToRefreshScrollView = rootView.findViewById(id);
      if (idPullToRefreshScrollView == null) {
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

      id = R.id.searching_pb;
      ProgressBar searchingPb = rootView.findViewById(id);
      if (searchingPb == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again here; it is the same
      // object already held in idLayout.
      return new FragmentUsersBinding((RelativeLayout) rootView, binding_customLoadEmpty, idCover,
          idCustomDescriptionText, idFragmentListAddLl, idFragmentListAddView,
          idFragmentListCancelBtn, idFragmentListTitleTextview, idFragmentListUsersLayout,
          idFragmentListUsersView, idGrayShadeView, idLayout, idPullToRefreshScrollView,
          idSlideDailyImageview, idSlideDailyLayout, idSlideDailyTextview, idSlideMainBottom,
          idSlideMeImageview, idSlideMeLayout, idSlideMeTextview, idSlideOperationDataImageview,
          idSlideOperationDataLayout, idSlideOperationDataTextview, idSlideUserImageview,
          idSlideUserLayout, idSlideUserTextview, idSlideWorkPlatformImageview,
          idSlideWorkPlatformLayout, idSlideWorkPlatformTextview, searchingPb);
    }
    // Runs only after a break. getResourceName turns the failing id into its resource name, so the
    // message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
