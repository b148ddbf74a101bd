/*
 * Binds the fragment_today_try_nosignatrue layout to a small holder. inflate builds the view tree
 * and hands its root to bind, which finds the one MyListView child by id and stores it with the
 * root. The root must be a LinearLayout, because bind casts it. A missing list view ends in a
 * NullPointerException naming that id, so a holder is never built with a null field.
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
import com.seldavan.util.component.rollview.MyListView;

public final class FragmentTodayTryNosignatrueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idTodayTryNosginatrueListview;

  private FragmentTodayTryNosignatrueBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idTodayTryNosginatrueListview) {
    this.rootView = rootView;
    this.idTodayTryNosginatrueListview = idTodayTryNosginatrueListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayTryNosignatrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayTryNosignatrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root fitting layout params. Attaching
    // is left to addView below, so the parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_today_try_nosignatrue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayTryNosignatrueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_today_try_nosginatrue_listview;
      MyListView idTodayTryNosginatrueListview = rootView.findViewById(id);
      if (idTodayTryNosginatrueListview == null) {
        break missingId;
      }

      return new FragmentTodayTryNosignatrueBinding((LinearLayout) rootView,
          idTodayTryNosginatrueListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
