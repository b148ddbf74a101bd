/*
 * Binds the views of the activity_choose_helper_teacher layout to four typed, final fields.
 * inflate inflates the layout without attaching it, optionally adds it to a parent, and then calls
 * bind. bind checks each required id in turn and throws, naming the first missing one, before the
 * private constructor can run.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.component.textview.BrandButton;

public final class ActivityChooseHelperTeacherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView idChooseHelperTeacherScrollview;

  @NonNull
  public final RelativeLayout idChooseHelperTeacherTip;

  @NonNull
  public final BrandButton idItemChooseHelperTeacherBtn;

  @NonNull
  public final MyListView idItemChooseHelperTeacherListview;

  /**
   * Private, so only bind can build an instance, and only once all four views have been found.
   */
  private ActivityChooseHelperTeacherBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView idChooseHelperTeacherScrollview,
      @NonNull RelativeLayout idChooseHelperTeacherTip, @NonNull BrandButton idItemChooseHelperTeacherBtn,
      @NonNull MyListView idItemChooseHelperTeacherListview) {
    this.rootView = rootView;
    this.idChooseHelperTeacherScrollview = idChooseHelperTeacherScrollview;
    this.idChooseHelperTeacherTip = idChooseHelperTeacherTip;
    this.idItemChooseHelperTeacherBtn = idItemChooseHelperTeacherBtn;
    this.idItemChooseHelperTeacherListview = idItemChooseHelperTeacherListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseHelperTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseHelperTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return this layout's root rather than the
    // parent, which is the view bind needs. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_choose_helper_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseHelperTeacherBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves id holding the failed lookup's id and falls through to the throw. Lookups
    // run in the order written, so the earliest missing view is the one reported.
    missingId: {
      id = R.id.id_choose_helper_teacher_scrollview;
      ScrollView idChooseHelperTeacherScrollview = rootView.findViewById(id);
      if (idChooseHelperTeacherScrollview == null) {
        break missingId;
      }

      id = R.id.id_choose_helper_teacher_tip;
      RelativeLayout idChooseHelperTeacherTip = rootView.findViewById(id);
      if (idChooseHelperTeacherTip == null) {
        break missingId;
      }

      id = R.id.id_item_choose_helper_teacher_btn;
      BrandButton idItemChooseHelperTeacherBtn = rootView.findViewById(id);
      if (idItemChooseHelperTeacherBtn == null) {
        break missingId;
      }

      id = R.id.id_item_choose_helper_teacher_listview;
      MyListView idItemChooseHelperTeacherListview = rootView.findViewById(id);
      if (idItemChooseHelperTeacherListview == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a LinearLayout.
      return new ActivityChooseHelperTeacherBinding((LinearLayout) rootView,
          idChooseHelperTeacherScrollview, idChooseHelperTeacherTip, idItemChooseHelperTeacherBtn,
          idItemChooseHelperTeacherListview);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
