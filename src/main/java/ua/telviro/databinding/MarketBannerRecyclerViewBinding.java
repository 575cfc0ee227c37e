/*
 * Binds the promo recycler container: a MarketPromoRecyclerView root that must contain a
 * RecyclerView with id market_banners_recycler_view. inflate builds market_banner_recycler_view
 * and passes the root to bind, which casts the root first and then looks up the list.
 * marketBannersLayout and the private root field hold the same MarketPromoRecyclerView, and
 * marketBannersRecyclerView is its child.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView;

public final class MarketBannerRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final MarketPromoRecyclerView rootView;

  @NonNull
  public final MarketPromoRecyclerView marketBannersLayout;

  @NonNull
  public final RecyclerView marketBannersRecyclerView;

  private MarketBannerRecyclerViewBinding(@NonNull MarketPromoRecyclerView rootView,
      @NonNull MarketPromoRecyclerView marketBannersLayout,
      @NonNull RecyclerView marketBannersRecyclerView) {
    this.rootView = rootView;
    this.marketBannersLayout = marketBannersLayout;
    this.marketBannersRecyclerView = marketBannersRecyclerView;
  }

  @Override
  @NonNull
  public MarketPromoRecyclerView getRoot() {
    // The covariant return type exposes MarketPromoRecyclerView directly.
    return rootView;
  }

  @NonNull
  public static MarketBannerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketBannerRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params without attaching it; the
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_banner_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketBannerRecyclerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root is cast before id is set, so a root of the wrong type fails with
      // ClassCastException, not with the missing-view path.
      MarketPromoRecyclerView marketBannersLayout = (MarketPromoRecyclerView) rootView;

      id = R.id.market_banners_recycler_view;
      // The RecyclerView is found by id below the root; only this lookup can break, so any
      // missing-view message names market_banners_recycler_view.
      RecyclerView marketBannersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (marketBannersRecyclerView == null) {
        break missingId;
      }

      return new MarketBannerRecyclerViewBinding((MarketPromoRecyclerView) rootView,
          marketBannersLayout, marketBannersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
