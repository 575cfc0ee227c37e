/*
 * Lets the Dagger object graph build and fill an EditAddressActivity. attach asks the Linker for
 * bindings for the title view, the checkout state, the REST API and BaseActivity's own members.
 * getDependencies reports all four to the graph. get and injectMembers then copy each resolved
 * instance into the activity's public fields. attach must run before get or injectMembers, because
 * the four binding fields stay null until then.
 */
package ua.telviro.ui.address;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.checkuot.CheckoutState;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.view.TitleView;

public final class EditAddressActivity$$InjectAdapter extends Binding<EditAddressActivity> {

    private Binding<TitleView> mTitleView;
    private Binding<CheckoutState> checkoutState;
    private Binding<RestApi> mRestApi;
    private Binding<BaseActivity> supertype;

    public EditAddressActivity$$InjectAdapter() {
        // The first key provides the activity itself, the second "members/" key stands for
        // injecting its fields, and false marks the binding as not a singleton.
        super("ua.telviro.ui.address.EditAddressActivity", "members/ua.telviro.ui.address.EditAddressActivity", false, EditAddressActivity.class);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
        mTitleView = (Binding<TitleView>) linker.requestBinding("ua.telviro.ui.view.TitleView", EditAddressActivity.class, EditAddressActivity$$InjectAdapter.class.getClassLoader());
        checkoutState = (Binding<CheckoutState>) linker.requestBinding("ua.telviro.data.checkuot.CheckoutState", EditAddressActivity.class, EditAddressActivity$$InjectAdapter.class.getClassLoader());
        mRestApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", EditAddressActivity.class, EditAddressActivity$$InjectAdapter.class.getClassLoader());
        // The supertype is requested by its members key; the false flag lets BaseActivity have no
        // injected fields of its own.
        supertype = (Binding<BaseActivity>) linker.requestBinding("members/ua.telviro.ui.BaseActivity", EditAddressActivity.class, EditAddressActivity$$InjectAdapter.class.getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(mTitleView);
        injectMembersBindings.add(checkoutState);
        injectMembersBindings.add(mRestApi);
        injectMembersBindings.add(supertype);
    }

    @Override
    public EditAddressActivity get() {
        EditAddressActivity result = new EditAddressActivity();
        injectMembers(result);
        return result;
    }

    @Override
    public void injectMembers(EditAddressActivity object) {
        object.mTitleView = mTitleView.get();
        object.checkoutState = checkoutState.get();
        object.mRestApi = mRestApi.get();
        // The activity's own fields are filled first, then the parent binding fills BaseActivity's
        // fields on the same object.
        supertype.injectMembers(object);
    }

}
