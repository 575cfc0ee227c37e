/*
 * Lets the user pick a post department in the city stored in CheckoutState. load() asks RestApi
 * for that city's addresses under the fixed "ukrposhta" key. onSelected saves the tapped
 * WarehouseAddress as the department and posts EventDismissDialog so the open selection dialog
 * closes.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

import android.content.Context;
import android.util.AttributeSet;

import javax.inject.Inject;

import rx.Observable;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.data.rest.entities.api2.AddressList;
import ua.telviro.data.rest.entities.api2.WarehouseAddress;
import ua.telviro.facilities.EventBus;
import ua.telviro.ui.checkout.CheckoutFragment;
import ua.telviro.ui.checkout.ViewScope;
import ua.telviro.ui.view.SearchListView;

public class UPSelectDepartmentView extends SearchListView implements SearchListView.SearchListListener<WarehouseAddress> {

    @Inject
    RestApi mRestApi;

    @Inject
    protected CheckoutState checkoutState;

    public UPSelectDepartmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view as the SearchListView listener, so the list calls the load, onError
        // and onSelected methods below.
        setListener(this);
    }

    @Override
    protected void onFinishInflate() {
        ViewScope.viewScope(getContext()).inject(this);
        super.onFinishInflate();
    }

    @Override
    public Observable<AddressList<WarehouseAddress>> load() {
        return mRestApi.getWarehousesAddresses(
                "ukrposhta",
                checkoutState.getCityUP().id);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSelected(WarehouseAddress item) {
        checkoutState.setDepartmentUP(item);
        EventBus.post(new CheckoutFragment.EventDismissDialog());
    }
}
