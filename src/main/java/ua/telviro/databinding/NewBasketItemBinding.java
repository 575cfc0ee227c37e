/*
 * Binds the basket group row layout, whose root is a NewBasketItem, to typed final fields so
 * callers can reach its views without looking them up. Either inflate overload builds the tree
 * from R.layout.new_basket_item and passes its root to bind. bind finds each of the sixteen
 * required children by id and hands them all to the private constructor in one call. A binding is
 * created only when every child was found; otherwise bind throws, so a partly filled object never
 * exists. The fields point into the tree owned by the root and stay valid as long as that tree
 * does.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.basket.NewBasketItem;
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class NewBasketItemBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its concrete type NewBasketItem; the cast in bind is what
   * guarantees that type.
   */
  @NonNull
  private final NewBasketItem rootView;

  @NonNull
  public final MKTextView arrivalDateLayout;

  @NonNull
  public final MKTextView basketGroupItemPosition;

  @NonNull
  public final LinearLayout basketLabelLayout;

  @NonNull
  public final MKTextView bottomArrivalDate;

  @NonNull
  public final MKTextView campaignName;

  @NonNull
  public final MKButton checkoutButton;

  @NonNull
  public final MKTextView depotName;

  @NonNull
  public final MKTextView depotTip;

  @NonNull
  public final RecyclerView hintsListBasket;

  @NonNull
  public final RecyclerView listBasket;

  @NonNull
  public final MKTextView price;

  @NonNull
  public final MKTextView productsCount;

  @NonNull
  public final RelativeLayout supplierInfoLayout;

  @NonNull
  public final MKImageView supplierLogo;

  @NonNull
  public final MKTextView supplierName;

  @NonNull
  public final MKTextView totalLabel;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup. The
   * constructor itself only stores references and checks nothing.
   */
  private NewBasketItemBinding(@NonNull NewBasketItem rootView,
      @NonNull MKTextView arrivalDateLayout, @NonNull MKTextView basketGroupItemPosition,
      @NonNull LinearLayout basketLabelLayout, @NonNull MKTextView bottomArrivalDate,
      @NonNull MKTextView campaignName, @NonNull MKButton checkoutButton,
      @NonNull MKTextView depotName, @NonNull MKTextView depotTip,
      @NonNull RecyclerView hintsListBasket, @NonNull RecyclerView listBasket,
      @NonNull MKTextView price, @NonNull MKTextView productsCount,
      @NonNull RelativeLayout supplierInfoLayout, @NonNull MKImageView supplierLogo,
      @NonNull MKTextView supplierName, @NonNull MKTextView totalLabel) {
    this.rootView = rootView;
    this.arrivalDateLayout = arrivalDateLayout;
    this.basketGroupItemPosition = basketGroupItemPosition;
    this.basketLabelLayout = basketLabelLayout;
    this.bottomArrivalDate = bottomArrivalDate;
    this.campaignName = campaignName;
    this.checkoutButton = checkoutButton;
    this.depotName = depotName;
    this.depotTip = depotTip;
    this.hintsListBasket = hintsListBasket;
    this.listBasket = listBasket;
    this.price = price;
    this.productsCount = productsCount;
    this.supplierInfoLayout = supplierInfoLayout;
    this.supplierLogo = supplierLogo;
    this.supplierName = supplierName;
    this.totalLabel = totalLabel;
  }

  @Override
  @NonNull
  public NewBasketItem getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout's own root-level layout attributes have no container to
   * resolve against; use the three-argument form when the row will sit in a known ViewGroup.
   */
  @NonNull
  public static NewBasketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false but still passes parent, so the root's layout attributes
    // are turned into that parent's LayoutParams. Attaching by hand afterwards lets bind receive
    // the layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.new_basket_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBasketItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break out of the labeled block it still names the
    // child that was not found, and the message below reports that child.
    int id;
    // Each check breaks out on the first null, so later ids are never searched. With several
    // children missing, only the earliest in this order is reported, e.g. arrival_date_layout
    // rather than total_label.
    missingId: {
      id = R.id.arrival_date_layout;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // Its generic result is cast to the declared type, so a view with the right id but another
      // class fails with ClassCastException rather than returning null.
      MKTextView arrivalDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (arrivalDateLayout == null) {
        break missingId;
      }

      id = R.id.basket_group_item_position;
      MKTextView basketGroupItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (basketGroupItemPosition == null) {
        break missingId;
      }

      id = R.id.basket_label_layout;
      LinearLayout basketLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (basketLabelLayout == null) {
        break missingId;
      }

      id = R.id.bottom_arrival_date;
      MKTextView bottomArrivalDate = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrivalDate == null) {
        break missingId;
      }

      id = R.id.campaign_name;
      MKTextView campaignName = ViewBindings.findChildViewById(rootView, id);
      if (campaignName == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      MKButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.depot_name;
      MKTextView depotName = ViewBindings.findChildViewById(rootView, id);
      if (depotName == null) {
        break missingId;
      }

      id = R.id.depot_tip;
      MKTextView depotTip = ViewBindings.findChildViewById(rootView, id);
      if (depotTip == null) {
        break missingId;
      }

      id = R.id.hints_list_basket;
      RecyclerView hintsListBasket = ViewBindings.findChildViewById(rootView, id);
      if (hintsListBasket == null) {
        break missingId;
      }

      id = R.id.list_basket;
      RecyclerView listBasket = ViewBindings.findChildViewById(rootView, id);
      if (listBasket == null) {
        break missingId;
      }

      id = R.id.price;
      MKTextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.products_count;
      MKTextView productsCount = ViewBindings.findChildViewById(rootView, id);
      if (productsCount == null) {
        break missingId;
      }

      id = R.id.supplier_info_layout;
      RelativeLayout supplierInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (supplierInfoLayout == null) {
        break missingId;
      }

      id = R.id.supplier_logo;
      MKImageView supplierLogo = ViewBindings.findChildViewById(rootView, id);
      if (supplierLogo == null) {
        break missingId;
      }

      id = R.id.supplier_name;
      MKTextView supplierName = ViewBindings.findChildViewById(rootView, id);
      if (supplierName == null) {
        break missingId;
      }

      id = R.id.total_label;
      MKTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      // The root is cast here, so a tree whose root is not a NewBasketItem throws
      // ClassCastException even after every child was found. Arguments must follow the
      // constructor's parameter order; many share the type MKTextView, so a swap would still
      // compile.
      return new NewBasketItemBinding((NewBasketItem) rootView, arrivalDateLayout,
          basketGroupItemPosition, basketLabelLayout, bottomArrivalDate, campaignName,
          checkoutButton, depotName, depotTip, hintsListBasket, listBasket, price, productsCount,
          supplierInfoLayout, supplierLogo, supplierName, totalLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/name string, e.g. one ending in id/checkout_button when that view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
