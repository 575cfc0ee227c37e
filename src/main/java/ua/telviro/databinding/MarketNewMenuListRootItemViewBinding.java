/*
 * Wraps the root menu-item layout, whose root view is a RootItemView, and exposes its title text
 * and image as typed fields. Both inflate methods funnel into bind, which looks up the two
 * children in a fixed order and fails on the first one that is absent.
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

public final class MarketNewMenuListRootItemViewBinding implements ViewBinding {
  @NonNull
  private final RootItemView rootView;

  @NonNull
  public final MKTextView itemTitleText;

  @NonNull
  public final MKImageView marketRootItemImg;

  private MarketNewMenuListRootItemViewBinding(@NonNull RootItemView rootView,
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
  public static MarketNewMenuListRootItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketNewMenuListRootItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the parent is used only for layout
    // params. Attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_new_menu_list_root_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketNewMenuListRootItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Title text is checked before the image, so a layout lacking both reports item_title_text.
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

      // The root must itself be a RootItemView, or the cast throws ClassCastException.
      return new MarketNewMenuListRootItemViewBinding((RootItemView) rootView, itemTitleText,
          marketRootItemImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
