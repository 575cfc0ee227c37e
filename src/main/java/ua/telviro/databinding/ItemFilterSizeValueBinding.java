/*
 * Inflates a size filter value layout whose only view is its MKTextView root. The binding holds
 * that view and nothing else. bind performs no child lookup, just a null check and a cast.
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

public final class ItemFilterSizeValueBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  private ItemFilterSizeValueBinding(@NonNull MKTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterSizeValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterSizeValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. The view joins parent only through the addView call
    // below.
    View root = inflater.inflate(R.layout.item_filter_size_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterSizeValueBinding bind(@NonNull View rootView) {
    // Rejects a null root up front with the parameter name, rather than failing later at the cast
    // or in getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be an MKTextView. Any other type fails here with ClassCastException.
    return new ItemFilterSizeValueBinding((MKTextView) rootView);
  }
}
