/*
 * Holds typed references to the image and the text view inside the
 * item_product_info_feature_header layout, whose root is a FullFeaturesInfoHeader. inflate builds
 * the layout, and bind then checks that both children exist and returns the holder, or throws and
 * names the first one that is missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.product.pane.features.FullFeaturesInfoHeader;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WidthBasedImageView;

public final class ItemProductInfoFeatureHeaderBinding implements ViewBinding {
  /**
   * Typed as FullFeaturesInfoHeader so getRoot returns that class directly.
   */
  @NonNull
  private final FullFeaturesInfoHeader rootView;

  @NonNull
  public final WidthBasedImageView productInfoFullFeaturesImg;

  @NonNull
  public final MKTextView productInfoFullFeaturesText;

  private ItemProductInfoFeatureHeaderBinding(@NonNull FullFeaturesInfoHeader rootView,
      @NonNull WidthBasedImageView productInfoFullFeaturesImg,
      @NonNull MKTextView productInfoFullFeaturesText) {
    this.rootView = rootView;
    this.productInfoFullFeaturesImg = productInfoFullFeaturesImg;
    this.productInfoFullFeaturesText = productInfoFullFeaturesText;
  }

  @Override
  @NonNull
  public FullFeaturesInfoHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductInfoFeatureHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductInfoFeatureHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets its layout params apply, and addView
    // then attaches the root only when the caller asks for it; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_product_info_feature_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductInfoFeatureHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The image is checked first, so when both views are absent the error names
    // product_info_full_features_img.
    missingId: {
      id = R.id.product_info_full_features_img;
      // The search covers views below the root only; the root's own id does not count.
      WidthBasedImageView productInfoFullFeaturesImg = ViewBindings.findChildViewById(rootView, id);
      if (productInfoFullFeaturesImg == null) {
        break missingId;
      }

      id = R.id.product_info_full_features_text;
      MKTextView productInfoFullFeaturesText = ViewBindings.findChildViewById(rootView, id);
      if (productInfoFullFeaturesText == null) {
        break missingId;
      }

      // Building the holder casts the root to FullFeaturesInfoHeader, so binding a root of another
      // type throws ClassCastException.
      return new ItemProductInfoFeatureHeaderBinding((FullFeaturesInfoHeader) rootView,
          productInfoFullFeaturesImg, productInfoFullFeaturesText);
    }
    // id still holds the value that failed, and getResourceName converts it to its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
