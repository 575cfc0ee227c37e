/*
 * Wraps the recent_products_header layout, whose whole content is a single MKTextView acting as
 * the root. bind makes no child lookups: it casts the root and stores it as both rootView and
 * recentCaption, so it never reports a missing view.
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

public final class RecentProductsHeaderBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView recentCaption;

  private RecentProductsHeaderBinding(@NonNull MKTextView rootView,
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
  public static RecentProductsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecentProductsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.recent_products_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentProductsHeaderBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently and store null, so this explicit check is the only guard
    // on the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an MKTextView fails here with a ClassCastException.
    MKTextView recentCaption = (MKTextView) rootView;

    return new RecentProductsHeaderBinding((MKTextView) rootView, recentCaption);
  }
}
