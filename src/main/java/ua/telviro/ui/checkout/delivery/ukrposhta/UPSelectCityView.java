/*
 * Lets the user pick a city within the region stored in CheckoutState. SearchListView pulls data
 * through load() and reports the tapped item to onSelected. onSelected saves the city and posts
 * EventDismissDialog so the open dialog closes.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

import android.content.Context;
import android.util.AttributeSet;

import javax.inject.Inject;

import rx.Observable;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.AddressCity;
import ua.telviro.data.rest.entities.api2.AddressList;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.checkout.ViewScope;
import ua.telviro.ui.view.SearchListView;

public class UPSelectCityView extends SearchListView implements SearchListView.SearchListListener<AddressCity> {

    @Inject
    RestApi mRestApi;

    @Inject
    protected CheckoutState checkoutState;

    public UPSelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListener(this);
    }

    @Override
    protected void onFinishInflate() {
        // Injects before calling super so mRestApi and checkoutState are already set when
        // SearchListView's own onFinishInflate runs.
        ViewScope.viewScope(getContext()).inject(this);
        super.onFinishInflate();
    }

    @Override
    public Observable<AddressList<AddressCity>> load() {
        // A region must already be set in checkoutState, or reading its id throws a
        // NullPointerException.
        return mRestApi.getWarehousesCities("ukrposhta", checkoutState.getRegionUP().id);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSelected(AddressCity item) {
        checkoutState.setCityUP(item);
        EventBus.post(new CheckoutFragment.EventDismissDialog());
    }

}
