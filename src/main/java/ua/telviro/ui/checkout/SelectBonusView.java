/*
 * A searchable list that offers the usable bonuses of the current checkout and lets the user pick
 * one. On inflate it injects itself, loads the bonuses held in the shared CheckoutState into the
 * search adapter, and checks the row that matches the stored bonus. A tap writes the chosen bonus
 * back to the state, posts a dismiss event for the host dialog and reports the selection to
 * analytics.
 */
package ua.telviro.ui.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import javax.inject.Inject;

import ua.telviro.R;
import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.entities.Bonus;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.tools.SearchAdapter;
import ua.telviro.ui.view.SearchListView;
import ua.telviro.utils.AnalyticsUtils;

public class SelectBonusView extends SearchListView {
    @Inject
    protected CheckoutState checkoutState;

    public SelectBonusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public BaseAdapter createAdapter() {
        return new SearchAdapter(R.layout.item_bonus_list, R.id.textItem);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each time the view is attached it calls the parent's load step, so reattaching reloads.
        onLoad();
    }

    @Override
    protected void onFinishInflate() {
        // Injection must come first, because checkoutState is null until then and it is read right
        // below.
        ViewScope.viewScope(getContext()).inject(this);
        super.onFinishInflate();
        if(checkoutState.getCheckoutInfo().bonuses != null) {
            getSearchAdapter().setData(checkoutState.getCheckoutInfo().bonuses.getUseble());
        } else {
            // When the checkout has no bonus data the adapter still gets a list, an empty one, so
            // getCount below returns 0.
            getSearchAdapter().setData(java.util.Collections.emptyList());
        }

        // A row is pre-checked only when the list has at least one item. The first item equal to
        // the stored bonus wins and the scan stops.
        if(checkoutState.getBonus() != null && getSearchAdapter().getCount() > 0) {
            for (int i = 0; i < getSearchAdapter().getCount(); i++) {
                if (getSearchAdapter().getItem(i).equals(checkoutState.getBonus())) {
                    ((ListView) findViewById(R.id.list)).setItemChecked(i, true);
                    break;
                }
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked item is cast to Bonus and becomes the selected bonus in the shared state.
        checkoutState.setBonus((Bonus)getMAdapter().getItem(position));
        EventBus.post(new CheckoutFragment.EventDismissDialog());
        // The analytics call runs after setBonus, so it reports the selection that includes this
        // click.
        AnalyticsUtils.getHelper().pushCheckoutUseBonuses(getContext(), checkoutState.getSelectedBonuses());
    }
}
