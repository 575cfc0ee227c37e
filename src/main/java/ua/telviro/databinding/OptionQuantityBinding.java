/*
 * Wraps a layout that is a single MKTextView; the binding keeps only that root, so callers reach
 * the text view through getRoot().
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class OptionQuantityBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private OptionQuantityBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionQuantityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root is left for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionQuantityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters; when attachToParent is true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.option_quantity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionQuantityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There are no child IDs to check; the cast throws ClassCastException if the view is not an
    // MKTextView.
    return new OptionQuantityBinding((MKTextView) rootView);
  }
}
