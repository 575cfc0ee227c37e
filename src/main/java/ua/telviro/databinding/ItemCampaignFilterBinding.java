/*
 * Binds the campaign filter item layout, whose root is a CampaignSearchItemView. It exposes a
 * LinearLayout, an ImageView chevron, a WidthBasedImageView and two MKTextViews as fields. inflate
 * builds the tree from R.layout.item_campaign_filter. bind then looks up each id under the root
 * and casts the root only once all five lookups have passed.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.campaigns.CampaignSearchItemView;
import ua.telviro.ui.view.MKTextView;
import ua.telviro.ui.view.WidthBasedImageView;

public final class ItemCampaignFilterBinding implements ViewBinding {
  /**
   * The root is typed as the custom item view, so getRoot needs no cast by callers.
   */
  @NonNull
  private final CampaignSearchItemView rootView;

  @NonNull
  public final LinearLayout campaignLayout;

  @NonNull
  public final ImageView chevron;

  @NonNull
  public final WidthBasedImageView imageFromNet;

  @NonNull
  public final MKTextView textDescription;

  @NonNull
  public final MKTextView textName;

  private ItemCampaignFilterBinding(@NonNull CampaignSearchItemView rootView,
      @NonNull LinearLayout campaignLayout, @NonNull ImageView chevron,
      @NonNull WidthBasedImageView imageFromNet, @NonNull MKTextView textDescription,
      @NonNull MKTextView textName) {
    this.rootView = rootView;
    this.campaignLayout = campaignLayout;
    this.chevron = chevron;
    this.imageFromNet = imageFromNet;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public CampaignSearchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCampaignFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCampaignFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, so bind sees the new root and not the parent. A true
    // attachToParent requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_campaign_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCampaignFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order campaign_layout, chevron, image_from_net, text_description,
    // text_name. The first null found ends the block, with id set to that resource.
    missingId: {
      id = R.id.campaign_layout;
      LinearLayout campaignLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignLayout == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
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

      // A root that is not a CampaignSearchItemView throws ClassCastException here, after every id
      // was found.
      return new ItemCampaignFilterBinding((CampaignSearchItemView) rootView, campaignLayout,
          chevron, imageFromNet, textDescription, textName);
    }
    // The message carries the full resource name of the first missing view, for example
    // package:id/chevron when only the chevron is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
