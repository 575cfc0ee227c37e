/*
 * Supplies DescriptionInfoPane's HostProvider and DeepLinkDispatcher fields through Dagger's
 * Binding contract. attach requests both bindings from the linker by their keys, getDependencies
 * reports them as members-injection dependencies, and injectMembers assigns their instances to the
 * pane. attach has to run first, otherwise the binding fields are still null.
 */
package ua.telviro.ui.product.pane;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;

public final class DescriptionInfoPane$$InjectAdapter extends Binding<DescriptionInfoPane> {

    private Binding<HostProvider> hostProvider;
    private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;

    public DescriptionInfoPane$$InjectAdapter() {
        super(null, "members/ua.telviro.ui.product.pane.DescriptionInfoPane", false, DescriptionInfoPane.class);
    }

    @Override
    public void attach(Linker linker) {
        hostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", DescriptionInfoPane.class, getClass().getClassLoader());
        mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", DescriptionInfoPane.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(hostProvider);
        injectMembersBindings.add(mDeepLinkDispatcher);
    }

    @Override
    public void injectMembers(DescriptionInfoPane object) {
        // Both target fields are package-private on the pane, which is why this class can assign
        // them directly from the same package.
        object.hostProvider = hostProvider.get();
        object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
    }
}
