/*
 * Binds R.layout.item_product_info_child_new, whose root is one MKTextView and is also exposed as
 * text, so bind does no lookups and only checks for null and casts.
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

public final class ItemProductInfoChildNewBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView text;

  private ItemProductInfoChildNewBinding(@NonNull MKTextView rootView, @NonNull MKTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoChildNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoChildNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_info_child_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoChildNewBinding bind(@NonNull View rootView) {
    // Explicit because the cast below would accept null and leave both fields null; this turns
    // that into an immediate NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; an inflated root that is not an MKTextView fails here with
    // ClassCastException.
    MKTextView text = (MKTextView) rootView;

    return new ItemProductInfoChildNewBinding((MKTextView) rootView, text);
  }
}
