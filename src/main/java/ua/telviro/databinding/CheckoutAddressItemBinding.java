/*
 * Binds the checkout address item layout, whose root is an AddressItem. inflate builds the view
 * from its layout resource, may attach it to a parent, and passes it to bind. bind finds eight
 * children by id and hands them with the root to the private constructor. They are the name,
 * address, hint, delivery title, delivery icon, price text, the description LinearLayout and a
 * RecyclerView for delivery prices. The first id that is not found ends binding with a
 * NullPointerException naming it.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.checkout.AddressItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class CheckoutAddressItemBinding implements ViewBinding {
  @NonNull
  private final AddressItem rootView;

  @NonNull
  public final MKTextView address;

  @NonNull
  public final MKTextView addressDeliveryTitle;

  @NonNull
  public final LinearLayout addressDescriptionContent;

  @NonNull
  public final MKTextView addressPriceText;

  @NonNull
  public final MKImageView deliveryIcon;

  /**
   * Only the RecyclerView itself is bound. bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView deliveryPriceRecyclerView;

  @NonNull
  public final MKTextView hint;

  @NonNull
  public final MKTextView name;

  private CheckoutAddressItemBinding(@NonNull AddressItem rootView, @NonNull MKTextView address,
      @NonNull MKTextView addressDeliveryTitle, @NonNull LinearLayout addressDescriptionContent,
      @NonNull MKTextView addressPriceText, @NonNull MKImageView deliveryIcon,
      @NonNull RecyclerView deliveryPriceRecyclerView, @NonNull MKTextView hint,
      @NonNull MKTextView name) {
    this.rootView = rootView;
    this.address = address;
    this.addressDeliveryTitle = addressDeliveryTitle;
    this.addressDescriptionContent = addressDescriptionContent;
    this.addressPriceText = addressPriceText;
    this.deliveryIcon = deliveryIcon;
    this.deliveryPriceRecyclerView = deliveryPriceRecyclerView;
    this.hint = hint;
    this.name = name;
  }

  @Override
  @NonNull
  public AddressItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. attachToRoot is false so bind receives the layout's
    // own root.
    View root = inflater.inflate(R.layout.checkout_address_item, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutAddressItemBinding bind(@NonNull View rootView) {
    // The first child view that is not found breaks out with its id to the error below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing. With both hint and
      // name absent, binding breaks at hint and the message names hint.
      id = R.id.address;
      MKTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.address_delivery_title;
      MKTextView addressDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressDeliveryTitle == null) {
        break missingId;
      }

      id = R.id.address_description_content;
      LinearLayout addressDescriptionContent = ViewBindings.findChildViewById(rootView, id);
      if (addressDescriptionContent == null) {
        break missingId;
      }

      id = R.id.address_price_text;
      MKTextView addressPriceText = ViewBindings.findChildViewById(rootView, id);
      if (addressPriceText == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      MKImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.delivery_price_recycler_view;
      // If the view under this id is not a RecyclerView, the cast in findChildViewById throws
      // ClassCastException rather than reaching the error below.
      RecyclerView deliveryPriceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deliveryPriceRecyclerView == null) {
        break missingId;
      }

      id = R.id.hint;
      MKTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.name;
      MKTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This cast assumes the layout root is an AddressItem and throws ClassCastException
      // otherwise.
      return new CheckoutAddressItemBinding((AddressItem) rootView, address, addressDeliveryTitle,
          addressDescriptionContent, addressPriceText, deliveryIcon, deliveryPriceRecyclerView,
          hint, name);
    }
    // getResourceName gives the full "package:id/name" form, such as "ua.telviro:id/hint", for
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
