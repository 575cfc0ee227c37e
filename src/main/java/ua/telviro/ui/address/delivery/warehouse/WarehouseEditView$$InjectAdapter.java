/*
 * Dagger member-injection binding that fills the two injected fields of WarehouseEditView. attach
 * asks the linker for the RestApi and CheckoutState bindings by key, getDependencies reports both
 * to the graph, and injectMembers copies their current values into the view's public fields, so
 * attach must have run before injectMembers.
 */
package ua.telviro.ui.address.delivery.warehouse;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;

/**
 * Binding inject adapter class. Automatically generated.
 */
public final class WarehouseEditView$$InjectAdapter extends Binding<WarehouseEditView>
{
    private Binding<RestApi> mRestApi;
    private Binding<CheckoutState> mCheckoutState;

    public WarehouseEditView$$InjectAdapter()
    {
        // No provide key because this binding only injects members into an existing view, and it
        // is not a singleton.
        super(null, "members/ua.telviro.ui.address.delivery.warehouse.WarehouseEditView", false, WarehouseEditView.class);
    }

    @Override
    public void attach(Linker linker)
    {
        this.mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", WarehouseEditView.class, getClass().getClassLoader());
        this.mCheckoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", WarehouseEditView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> mStateObl, Set<Binding<?>> mList)
    {
        // Both bindings are injected fields, not constructor arguments, so they go in the second
        // set.
        mList.add(this.mRestApi);
        mList.add(this.mCheckoutState);
    }

    @Override
    public void injectMembers(WarehouseEditView mList)
    {
        mList.mRestApi = this.mRestApi.get();
        mList.mCheckoutState = this.mCheckoutState.get();
    }

}
