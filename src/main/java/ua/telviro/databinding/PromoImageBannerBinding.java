/*
 * Wraps the promo_image_banner layout, whose root is itself a PromoImageBannerItem and which
 * exposes no child views. The inflate overloads inflate the layout and call bind, which only
 * checks for null and casts the root.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.market.banner.pager.PromoImageBannerItem;

public final class PromoImageBannerBinding implements ViewBinding {
  @NonNull
  private final PromoImageBannerItem rootView;

  private PromoImageBannerBinding(@NonNull PromoImageBannerItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PromoImageBannerItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoImageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoImageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo_image_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoImageBannerBinding bind(@NonNull View rootView) {
    // A cast accepts null, so without this check a binding with a null root would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is some other view class.
    return new PromoImageBannerBinding((PromoImageBannerItem) rootView);
  }
}
