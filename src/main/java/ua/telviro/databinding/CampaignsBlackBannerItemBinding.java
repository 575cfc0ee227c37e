/*
 * Gives typed access to the black banner item layout, whose BlackBannerView root contains a count
 * text view. Inflation delegates to bind, which first resolves the text view by id and only then
 * casts the root. The root is stored twice: as the private root and as the public
 * campaignsOrdersWaitCountView field.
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
import ua.telviro.ui.campaigns.baner.BlackBannerView;
import ua.telviro.ui.view.MKTextView;

public final class CampaignsBlackBannerItemBinding implements ViewBinding {
  @NonNull
  private final BlackBannerView rootView;

  @NonNull
  public final MKTextView campaignsBlackBannerCountTextView;

  @NonNull
  public final BlackBannerView campaignsOrdersWaitCountView;

  private CampaignsBlackBannerItemBinding(@NonNull BlackBannerView rootView,
      @NonNull MKTextView campaignsBlackBannerCountTextView,
      @NonNull BlackBannerView campaignsOrdersWaitCountView) {
    this.rootView = rootView;
    this.campaignsBlackBannerCountTextView = campaignsBlackBannerCountTextView;
    this.campaignsOrdersWaitCountView = campaignsOrdersWaitCountView;
  }

  @Override
  @NonNull
  public BlackBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsBlackBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsBlackBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. The view is added manually so the return value
    // stays the item's own root.
    View root = inflater.inflate(R.layout.campaigns_black_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsBlackBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaigns_black_banner_count_text_view;
      // A missing count view is detected before the root is cast, so with both problems present
      // the NullPointerException wins over ClassCastException.
      MKTextView campaignsBlackBannerCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (campaignsBlackBannerCountTextView == null) {
        break missingId;
      }

      // No lookup is needed because this view is the root itself; the second cast below yields the
      // same object.
      BlackBannerView campaignsOrdersWaitCountView = (BlackBannerView) rootView;

      return new CampaignsBlackBannerItemBinding((BlackBannerView) rootView,
          campaignsBlackBannerCountTextView, campaignsOrdersWaitCountView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
