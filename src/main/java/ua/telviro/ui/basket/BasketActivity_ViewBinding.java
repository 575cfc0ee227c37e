/*
 * Connects a BasketActivity to its inflated layout. The constructor puts the basket view into the
 * activity's basketView field and sends back_to_campaign clicks to onBackToCampaignClicked. unbind
 * clears the field once the activity no longer needs the views.
 */
package ua.telviro.ui.basket;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasketActivity_ViewBinding implements Unbinder {
  private BasketActivity target;

  public BasketActivity_ViewBinding(final BasketActivity target, View source) {
    this.target = target;

        target.basketView = (BasketView) Utils.findRequiredView(source, R.id.basket_view, "field 'basketView'");

        Utils.findRequiredView(source, R.id.back_to_campaign, "method 'onBackToCampaignClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onBackToCampaignClicked();
            }
        });
  }

  @Override
  public void unbind() {
    BasketActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

        target.basketView = null;
  }
}
