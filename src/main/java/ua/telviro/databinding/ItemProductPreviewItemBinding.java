/*
 * Binds the item_product_preview_item layout, whose only view is a WidthBasedImageView root, so
 * the binding just holds that root and has no children to look up.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.WidthBasedImageView;

public final class ItemProductPreviewItemBinding implements ViewBinding {
  @NonNull
  private final WidthBasedImageView rootView;

  private ItemProductPreviewItemBinding(@NonNull WidthBasedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WidthBasedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductPreviewItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed in Java, so without this check a binding with a null root could
    // be built; this fails at once and names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ItemProductPreviewItemBinding((WidthBasedImageView) rootView);
  }
}
