/*
 * Binds a campaign tab item whose layout is a lone MKTextView, exposed both as the root and as
 * tabText. The two references always point to the same object. Inflating goes through bind, which
 * only null-checks and casts the given view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class LandingCampaignsTabItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView tabText;

  private LandingCampaignsTabItemBinding(@NonNull MKTextView rootView,
      @NonNull MKTextView tabText) {
    this.rootView = rootView;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public MKTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingCampaignsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingCampaignsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and then added to parent when attachToParent is true.
    // That case needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.landing_campaigns_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingCampaignsTabItemBinding bind(@NonNull View rootView) {
    // A null view is rejected here with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child is searched. The root view is cast and reused as tabText, so a non-MKTextView root
    // fails with a ClassCastException.
    MKTextView tabText = (MKTextView) rootView;

    return new LandingCampaignsTabItemBinding((MKTextView) rootView, tabText);
  }
}
