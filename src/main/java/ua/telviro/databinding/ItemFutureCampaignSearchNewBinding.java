/*
 * Holds typed references to the views of one campaign search row whose root is a
 * FutureCampaignSearchItemView. Callers either inflate item_future_campaign_search_new through one
 * of the inflate overloads, both of which end in bind, or pass an already inflated root straight
 * to bind. bind looks up five child views by ID and throws when any is absent, so every public
 * field is non-null once an instance exists.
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
import ua.telviro.ui.campaigns.future.FutureCampaignSearchItemView;
import ua.telviro.ui.view.CheckImageView;
import ua.telviro.ui.view.MKTextView;

public final class ItemFutureCampaignSearchNewBinding implements ViewBinding {
  @NonNull
  private final FutureCampaignSearchItemView rootView;

  @NonNull
  public final CheckImageView alarmButton;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RelativeLayout campaignFutureMainLayout;

  @NonNull
  public final MKTextView textDescription;

  @NonNull
  public final MKTextView textName;

  /**
   * Private so that bind is the only way to build an instance, which keeps the non-null guarantee
   * of the fields.
   */
  private ItemFutureCampaignSearchNewBinding(@NonNull FutureCampaignSearchItemView rootView,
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
  public FutureCampaignSearchItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFutureCampaignSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureCampaignSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately, below, so parent
    // must be non-null when attachToParent is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_future_campaign_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureCampaignSearchNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id holding the first
    // view not found. For example, if alarm_button exists but bottom_line does not, the exception
    // names bottom_line and the later lookups never run.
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

      // The root cast throws ClassCastException when the layout root is not a
      // FutureCampaignSearchItemView, even after all five children were found.
      return new ItemFutureCampaignSearchNewBinding((FutureCampaignSearchItemView) rootView,
          alarmButton, bottomLine, campaignFutureMainLayout, textDescription, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
