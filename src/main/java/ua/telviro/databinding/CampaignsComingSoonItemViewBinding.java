/*
 * Binds the campaigns_coming_soon_item_view layout, whose root is itself the ComingSoonView, so no
 * child lookups are needed and bind never reports a missing view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.telviro.R;
import ua.telviro.ui.campaigns.soon.ComingSoonView;

public final class CampaignsComingSoonItemViewBinding implements ViewBinding {
  @NonNull
  private final ComingSoonView rootView;

  /**
   * Refers to the same object as rootView, because the layout root doubles as the named item view.
   */
  @NonNull
  public final ComingSoonView campaignsComingSoonItem;

  private CampaignsComingSoonItemViewBinding(@NonNull ComingSoonView rootView,
      @NonNull ComingSoonView campaignsComingSoonItem) {
    this.rootView = rootView;
    this.campaignsComingSoonItem = campaignsComingSoonItem;
  }

  @Override
  @NonNull
  public ComingSoonView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsComingSoonItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsComingSoonItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaigns_coming_soon_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsComingSoonItemViewBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only failure this method reports by message; a
    // root that is not a ComingSoonView fails in the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same reference as the root, cast once here and again for the constructor.
    ComingSoonView campaignsComingSoonItem = (ComingSoonView) rootView;

    return new CampaignsComingSoonItemViewBinding((ComingSoonView) rootView,
        campaignsComingSoonItem);
  }
}
