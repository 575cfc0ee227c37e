/*
 * Wraps the mk_item_shadow_divider layout, which exposes only its root View. No child ids are
 * looked up and no cast is made, so any view type is accepted.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class MkItemShadowDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MkItemShadowDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MkItemShadowDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MkItemShadowDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.mk_item_shadow_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MkItemShadowDividerBinding bind(@NonNull View rootView) {
    // This is the only check bind makes: it rejects null with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MkItemShadowDividerBinding(rootView);
  }
}
