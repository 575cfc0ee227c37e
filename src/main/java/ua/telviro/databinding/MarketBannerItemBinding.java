/*
 * Binds one market banner item: a RoundedLayout root that must contain an ImageBannerItem with id
 * banner. inflate builds market_banner_item and passes the root to bind. bind casts the root, then
 * finds the banner child, and either returns the binding or throws with the resource name of the
 * missing id. banerCategoryViewLayout and the private root field point at the same RoundedLayout.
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
import ua.telviro.ui.view.ImageBannerItem;
import ua.telviro.ui.view.RoundedLayout;

public final class MarketBannerItemBinding implements ViewBinding {
  @NonNull
  private final RoundedLayout rootView;

  @NonNull
  public final RoundedLayout banerCategoryViewLayout;

  @NonNull
  public final ImageBannerItem banner;

  private MarketBannerItemBinding(@NonNull RoundedLayout rootView,
      @NonNull RoundedLayout banerCategoryViewLayout, @NonNull ImageBannerItem banner) {
    this.rootView = rootView;
    this.banerCategoryViewLayout = banerCategoryViewLayout;
    this.banner = banner;
  }

  @Override
  @NonNull
  public RoundedLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so no container layout params are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below; a true attachToParent with a null parent cannot be
    // honoured.
    View root = inflater.inflate(R.layout.market_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any id is stored, so a root of the wrong type fails with
      // ClassCastException instead of the missing-view message. banner has the only break, so that
      // message always names banner.
      RoundedLayout banerCategoryViewLayout = (RoundedLayout) rootView;

      id = R.id.banner;
      // This searches below rootView for the id and returns null rather than throwing when nothing
      // matches, which is what drives the break.
      ImageBannerItem banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      return new MarketBannerItemBinding((RoundedLayout) rootView, banerCategoryViewLayout, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
