/*
 * Binds the BNPL block layout: a LinearLayout root with a buy button and title, parts and price
 * texts. Both inflate overloads lead to bind. bind resolves all four children by id under the root
 * and builds the binding only if each one is found. The first missing id is reported by its
 * resource name in a NullPointerException.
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
import ua.telviro.ui.view.MKButton;
import ua.telviro.ui.view.MKTextView;

/**
 * Вьюха с блоком BNPL.
 */
public final class ProductDetailsBnplViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MKButton bnplBuyButton;

  @NonNull
  public final MKTextView bnplParts;

  @NonNull
  public final MKTextView bnplPrice;

  @NonNull
  public final MKTextView bnplTitle;

  private ProductDetailsBnplViewBinding(@NonNull LinearLayout rootView,
      @NonNull MKButton bnplBuyButton, @NonNull MKTextView bnplParts,
      @NonNull MKTextView bnplPrice, @NonNull MKTextView bnplTitle) {
    this.rootView = rootView;
    this.bnplBuyButton = bnplBuyButton;
    this.bnplParts = bnplParts;
    this.bnplPrice = bnplPrice;
    this.bnplTitle = bnplTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBnplViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsBnplViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so bind always receives the
    // layout's own root. Attaching, when requested, is the next step.
    View root = inflater.inflate(R.layout.product_details_bnpl_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBnplViewBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order buy button, parts, price, title. The first absent view ends the block
    // with id pointing at it.
    missingId: {
      id = R.id.bnpl_buy_button;
      MKButton bnplBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (bnplBuyButton == null) {
        break missingId;
      }

      id = R.id.bnpl_parts;
      MKTextView bnplParts = ViewBindings.findChildViewById(rootView, id);
      if (bnplParts == null) {
        break missingId;
      }

      id = R.id.bnpl_price;
      MKTextView bnplPrice = ViewBindings.findChildViewById(rootView, id);
      if (bnplPrice == null) {
        break missingId;
      }

      id = R.id.bnpl_title;
      MKTextView bnplTitle = ViewBindings.findChildViewById(rootView, id);
      if (bnplTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise it throws ClassCastException.
      return new ProductDetailsBnplViewBinding((LinearLayout) rootView, bnplBuyButton, bnplParts,
          bnplPrice, bnplTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
