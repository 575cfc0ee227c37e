/*
 * Binds item_future_header_campaign, whose root is a CampaignHeaderView, and exposes that root
 * plus one time text child. Both inflate overloads end in bind, which fails with a
 * NullPointerException naming header_time_text when that child is missing.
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
import ua.telviro.ui.campaigns.future.CampaignHeaderView;
import ua.telviro.ui.view.MKTextView;

public final class ItemFutureHeaderCampaignBinding implements ViewBinding {
  @NonNull
  private final CampaignHeaderView rootView;

  /**
   * Same object as rootView, because bind assigns it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final CampaignHeaderView headerRememberText;

  @NonNull
  public final MKTextView headerTimeText;

  private ItemFutureHeaderCampaignBinding(@NonNull CampaignHeaderView rootView,
      @NonNull CampaignHeaderView headerRememberText, @NonNull MKTextView headerTimeText) {
    this.rootView = rootView;
    this.headerRememberText = headerRememberText;
    this.headerTimeText = headerTimeText;
  }

  @Override
  @NonNull
  public CampaignHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFutureHeaderCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFutureHeaderCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here. With attachToParent true, a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_future_header_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFutureHeaderCampaignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Taken by cast instead of findChildViewById, because that lookup searches only below the
      // root and would never return the root itself. A root of another type throws
      // ClassCastException here.
      CampaignHeaderView headerRememberText = (CampaignHeaderView) rootView;

      id = R.id.header_time_text;
      MKTextView headerTimeText = ViewBindings.findChildViewById(rootView, id);
      if (headerTimeText == null) {
        break missingId;
      }

      return new ItemFutureHeaderCampaignBinding((CampaignHeaderView) rootView, headerRememberText,
          headerTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
