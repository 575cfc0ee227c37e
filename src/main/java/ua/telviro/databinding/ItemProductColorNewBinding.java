/*
 * Wraps a layout with a LinearLayout root and exposes no child views; the holder gives access only
 * to that root through getRoot. inflate builds the view and passes it to bind, which checks for
 * null and casts.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class ItemProductColorNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemProductColorNewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductColorNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductColorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_color_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductColorNewBinding bind(@NonNull View rootView) {
    // No child lookup follows, so this is the only check that catches a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Needs the inflated layout's root to be a LinearLayout, otherwise a ClassCastException is
    // thrown.
    return new ItemProductColorNewBinding((LinearLayout) rootView);
  }
}
