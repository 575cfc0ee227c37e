/*
 * Inflates the full-screen image landing section and binds an MKImageView and a RoundedLayout
 * container under a FullScreenImageSectionView root. bind looks up img before
 * product_image_preview_container and throws on the first one it misses, so a returned holder has
 * both.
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
import ua.telviro.ui.landing.sections.FullScreenImageSectionView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.RoundedLayout;

public final class LandingSectionFullscreeningBinding implements ViewBinding {
  @NonNull
  private final FullScreenImageSectionView rootView;

  @NonNull
  public final MKImageView img;

  /**
   * Held as the RoundedLayout type, so the lookup in bind casts to it and fails with
   * ClassCastException if the id sits on another view class.
   */
  @NonNull
  public final RoundedLayout productImagePreviewContainer;

  private LandingSectionFullscreeningBinding(@NonNull FullScreenImageSectionView rootView,
      @NonNull MKImageView img, @NonNull RoundedLayout productImagePreviewContainer) {
    this.rootView = rootView;
    this.img = img;
    this.productImagePreviewContainer = productImagePreviewContainer;
  }

  @Override
  @NonNull
  public FullScreenImageSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionFullscreeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionFullscreeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes the root's layout params; the addView below does the attaching
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.landing_section_fullscreening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionFullscreeningBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // If both ids were absent, the break after the img lookup fires first, so only img appears in
    // the message.
    missingId: {
      id = R.id.img;
      MKImageView img = (MKImageView) ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.product_image_preview_container;
      RoundedLayout productImagePreviewContainer =
          (RoundedLayout) ViewBindings.findChildViewById(rootView, id);
      if (productImagePreviewContainer == null) {
        break missingId;
      }

      return new LandingSectionFullscreeningBinding((FullScreenImageSectionView) rootView, img,
          productImagePreviewContainer);
    }
    // The readable name comes from the view's own Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
