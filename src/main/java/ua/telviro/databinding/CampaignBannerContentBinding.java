/*
 * Binds the campaign_banner_content layout, a LinearLayout root carrying a countdown label, a
 * description, an image and a title. Both inflate variants end in bind. bind resolves the four
 * children by id in that order and returns the binding only if every one is present. The first id
 * that cannot be found is turned into its resource name and thrown as a NullPointerException, so
 * later ids are never searched.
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
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class CampaignBannerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as CountDownLabel, so the generic result of findChildViewById is checked against that
   * class. A view with this id of another type fails with ClassCastException inside bind.
   */
  @NonNull
  public final CountDownLabel campaignBannerCountDown;

  @NonNull
  public final MKTextView campaignBannerDescription;

  @NonNull
  public final MKImageView campaignBannerImage;

  @NonNull
  public final MKTextView campaignBannerTitle;

  private CampaignBannerContentBinding(@NonNull LinearLayout rootView,
      @NonNull CountDownLabel campaignBannerCountDown,
      @NonNull MKTextView campaignBannerDescription, @NonNull MKImageView campaignBannerImage,
      @NonNull MKTextView campaignBannerTitle) {
    this.rootView = rootView;
    this.campaignBannerCountDown = campaignBannerCountDown;
    this.campaignBannerDescription = campaignBannerDescription;
    this.campaignBannerImage = campaignBannerImage;
    this.campaignBannerTitle = campaignBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignBannerContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignBannerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so root is always the LinearLayout
    // that bind casts. Attaching then happens explicitly, which needs a non-null parent.
    View root = inflater.inflate(R.layout.campaign_banner_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignBannerContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaign_banner_count_down;
      CountDownLabel campaignBannerCountDown = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerCountDown == null) {
        break missingId;
      }

      id = R.id.campaign_banner_description;
      MKTextView campaignBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerDescription == null) {
        break missingId;
      }

      id = R.id.campaign_banner_image;
      MKImageView campaignBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerImage == null) {
        break missingId;
      }

      id = R.id.campaign_banner_title;
      MKTextView campaignBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignBannerTitle == null) {
        break missingId;
      }

      return new CampaignBannerContentBinding((LinearLayout) rootView, campaignBannerCountDown,
          campaignBannerDescription, campaignBannerImage, campaignBannerTitle);
    }
    // Reached only through a break, with id naming the lookup that returned null. For example, a
    // layout lacking campaign_banner_image yields that id's full resource name here, and
    // campaign_banner_title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
