/*
 * Builds the singleton OrderBasketAdapter. attach resolves the Application binding and the members
 * binding of BindableRecyclerAdapter. get constructs the adapter with the Application before
 * filling the superclass's injected members, and the Linker must have called attach before get.
 */
package ua.telviro.ui.orders.details;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.tools.BindableRecyclerAdapter;

public final class OrderBasketAdapter$$InjectAdapter extends Binding<OrderBasketAdapter> {
    private Binding<Application> context;
    private Binding<BindableRecyclerAdapter> supertype;

    public OrderBasketAdapter$$InjectAdapter() {
        // Besides the two keys, the true flag marks the binding singleton, matching @Singleton on
        // the class.
        super("ua.telviro.ui.orders.details.OrderBasketAdapter", "members/ua.telviro.ui.orders.details.OrderBasketAdapter", true, ua.telviro.ui.orders.details.OrderBasketAdapter.class);
    }

    @Override 
    public void attach(Linker linker) {
        context = (Binding<Application>) linker.requestBinding("android.app.Application", ua.telviro.ui.orders.details.OrderBasketAdapter.class, ua.telviro.ui.orders.details.OrderBasketAdapter$$InjectAdapter.class.getClassLoader());
        supertype = (Binding<BindableRecyclerAdapter>) linker.requestBinding("members/ua.telviro.ui.tools.BindableRecyclerAdapter", ua.telviro.ui.orders.details.OrderBasketAdapter.class, ua.telviro.ui.orders.details.OrderBasketAdapter$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Constructor needs go in getBindings and field-only needs in injectMembersBindings: the
        // Application is required to create the adapter, and the superclass binding only to inject
        // it.
        getBindings.add(context);
        injectMembersBindings.add(supertype);
    }

    @Override 
    public ua.telviro.ui.orders.details.OrderBasketAdapter get() {
        ua.telviro.ui.orders.details.OrderBasketAdapter result = new ua.telviro.ui.orders.details.OrderBasketAdapter(context.get());
        injectMembers(result);
        return result;
    }

    @Override 
    public void injectMembers(ua.telviro.ui.orders.details.OrderBasketAdapter object) {
        supertype.injectMembers(object);
    }

}
