/*
 * Binds the delivery panel that product_info_delivery_new_panel adds into a caller-supplied
 * container. The panel holds arrival text, a details button text, a label, a RecyclerView list and
 * a separator. inflate attaches the content to parent and binds parent, so the container is the
 * root. bind checks the five ids in field order and throws on the first one missing.
 */
package ua.telviro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.telviro.R;
import ua.telviro.ui.view.MKTextView;

public final class ProductInfoDeliveryNewPanelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MKTextView productNewDeliveryArrivalInfo;

  @NonNull
  public final MKTextView productNewDeliveryDetailsBtn;

  @NonNull
  public final MKTextView productNewDeliveryInfoLabel;

  @NonNull
  public final RecyclerView productNewInfoDeliveryList;

  /**
   * Typed as plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View separatorView;

  private ProductInfoDeliveryNewPanelBinding(@NonNull View rootView,
      @NonNull MKTextView productNewDeliveryArrivalInfo,
      @NonNull MKTextView productNewDeliveryDetailsBtn,
      @NonNull MKTextView productNewDeliveryInfoLabel,
      @NonNull RecyclerView productNewInfoDeliveryList, @NonNull View separatorView) {
    this.rootView = rootView;
    this.productNewDeliveryArrivalInfo = productNewDeliveryArrivalInfo;
    this.productNewDeliveryDetailsBtn = productNewDeliveryDetailsBtn;
    this.productNewDeliveryInfoLabel = productNewDeliveryInfoLabel;
    this.productNewInfoDeliveryList = productNewInfoDeliveryList;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductInfoDeliveryNewPanelBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent explicitly with the message "parent", because the @NonNull annotation
    // alone does not stop one at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This overload attaches the inflated content to parent, placing the five views under the
    // container that bind then searches.
    inflater.inflate(R.layout.product_info_delivery_new_panel, parent);
    return bind(parent);
  }

  @NonNull
  public static ProductInfoDeliveryNewPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup; for example, if both the label and the list are
    // missing, the error names product_new_delivery_info_label because it is checked first.
    missingId: {
      id = R.id.product_new_delivery_arrival_info;
      MKTextView productNewDeliveryArrivalInfo = ViewBindings.findChildViewById(rootView, id);
      if (productNewDeliveryArrivalInfo == null) {
        break missingId;
      }

      id = R.id.product_new_delivery_details_btn;
      MKTextView productNewDeliveryDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (productNewDeliveryDetailsBtn == null) {
        break missingId;
      }

      id = R.id.product_new_delivery_info_label;
      MKTextView productNewDeliveryInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (productNewDeliveryInfoLabel == null) {
        break missingId;
      }

      id = R.id.product_new_info_delivery_list;
      // A view under this id that is not a RecyclerView fails the assignment with
      // ClassCastException instead of the missing-view message.
      RecyclerView productNewInfoDeliveryList = ViewBindings.findChildViewById(rootView, id);
      if (productNewInfoDeliveryList == null) {
        break missingId;
      }

      id = R.id.separator_view;
      // Because the result is a plain View, this lookup fails only when the id is absent, never
      // because of the view's class.
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      return new ProductInfoDeliveryNewPanelBinding(rootView, productNewDeliveryArrivalInfo,
          productNewDeliveryDetailsBtn, productNewDeliveryInfoLabel, productNewInfoDeliveryList,
          separatorView);
    }
    // getResourceName resolves the stored id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
