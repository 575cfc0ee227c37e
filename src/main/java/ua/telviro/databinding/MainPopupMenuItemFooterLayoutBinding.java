/*
 * Binds the footer entry of a popup menu, whose LinearLayout root holds an ImageView state icon
 * and an MKTextView title. inflate builds the view tree from main_popup_menu_item_footer_layout
 * and passes the root to bind. bind finds the two children by id and casts the root, failing with
 * a NullPointerException that names the first child it could not find. The root is exposed twice:
 * through getRoot and through mainPopupMenuItemFutureCampaigns.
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
import ua.telviro.ui.view.MKTextView;

public final class MainPopupMenuItemFooterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemStateIcon;

  @NonNull
  public final LinearLayout mainPopupMenuItemFutureCampaigns;

  @NonNull
  public final MKTextView title;

  private MainPopupMenuItemFooterLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemStateIcon, @NonNull LinearLayout mainPopupMenuItemFutureCampaigns,
      @NonNull MKTextView title) {
    this.rootView = rootView;
    this.itemStateIcon = itemStateIcon;
    this.mainPopupMenuItemFutureCampaigns = mainPopupMenuItemFutureCampaigns;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns LinearLayout rather than View, so callers can use layout methods without a cast.
    return rootView;
  }

  @NonNull
  public static MainPopupMenuItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainPopupMenuItemFooterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation rather than by the inflater, so parent
    // must be non-null whenever it is true.
    View root = inflater.inflate(R.layout.main_popup_menu_item_footer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainPopupMenuItemFooterLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // item_state_icon is checked before title, so when both are absent the reported id is
      // item_state_icon.
      id = R.id.item_state_icon;
      ImageView itemStateIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemStateIcon == null) {
        break missingId;
      }

      // This is the same object as rootView; a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      LinearLayout mainPopupMenuItemFutureCampaigns = (LinearLayout) rootView;

      id = R.id.title;
      MKTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MainPopupMenuItemFooterLayoutBinding((LinearLayout) rootView, itemStateIcon,
          mainPopupMenuItemFutureCampaigns, title);
    }
    // For example, if title is absent, id still holds R.id.title when the block is left, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
