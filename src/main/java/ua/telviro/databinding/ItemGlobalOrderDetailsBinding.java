/*
 * Binds the global order details item layout, whose root must be a BasketGlobalItemView, to ten
 * typed child view fields. inflate builds the view tree and passes its root to bind. bind fetches
 * the children by id in a fixed order and either returns the binding or throws a
 * NullPointerException naming the first id it could not find. Only one id is ever reported, even
 * when several children are absent, because the first failed lookup ends the search.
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
import ua.telviro.ui.orders.details.BasketGlobalItemView;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ItemGlobalOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final BasketGlobalItemView rootView;

  @NonNull
  public final LinearLayout disable;

  @NonNull
  public final MKTextView globalCreatedAt;

  @NonNull
  public final LinearLayout globalOrderItemWeightLayout;

  @NonNull
  public final MKTextView globalOrderItemWeightValue;

  @NonNull
  public final MKTextView globalOrderTrackNumber;

  @NonNull
  public final MKImageView imageProduct;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final MKTextView textBrand;

  @NonNull
  public final MKTextView textName;

  @NonNull
  public final MKTextView textSize;

  private ItemGlobalOrderDetailsBinding(@NonNull BasketGlobalItemView rootView,
      @NonNull LinearLayout disable, @NonNull MKTextView globalCreatedAt,
      @NonNull LinearLayout globalOrderItemWeightLayout, @NonNull MKTextView globalOrderItemWeightValue,
      @NonNull MKTextView globalOrderTrackNumber, @NonNull MKImageView imageProduct,
      @NonNull LinearLayout mainLayout, @NonNull MKTextView textBrand, @NonNull MKTextView textName,
      @NonNull MKTextView textSize) {
    this.rootView = rootView;
    this.disable = disable;
    this.globalCreatedAt = globalCreatedAt;
    this.globalOrderItemWeightLayout = globalOrderItemWeightLayout;
    this.globalOrderItemWeightValue = globalOrderItemWeightValue;
    this.globalOrderTrackNumber = globalOrderTrackNumber;
    this.imageProduct = imageProduct;
    this.mainLayout = mainLayout;
    this.textBrand = textBrand;
    this.textName = textName;
    this.textSize = textSize;
  }

  @Override
  @NonNull
  public BasketGlobalItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGlobalOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater produces no layout params for the root, so the caller supplies
    // them when it later adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGlobalOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately below, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_global_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGlobalOrderDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Worked example: if text_brand is absent, the first seven checks pass and id ends as
    // R.id.text_brand. The message is then Missing required view with ID: followed by that id's
    // name in package:id/text_brand form, and text_name and text_size are never looked up.
    missingId: {
      id = R.id.disable;
      LinearLayout disable = ViewBindings.findChildViewById(rootView, id);
      if (disable == null) {
        break missingId;
      }

      id = R.id.global_created_at;
      MKTextView globalCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (globalCreatedAt == null) {
        break missingId;
      }

      id = R.id.global_order_item_weight_layout;
      LinearLayout globalOrderItemWeightLayout = ViewBindings.findChildViewById(rootView, id);
      if (globalOrderItemWeightLayout == null) {
        break missingId;
      }

      id = R.id.global_order_item_weight_value;
      MKTextView globalOrderItemWeightValue = ViewBindings.findChildViewById(rootView, id);
      if (globalOrderItemWeightValue == null) {
        break missingId;
      }

      id = R.id.global_order_track_number;
      MKTextView globalOrderTrackNumber = ViewBindings.findChildViewById(rootView, id);
      if (globalOrderTrackNumber == null) {
        break missingId;
      }

      id = R.id.image_product;
      MKImageView imageProduct = ViewBindings.findChildViewById(rootView, id);
      if (imageProduct == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.text_brand;
      MKTextView textBrand = ViewBindings.findChildViewById(rootView, id);
      if (textBrand == null) {
        break missingId;
      }

      id = R.id.text_name;
      MKTextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_size;
      MKTextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found. A root of the wrong type therefore
      // surfaces as ClassCastException rather than as a missing-id message.
      return new ItemGlobalOrderDetailsBinding((BasketGlobalItemView) rootView, disable,
          globalCreatedAt, globalOrderItemWeightLayout, globalOrderItemWeightValue,
          globalOrderTrackNumber, imageProduct, mainLayout, textBrand, textName, textSize);
    }
    // getResourceName turns the int id back into its package:type/entry name so the message is
    // readable. It runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
