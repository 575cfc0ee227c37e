/*
 * Inflates the campaigns landing section and binds a title, a RecyclerView list and two
 * SmartTabLayout tab strips, one for date and one for time, under a CampaignsSectionView root.
 * Both inflate overloads end in bind, which resolves the four ids in order and stops at the first
 * one missing. A returned holder always has all four views, since the private constructor is
 * called only after every lookup succeeded.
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

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import ua.telviro.R;
import ua.telviro.ui.landing.sections.CampaignsSectionView;
import ua.telviro.ui.view.MKTextView;

public final class LandingSectionCampaignsBinding implements ViewBinding {
  @NonNull
  private final CampaignsSectionView rootView;

  @NonNull
  public final SmartTabLayout landingCampaignsDateViewpagertab;

  @NonNull
  public final RecyclerView landingCampaignsList;

  @NonNull
  public final SmartTabLayout landingCampaignsTimeViewpagertab;

  @NonNull
  public final MKTextView landingCampaignsTitle;

  private LandingSectionCampaignsBinding(@NonNull CampaignsSectionView rootView,
      @NonNull SmartTabLayout landingCampaignsDateViewpagertab,
      @NonNull RecyclerView landingCampaignsList,
      @NonNull SmartTabLayout landingCampaignsTimeViewpagertab,
      @NonNull MKTextView landingCampaignsTitle) {
    this.rootView = rootView;
    this.landingCampaignsDateViewpagertab = landingCampaignsDateViewpagertab;
    this.landingCampaignsList = landingCampaignsList;
    this.landingCampaignsTimeViewpagertab = landingCampaignsTimeViewpagertab;
    this.landingCampaignsTitle = landingCampaignsTitle;
  }

  @Override
  @NonNull
  public CampaignsSectionView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingSectionCampaignsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingSectionCampaignsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.landing_section_campaigns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingSectionCampaignsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message names the missing view.
    int id;
    // On a break, id names the failing view; with the list missing but both tab strips present,
    // the date strip passes first and the message names landing_campaigns_list.
    missingId: {
      id = R.id.landing_campaigns_date_viewpagertab;
      SmartTabLayout landingCampaignsDateViewpagertab =
          (SmartTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (landingCampaignsDateViewpagertab == null) {
        break missingId;
      }

      id = R.id.landing_campaigns_list;
      RecyclerView landingCampaignsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (landingCampaignsList == null) {
        break missingId;
      }

      id = R.id.landing_campaigns_time_viewpagertab;
      SmartTabLayout landingCampaignsTimeViewpagertab =
          (SmartTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (landingCampaignsTimeViewpagertab == null) {
        break missingId;
      }

      id = R.id.landing_campaigns_title;
      MKTextView landingCampaignsTitle = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (landingCampaignsTitle == null) {
        break missingId;
      }

      return new LandingSectionCampaignsBinding((CampaignsSectionView) rootView,
          landingCampaignsDateViewpagertab, landingCampaignsList, landingCampaignsTimeViewpagertab,
          landingCampaignsTitle);
    }
    // The thrown NullPointerException carries the full resource name, for example ending in
    // id/landing_campaigns_title when the title is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
