/*
 * Wraps the redesigned root menu-item layout, whose root is a RootItemView, and exposes its title
 * text and image. The fields, lookup order and failure handling match
 * MarketNewMenuListRootItemViewBinding; only the layout resource differs.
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
import ua.telviro.ui.market.RootItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class MarketRedesignMenuListRootItemViewBinding implements ViewBinding {
  @NonNull
  private final RootItemView rootView;

  @NonNull
  public final MKTextView itemTitleText;

  @NonNull
  public final MKImageView marketRootItemImg;

  private MarketRedesignMenuListRootItemViewBinding(@NonNull RootItemView rootView,
      @NonNull MKTextView itemTitleText, @NonNull MKImageView marketRootItemImg) {
    this.rootView = rootView;
    this.itemTitleText = itemTitleText;
    this.marketRootItemImg = marketRootItemImg;
  }

  @Override
  @NonNull
  public RootItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketRedesignMenuListRootItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no container to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketRedesignMenuListRootItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only and is never attached by the inflater. The block below
    // attaches it, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.market_redesign_menu_list_root_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketRedesignMenuListRootItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If item_title_text resolves but market_root_item_img does not, id holds
    // R.id.market_root_item_img when the block exits, and that id is reported.
    missingId: {
      id = R.id.item_title_text;
      MKTextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.market_root_item_img;
      MKImageView marketRootItemImg = ViewBindings.findChildViewById(rootView, id);
      if (marketRootItemImg == null) {
        break missingId;
      }

      // The cast requires a RootItemView root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new MarketRedesignMenuListRootItemViewBinding((RootItemView) rootView, itemTitleText,
          marketRootItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
