/*
 * Finds the back_to_campaign view in the fragment's layout and makes a click on it call
 * onBackToCampaignClicked. findRequiredView fails if the id is absent, and reset has nothing to
 * clear because no field is bound.
 */
package ua.telviro.ui.basket;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class BasketFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BasketFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_to_campaign, "method 'onBackToCampaignClicked'");
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0
          ) {
            target.onBackToCampaignClicked();
          }
        });
  }

  public static void reset(BasketFragment target) {
  }
}
