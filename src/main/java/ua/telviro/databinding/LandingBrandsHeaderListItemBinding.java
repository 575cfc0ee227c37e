/*
 * Wraps landing_brands_header_list_item, a layout that consists only of an MKTextView, so the root
 * and the tabText field are the same view. inflate creates the view and passes it to bind. bind
 * does no child lookups; it only checks for null and casts.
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

public final class LandingBrandsHeaderListItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView tabText;

  private LandingBrandsHeaderListItemBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBrandsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingBrandsHeaderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_brands_header_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingBrandsHeaderListItemBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below and produce a binding with null
    // fields, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This throws ClassCastException if the root is any other view type.
    MKTextView tabText = (MKTextView) rootView;

    return new LandingBrandsHeaderListItemBinding((MKTextView) rootView, tabText);
  }
}
