/*
 * Binds product_info_stickers_item, a layout whose root is a single ImageView with no named
 * children, so the binding exposes only that root through getRoot.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class ProductInfoStickersItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ProductInfoStickersItemBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoStickersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoStickersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added explicitly, so bind receives the ImageView rather than
    // the parent.
    View root = inflater.inflate(R.layout.product_info_stickers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoStickersItemBinding bind(@NonNull View rootView) {
    // This is the only check before the cast. A null root throws with the parameter name, and a
    // root that is not an ImageView throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductInfoStickersItemBinding((ImageView) rootView);
  }
}
