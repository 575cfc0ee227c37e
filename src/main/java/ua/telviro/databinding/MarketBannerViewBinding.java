/*
 * Binds a paged promo banner: a MarketPromoBannerView root that must contain a
 * WidthBasedRelativeLayout with id banner_content. inflate builds market_banner_view and hands the
 * root to bind. bind looks up the content first and only then casts the root, so a missing child
 * is reported before a root of the wrong type. marketBannerView and the private root field are the
 * same object.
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
import ua.telviro.ui.market.banner.pager.MarketPromoBannerView;
import ua.telviro.ui.view.WidthBasedRelativeLayout;

public final class MarketBannerViewBinding implements ViewBinding {
  @NonNull
  private final MarketPromoBannerView rootView;

  @NonNull
  public final WidthBasedRelativeLayout bannerContent;

  @NonNull
  public final MarketPromoBannerView marketBannerView;

  private MarketBannerViewBinding(@NonNull MarketPromoBannerView rootView,
      @NonNull WidthBasedRelativeLayout bannerContent,
      @NonNull MarketPromoBannerView marketBannerView) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.marketBannerView = marketBannerView;
  }

  @Override
  @NonNull
  public MarketPromoBannerView getRoot() {
    // Returns MarketPromoBannerView instead of View, so callers can reach its own methods.
    return rootView;
  }

  @NonNull
  public static MarketBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.market_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketBannerViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // banner_content is the only required child, so the exception below can name nothing else.
      id = R.id.banner_content;
      WidthBasedRelativeLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MarketPromoBannerView; this only happens
      // after banner_content has been found.
      MarketPromoBannerView marketBannerView = (MarketPromoBannerView) rootView;

      return new MarketBannerViewBinding((MarketPromoBannerView) rootView, bannerContent,
          marketBannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
