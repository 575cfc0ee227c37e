/*
 * Inflates the current-campaigns landing section and binds its one RecyclerView under a
 * CurrentCampaignsSectionView root, throwing if that list's id is absent. Both inflate paths pass
 * through bind, so the returned holder always carries a non-null list.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.main.campaign.CurrentCampaignsSectionView;

public final class LandingSectionCurrentCampaignsBinding implements ViewBinding {
  @NonNull
  private final CurrentCampaignsSectionView rootView;

  @NonNull
  public final RecyclerView landingCurrentCampaignsList;

  /**
   * Private, so the only route to an instance is bind after its lookup succeeded.
   */
  private LandingSectionCurrentCampaignsBinding(@NonNull CurrentCampaignsSectionView rootView,
      @NonNull RecyclerView landingCurrentCampaignsList) {
    this.rootView = rootView;
    this.landingCurrentCampaignsList = landingCurrentCampaignsList;
  }

  @Override
  @NonNull
  public CurrentCampaignsSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionCurrentCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionCurrentCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_section_current_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionCurrentCampaignsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    missingId: {
      // Only one id is checked, so a failure message always names landing_current_campaigns_list.
      id = R.id.landing_current_campaigns_list;
      RecyclerView landingCurrentCampaignsList =
          (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (landingCurrentCampaignsList == null) {
        break missingId;
      }

      // A root that is not a CurrentCampaignsSectionView makes this cast throw ClassCastException.
      return new LandingSectionCurrentCampaignsBinding((CurrentCampaignsSectionView) rootView,
          landingCurrentCampaignsList);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
