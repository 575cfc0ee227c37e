/*
 * Holds typed references to the views of the coming-soon campaign item layout, whose root must be
 * a ComingSoonItemView. Either inflate overload builds the view tree and hands its root to bind.
 * bind looks up each required child by id and builds the binding once all are found, or throws
 * naming the first absent id. The fields are set once in the constructor, so a binding stays tied
 * to the one view tree it was made from.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.campaigns.soon.ComingSoonItemView;
import ua.telviro.ui.view.CheckableFrameLayout;
import ua.telviro.ui.view.MKTextView;

public final class ItemComingSoonCampaignItemBinding implements ViewBinding {
  @NonNull
  private final ComingSoonItemView rootView;

  @NonNull
  public final CheckableFrameLayout alarmButton;

  /**
   * Same object as the root, because bind casts rootView rather than looking this view up by id.
   */
  @NonNull
  public final ComingSoonItemView campaignsComingSoonItemView;

  @NonNull
  public final MKTextView textDescription;

  @NonNull
  public final MKTextView textName;

  private ItemComingSoonCampaignItemBinding(@NonNull ComingSoonItemView rootView,
      @NonNull CheckableFrameLayout alarmButton, @NonNull ComingSoonItemView campaignsComingSoonItemView,
      @NonNull MKTextView textDescription, @NonNull MKTextView textName) {
    this.rootView = rootView;
    this.alarmButton = alarmButton;
    this.campaignsComingSoonItemView = campaignsComingSoonItemView;
    this.textDescription = textDescription;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ComingSoonItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemComingSoonCampaignItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemComingSoonCampaignItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root the parent's layout
    // params without adding it. A true attachToParent then adds it here, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_coming_soon_campaign_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemComingSoonCampaignItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.alarm_button;
      CheckableFrameLayout alarmButton = ViewBindings.findChildViewById(rootView, id);
      if (alarmButton == null) {
        break missingId;
      }

      // This view gets no lookup because the root is this view itself; a root of any other type
      // fails here with ClassCastException.
      ComingSoonItemView campaignsComingSoonItemView = (ComingSoonItemView) rootView;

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

      return new ItemComingSoonCampaignItemBinding((ComingSoonItemView) rootView, alarmButton,
          campaignsComingSoonItemView, textDescription, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
