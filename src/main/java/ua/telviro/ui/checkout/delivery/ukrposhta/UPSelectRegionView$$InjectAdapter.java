/*
 * Fills the @Inject fields of UPSelectRegionView at runtime. attach resolves the RestApi,
 * CheckoutState and SearchListView-members bindings by key, and getDependencies reports them so
 * the linker can check and attach them. injectMembers assigns this class's two fields, then passes
 * the object on to the superclass binding.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.view.SearchListView;

public final class UPSelectRegionView$$InjectAdapter extends Binding<UPSelectRegionView>
        implements MembersInjector<UPSelectRegionView> {
    private Binding<RestApi> mRestApi;
    private Binding<CheckoutState> checkoutState;
    private Binding<SearchListView> supertype;

    public UPSelectRegionView$$InjectAdapter() {
        // Only the members key is given, so this binding injects fields of an already built view
        // and is never used to create one; false marks it as not a singleton.
        super(null, "members/ua.telviro.ui.checkout.delivery.ukrposhta.UPSelectRegionView", false, UPSelectRegionView.class);
    }

    @Override public void attach(Linker linker) {
        mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", UPSelectRegionView.class, getClass().getClassLoader());
        checkoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", UPSelectRegionView.class, getClass().getClassLoader());
        supertype = (Binding<SearchListView>) linker.requestBinding("members/ua.telviro.ui.view.SearchListView", UPSelectRegionView.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> injectedAdapters) {
        injectedAdapters.add(mRestApi);
        injectedAdapters.add(checkoutState);
        injectedAdapters.add(supertype);
    }

    @Override public void injectMembers(UPSelectRegionView object) {
        object.mRestApi = mRestApi.get();
        object.checkoutState = checkoutState.get();
        // Superclass fields are filled last, by SearchListView's own members binding.
        supertype.injectMembers(object);
    }

}
