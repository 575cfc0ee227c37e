/*
 * Binds one entry of the market menu list: an ItemView root that must contain an MKTextView with
 * id item_title_text. inflate builds market_new_menu_list_item_view and passes the root to bind.
 * bind looks up the title, then casts the root while constructing, and throws with the title's
 * resource name if the lookup fails.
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
import ua.telviro.ui.market.ItemView;
import ua.telviro.ui.view.MKTextView;

public final class MarketNewMenuListItemViewBinding implements ViewBinding {
  @NonNull
  private final ItemView rootView;

  @NonNull
  public final MKTextView itemTitleText;

  private MarketNewMenuListItemViewBinding(@NonNull ItemView rootView,
      @NonNull MKTextView itemTitleText) {
    this.rootView = rootView;
    this.itemTitleText = itemTitleText;
  }

  @Override
  @NonNull
  public ItemView getRoot() {
    // Returns ItemView rather than View, so callers can use its methods directly.
    return rootView;
  }

  @NonNull
  public static MarketNewMenuListItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketNewMenuListItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied below by addView, so a true value requires a non-null parent.
    View root = inflater.inflate(R.layout.market_new_menu_list_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketNewMenuListItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_title_text;
      // item_title_text is the single required child, so any missing-view message from this method
      // names it.
      MKTextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not an ItemView, which can only happen once the
      // title has been found.
      return new MarketNewMenuListItemViewBinding((ItemView) rootView, itemTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
