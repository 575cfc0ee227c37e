/*
 * Holds typed references to the views of the promo_campaign_section_item_holder layout, whose root
 * is a CampaignSectionItem. Both inflate overloads inflate that layout and pass the result to
 * bind. bind looks up seven children by id in a fixed order and stores them in final fields. The
 * first child it cannot find stops the lookup, and bind throws a NullPointerException naming that
 * id; a root of any other class fails with a ClassCastException instead. Once bind returns, every
 * field is non-null and belongs to the same view tree as getRoot.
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
import ua.telviro.ui.landing.sections.main.campaign.CampaignSectionItem;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WidthBasedImageView;

public final class PromoCampaignSectionItemHolderBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the narrower CampaignSectionItem type, so
   * callers need no cast.
   */
  @NonNull
  private final CampaignSectionItem rootView;

  @NonNull
  public final MKTextView campaignDescription;

  @NonNull
  public final LinearLayout campaignDescriptionLayout;

  @NonNull
  public final MKTextView campaignName;

  @NonNull
  public final LinearLayout campaignsTimeInfoLayout;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final View divider;

  @NonNull
  public final WidthBasedImageView promoCampaignImageView;

  private PromoCampaignSectionItemHolderBinding(@NonNull CampaignSectionItem rootView,
      @NonNull MKTextView campaignDescription, @NonNull LinearLayout campaignDescriptionLayout,
      @NonNull MKTextView campaignName, @NonNull LinearLayout campaignsTimeInfoLayout,
      @NonNull CountDownLabel countDown, @NonNull View divider,
      @NonNull WidthBasedImageView promoCampaignImageView) {
    this.rootView = rootView;
    this.campaignDescription = campaignDescription;
    this.campaignDescriptionLayout = campaignDescriptionLayout;
    this.campaignName = campaignName;
    this.campaignsTimeInfoLayout = campaignsTimeInfoLayout;
    this.countDown = countDown;
    this.divider = divider;
    this.promoCampaignImageView = promoCampaignImageView;
  }

  @Override
  @NonNull
  public CampaignSectionItem getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCampaignSectionItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout params declared on the layout's root are not applied and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromoCampaignSectionItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params, and the view is attached by
    // addView only when asked.
    View root = inflater.inflate(R.layout.promo_campaign_section_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCampaignSectionItemHolderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Each lookup writes its id first, so after a break id still holds the one that failed. For
    // example, if campaign_name is absent, the two earlier views were found and the message names
    // campaign_name.
    missingId: {
      id = R.id.campaign_description;
      MKTextView campaignDescription = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescription == null) {
        break missingId;
      }

      id = R.id.campaign_description_layout;
      LinearLayout campaignDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      MKTextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.campaigns_time_info_layout;
      LinearLayout campaignsTimeInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignsTimeInfoLayout == null) {
        break missingId;
      }

      id = R.id.count_down;
      CountDownLabel countDown = ViewBindings.findChildViewById(rootView, id);
      if (countDown == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.promo_campaign_image_view;
      WidthBasedImageView promoCampaignImageView = ViewBindings.findChildViewById(rootView, id);
      if (promoCampaignImageView == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the root to be a
      // CampaignSectionItem.
      return new PromoCampaignSectionItemHolderBinding((CampaignSectionItem) rootView,
          campaignDescription, campaignDescriptionLayout, campaignName, campaignsTimeInfoLayout,
          countDown, divider, promoCampaignImageView);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
