/*
 * Binds the market banner item layout, whose root is a MarketPromoRecyclerItem holding a single
 * WidthBasedImageView. The inflate overloads inflate that layout and pass the root to bind. bind
 * looks up the image by ID and either wraps the root and the image in a new binding or throws with
 * the ID's resource name.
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

public final class MarketBannerRecyclerItemHolderBinding implements ViewBinding {
  @NonNull
  private final MarketPromoRecyclerItem rootView;

  @NonNull
  public final WidthBasedImageView marketBannerImage;

  private MarketBannerRecyclerItemHolderBinding(@NonNull MarketPromoRecyclerItem rootView,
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
  public static MarketBannerRecyclerItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketBannerRecyclerItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-derived layout parameters while
    // leaving the add to the attachToParent check below.
    View root = inflater.inflate(R.layout.market_banner_recycler_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketBannerRecyclerItemHolderBinding bind(@NonNull View rootView) {
    // Leaving the labelled block means a required child view was not found; id holds its ID.
    int id;
    missingId: {
      id = R.id.market_banner_image;
      WidthBasedImageView marketBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (marketBannerImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MarketPromoRecyclerItem; any other root type
      // throws ClassCastException.
      return new MarketBannerRecyclerItemHolderBinding((MarketPromoRecyclerItem) rootView, marketBannerImage);
    }
    // Reached only when the image lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
