/*
 * Sends clicks on the fragment's back_to_campaign view to onBackToCampaignClicked. It stores no
 * view fields, so unbind only drops its reference to the target.
 */
package ua.telviro.ui.basket;

import android.view.View;
import ua.telviro.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BasketFragment_ViewBinding implements Unbinder {
  private BasketFragment target;

  public BasketFragment_ViewBinding(final BasketFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_to_campaign, "method 'onBackToCampaignClicked'");
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0
          ) {
            target.onBackToCampaignClicked();
          }
        });
  }

  @Override
  public void unbind() {
    BasketFragment target = this.target;
    // Calling unbind twice throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
