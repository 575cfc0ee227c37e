/*
 * Gives typed access to the option_quantity_list_item_updated layout, whose root is one
 * MKTextView: inflate creates the view tree and passes it to bind, which wraps it after a null
 * check and cast.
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

public final class OptionQuantityListItemUpdatedBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private OptionQuantityListItemUpdatedBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionQuantityListItemUpdatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionQuantityListItemUpdatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterward keeps one code path into bind;
    // passing parent still lets the inflater build the root's layout params from parent.
    View root = inflater.inflate(R.layout.option_quantity_list_item_updated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionQuantityListItemUpdatedBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OptionQuantityListItemUpdatedBinding((MKTextView) rootView);
  }
}
