/*
 * Binds the dialog_calendar_list_add_theme layout, an edit field with cancel and ensure buttons
 * under a LinearLayout root, to typed fields. The inflate overloads create the tree and defer to
 * bind, which looks up the three required ids in order and builds the binding only if all are
 * present.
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
import com.seldavan.util.component.textview.BrandButton;
import com.seldavan.util.component.textview.BrandEditText;

public final class DialogCalendarListAddThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandEditText idDialogGatherEditAddTemp;

  @NonNull
  public final BrandButton idDialogThemeCancel;

  @NonNull
  public final BrandButton idDialogThemeEnsure;

  private DialogCalendarListAddThemeBinding(@NonNull LinearLayout rootView,
      @NonNull BrandEditText idDialogGatherEditAddTemp,
      @NonNull BrandButton idDialogThemeCancel,
      @NonNull BrandButton idDialogThemeEnsure) {
    this.rootView = rootView;
    this.idDialogGatherEditAddTemp = idDialogGatherEditAddTemp;
    this.idDialogThemeCancel = idDialogThemeCancel;
    this.idDialogThemeEnsure = idDialogThemeEnsure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalendarListAddThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalendarListAddThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater, so parent supplies layout params and the
    // manual addView attaches; passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_calendar_list_add_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCalendarListAddThemeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the shared error path with id still set to
    // the view that was missing.
    missingId: {
      id = R.id.id_dialog_gather_edit_add_temp;
      BrandEditText idDialogGatherEditAddTemp = rootView.findViewById(id);
      if (idDialogGatherEditAddTemp == null) {
        break missingId;
      }

      id = R.id.id_dialog_theme_cancel;
      BrandButton idDialogThemeCancel = rootView.findViewById(id);
      if (idDialogThemeCancel == null) {
        break missingId;
      }

      id = R.id.id_dialog_theme_ensure;
      BrandButton idDialogThemeEnsure = rootView.findViewById(id);
      if (idDialogThemeEnsure == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast fails if the layout root is not a
      // LinearLayout.
      return new DialogCalendarListAddThemeBinding((LinearLayout) rootView,
          idDialogGatherEditAddTemp, idDialogThemeCancel, idDialogThemeEnsure);
    }
    // For example, a missing ensure button leaves id at R.id.id_dialog_theme_ensure, whose
    // resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
