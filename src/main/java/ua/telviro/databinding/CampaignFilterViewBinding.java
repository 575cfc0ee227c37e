/*
 * Binds the campaign_filter_view layout: a FrameLayout root with two MKTextView children,
 * campaigns_filter_name and campaigns_filter_title. inflate creates the tree, and bind resolves
 * both children, name first. When either is absent, bind throws a NullPointerException with the
 * first missing id's resource name.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class CampaignFilterViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MKTextView campaignsFilterName;

  @NonNull
  public final MKTextView campaignsFilterTitle;

  private CampaignFilterViewBinding(@NonNull FrameLayout rootView,
      @NonNull MKTextView campaignsFilterName, @NonNull MKTextView campaignsFilterTitle) {
    this.rootView = rootView;
    this.campaignsFilterName = campaignsFilterName;
    this.campaignsFilterTitle = campaignsFilterTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignFilterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating detached, so bind receives the FrameLayout
    // root in both cases. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.campaign_filter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignFilterViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaigns_filter_name;
      MKTextView campaignsFilterName = ViewBindings.findChildViewById(rootView, id);
      if (campaignsFilterName == null) {
        break missingId;
      }

      id = R.id.campaigns_filter_title;
      MKTextView campaignsFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (campaignsFilterTitle == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after both lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new CampaignFilterViewBinding((FrameLayout) rootView, campaignsFilterName,
          campaignsFilterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
