/*
 * Wires DeliveryProductInfo's title, content container and action button to views under a source
 * view, and sends debounced clicks on the button to onBlackActionClicked. All three views are
 * required, so a missing one makes construction fail. unbind clears the fields and the listener
 * and may be called only once.
 */
package ua.telviro.ui.product.pane;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class DeliveryProductInfo_ViewBinding implements Unbinder {
  private DeliveryProductInfo target;

  private View blackActionView;

  @UiThread
  public DeliveryProductInfo_ViewBinding(DeliveryProductInfo target) {
    this(target, target);
  }

  @UiThread
  public DeliveryProductInfo_ViewBinding(final DeliveryProductInfo target, View source) {
    this.target = target;

    View view;
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.product_details_info_title, "field 'mTitleLayout'", ProductPaneInfoTitle.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.product_delivery_info_pane_content, "field 'mContent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.button_black_proceed, "field 'mBlackAction' and method 'onBlackActionClicked'");
    // castView checks that the view already found is a TextView and reports the field name if it
    // is not. The same view also carries the click listener.
    target.mBlackAction = Utils.castView(view, R.id.button_black_proceed, "field 'mBlackAction'", TextView.class);
    blackActionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBlackActionClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DeliveryProductInfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleLayout = null;
    target.mContent = null;
    target.mBlackAction = null;

    // blackActionView is always set by the constructor because its lookup is required, so no null
    // check is needed here.
    blackActionView.setOnClickListener(null);
    blackActionView = null;
  }
}
