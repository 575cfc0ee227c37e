/*
 * Lists Nova Poshta departments for the city already stored in CheckoutState and lets the user
 * pick one. Acting as its own SearchListView listener, the view fetches the departments in load()
 * by the city's id. On a pick, onSelected saves the department and posts EventDismissDialog, which
 * NovaPashtaView handles by closing its open dialog.
 */
package ua.telviro.ui.checkout.delivery.novaposhta;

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

public class NPSelectDepartmentView extends SearchListView implements SearchListView.SearchListListener<WarehouseAddress> {
    @Inject
    protected CheckoutState checkoutState;

    @Inject
    RestApi mRestApi;

    public NPSelectDepartmentView(Context context, AttributeSet attrs) {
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
    public void onSelected(WarehouseAddress item) {
        checkoutState.setDepartmentNP(item);
        EventBus.post(new CheckoutFragment.EventDismissDialog());
    }

    @Override
    public Observable<AddressList<WarehouseAddress>> load() {
        return mRestApi.getWarehousesAddresses("novaposhta", checkoutState.getCityNP().id);
    }

    @Override
    public void onError(Throwable e) {

    }
}
