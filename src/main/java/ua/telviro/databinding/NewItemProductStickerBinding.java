/*
 * Binds the sticker item layout, whose tree is a single WidthBasedImageView root with no children
 * looked up; bind only null-checks and casts that root.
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

public final class NewItemProductStickerBinding implements ViewBinding {
  @NonNull
  private final WidthBasedImageView rootView;

  private NewItemProductStickerBinding(@NonNull WidthBasedImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WidthBasedImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductStickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewItemProductStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for layout params but left unattached. With
    // attachToParent true, parent must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.new_item_product_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductStickerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException instead of producing a
    // binding.
    return new NewItemProductStickerBinding((WidthBasedImageView) rootView);
  }
}
