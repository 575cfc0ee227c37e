/*
 * Gives typed access to the white campaign tab title layout, whose FrameLayout root holds a shadow
 * view and a SmartTabLayout. Inflation goes through bind, which takes the root as the toolbar
 * layout, then looks up the two children in a fixed order and stops at the first one missing. All
 * fields of the returned holder are final.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;

public final class CampaignTabTitleWhiteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout campaignsToolbarLayout;

  @NonNull
  public final View toolbarShadow;

  @NonNull
  public final SmartTabLayout viewpagertab;

  private CampaignTabTitleWhiteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout campaignsToolbarLayout, @NonNull View toolbarShadow,
      @NonNull SmartTabLayout viewpagertab) {
    this.rootView = rootView;
    this.campaignsToolbarLayout = campaignsToolbarLayout;
    this.toolbarShadow = toolbarShadow;
    this.viewpagertab = viewpagertab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignTabTitleWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignTabTitleWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaign_tab_title_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignTabTitleWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar layout is the root itself, so no lookup can fail for it and it aliases
      // getRoot(). The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout campaignsToolbarLayout = (FrameLayout) rootView;

      id = R.id.toolbar_shadow;
      View toolbarShadow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarShadow == null) {
        break missingId;
      }

      // id is overwritten before each lookup so that, if the tab layout is absent, the message
      // names viewpagertab rather than toolbar_shadow.
      id = R.id.viewpagertab;
      SmartTabLayout viewpagertab = ViewBindings.findChildViewById(rootView, id);
      if (viewpagertab == null) {
        break missingId;
      }

      return new CampaignTabTitleWhiteBinding((FrameLayout) rootView, campaignsToolbarLayout,
          toolbarShadow, viewpagertab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
