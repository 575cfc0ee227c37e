/*
 * Binds the campaigns_tab_item layout, a RelativeLayout root holding a divider view and a text
 * view, both required. inflate creates the tree and delegates to bind, which looks each child up
 * by ID in order and throws on the first one absent, so a constructed binding never has a null
 * field.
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
import ua.telviro.ui.view.MKTextView;

public final class CampaignsTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View tabDivider;

  @NonNull
  public final MKTextView tabText;

  private CampaignsTabItemBinding(@NonNull RelativeLayout rootView, @NonNull View tabDivider,
      @NonNull MKTextView tabText) {
    this.rootView = rootView;
    this.tabDivider = tabDivider;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CampaignsTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CampaignsTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled separately so the view passed to bind is the inflated root, not parent.
    View root = inflater.inflate(R.layout.campaigns_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CampaignsTabItemBinding bind(@NonNull View rootView) {
    // Checked before tab_text, so when both are missing the error names tab_divider.
    View tabDivider = ViewBindings.findChildViewById(rootView, R.id.tab_divider);
    if (tabDivider == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tab_divider)));
    }

    MKTextView tabText = ViewBindings.findChildViewById(rootView, R.id.tab_text);
    if (tabText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.tab_text)));
    }

    // The root cast happens only after both lookups succeed; a root that is not a RelativeLayout
    // throws ClassCastException here.
    return new CampaignsTabItemBinding((RelativeLayout) rootView, tabDivider, tabText);
  }
}
