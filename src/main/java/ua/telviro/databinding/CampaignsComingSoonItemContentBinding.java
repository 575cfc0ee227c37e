/*
 * Gives typed access to the coming soon item content layout: a LinearLayout root with two nested
 * LinearLayouts and three text views for the start date, its label and the start time. Inflation
 * delegates to bind, which resolves the five children by id in a fixed sequence and stops at the
 * first absent one. The returned holder keeps all six references in final fields and has no other
 * state.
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
import ua.telviro.ui.view.MKTextView;

public final class CampaignsComingSoonItemContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout campaignsComingSoonItemList;

  @NonNull
  public final LinearLayout campaignsSoonMore;

  @NonNull
  public final MKTextView startDateInfo;

  @NonNull
  public final MKTextView startDateInfoLabel;

  @NonNull
  public final MKTextView startTimeInfo;

  private CampaignsComingSoonItemContentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout campaignsComingSoonItemList, @NonNull LinearLayout campaignsSoonMore,
      @NonNull MKTextView startDateInfo, @NonNull MKTextView startDateInfoLabel,
      @NonNull MKTextView startTimeInfo) {
    this.rootView = rootView;
    this.campaignsComingSoonItemList = campaignsComingSoonItemList;
    this.campaignsSoonMore = campaignsSoonMore;
    this.startDateInfo = startDateInfo;
    this.startDateInfoLabel = startDateInfoLabel;
    this.startTimeInfo = startTimeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsComingSoonItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsComingSoonItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's root. The parent, when given,
    // only contributes layout params, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.campaigns_coming_soon_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsComingSoonItemContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id names the first missing view in
      // this order. For example, if the list and more views exist but start_date_info does not,
      // the exception names start_date_info and the later two are never checked.
      id = R.id.campaigns_coming_soon_item_list;
      LinearLayout campaignsComingSoonItemList = ViewBindings.findChildViewById(rootView, id);
      if (campaignsComingSoonItemList == null) {
        break missingId;
      }

      id = R.id.campaigns_soon_more;
      LinearLayout campaignsSoonMore = ViewBindings.findChildViewById(rootView, id);
      if (campaignsSoonMore == null) {
        break missingId;
      }

      id = R.id.start_date_info;
      MKTextView startDateInfo = ViewBindings.findChildViewById(rootView, id);
      if (startDateInfo == null) {
        break missingId;
      }

      id = R.id.start_date_info_label;
      MKTextView startDateInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (startDateInfoLabel == null) {
        break missingId;
      }

      id = R.id.start_time_info;
      MKTextView startTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (startTimeInfo == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout throws ClassCastException
      // only after all five children were found.
      return new CampaignsComingSoonItemContentBinding((LinearLayout) rootView,
          campaignsComingSoonItemList, campaignsSoonMore, startDateInfo, startDateInfoLabel,
          startTimeInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
