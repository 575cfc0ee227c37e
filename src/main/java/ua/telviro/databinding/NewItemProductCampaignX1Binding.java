/*
 * Inflates or wraps a layout whose root is a ProductItemView and exposes that root plus a
 * FrameLayout child found by ID. Both inflate overloads end in bind, which checks the tree and is
 * the only caller of the constructor.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.products.ProductItemView;

public final class NewItemProductCampaignX1Binding implements ViewBinding {
  @NonNull
  private final ProductItemView rootView;

  /**
   * Holds the same instance as rootView, since bind passes one cast object to both.
   */
  @NonNull
  public final ProductItemView productItemViewLayout;

  @NonNull
  public final FrameLayout textStatusSold;

  private NewItemProductCampaignX1Binding(@NonNull ProductItemView rootView,
      @NonNull ProductItemView productItemViewLayout, @NonNull FrameLayout textStatusSold) {
    this.rootView = rootView;
    this.productItemViewLayout = productItemViewLayout;
    this.textStatusSold = textStatusSold;
  }

  @Override
  @NonNull
  public ProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductCampaignX1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout params during inflation; the view is added afterwards when asked,
   * so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static NewItemProductCampaignX1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_campaign_x1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductCampaignX1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      // This cast runs before the child lookup, so a root of another type throws
      // ClassCastException before any missing-view check.
      ProductItemView productItemViewLayout = (ProductItemView) rootView;

      id = R.id.text_status_sold;
      // Searches the root's descendants, not the root itself.
      FrameLayout textStatusSold = ViewBindings.findChildViewById(rootView, id);
      if (textStatusSold == null) {
        break missingId;
      }

      return new NewItemProductCampaignX1Binding((ProductItemView) rootView, productItemViewLayout,
          textStatusSold);
    }
    // id still holds the last ID tried, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
