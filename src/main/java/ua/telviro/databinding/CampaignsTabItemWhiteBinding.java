/*
 * Binds the campaigns_tab_item_white layout, a LinearLayout root with a required icon child and a
 * required text child. Both inflate overloads end in bind, which resolves tab_icon then tab_text
 * by ID and throws a NullPointerException naming the first missing ID; bind can also wrap a tree
 * inflated elsewhere.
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
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class CampaignsTabItemWhiteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKImageView tabIcon;

  @NonNull
  public final MKTextView tabText;

  private CampaignsTabItemWhiteBinding(@NonNull LinearLayout rootView, @NonNull MKImageView tabIcon,
      @NonNull MKTextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsTabItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsTabItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.campaigns_tab_item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsTabItemWhiteBinding bind(@NonNull View rootView) {
    // The lookup result is assigned straight to MKImageView, so a view with this ID but another
    // type fails with ClassCastException rather than the missing-view error.
    MKImageView tabIcon = ViewBindings.findChildViewById(rootView, R.id.tab_icon);
    if (tabIcon == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tab_icon)));
    }

    MKTextView tabText = ViewBindings.findChildViewById(rootView, R.id.tab_text);
    if (tabText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tab_text)));
    }

    // The root cast comes last; the layout's root element must be a LinearLayout.
    return new CampaignsTabItemWhiteBinding((LinearLayout) rootView, tabIcon, tabText);
  }
}
