/*
 * Binds the item_campaign layout, whose root is a CampaignItemView, to typed fields for its
 * layouts, countdown label, image and texts. inflate creates the tree and calls bind. bind finds
 * seven children by id in a fixed order and throws a NullPointerException naming the first one
 * missing. Only when all seven are found is the root cast and the binding built.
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
import ua.telviro.ui.campaigns.landing.CampaignItemView;
import ua.telviro.ui.view.CountDownLabel;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.RoundedRelativeLayout;
import ua.telviro.ui.view.WidthBasedImageView;

public final class ItemCampaignBinding implements ViewBinding {
  @NonNull
  private final CampaignItemView rootView;

  @NonNull
  public final LinearLayout campaignDescriptionLayout;

  @NonNull
  public final RoundedRelativeLayout campaignLayout;

  @NonNull
  public final LinearLayout campaignsTimeInfoLayout;

  @NonNull
  public final CountDownLabel countDown;

  @NonNull
  public final WidthBasedImageView imageFromNet;

  @NonNull
  public final MKTextView textDescription;

  @NonNull
  public final MKTextView textName;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemCampaignBinding(@NonNull CampaignItemView rootView,
      @NonNull LinearLayout campaignDescriptionLayout,
      @NonNull RoundedRelativeLayout campaignLayout,
      @NonNull LinearLayout campaignsTimeInfoLayout, @NonNull CountDownLabel countDown,
      @NonNull WidthBasedImageView imageFromNet, @NonNull MKTextView textDescription,
      @NonNull MKTextView textName) {
    this.rootView = rootView;
    this.campaignDescriptionLayout = campaignDescriptionLayout;
    this.campaignLayout = campaignLayout;
    this.campaignsTimeInfoLayout = campaignsTimeInfoLayout;
    this.countDown = countDown;
    this.imageFromNet = imageFromNet;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CampaignItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the CampaignItemView root, not the parent, which bind
    // needs for its lookups and its final cast.
    View root = inflater.inflate(R.layout.item_campaign, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignBinding bind(@NonNull View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. For example, with both count_down
      // and text_name absent, id is left at count_down and the message names it.
      id = R.id.campaign_description_layout;
      LinearLayout campaignDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.campaign_layout;
      RoundedRelativeLayout campaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignLayout == null) {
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

      id = R.id.image_from_net;
      WidthBasedImageView imageFromNet = ViewBindings.findChildViewById(rootView, id);
      if (imageFromNet == null) {
        break missingId;
      }

      id = R.id.text_description;
      MKTextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.text_name;
      MKTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a CampaignItemView throws a
      // ClassCastException only once all seven children were found.
      return new ItemCampaignBinding((CampaignItemView) rootView, campaignDescriptionLayout,
          campaignLayout, campaignsTimeInfoLayout, countDown, imageFromNet, textDescription,
          textName);
    }
    // getResourceName gives the id's package:id/name form, so the exception names the layout id
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
