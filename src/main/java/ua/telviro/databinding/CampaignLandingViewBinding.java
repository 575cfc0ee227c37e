/*
 * Gives typed access to the views of the campaign landing layout. Either inflate overload builds
 * the tree and passes its root to bind, which looks up the one required child by id, casts the
 * root and returns a holder whose fields are all final; bind also works on a tree inflated
 * elsewhere.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.campaigns.landing.CampaignLandingView;

public final class CampaignLandingViewBinding implements ViewBinding {
  @NonNull
  private final CampaignLandingView rootView;

  @NonNull
  public final LinearLayout landingContent;

  @NonNull
  public final CampaignLandingView landingView;

  private CampaignLandingViewBinding(@NonNull CampaignLandingView rootView,
      @NonNull LinearLayout landingContent, @NonNull CampaignLandingView landingView) {
    this.rootView = rootView;
    this.landingContent = landingContent;
    this.landingView = landingView;
  }

  @Override
  @NonNull
  public CampaignLandingView getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignLandingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignLandingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching by hand afterwards keeps the return
    // value the new root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.campaign_landing_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignLandingViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.landing_content;
      LinearLayout landingContent = ViewBindings.findChildViewById(rootView, id);
      if (landingContent == null) {
        break missingId;
      }

      // The root is itself the landing view, so this field and getRoot() return the same object;
      // any other root type throws ClassCastException.
      CampaignLandingView landingView = (CampaignLandingView) rootView;

      return new CampaignLandingViewBinding((CampaignLandingView) rootView, landingContent,
          landingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
