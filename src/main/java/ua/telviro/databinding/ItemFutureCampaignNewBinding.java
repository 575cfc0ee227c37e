/*
 * Inflates the future-campaign item layout, whose root is a FutureCampaignItemView. Five required
 * descendants are bound with it: a CheckImageView, a plain View, a RelativeLayout and two
 * MKTextViews. inflate passes the new view to bind. bind looks up alarm_button, bottom_line,
 * campaign_future_main_layout, text_description and text_name in that order, builds the binding
 * only when every one is found, and otherwise throws with the resource name of the first missing
 * id.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.campaigns.future.FutureCampaignItemView;
import ua.telviro.ui.view.CheckImageView;
import ua.telviro.ui.view.MKTextView;

public final class ItemFutureCampaignNewBinding implements ViewBinding {
  /**
   * The root is the FutureCampaignItemView itself, and getRoot returns it. The other fields are
   * descendants located by id.
   */
  @NonNull
  private final FutureCampaignItemView rootView;

  @NonNull
  public final CheckImageView alarmButton;

  /**
   * Typed only as View, so callers get no widget-specific methods through this field.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout campaignFutureMainLayout;

  @NonNull
  public final MKTextView textDescription;

  @NonNull
  public final MKTextView textName;

  private ItemFutureCampaignNewBinding(@NonNull FutureCampaignItemView rootView,
      @NonNull CheckImageView alarmButton, @NonNull View bottomLine,
      @NonNull RelativeLayout campaignFutureMainLayout, @NonNull MKTextView textDescription,
      @NonNull MKTextView textName) {
    this.rootView = rootView;
    this.alarmButton = alarmButton;
    this.bottomLine = bottomLine;
    this.campaignFutureMainLayout = campaignFutureMainLayout;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public FutureCampaignItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFutureCampaignNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureCampaignNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params at this point. Adding to parent waits for the
    // attachToParent check.
    View root = inflater.inflate(R.layout.item_future_campaign_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureCampaignNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Five lookups share one id variable. When the block exits early, id still holds the failed
    // lookup. For example, if text_description is missing, text_name is never searched, and the
    // message names text_description.
    missingId: {
      id = R.id.alarm_button;
      CheckImageView alarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmButton == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.campaign_future_main_layout;
      RelativeLayout campaignFutureMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (campaignFutureMainLayout == null) {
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

      // The cast requires the layout's top element to be a FutureCampaignItemView. Any other type
      // throws ClassCastException.
      return new ItemFutureCampaignNewBinding((FutureCampaignItemView) rootView, alarmButton,
          bottomLine, campaignFutureMainLayout, textDescription, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
