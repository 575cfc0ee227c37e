/*
 * Builds the singleton GlobalOrderBasketAdapter. attach resolves the Application binding for the
 * constructor and the members binding of BindableRecyclerAdapter. get constructs the adapter from
 * the Application and then fills the superclass's injected members. attach must complete before
 * get or injectMembers is used.
 */
package ua.telviro.ui.orders.details;

import android.app.Application;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.ui.tools.BindableRecyclerAdapter;

public final class GlobalOrderBasketAdapter$$InjectAdapter extends Binding<GlobalOrderBasketAdapter> {
    private Binding<Application> context;
    private Binding<BindableRecyclerAdapter> supertype;

    public GlobalOrderBasketAdapter$$InjectAdapter() {
        // The provide key lets the adapter be requested by type, and the members key allows field
        // injection alone. The true flag marks the binding singleton, as the @Singleton annotation
        // on the class asks.
        super("ua.telviro.ui.orders.details.GlobalOrderBasketAdapter", "members/ua.telviro.ui.orders.details.GlobalOrderBasketAdapter", true, ua.telviro.ui.orders.details.GlobalOrderBasketAdapter.class);
    }

    @Override 
    public void attach(Linker linker) {
        context = (Binding<Application>) linker.requestBinding("android.app.Application", ua.telviro.ui.orders.details.GlobalOrderBasketAdapter.class, ua.telviro.ui.orders.details.GlobalOrderBasketAdapter$$InjectAdapter.class.getClassLoader());
        supertype = (Binding<BindableRecyclerAdapter>) linker.requestBinding("members/ua.telviro.ui.tools.BindableRecyclerAdapter", ua.telviro.ui.orders.details.GlobalOrderBasketAdapter.class, ua.telviro.ui.orders.details.GlobalOrderBasketAdapter$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override 
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // The Application is needed to construct the adapter, so it goes in getBindings. The
        // superclass binding only fills fields, so it goes in injectMembersBindings.
        getBindings.add(context);
        injectMembersBindings.add(supertype);
    }

    @Override 
    public ua.telviro.ui.orders.details.GlobalOrderBasketAdapter get() {
        ua.telviro.ui.orders.details.GlobalOrderBasketAdapter result = new ua.telviro.ui.orders.details.GlobalOrderBasketAdapter(context.get());
        injectMembers(result);
        return result;
    }

    @Override 
    public void injectMembers(ua.telviro.ui.orders.details.GlobalOrderBasketAdapter object) {
        supertype.injectMembers(object);
    }

}
