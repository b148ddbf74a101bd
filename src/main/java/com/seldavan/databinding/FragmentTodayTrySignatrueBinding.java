/*
 * Binds the fragment_today_try_signatrue layout, whose root must be a LinearLayout, to a holder
 * with one MyListView field. inflate builds the tree and calls bind on its root. bind either
 * returns the filled holder or throws a NullPointerException carrying the resource name of the
 * list id it could not find.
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

public final class FragmentTodayTrySignatrueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyListView idTodayTrySginatrueListview;

  private FragmentTodayTrySignatrueBinding(@NonNull LinearLayout rootView,
      @NonNull MyListView idTodayTrySginatrueListview) {
    this.rootView = rootView;
    this.idTodayTrySginatrueListview = idTodayTrySginatrueListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTodayTrySignatrueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTodayTrySignatrueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_today_try_signatrue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTodayTrySignatrueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, the code below can turn it into a
      // resource name for the message. With only one lookup, that name is always
      // id_today_try_sginatrue_listview.
      id = R.id.id_today_try_sginatrue_listview;
      MyListView idTodayTrySginatrueListview = rootView.findViewById(id);
      if (idTodayTrySginatrueListview == null) {
        break missingId;
      }

      return new FragmentTodayTrySignatrueBinding((LinearLayout) rootView,
          idTodayTrySginatrueListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
