/*
 * Binds the inflater_stat_data_first_teach layout to public final fields: a LinearLayout root and
 * seven text views, so callers can set their contents directly. The inflate overloads inflate the
 * layout and hand its root to bind, which can also take a view inflated elsewhere, such as the
 * subtree an enclosing layout's binding found. bind looks up each text view by id and calls the
 * private constructor only after all are found, so no field of an instance is null.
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
import com.seldavan.util.component.textview.BrandTextView;

public final class InflaterStatDataFirstTeachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BrandTextView idAlreadySignCount;

  @NonNull
  public final BrandTextView idConsumedTeach;

  @NonNull
  public final BrandTextView idDataClassConsume;

  /**
   * The root view itself, the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final LinearLayout idInflaterStateDataTeachLayout;

  @NonNull
  public final BrandTextView idNeedArrangeCount;

  @NonNull
  public final BrandTextView idNeedConsumeTeach;

  @NonNull
  public final BrandTextView idUnConsumeAllTeach;

  @NonNull
  public final BrandTextView idUnConsumeSign;

  private InflaterStatDataFirstTeachBinding(@NonNull LinearLayout rootView,
      @NonNull BrandTextView idAlreadySignCount, @NonNull BrandTextView idConsumedTeach,
      @NonNull BrandTextView idDataClassConsume,
      @NonNull LinearLayout idInflaterStateDataTeachLayout,
      @NonNull BrandTextView idNeedArrangeCount, @NonNull BrandTextView idNeedConsumeTeach,
      @NonNull BrandTextView idUnConsumeAllTeach, @NonNull BrandTextView idUnConsumeSign) {
    this.rootView = rootView;
    this.idAlreadySignCount = idAlreadySignCount;
    this.idConsumedTeach = idConsumedTeach;
    this.idDataClassConsume = idDataClassConsume;
    this.idInflaterStateDataTeachLayout = idInflaterStateDataTeachLayout;
    this.idNeedArrangeCount = idNeedArrangeCount;
    this.idNeedConsumeTeach = idNeedConsumeTeach;
    this.idUnConsumeAllTeach = idUnConsumeAllTeach;
    this.idUnConsumeSign = idUnConsumeSign;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-built layout params and stays unattached.
   */
  @NonNull
  public static InflaterStatDataFirstTeachBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static InflaterStatDataFirstTeachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.inflater_stat_data_first_teach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Reports only the first missing view. For instance, if id_already_sign_count is found but
   * id_consumed_teach is absent, the break leaves id set to id_consumed_teach and the
   * NullPointerException names it, while id_data_class_consume and later views are never looked
   * up. A root that is not a LinearLayout fails the cast with ClassCastException instead.
   */
  @NonNull
  public static InflaterStatDataFirstTeachBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.id_already_sign_count;
      BrandTextView idAlreadySignCount = rootView.findViewById(id);
      if (idAlreadySignCount == null) {
        break missingId;
      }

      id = R.id.id_consumed_teach;
      BrandTextView idConsumedTeach = rootView.findViewById(id);
      if (idConsumedTeach == null) {
        break missingId;
      }

      id = R.id.id_data_class_consume;
      BrandTextView idDataClassConsume = rootView.findViewById(id);
      if (idDataClassConsume == null) {
        break missingId;
      }

      // Reuses the root rather than looking it up, so no null check is needed here.
      LinearLayout idInflaterStateDataTeachLayout = (LinearLayout) rootView;

      id = R.id.id_need_arrange_count;
      BrandTextView idNeedArrangeCount = rootView.findViewById(id);
      if (idNeedArrangeCount == null) {
        break missingId;
      }

      id = R.id.id_needConsume_teach;
      BrandTextView idNeedConsumeTeach = rootView.findViewById(id);
      if (idNeedConsumeTeach == null) {
        break missingId;
      }

      id = R.id.id_unConsume_all_teach;
      BrandTextView idUnConsumeAllTeach = rootView.findViewById(id);
      if (idUnConsumeAllTeach == null) {
        break missingId;
      }

      id = R.id.id_unConsume_sign;
      BrandTextView idUnConsumeSign = rootView.findViewById(id);
      if (idUnConsumeSign == null) {
        break missingId;
      }

      return new InflaterStatDataFirstTeachBinding((LinearLayout) rootView, idAlreadySignCount,
          idConsumedTeach, idDataClassConsume, idInflaterStateDataTeachLayout, idNeedArrangeCount,
          idNeedConsumeTeach, idUnConsumeAllTeach, idUnConsumeSign);
    }
    // Only a break reaches this point, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
