/*
 * Adds the checkout basket view's list to the fields its parent basket binding sets, with the view
 * as its own root. unbind clears the list, then defers to the parent.
 */
package ua.telviro.ui.checkout;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import ua.telviro.R;
import ua.telviro.ui.basket.NewBasketView_ViewBinding;

public class CheckoutBasketView_ViewBinding extends NewBasketView_ViewBinding {
  private CheckoutBasketView target;

  @UiThread
  public CheckoutBasketView_ViewBinding(CheckoutBasketView target) {
    this(target, target);
  }

  @UiThread
  public CheckoutBasketView_ViewBinding(CheckoutBasketView target, View source) {
    super(target, source);
    this.target = target;

    // Resolved inside this view after the parent's lookups have run against the same root.
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CheckoutBasketView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;

    super.unbind();
  }
}
