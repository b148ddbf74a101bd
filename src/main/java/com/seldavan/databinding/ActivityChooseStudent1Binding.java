/*
 * Binds the activity_choose_student_1 layout to typed fields. inflate builds the view tree from
 * that layout resource and passes its root to bind. bind finds each required child by resource id
 * and stops with a NullPointerException that names the first id it cannot find. The included
 * empty-state block is wrapped in its own LoadEmptyLayoutBinding, so its children are reached
 * through loadEmptyBinding. The root view is stored twice, as rootView and as idLayout.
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
import com.seldavan.util.component.pulltorefresh.PullToRefreshScrollView;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.searchview.SearchView;
import com.seldavan.util.component.textview.BrandButton;

public final class ActivityChooseStudent1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SearchView idChooseStudentSearchview;

  @NonNull
  public final LinearLayout idLayout;

  @NonNull
  public final MyListView idSaleSearchListview;

  @NonNull
  public final LinearLayout idSearchLayout;

  @NonNull
  public final BrandButton idSelectStudentOkBtn;

  @NonNull
  public final LoadEmptyLayoutBinding loadEmptyBinding;

  @NonNull
  public final PullToRefreshScrollView pullRefreshScrollview;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling here.
   */
  private ActivityChooseStudent1Binding(@NonNull LinearLayout rootView,
      @NonNull SearchView idChooseStudentSearchview, @NonNull LinearLayout idLayout,
      @NonNull MyListView idSaleSearchListview, @NonNull LinearLayout idSearchLayout,
      @NonNull BrandButton idSelectStudentOkBtn, @NonNull LoadEmptyLayoutBinding loadEmptyBinding,
      @NonNull PullToRefreshScrollView pullRefreshScrollview) {
    this.rootView = rootView;
    this.idChooseStudentSearchview = idChooseStudentSearchview;
    this.idLayout = idLayout;
    this.idSaleSearchListview = idSaleSearchListview;
    this.idSearchLayout = idSearchLayout;
    this.idSelectStudentOkBtn = idSelectStudentOkBtn;
    this.loadEmptyBinding = loadEmptyBinding;
    this.pullRefreshScrollview = pullRefreshScrollview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseStudent1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseStudent1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout's own root rather than the parent.
    // A non-null parent still supplies the root's layout params. Attaching is done by hand
    // afterwards so that bind always receives the layout root.
    View root = inflater.inflate(R.layout.activity_choose_student_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseStudent1Binding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the id that failed, so the
    // code after the block can name it. The success path returns from inside the block and never
    // reaches the throw.
    missingId: {
      id = R.id.id_choose_student_searchview;
      SearchView idChooseStudentSearchview = rootView.findViewById(id);
      if (idChooseStudentSearchview == null) {
        break missingId;
      }

      // Not looked up by id: this is the root itself cast to LinearLayout. If the root is any
      // other type, bind fails here with a ClassCastException before the remaining lookups run.
      LinearLayout idLayout = (LinearLayout) rootView;

      id = R.id.id_sale_search_listview;
      MyListView idSaleSearchListview = rootView.findViewById(id);
      if (idSaleSearchListview == null) {
        break missingId;
      }

      id = R.id.id_search_layout;
      LinearLayout idSearchLayout = rootView.findViewById(id);
      if (idSearchLayout == null) {
        break missingId;
      }

      id = R.id.id_select_student_ok_btn;
      BrandButton idSelectStudentOkBtn = rootView.findViewById(id);
      if (idSelectStudentOkBtn == null) {
        break missingId;
      }

      id = R.id.load_empty_binding;
      // The include is found as a plain View, and its typed children come from the nested binding
      // on the next line.
      View loadEmptyBinding = rootView.findViewById(id);
      if (loadEmptyBinding == null) {
        break missingId;
      }
      LoadEmptyLayoutBinding loadEmptyBinder = LoadEmptyLayoutBinding.bind(loadEmptyBinding);

      id = R.id.pull_refresh_scrollview;
      PullToRefreshScrollView pullRefreshScrollview = rootView.findViewById(id);
      if (pullRefreshScrollview == null) {
        break missingId;
      }

      return new ActivityChooseStudent1Binding((LinearLayout) rootView, idChooseStudentSearchview,
          idLayout, idSaleSearchListview, idSearchLayout, idSelectStudentOkBtn, loadEmptyBinder,
          pullRefreshScrollview);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
