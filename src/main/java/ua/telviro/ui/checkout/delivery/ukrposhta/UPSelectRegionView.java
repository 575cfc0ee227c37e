/*
 * Lists Ukrposhta regions and stores the tapped one in CheckoutState. Unlike the city and
 * department lists, it needs no earlier selection, since load() passes only the fixed "ukrposhta"
 * key to RestApi. onSelected saves the region and posts EventDismissDialog to close the open
 * dialog.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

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

public class UPSelectRegionView extends SearchListView implements SearchListView.SearchListListener<AddressRegion> {

    @Inject
    RestApi mRestApi;

    @Inject
    protected CheckoutState checkoutState;

    public UPSelectRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setListener(this);
    }

    @Override
    protected void onFinishInflate() {
        // Fields are injected before super.onFinishInflate so they are ready for anything
        // SearchListView does there.
        ViewScope.viewScope(getContext()).inject(this);
        super.onFinishInflate();
    }

    @Override
    public Observable<AddressList<AddressRegion>> load() {
        return mRestApi.getWarehousesRegions("ukrposhta");
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSelected(AddressRegion item) {
        checkoutState.setRegionUP(item);
        EventBus.post(new CheckoutFragment.EventDismissDialog());
    }

}
