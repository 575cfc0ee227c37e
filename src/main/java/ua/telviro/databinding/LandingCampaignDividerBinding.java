/*
 * Wraps the campaign divider layout, which exposes no child views, so the binding holds nothing
 * but its root view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;

public final class LandingCampaignDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LandingCampaignDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingCampaignDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingCampaignDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The divider is inflated detached and added only when attachToParent is true. In that case
    // parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.landing_campaign_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingCampaignDividerBinding bind(@NonNull View rootView) {
    // This null test is the only check bind makes. No IDs are looked up, so any non-null view is
    // accepted as the divider root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LandingCampaignDividerBinding(rootView);
  }
}
