/*
 * Binds product_info_top_delivery_panel by inflating its views into a parent the caller supplies
 * and treating that parent as the root. bind finds the details button, content layout, label and
 * delivery list under the root, in that order. It throws naming the first absent id, so a returned
 * binding has four non-null view fields.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ProductInfoTopDeliveryPanelBinding implements ViewBinding {
  /**
   * A plain View because the root is the caller's container rather than a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView productDeliveryDetailsBtn;

  @NonNull
  public final LinearLayout productDeliveryInfoContent;

  @NonNull
  public final MKTextView productDeliveryInfoLabel;

  @NonNull
  public final RecyclerView productInfoDeliveryList;

  private ProductInfoTopDeliveryPanelBinding(@NonNull View rootView,
      @NonNull MKTextView productDeliveryDetailsBtn,
      @NonNull LinearLayout productDeliveryInfoContent,
      @NonNull MKTextView productDeliveryInfoLabel,
      @NonNull RecyclerView productInfoDeliveryList) {
    this.rootView = rootView;
    this.productDeliveryDetailsBtn = productDeliveryDetailsBtn;
    this.productDeliveryInfoContent = productDeliveryInfoContent;
    this.productDeliveryInfoLabel = productDeliveryInfoLabel;
    this.productInfoDeliveryList = productInfoDeliveryList;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoTopDeliveryPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with the parameter name, since the views must be added to
    // some container.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches to parent. The inflater's return value is unused because bind starts from parent
    // directly.
    inflater.inflate(R.layout.product_info_top_delivery_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductInfoTopDeliveryPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Unlike the new-panel binding, there is no label layout or arrival info lookup, so only these
    // four ids must exist.
    missingId: {
      id = R.id.product_delivery_details_btn;
      MKTextView productDeliveryDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryDetailsBtn == null) {
        break missingId;
      }

      id = R.id.product_delivery_info_content;
      LinearLayout productDeliveryInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoContent == null) {
        break missingId;
      }

      id = R.id.product_delivery_info_label;
      MKTextView productDeliveryInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoLabel == null) {
        break missingId;
      }

      id = R.id.product_info_delivery_list;
      RecyclerView productInfoDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (productInfoDeliveryList == null) {
        break missingId;
      }

      return new ProductInfoTopDeliveryPanelBinding(rootView, productDeliveryDetailsBtn,
          productDeliveryInfoContent, productDeliveryInfoLabel, productInfoDeliveryList);
    }
    // For example, if every id is present except product_info_delivery_list, the first three
    // checks pass and the message names that list id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
