/*
 * Builds a typed holder for a layout whose root is a ProductItemView, giving direct access to a
 * LinearLayout child found by ID. Both inflate overloads funnel into bind, the sole caller of the
 * constructor, which looks the child up first and only then casts the root.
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
import ua.telviro.ui.products.ProductItemView;

public final class NewItemProductCampaignX1b2Binding implements ViewBinding {
  @NonNull
  private final ProductItemView rootView;

  @NonNull
  public final LinearLayout itemProductContentLayout;

  /**
   * Same object as rootView under a second name; bind fills both from one cast.
   */
  @NonNull
  public final ProductItemView productItemViewLayout;

  private NewItemProductCampaignX1b2Binding(@NonNull ProductItemView rootView,
      @NonNull LinearLayout itemProductContentLayout,
      @NonNull ProductItemView productItemViewLayout) {
    this.rootView = rootView;
    this.itemProductContentLayout = itemProductContentLayout;
    this.productItemViewLayout = productItemViewLayout;
  }

  @Override
  @NonNull
  public ProductItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewItemProductCampaignX1b2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false during inflation so the parent only supplies layout params; the
   * addView comes after, and attachToParent true requires a non-null parent.
   */
  @NonNull
  public static NewItemProductCampaignX1b2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_item_product_campaign_x1b2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewItemProductCampaignX1b2Binding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_product_content_layout;
      LinearLayout itemProductContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemProductContentLayout == null) {
        break missingId;
      }

      // The cast comes only after the child was found, so a missing child is reported ahead of a
      // wrong root type, which would throw ClassCastException here.
      ProductItemView productItemViewLayout = (ProductItemView) rootView;

      return new NewItemProductCampaignX1b2Binding((ProductItemView) rootView,
          itemProductContentLayout, productItemViewLayout);
    }
    // id holds the ID last looked up, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
