/*
 * Lists Nova Poshta regions and lets the user pick one, which is the first step before a city or
 * department can be chosen. Acting as its own SearchListView listener, load() requests all regions
 * with no earlier selection needed. onSelected stores the pick in CheckoutState and posts
 * EventDismissDialog so NovaPashtaView closes its open dialog.
 */
package ua.telviro.ui.checkout.delivery.novaposhta;

import android.content.Context;
import android.util.AttributeSet;

import javax.inject.Inject;

import rx.Observable;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.AddressList;
import ua.telviro.data.rest.entities.api2.AddressRegion;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.checkout.ViewScope;
import ua.telviro.ui.view.SearchListView;

public class NPSelectRegionView extends SearchListView implements SearchListView.SearchListListener<AddressRegion> {

    @Inject
    protected CheckoutState checkoutState;

    @Inject
    RestApi mRestApi;

    public NPSelectRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListener(this);
    }

    @Override
    protected void onFinishInflate() {
        // Injection comes before super.onFinishInflate() so the injected fields are set before the
        // superclass finishes inflating.
        ViewScope.viewScope(getContext()).inject(this);
        super.onFinishInflate();
    }

    @Override
    public void onSelected(AddressRegion addressItem) {
        checkoutState.setRegionNP(addressItem);
        EventBus.post(new CheckoutFragment.EventDismissDialog());
    }

    @Override
    public Observable<AddressList<AddressRegion>> load() {
        return mRestApi.getWarehousesRegions("novaposhta");
    }

    @Override
    public void onError(Throwable e) {

    }
}
