/*
 * Binds a campaign category list item whose layout is a single MKTextView. The root and tabText
 * are the same view object, offered under two names. The inflate overloads inflate that layout and
 * delegate to bind, which checks for null and casts instead of searching for children.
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

public final class LandingCampaignsCategoryListItemBinding implements ViewBinding {
  @NonNull
  private final MKTextView rootView;

  @NonNull
  public final MKTextView tabText;

  private LandingCampaignsCategoryListItemBinding(@NonNull MKTextView rootView,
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
  public static LandingCampaignsCategoryListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingCampaignsCategoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached and added to parent only on request. With attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.landing_campaigns_category_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingCampaignsCategoryListItemBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView instead of failing later
    // inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view, so no ID lookup is done. A root that is not an MKTextView
    // throws a ClassCastException here.
    MKTextView tabText = (MKTextView) rootView;

    return new LandingCampaignsCategoryListItemBinding((MKTextView) rootView, tabText);
  }
}
