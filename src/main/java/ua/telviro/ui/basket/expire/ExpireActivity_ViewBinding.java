/*
 * Binds an ExpireActivity's views. The constructor looks up two required text views by id and
 * stores them in the activity's fields. It then wires the go-to-basket view to goToBasketPressed.
 * That view is kept in goToBasketView so unbind can detach its listener, and unbind can run only
 * once per binding.
 */
package ua.telviro.ui.basket.expire;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ua.telviro.R;

public class ExpireActivity_ViewBinding implements Unbinder {
  private ExpireActivity target;

  private View goToBasketView;

  @UiThread
  public ExpireActivity_ViewBinding(ExpireActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExpireActivity_ViewBinding(final ExpireActivity target, View source) {
    this.target = target;

    View view;
    target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
    target.productDescription = Utils.findRequiredViewAsType(source, R.id.product_description, "field 'productDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.go_to_basket, "method 'goToBasketPressed'");
    goToBasketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToBasketPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpireActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.productDescription = null;

    goToBasketView.setOnClickListener(null);
    goToBasketView = null;
  }
}
