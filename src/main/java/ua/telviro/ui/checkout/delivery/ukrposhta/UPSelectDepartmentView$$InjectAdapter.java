/*
 * Fills the @Inject fields of UPSelectDepartmentView at runtime. attach looks up the RestApi,
 * CheckoutState and SearchListView-members bindings, and getDependencies lists them for linking.
 * injectMembers sets the two fields from those bindings, then lets the superclass binding fill
 * SearchListView's fields. Calling injectMembers before attach would dereference null bindings.
 */
package ua.telviro.ui.checkout.delivery.ukrposhta;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.view.SearchListView;

public final class UPSelectDepartmentView$$InjectAdapter extends Binding<UPSelectDepartmentView>
        implements MembersInjector<UPSelectDepartmentView> {
    private Binding<RestApi> mRestApi;
    private Binding<CheckoutState> checkoutState;
    private Binding<SearchListView> supertype;

    public UPSelectDepartmentView$$InjectAdapter() {
        super(null, "members/ua.telviro.ui.checkout.delivery.ukrposhta.UPSelectDepartmentView", false, UPSelectDepartmentView.class);
    }

    @Override public void attach(Linker linker) {
        mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", UPSelectDepartmentView.class, getClass().getClassLoader());
        checkoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", UPSelectDepartmentView.class, getClass().getClassLoader());
        // The false flag lets SearchListView have no @Inject fields of its own without failing the
        // link.
        supertype = (Binding<SearchListView>) linker.requestBinding("members/ua.telviro.ui.view.SearchListView", UPSelectDepartmentView.class, getClass().getClassLoader(), false, true);
    }

    @Override public void getDependencies(Set<Binding<?>> injectedBindings, Set<Binding<?>> injectedAdapters) {
        // These are listed as injected-members dependencies, because this adapter never constructs
        // the view and only fills its fields.
        injectedAdapters.add(mRestApi);
        injectedAdapters.add(checkoutState);
        injectedAdapters.add(supertype);
    }

    @Override public void injectMembers(UPSelectDepartmentView object) {
        object.mRestApi = mRestApi.get();
        object.checkoutState = checkoutState.get();
        supertype.injectMembers(object);
    }

}
