/*
 * Performs Dagger member injection for NewProductInfoPane. attach asks the linker for the
 * HostProvider and DeepLinkDispatcher bindings by their keys. getDependencies reports both as
 * member-injection dependencies, and injectMembers copies their instances into the pane's fields.
 * attach has to run before injectMembers, because the binding fields stay null until then.
 */
package ua.telviro.ui.product.pane;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;

public final class NewProductInfoPane$$InjectAdapter extends Binding<NewProductInfoPane> {
    private Binding<HostProvider> hostProvider;
    private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;

    public NewProductInfoPane$$InjectAdapter() {
        // No provide key is passed, so this binding only fills fields of a pane that already
        // exists and never constructs one; false marks it as not a singleton.
        super(null, "members/ua.telviro.ui.product.pane.NewProductInfoPane", false, NewProductInfoPane.class);
    }

    @Override
    public void attach(Linker linker) {
        hostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", NewProductInfoPane.class, NewProductInfoPane$$InjectAdapter.class.getClassLoader());
        mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", NewProductInfoPane.class, NewProductInfoPane$$InjectAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Both bindings go into the members set, since they are used only for field injection.
        injectMembersBindings.add(hostProvider);
        injectMembersBindings.add(mDeepLinkDispatcher);
    }

    @Override
    public void injectMembers(NewProductInfoPane object) {
        object.hostProvider = hostProvider.get();
        object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
    }
}
