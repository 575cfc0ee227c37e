/*
 * Gives typed access to the campaign banner layout, whose root is a BannerView containing a
 * WidthBasedRelativeLayout for the content. Inflation delegates to bind, which casts the root,
 * looks up the content by id and wraps the pair; baner and getRoot() refer to the same view.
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
import ua.telviro.ui.campaigns.baner.BannerView;
import ua.telviro.ui.view.WidthBasedRelativeLayout;

public final class CampaignsBannerViewBinding implements ViewBinding {
  @NonNull
  private final BannerView rootView;

  @NonNull
  public final BannerView baner;

  @NonNull
  public final WidthBasedRelativeLayout bannerContent;

  private CampaignsBannerViewBinding(@NonNull BannerView rootView, @NonNull BannerView baner,
      @NonNull WidthBasedRelativeLayout bannerContent) {
    this.rootView = rootView;
    this.baner = baner;
    this.bannerContent = bannerContent;
  }

  @Override
  @NonNull
  public BannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching keeps its layout params and returns the
    // banner itself.
    View root = inflater.inflate(R.layout.campaigns_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsBannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting before any lookup means a root of the wrong type fails with ClassCastException
      // even when the content child is present.
      BannerView baner = (BannerView) rootView;

      id = R.id.banner_content;
      WidthBasedRelativeLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      return new CampaignsBannerViewBinding((BannerView) rootView, baner, bannerContent);
    }
    // Reached only after break, with id still holding R.id.banner_content, so the message names
    // the content view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
