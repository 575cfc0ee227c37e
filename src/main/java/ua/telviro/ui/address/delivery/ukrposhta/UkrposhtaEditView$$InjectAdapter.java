/*
 * Fills UkrposhtaEditView's injected fields for Dagger. attach looks up the RestApi and
 * CheckoutState bindings by key through the linker. getDependencies reports both as
 * members-injection dependencies. injectMembers copies each binding's current value into the
 * view's public fields. attach must run before injectMembers, because until then both binding
 * fields are null.
 */
package ua.telviro.ui.address.delivery.ukrposhta;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;

public final class UkrposhtaEditView$$InjectAdapter extends Binding<UkrposhtaEditView> {
    private Binding<RestApi> mRestApi;
    private Binding<CheckoutState> mCheckoutState;

    public UkrposhtaEditView$$InjectAdapter() {
        // Registers under the members key only, with no provide key, as a non-singleton.
        super(null, "members/ua.telviro.ui.address.delivery.ukrposhta.UkrposhtaEditView", false, UkrposhtaEditView.class);
    }

    @Override
    public void attach(Linker linker) {
        mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", UkrposhtaEditView.class, getClass().getClassLoader());
        mCheckoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", UkrposhtaEditView.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mRestApi);
        injectMembersBindings.add(mCheckoutState);
    }

    @Override
    public void injectMembers(UkrposhtaEditView object) {
        object.mRestApi = mRestApi.get();
        object.mCheckoutState = mCheckoutState.get();
    }
}
