/*
 * Wraps the option_quantity_checkout_list_item layout, a lone MKTextView that is both the root and
 * the only view the binding exposes.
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

public final class OptionQuantityCheckoutListItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private OptionQuantityCheckoutListItemBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionQuantityCheckoutListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionQuantityCheckoutListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is consulted for layout parameters only; attaching is a separate step below and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.option_quantity_checkout_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionQuantityCheckoutListItemBinding bind(@NonNull View rootView) {
    // After the null check, the cast below is the only validation, throwing ClassCastException for
    // a root that is not an MKTextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OptionQuantityCheckoutListItemBinding((MKTextView) rootView);
  }
}
