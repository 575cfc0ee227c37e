/*
 * Lists Nova Poshta cities for the region already stored in CheckoutState and lets the user pick
 * one. The view registers itself as its own SearchListView listener: load() fetches the cities by
 * the region's id, and onSelected stores the chosen city and posts EventDismissDialog, which
 * NovaPashtaView handles by closing its open dialog.
 */
package ua.telviro.ui.checkout.delivery.novaposhta;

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

public class NPSelectCityView extends SearchListView implements SearchListView.SearchListListener<AddressCity> {

    @Inject
    protected CheckoutState checkoutState;

    @Inject
    RestApi mRestApi;

    public NPSelectCityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListener(this);
    }

    @Override
    protected void onFinishInflate() {
        // Injection comes before super.onFinishInflate() so checkoutState and mRestApi are set
        // before the superclass finishes its own inflate handling.
        ViewScope.viewScope(getContext()).inject(this);
        super.onFinishInflate();
    }

    @Override
    public void onSelected(AddressCity addressItem) {
        checkoutState.setCityNP(addressItem);
        EventBus.post(new CheckoutFragment.EventDismissDialog());
    }


    @Override
    public Observable<AddressList<AddressCity>> load() {
        return mRestApi.getWarehousesCities("novaposhta", checkoutState.getRegionNP().id);
    }

    @Override
    public void onError(Throwable e) {

    }
}
