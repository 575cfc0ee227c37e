/*
 * Wraps the black_info_condition_item layout, whose root is a ConditionItemView holding a single
 * MKTextView. Both inflate overloads end in bind, which requires that text view to be present and
 * otherwise throws with its resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.black.footer.ConditionItemView;
import ua.telviro.ui.view.MKTextView;

public final class BlackInfoConditionItemBinding implements ViewBinding {
  @NonNull
  private final ConditionItemView rootView;

  @NonNull
  public final MKTextView conditionTextView;

  private BlackInfoConditionItemBinding(@NonNull ConditionItemView rootView,
      @NonNull MKTextView conditionTextView) {
    this.rootView = rootView;
    this.conditionTextView = conditionTextView;
  }

  @Override
  @NonNull
  public ConditionItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackInfoConditionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackInfoConditionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is not attached here. The caller asks for attachment
    // through attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.black_info_condition_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackInfoConditionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.condition_text_view;
      MKTextView conditionTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextView == null) {
        break missingId;
      }

      // Unlike the hint bindings, no field repeats the root here. The cast still requires the root
      // to be a ConditionItemView, or it throws ClassCastException.
      return new BlackInfoConditionItemBinding((ConditionItemView) rootView, conditionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
