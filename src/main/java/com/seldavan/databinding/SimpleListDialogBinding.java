/*
 * Binds the simple_list_dialog layout, rooted in a LinearLayout, to two BrandTextViews, a plain
 * View and a ListView. inflate creates the root without attaching it, adds it to parent only when
 * attachToParent is true, and then calls bind; the one-argument form passes no parent. bind
 * resolves the four children in a fixed order and throws at the first one missing, so a returned
 * binding never holds a null field.
 */
package com.seldavan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.seldavan.R;
import com.seldavan.util.component.textview.BrandTextView;

public final class SimpleListDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idCencelTv;

  @NonNull
  public final BrandTextView idLabelTitle;

  @NonNull
  public final View idLine;

  @NonNull
  public final ListView idListview;

  private SimpleListDialogBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idCencelTv, @NonNull BrandTextView idLabelTitle, @NonNull View idLine,
      @NonNull ListView idListview) {
    this.rootView = rootView;
    this.idCencelTv = idCencelTv;
    this.idLabelTitle = idLabelTitle;
    this.idLine = idLine;
    this.idListview = idListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root that bind expects;
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.simple_list_dialog, parent, false);
    // Attaching calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListDialogBinding bind(@NonNull View rootView) {
    int id;
    // Because id is assigned just before each lookup, the break paths leave it naming the child
    // that failed, which the code after this block reports.
    missingId: {
      id = R.id.id_cencel_tv;
      BrandTextView idCencelTv = (BrandTextView) rootView.findViewById(id);
      if (idCencelTv == null) {
        break missingId;
      }

      id = R.id.id_label_title;
      BrandTextView idLabelTitle = (BrandTextView) rootView.findViewById(id);
      if (idLabelTitle == null) {
        break missingId;
      }

      id = R.id.id_line;
      // id_line is taken as a plain View with no cast; any view type with that ID satisfies the
      // check.
      View idLine = rootView.findViewById(id);
      if (idLine == null) {
        break missingId;
      }

      id = R.id.id_listview;
      // A view with this ID that is not a ListView makes the cast throw ClassCastException instead
      // of the missing-view exception.
      ListView idListview = (ListView) rootView.findViewById(id);
      if (idListview == null) {
        break missingId;
      }

      return new SimpleListDialogBinding((LinearLayout) rootView, idCencelTv, idLabelTitle, idLine,
          idListview);
    }
    // Example: a missing id_label_title leaves id at R.id.id_label_title, and the message ends
    // with package:id/id_label_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
