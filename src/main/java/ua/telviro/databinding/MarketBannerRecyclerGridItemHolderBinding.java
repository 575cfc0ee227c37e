/*
 * Binds a grid cell for a promo recycler: the root is a MarketPromoRecyclerItem and must contain a
 * WidthBasedImageView with id market_banner_image. inflate builds
 * market_banner_recycler_grid_item_holder and passes it to bind. bind finds the image first and
 * casts the root only while building the binding, so a missing image is reported before any type
 * mismatch of the root.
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
import ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerItem;
import ua.telviro.ui.view.WidthBasedImageView;

public final class MarketBannerRecyclerGridItemHolderBinding implements ViewBinding {
  @NonNull
  private final MarketPromoRecyclerItem rootView;

  @NonNull
  public final WidthBasedImageView marketBannerImage;

  private MarketBannerRecyclerGridItemHolderBinding(@NonNull MarketPromoRecyclerItem rootView,
      @NonNull WidthBasedImageView marketBannerImage) {
    this.rootView = rootView;
    this.marketBannerImage = marketBannerImage;
  }

  @Override
  @NonNull
  public MarketPromoRecyclerItem getRoot() {
    // Returns the MarketPromoRecyclerItem type, so callers such as a recycler holder need no cast.
    return rootView;
  }

  @NonNull
  public static MarketBannerRecyclerGridItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketBannerRecyclerGridItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is attached only by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.market_banner_recycler_grid_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketBannerRecyclerGridItemHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // market_banner_image is the only required child, so any missing-view exception from this
      // method names it.
      id = R.id.market_banner_image;
      WidthBasedImageView marketBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (marketBannerImage == null) {
        break missingId;
      }

      // The root cast happens here, after the lookup, and throws ClassCastException if the root is
      // not a MarketPromoRecyclerItem.
      return new MarketBannerRecyclerGridItemHolderBinding((MarketPromoRecyclerItem) rootView,
          marketBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
