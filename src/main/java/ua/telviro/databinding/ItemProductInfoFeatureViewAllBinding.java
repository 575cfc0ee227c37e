/*
 * Binds R.layout.item_product_info_feature_view_all, whose root is a single MKTextView also
 * exposed as productInfoFeatureFull; bind only checks for null and casts.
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

public final class ItemProductInfoFeatureViewAllBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView productInfoFeatureFull;

  private ItemProductInfoFeatureViewAllBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView productInfoFeatureFull) {
    this.rootView = rootView;
    this.productInfoFeatureFull = productInfoFeatureFull;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoFeatureViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoFeatureViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_product_info_feature_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoFeatureViewAllBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below unnoticed and fill both fields with null, so it is
    // rejected here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; any other root type throws ClassCastException here.
    MKTextView productInfoFeatureFull = (MKTextView) rootView;

    return new ItemProductInfoFeatureViewAllBinding((MKTextView) rootView, productInfoFeatureFull);
  }
}
