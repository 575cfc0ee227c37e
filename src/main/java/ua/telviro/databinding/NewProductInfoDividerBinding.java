/*
 * Binds the info divider layout, which exposes no child views, so the binding holds only its root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class NewProductInfoDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private NewProductInfoDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NewProductInfoDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewProductInfoDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView lets parent supply layout parameters during
    // inflation while attaching only on request; the single-argument overload passes null and
    // false, so nothing is attached.
    View root = inflater.inflate(R.layout.new_product_info_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewProductInfoDividerBinding bind(@NonNull View rootView) {
    // The explicit check makes a null root fail at once with a message naming rootView, since the
    // NonNull annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new NewProductInfoDividerBinding(rootView);
  }
}
