/*
 * Wraps the option_quantity_checkout_white layout in a ViewBinding; its root is a single
 * MKTextView and there are no child lookups. Both inflate overloads end in bind, which checks and
 * casts the root, and getRoot hands that same view back.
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

public final class OptionQuantityCheckoutWhiteBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private OptionQuantityCheckoutWhiteBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionQuantityCheckoutWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionQuantityCheckoutWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to supply layout params, and attach stays false; when attachToParent
    // is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.option_quantity_checkout_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionQuantityCheckoutWhiteBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OptionQuantityCheckoutWhiteBinding((MKTextView) rootView);
  }
}
