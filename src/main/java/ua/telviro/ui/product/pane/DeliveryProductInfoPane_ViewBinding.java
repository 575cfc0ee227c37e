/*
 * Connects DeliveryProductInfoPane's view fields and click handlers to views found under a source
 * view, and undoes this in unbind. The label, content container and list are required, so
 * construction fails if any is missing. The arrival text and details button are optional, matching
 * the @Nullable and @Optional members on the pane. Clicks pass through debouncing listeners to
 * onTopLabelClicked and onDeliveryDetailsClicked.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class DeliveryProductInfoPane_ViewBinding implements Unbinder {
  private DeliveryProductInfoPane target;

  private View productDeliveryInfoLabelView;

  private View deliveryDetailsView;

  @UiThread
  public DeliveryProductInfoPane_ViewBinding(DeliveryProductInfoPane target) {
    // Using the pane as its own source means every lookup searches the children it inflated.
    this(target, target);
  }

  @UiThread
  public DeliveryProductInfoPane_ViewBinding(final DeliveryProductInfoPane target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.product_delivery_info_label, "field 'productDeliveryInfoLabel'");
    target.productDeliveryInfoLabel = view;
    // The view is kept separately so unbind can still remove its listener after the target's field
    // has been cleared.
    productDeliveryInfoLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopLabelClicked();
      }
    });
    target.productDeliveryArrivalInfo = Utils.findOptionalViewAsType(source, R.id.product_new_delivery_arrival_info, "field 'productDeliveryArrivalInfo'", TextView.class);
    target.product_delivery_info_content = Utils.findRequiredView(source, R.id.product_delivery_info_content, "field 'product_delivery_info_content'");
    target.productDeliveryList = Utils.findRequiredViewAsType(source, R.id.product_info_delivery_list, "field 'productDeliveryList'", RecyclerView.class);
    // Plain findViewById is used because the button is optional. When it is absent, no listener is
    // attached and deliveryDetailsView stays null.
    view = source.findViewById(R.id.product_delivery_details_btn);
    if (view != null) {
      deliveryDetailsView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onDeliveryDetailsClicked();
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryProductInfoPane target = this.target;
    // unbind works only once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDeliveryInfoLabel = null;
    target.productDeliveryArrivalInfo = null;
    target.product_delivery_info_content = null;
    target.productDeliveryList = null;

    productDeliveryInfoLabelView.setOnClickListener(null);
    productDeliveryInfoLabelView = null;
    // This null check mirrors the optional lookup in the constructor.
    if (deliveryDetailsView != null) {
      deliveryDetailsView.setOnClickListener(null);
      deliveryDetailsView = null;
    }
  }
}
