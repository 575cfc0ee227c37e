/*
 * Binds the return_product_item_view layout, rooted at a ReturnProductViewItem, to references for
 * one product row. These cover the image, name, size and price, a count spinner, a selection
 * checkbox with its container, and selectReason with reasonTextView and returnReasonImage. inflate
 * creates the row and passes its root to bind. bind looks up thirteen children in a fixed order,
 * with no included layouts, and raises a NullPointerException naming the first missing id. A
 * returned binding holds every view non-null in final fields, so code using it needs no null
 * checks.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.orders.product_returns.create.view.products.ReturnProductViewItem;
import ua.telviro.ui.view.MKImageView;
import ua.telviro.ui.view.MKTextView;

public final class ReturnProductItemViewBinding implements ViewBinding {
  @NonNull
  private final ReturnProductViewItem rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View marginView;

  @NonNull
  public final AppCompatSpinner productCount;

  @NonNull
  public final MKImageView productImage;

  @NonNull
  public final LinearLayout productInfo;

  @NonNull
  public final MKTextView productName;

  @NonNull
  public final MKTextView productPrice;

  @NonNull
  public final MKTextView productSize;

  @NonNull
  public final MKTextView reasonTextView;

  @NonNull
  public final MKImageView returnReasonImage;

  @NonNull
  public final AppCompatCheckBox selectProductCheckbox;

  @NonNull
  public final RelativeLayout selectProductCheckboxContainer;

  @NonNull
  public final ConstraintLayout selectReason;

  /**
   * Takes references that bind has already checked; the constructor itself does no null checks.
   */
  private ReturnProductItemViewBinding(@NonNull ReturnProductViewItem rootView,
      @NonNull View divider, @NonNull View marginView, @NonNull AppCompatSpinner productCount,
      @NonNull MKImageView productImage, @NonNull LinearLayout productInfo,
      @NonNull MKTextView productName, @NonNull MKTextView productPrice,
      @NonNull MKTextView productSize, @NonNull MKTextView reasonTextView,
      @NonNull MKImageView returnReasonImage, @NonNull AppCompatCheckBox selectProductCheckbox,
      @NonNull RelativeLayout selectProductCheckboxContainer,
      @NonNull ConstraintLayout selectReason) {
    this.rootView = rootView;
    this.divider = divider;
    this.marginView = marginView;
    this.productCount = productCount;
    this.productImage = productImage;
    this.productInfo = productInfo;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productSize = productSize;
    this.reasonTextView = reasonTextView;
    this.returnReasonImage = returnReasonImage;
    this.selectProductCheckbox = selectProductCheckbox;
    this.selectProductCheckboxContainer = selectProductCheckboxContainer;
    this.selectReason = selectReason;
  }

  @Override
  @NonNull
  public ReturnProductViewItem getRoot() {
    return rootView;
  }

  @NonNull
  public static ReturnProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes cannot become layout parameters, because no
    // container type is known, and the row stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the row's own root, which bind needs to cast to
    // ReturnProductViewItem. Attaching is done below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.return_product_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnProductItemViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in this block. If, say, product_image is missing after divider,
    // margin_view and product_count were found, the break leaves id at R.id.product_image and the
    // three earlier finds are discarded.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.margin_view;
      View marginView = ViewBindings.findChildViewById(rootView, id);
      if (marginView == null) {
        break missingId;
      }

      id = R.id.product_count;
      AppCompatSpinner productCount = (AppCompatSpinner) ViewBindings.findChildViewById(rootView, id);
      if (productCount == null) {
        break missingId;
      }

      id = R.id.product_image;
      MKImageView productImage = (MKImageView) ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.product_info;
      LinearLayout productInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (productInfo == null) {
        break missingId;
      }

      id = R.id.product_name;
      MKTextView productName = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.product_price;
      MKTextView productPrice = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.product_size;
      MKTextView productSize = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (productSize == null) {
        break missingId;
      }

      id = R.id.reason_text_view;
      MKTextView reasonTextView = (MKTextView) ViewBindings.findChildViewById(rootView, id);
      if (reasonTextView == null) {
        break missingId;
      }

      id = R.id.return_reason_image;
      MKImageView returnReasonImage = (MKImageView) ViewBindings.findChildViewById(rootView, id);
      if (returnReasonImage == null) {
        break missingId;
      }

      id = R.id.select_product_checkbox;
      // Cast like the other widgets, so the view under select_product_checkbox must be an
      // AppCompatCheckBox or a subclass of it.
      AppCompatCheckBox selectProductCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (selectProductCheckbox == null) {
        break missingId;
      }

      id = R.id.select_product_checkbox_container;
      RelativeLayout selectProductCheckboxContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectProductCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.select_reason;
      ConstraintLayout selectReason = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (selectReason == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast requires a
      // ReturnProductViewItem root.
      return new ReturnProductItemViewBinding((ReturnProductViewItem) rootView, divider, marginView,
          productCount, productImage, productInfo, productName, productPrice, productSize,
          reasonTextView, returnReasonImage, selectProductCheckbox,
          selectProductCheckboxContainer, selectReason);
    }
    // Converts the failing id to its resource name so the exception names the view, not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
