/*
 * Fills the @Inject fields of UPSelectCityView through Dagger's runtime linker. attach resolves
 * the RestApi, CheckoutState and SearchListView-members bindings by key, and getDependencies
 * reports them so the graph can link them. injectMembers then copies the two instances into the
 * view and hands the object to the superclass binding. attach has to run first, because every
 * binding field is null until then.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.view.SearchListView;

public final class UPSelectCityView$$InjectAdapter extends Binding<UPSelectCityView>
        implements MembersInjector<UPSelectCityView> {
    private Binding<RestApi> mRestApi;
    private Binding<CheckoutState> checkoutState;
    private Binding<SearchListView> supertype;

    public UPSelectCityView$$InjectAdapter() {
        // There is no provide key and the binding is not a singleton, so it only fills fields of a
        // view built elsewhere and never creates one.
        super(null, "members/ua.telviro.ui.checkout.delivery.ukrposhta.UPSelectCityView", false, UPSelectCityView.class);
    }

    @Override
    public void attach(Linker linker) {
        mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", UPSelectCityView.class, getClass().getClassLoader());
        checkoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", UPSelectCityView.class, getClass().getClassLoader());
        supertype = (Binding<SearchListView>) linker.requestBinding("members/ua.telviro.ui.view.SearchListView", UPSelectCityView.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> injectedAdapters) {
        injectedAdapters.add(mRestApi);
        injectedAdapters.add(checkoutState);
        injectedAdapters.add(supertype);
    }

    @Override
    public void injectMembers(UPSelectCityView object) {
        object.mRestApi = mRestApi.get();
        object.checkoutState = checkoutState.get();
        supertype.injectMembers(object);
    }
}
