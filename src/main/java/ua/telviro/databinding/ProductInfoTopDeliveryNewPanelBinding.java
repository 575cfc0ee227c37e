/*
 * Binds product_info_top_delivery_new_panel, a layout inflated straight into a parent the caller
 * supplies instead of producing a root of its own. inflate adds the layout's views to parent and
 * then runs bind on that parent. The parent thus becomes the binding root, and the six delivery
 * views are searched under it. bind checks them in a fixed order and throws with the resource name
 * of the first one missing, so a returned binding has no null fields.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ProductInfoTopDeliveryNewPanelBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container the views were inflated into, not a
   * view declared by this layout.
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
  public final FrameLayout productDeliveryInfoLabelLayout;

  @NonNull
  public final RecyclerView productInfoDeliveryList;

  @NonNull
  public final MKTextView productNewDeliveryArrivalInfo;

  private ProductInfoTopDeliveryNewPanelBinding(@NonNull View rootView,
      @NonNull MKTextView productDeliveryDetailsBtn,
      @NonNull LinearLayout productDeliveryInfoContent,
      @NonNull MKTextView productDeliveryInfoLabel,
      @NonNull FrameLayout productDeliveryInfoLabelLayout,
      @NonNull RecyclerView productInfoDeliveryList,
      @NonNull MKTextView productNewDeliveryArrivalInfo) {
    this.rootView = rootView;
    this.productDeliveryDetailsBtn = productDeliveryDetailsBtn;
    this.productDeliveryInfoContent = productDeliveryInfoContent;
    this.productDeliveryInfoLabel = productDeliveryInfoLabel;
    this.productDeliveryInfoLabelLayout = productDeliveryInfoLabelLayout;
    this.productInfoDeliveryList = productInfoDeliveryList;
    this.productNewDeliveryArrivalInfo = productNewDeliveryArrivalInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoTopDeliveryNewPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views have no other place to go. A null parent
    // fails here with the parameter name before the inflater is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the inflated views to it, so the
    // return value is not needed.
    inflater.inflate(R.layout.product_info_top_delivery_new_panel, parent);
    // bind gets parent, so getRoot later returns the caller's container rather than a view from
    // this layout.
    return bind(parent);
  }

  /**
   * Also works on a container that already holds these views, since it does no inflation and no
   * type check on rootView.
   */
  @NonNull
  public static ProductInfoTopDeliveryNewPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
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

      id = R.id.product_delivery_info_label_layout;
      FrameLayout productDeliveryInfoLabelLayout = ViewBindings.findChildViewById(rootView, id);
      if (productDeliveryInfoLabelLayout == null) {
        break missingId;
      }

      id = R.id.product_info_delivery_list;
      RecyclerView productInfoDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (productInfoDeliveryList == null) {
        break missingId;
      }

      id = R.id.product_new_delivery_arrival_info;
      MKTextView productNewDeliveryArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (productNewDeliveryArrivalInfo == null) {
        break missingId;
      }

      return new ProductInfoTopDeliveryNewPanelBinding(rootView, productDeliveryDetailsBtn,
          productDeliveryInfoContent, productDeliveryInfoLabel, productDeliveryInfoLabelLayout,
          productInfoDeliveryList, productNewDeliveryArrivalInfo);
    }
    // Reached only by a break. For example, if product_delivery_info_label is the first id absent,
    // the two earlier lookups succeeded and the message names that label id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
