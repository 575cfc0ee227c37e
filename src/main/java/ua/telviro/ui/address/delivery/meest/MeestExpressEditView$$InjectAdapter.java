/*
 * Fills the injected fields of a MeestExpressEditView for a Dagger 1 style object graph. attach
 * asks the linker for the RestApi and CheckoutState bindings by key, and getDependencies reports
 * both as member-injection dependencies. injectMembers then copies each binding's instance into
 * the view. attach must run before injectMembers, or the binding fields are still null.
 */
package ua.telviro.ui.address.delivery.meest;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;

public final class MeestExpressEditView$$InjectAdapter extends Binding<MeestExpressEditView> {
    private Binding<CheckoutState> mCheckoutState;
    private Binding<RestApi> mRestApi;

    public MeestExpressEditView$$InjectAdapter() {
        // Registered only under a members key, with no provide key, so this adapter fills fields
        // of a view that already exists rather than creating one.
        super(null, "members/ua.telviro.ui.address.delivery.meest.MeestExpressEditView", false, MeestExpressEditView.class);
    }

    @Override
    public void attach(Linker linker) {
        // Keys are fully qualified class names, resolved with this adapter's class loader.
        this.mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", MeestExpressEditView.class, MeestExpressEditView$$InjectAdapter.class.getClassLoader());
        this.mCheckoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", MeestExpressEditView.class, MeestExpressEditView$$InjectAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(this.mRestApi);
        injectMembersBindings.add(this.mCheckoutState);
    }

    @Override
    public void injectMembers(MeestExpressEditView object) {
        object.mRestApi = this.mRestApi.get();
        object.mCheckoutState = this.mCheckoutState.get();
    }
}
