/*
 * Binds the promo_market_banner_view layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate requires that parent, adds
 * the layout into it and then runs bind on the parent itself. bind finds the PageIndicator and
 * ViewPager by id and throws a NullPointerException naming the first one that is missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ua.telviro.R;
import ua.telviro.ui.view.PageIndicator;

public final class PromoMarketBannerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PageIndicator marketPromoIndicatorPreview;

  @NonNull
  public final ViewPager marketPromoViewpager;

  private PromoMarketBannerViewBinding(@NonNull View rootView,
      @NonNull PageIndicator marketPromoIndicatorPreview,
      @NonNull ViewPager marketPromoViewpager) {
    this.rootView = rootView;
    this.marketPromoIndicatorPreview = marketPromoIndicatorPreview;
    this.marketPromoViewpager = marketPromoViewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoMarketBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the layout's views become children of parent
    // here.
    inflater.inflate(R.layout.promo_market_banner_view, parent);
    // Binding the parent, not the inflated result, makes getRoot return the caller's own
    // ViewGroup.
    return bind(parent);
  }

  @NonNull
  public static PromoMarketBannerViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run indicator first, then pager, so if both are absent the error names
    // market_promo_indicator_preview.
    missingId: {
      id = R.id.market_promo_indicator_preview;
      PageIndicator marketPromoIndicatorPreview = ViewBindings.findChildViewById(rootView, id);
      if (marketPromoIndicatorPreview == null) {
        break missingId;
      }

      id = R.id.market_promo_viewpager;
      ViewPager marketPromoViewpager = ViewBindings.findChildViewById(rootView, id);
      if (marketPromoViewpager == null) {
        break missingId;
      }

      // rootView keeps its plain View type here, because no particular root class is required.
      return new PromoMarketBannerViewBinding(rootView, marketPromoIndicatorPreview,
          marketPromoViewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
