/*
 * Wraps the phone banner layout, which exposes only its LinearLayout root: inflate builds the
 * tree, and bind checks and casts the root before storing it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class CampaignsBannerPhoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CampaignsBannerPhoneViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsBannerPhoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsBannerPhoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation. Adding happens separately so the
    // returned root is the inflated view, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.campaigns_banner_phone_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsBannerPhoneViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the layout's root is any other view type.
    return new CampaignsBannerPhoneViewBinding((LinearLayout) rootView);
  }
}
