/*
 * Binds the three child views of the landing_product_new_try_black_pay_info layout, two
 * MKImageView and one MKTextView, under a LandingProductCardNewTryBlackPayInfo root. The root
 * comes from inflate or from the caller, and bind finds each child by id before building the
 * binding.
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
import ua.telviro.ui.product.landing.sections.delivery.try_buy.LandingProductCardNewTryBlackPayInfo;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class LandingProductNewTryBlackPayInfoBinding implements ViewBinding {
  @NonNull
  private final LandingProductCardNewTryBlackPayInfo rootView;

  @NonNull
  public final MKImageView goToBrandImage;

  @NonNull
  public final MKImageView tryBlackIcon;

  @NonNull
  public final MKTextView tryBlackTitle;

  private LandingProductNewTryBlackPayInfoBinding(
      @NonNull LandingProductCardNewTryBlackPayInfo rootView, @NonNull MKImageView goToBrandImage,
      @NonNull MKImageView tryBlackIcon, @NonNull MKTextView tryBlackTitle) {
    this.rootView = rootView;
    this.goToBrandImage = goToBrandImage;
    this.tryBlackIcon = tryBlackIcon;
    this.tryBlackTitle = tryBlackTitle;
  }

  @Override
  @NonNull
  public LandingProductCardNewTryBlackPayInfo getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout_ attributes are dropped.
   */
  @NonNull
  public static LandingProductNewTryBlackPayInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingProductNewTryBlackPayInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the layout root, not the parent, reaches bind; attaching is done
    // below instead.
    View root = inflater.inflate(R.layout.landing_product_new_try_black_pay_info, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up go_to_brand_image, try_black_icon and try_black_title in that order. If
   * try_black_icon is missing, the throw below reports a name ending in "id/try_black_icon", and
   * try_black_title is never checked.
   */
  @NonNull
  public static LandingProductNewTryBlackPayInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.go_to_brand_image;
      MKImageView goToBrandImage = ViewBindings.findChildViewById(rootView, id);
      if (goToBrandImage == null) {
        break missingId;
      }

      id = R.id.try_black_icon;
      MKImageView tryBlackIcon = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackIcon == null) {
        break missingId;
      }

      id = R.id.try_black_title;
      MKTextView tryBlackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tryBlackTitle == null) {
        break missingId;
      }

      return new LandingProductNewTryBlackPayInfoBinding(
          (LandingProductCardNewTryBlackPayInfo) rootView, goToBrandImage, tryBlackIcon,
          tryBlackTitle);
    }
    // Turns the numeric id into its resource name so the message shows which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
