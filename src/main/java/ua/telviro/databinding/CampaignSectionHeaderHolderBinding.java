/*
 * Gives typed access to the section header layout, whose root is a CampaignSectionHeader holding a
 * single title text view. The inflate overloads build the tree and delegate to bind, which
 * resolves the title by id and casts the root before wrapping both.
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
import ua.telviro.ui.landing.sections.main.CampaignSectionHeader;
import ua.telviro.ui.view.MKTextView;

public final class CampaignSectionHeaderHolderBinding implements ViewBinding {
  @NonNull
  private final CampaignSectionHeader rootView;

  @NonNull
  public final MKTextView campaignTitle;

  private CampaignSectionHeaderHolderBinding(@NonNull CampaignSectionHeader rootView,
      @NonNull MKTextView campaignTitle) {
    this.rootView = rootView;
    this.campaignTitle = campaignTitle;
  }

  @Override
  @NonNull
  public CampaignSectionHeader getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignSectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignSectionHeaderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching applies its layout params while returning the
    // new root; attaching happens just below, only when asked, and then the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.campaign_section_header_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignSectionHeaderHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.campaign_title;
      MKTextView campaignTitle = ViewBindings.findChildViewById(rootView, id);
      // A missing title leaves the block with id still set to R.id.campaign_title, so the
      // exception below reports that resource's full name.
      if (campaignTitle == null) {
        break missingId;
      }

      return new CampaignSectionHeaderHolderBinding((CampaignSectionHeader) rootView,
          campaignTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
