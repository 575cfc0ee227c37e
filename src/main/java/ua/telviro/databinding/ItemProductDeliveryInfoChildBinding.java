/*
 * Wraps a delivery info row, a LinearLayout with an icon, text views, an extra-hints list and a
 * separator, as typed fields. inflate builds the tree and calls bind, which looks up six children
 * in order and throws a NullPointerException naming the first missing id. The root is also exposed
 * as deliveryInfoItemParent, so that field and getRoot are the same view.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ItemProductDeliveryInfoChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKTextView deliveryContentInfoHint;

  @NonNull
  public final ImageView deliveryContentInfoIcon;

  @NonNull
  public final MKTextView deliveryContentInfoName;

  @NonNull
  public final MKTextView deliveryContentInfoPrice;

  /**
   * A RecyclerView nested in the row. This holder only exposes it and sets neither its adapter nor
   * its items.
   */
  @NonNull
  public final RecyclerView deliveryExtraHintsList;

  /**
   * The same object as rootView, taken from the cast root in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout deliveryInfoItemParent;

  @NonNull
  public final View separatorView;

  private ItemProductDeliveryInfoChildBinding(@NonNull LinearLayout rootView,
      @NonNull MKTextView deliveryContentInfoHint, @NonNull ImageView deliveryContentInfoIcon,
      @NonNull MKTextView deliveryContentInfoName, @NonNull MKTextView deliveryContentInfoPrice,
      @NonNull RecyclerView deliveryExtraHintsList, @NonNull LinearLayout deliveryInfoItemParent,
      @NonNull View separatorView) {
    this.rootView = rootView;
    this.deliveryContentInfoHint = deliveryContentInfoHint;
    this.deliveryContentInfoIcon = deliveryContentInfoIcon;
    this.deliveryContentInfoName = deliveryContentInfoName;
    this.deliveryContentInfoPrice = deliveryContentInfoPrice;
    this.deliveryExtraHintsList = deliveryExtraHintsList;
    this.deliveryInfoItemParent = deliveryInfoItemParent;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductDeliveryInfoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductDeliveryInfoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the explicit addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_product_delivery_info_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductDeliveryInfoChildBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.delivery_content_info_hint;
      MKTextView deliveryContentInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContentInfoHint == null) {
        break missingId;
      }

      // Lookups go in this fixed order, so when several views are missing the message names the
      // earliest one, here the icon if the hint was found.
      id = R.id.delivery_content_info_icon;
      ImageView deliveryContentInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContentInfoIcon == null) {
        break missingId;
      }

      id = R.id.delivery_content_info_name;
      MKTextView deliveryContentInfoName = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContentInfoName == null) {
        break missingId;
      }

      id = R.id.delivery_content_info_price;
      MKTextView deliveryContentInfoPrice = ViewBindings.findChildViewById(rootView, id);
      if (deliveryContentInfoPrice == null) {
        break missingId;
      }

      id = R.id.delivery_extra_hints_list;
      RecyclerView deliveryExtraHintsList = ViewBindings.findChildViewById(rootView, id);
      if (deliveryExtraHintsList == null) {
        break missingId;
      }

      // This view is taken from the root rather than looked up, so it cannot fail the search, but
      // the cast needs a LinearLayout root. Between lookups, id still holds
      // delivery_extra_hints_list until the separator lookup reassigns it.
      LinearLayout deliveryInfoItemParent = (LinearLayout) rootView;

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed, so every argument is non-null.
      return new ItemProductDeliveryInfoChildBinding((LinearLayout) rootView,
          deliveryContentInfoHint, deliveryContentInfoIcon, deliveryContentInfoName,
          deliveryContentInfoPrice, deliveryExtraHintsList, deliveryInfoItemParent, separatorView);
    }
    // id holds the id of the failed lookup: for example, separator_view if all the earlier
    // children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
