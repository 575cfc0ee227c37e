/*
 * Binds BasketActivity's views: inject sets basketView and sends clicks on the back-to-campaign
 * button to onBackToCampaignClicked, and reset clears basketView. findRequiredView throws when an
 * id is missing from source.
 */
package ua.telviro.ui.basket;

import android.view.View;

import butterknife.ButterKnife;

import ua.telviro.R;

public class BasketActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final BasketActivity target, Object source) {
        target.basketView = (BasketView) finder.findRequiredView(source, R.id.basket_view, "field 'basketView'");

        finder.findRequiredView(source, R.id.back_to_campaign, "method 'onBackToCampaignClicked'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onBackToCampaignClicked();
            }
        });

    }

    public static void reset(BasketActivity target) {
        target.basketView = null;
    }
}
