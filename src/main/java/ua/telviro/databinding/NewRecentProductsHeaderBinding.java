/*
 * Binds a layout made only of an MKTextView, exposing that view both through getRoot and as
 * recentCaption, which are the same instance. There are no child lookups, so bind only checks the
 * root for null and casts it, and the inflate overloads create it detached and optionally add it
 * to parent.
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

public final class NewRecentProductsHeaderBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView recentCaption;

  private NewRecentProductsHeaderBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView recentCaption) {
    this.rootView = rootView;
    this.recentCaption = recentCaption;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewRecentProductsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewRecentProductsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_recent_products_header, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewRecentProductsHeaderBinding bind(@NonNull View rootView) {
    // Explicit check because no lookup would otherwise fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // recentCaption is the root itself, so changing its text changes the view getRoot returns; a
    // root that is not an MKTextView throws ClassCastException here.
    MKTextView recentCaption = (MKTextView) rootView;

    return new NewRecentProductsHeaderBinding((MKTextView) rootView, recentCaption);
  }
}
