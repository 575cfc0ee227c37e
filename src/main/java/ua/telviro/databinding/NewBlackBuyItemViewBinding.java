/*
 * Gives typed access to the eight MKTextView children of new_black_buy_item_view, whose root must
 * be a BlackBuyItemView. The layout is either inflated through an inflate overload or bound from
 * an existing root, and both paths go through bind. bind resolves the children one by one in a
 * fixed order and keeps the ID of the current lookup in a single variable. The first child that is
 * missing stops the lookup, and that ID is reported in a NullPointerException.
 * NewBlackBuyViewBinding also calls bind on an included view of this layout, so this code checks
 * both standalone and nested uses.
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
import ua.telviro.ui.black.BlackBuyItemView;
import ua.telviro.ui.view.MKTextView;

public final class NewBlackBuyItemViewBinding implements ViewBinding {
  @NonNull
  private final BlackBuyItemView rootView;

  @NonNull
  public final MKTextView blackBuyHint;

  @NonNull
  public final MKTextView blackBuyInfoDescription;

  @NonNull
  public final MKTextView blackBuyInfoName;

  @NonNull
  public final MKTextView blackBuyInfoTitle;

  @NonNull
  public final MKTextView blackBuyPrice;

  @NonNull
  public final MKTextView blackBuyPriceLabel;

  @NonNull
  public final MKTextView blackBuyPriceOld;

  @NonNull
  public final MKTextView priceHintLabel;

  private NewBlackBuyItemViewBinding(@NonNull BlackBuyItemView rootView,
      @NonNull MKTextView blackBuyHint, @NonNull MKTextView blackBuyInfoDescription,
      @NonNull MKTextView blackBuyInfoName, @NonNull MKTextView blackBuyInfoTitle,
      @NonNull MKTextView blackBuyPrice, @NonNull MKTextView blackBuyPriceLabel,
      @NonNull MKTextView blackBuyPriceOld, @NonNull MKTextView priceHintLabel) {
    this.rootView = rootView;
    this.blackBuyHint = blackBuyHint;
    this.blackBuyInfoDescription = blackBuyInfoDescription;
    this.blackBuyInfoName = blackBuyInfoName;
    this.blackBuyInfoTitle = blackBuyInfoTitle;
    this.blackBuyPrice = blackBuyPrice;
    this.blackBuyPriceLabel = blackBuyPriceLabel;
    this.blackBuyPriceOld = blackBuyPriceOld;
    this.priceHintLabel = priceHintLabel;
  }

  @Override
  @NonNull
  public BlackBuyItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBlackBuyItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBlackBuyItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.new_black_buy_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBlackBuyItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block to the shared error path. For example, if
    // black_buy_price is absent, id still holds R.id.black_buy_price when the block exits, so the
    // message names that resource. The four children checked before it were found, and the three
    // after it are never looked up.
    missingId: {
      id = R.id.black_buy_hint;
      MKTextView blackBuyHint = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyHint == null) {
        break missingId;
      }

      id = R.id.black_buy_info_description;
      MKTextView blackBuyInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyInfoDescription == null) {
        break missingId;
      }

      id = R.id.black_buy_info_name;
      MKTextView blackBuyInfoName = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyInfoName == null) {
        break missingId;
      }

      id = R.id.black_buy_info_title;
      MKTextView blackBuyInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyInfoTitle == null) {
        break missingId;
      }

      id = R.id.black_buy_price;
      MKTextView blackBuyPrice = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyPrice == null) {
        break missingId;
      }

      id = R.id.black_buy_price_label;
      MKTextView blackBuyPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyPriceLabel == null) {
        break missingId;
      }

      id = R.id.black_buy_price_old;
      MKTextView blackBuyPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (blackBuyPriceOld == null) {
        break missingId;
      }

      id = R.id.price_hint_label;
      MKTextView priceHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceHintLabel == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups succeed. The cast throws
      // ClassCastException if the root is not a BlackBuyItemView.
      return new NewBlackBuyItemViewBinding((BlackBuyItemView) rootView, blackBuyHint,
          blackBuyInfoDescription, blackBuyInfoName, blackBuyInfoTitle, blackBuyPrice,
          blackBuyPriceLabel, blackBuyPriceOld, priceHintLabel);
    }
    // The resource name is looked up only on failure, using whichever ID the last lookup attempt
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
