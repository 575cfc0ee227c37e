/*
 * Wraps the tablet banner layout and exposes only its LinearLayout root, reached through inflate,
 * which delegates to bind for the null check and cast.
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

public final class CampaignsBannerTabletBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CampaignsBannerTabletBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsBannerTabletBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates without a parent, so the root gets no parent-derived layout
    // params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsBannerTabletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaigns_banner_tablet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsBannerTabletBinding bind(@NonNull View rootView) {
    // Rejects a null root explicitly, since there are no child lookups that would otherwise touch
    // it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CampaignsBannerTabletBinding((LinearLayout) rootView);
  }
}
