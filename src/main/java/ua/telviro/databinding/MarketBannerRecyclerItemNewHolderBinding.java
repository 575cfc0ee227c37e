/*
 * Binds the item_new_holder form of a promo recycler cell: a MarketPromoRecyclerItem root holding
 * a WidthBasedImageView with id market_banner_image. The grid cell binding expects the same root
 * type and the same child id but inflates a different layout. inflate builds
 * market_banner_recycler_item_new_holder and passes the root to bind. bind checks the image first,
 * then casts the root while building the binding.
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

public final class MarketBannerRecyclerItemNewHolderBinding implements ViewBinding {
  @NonNull
  private final MarketPromoRecyclerItem rootView;

  @NonNull
  public final WidthBasedImageView marketBannerImage;

  private MarketBannerRecyclerItemNewHolderBinding(@NonNull MarketPromoRecyclerItem rootView,
      @NonNull WidthBasedImageView marketBannerImage) {
    this.rootView = rootView;
    this.marketBannerImage = marketBannerImage;
  }

  @Override
  @NonNull
  public MarketPromoRecyclerItem getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketBannerRecyclerItemNewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketBannerRecyclerItemNewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that sets this binding apart from the grid one;
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.market_banner_recycler_item_new_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketBannerRecyclerItemNewHolderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.market_banner_image;
      // A null result means no view with this id exists below rootView, so the block is left and
      // the message names market_banner_image.
      WidthBasedImageView marketBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (marketBannerImage == null) {
        break missingId;
      }

      // The cast runs only once the image is found, so a wrong root type shows up as
      // ClassCastException after the lookup has succeeded.
      return new MarketBannerRecyclerItemNewHolderBinding((MarketPromoRecyclerItem) rootView,
          marketBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
