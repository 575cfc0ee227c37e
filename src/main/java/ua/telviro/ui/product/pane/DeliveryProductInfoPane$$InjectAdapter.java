/*
 * Supplies the pane's RestApi field through Dagger's runtime Binding contract. attach resolves the
 * RestApi binding from the linker by its key, getDependencies reports it as a members-injection
 * dependency, and injectMembers assigns the resolved instance, so attach has to run before
 * injectMembers or mRestApi is still null.
 */
package ua.telviro.ui.product.pane;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.rest.RestApi;

public final class DeliveryProductInfoPane$$InjectAdapter extends Binding<DeliveryProductInfoPane> {

    private Binding<RestApi> mRestApi;

    public DeliveryProductInfoPane$$InjectAdapter() {
        super(null, "members/ua.telviro.ui.product.pane.DeliveryProductInfoPane", false, DeliveryProductInfoPane.class);
    }

    @Override
    public void attach(Linker linker) {
        mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", DeliveryProductInfoPane.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mRestApi);
    }

    @Override
    public void injectMembers(DeliveryProductInfoPane object) {
        object.mRestApi = mRestApi.get();
    }
}
