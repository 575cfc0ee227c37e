/*
 * Binds the option_quantity_list_item layout, whose root is a lone MKTextView, to a ViewBinding.
 * The one-argument inflate delegates with no parent, the three-argument one inflates and
 * optionally attaches, and bind wraps the root.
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

public final class OptionQuantityListItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private OptionQuantityListItemBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionQuantityListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionQuantityListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.option_quantity_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionQuantityListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than MKTextView fails here with ClassCastException, so the layout's
    // root tag and this cast must change together.
    return new OptionQuantityListItemBinding((MKTextView) rootView);
  }
}
