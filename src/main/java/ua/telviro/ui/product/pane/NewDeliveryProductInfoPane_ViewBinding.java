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

/**
 * ButterKnife binding for the pane: it finds the two views and the details button and clears them
 * again on unbind.
 */
public class NewDeliveryProductInfoPane_ViewBinding implements Unbinder {
  private NewDeliveryProductInfoPane target;

  private View view7f0a0801;

  @UiThread
  public NewDeliveryProductInfoPane_ViewBinding(NewDeliveryProductInfoPane target) {
    this(target, target);
  }

  @UiThread
  public NewDeliveryProductInfoPane_ViewBinding(final NewDeliveryProductInfoPane target,
      View source) {
    this.target = target;

    View view;
    // These views are required; a layout without these ids throws here, at bind time.
    target.productDeliveryArrivalInfo = Utils.findRequiredViewAsType(source, R.id.product_new_delivery_arrival_info, "field 'productDeliveryArrivalInfo'", TextView.class);
    target.productDeliveryList = Utils.findRequiredViewAsType(source, R.id.product_new_info_delivery_list, "field 'productDeliveryList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_new_delivery_details_btn, "method 'onDeliveryDetailsClicked'");
    view7f0a0801 = view;
    // The debouncing listener drops fast repeated taps, so a double tap posts the details event
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeliveryDetailsClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewDeliveryProductInfoPane target = this.target;
    // A second unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productDeliveryArrivalInfo = null;
    target.productDeliveryList = null;

    // The button's listener is removed so it no longer holds the pane.
    view7f0a0801.setOnClickListener(null);
    view7f0a0801 = null;
  }
}
