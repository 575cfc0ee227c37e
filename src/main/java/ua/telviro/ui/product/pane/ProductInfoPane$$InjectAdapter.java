/*
 * Gives Dagger a members-injection binding for ProductInfoPane. attach asks the linker for
 * bindings of the three injected types and for the members binding of
 * FullHeightExpandableListView. getDependencies reports all four so the graph can link them.
 * injectMembers then fills the three fields and passes the same object to the superclass binding.
 * attach must run before injectMembers, because the four binding fields start null.
 */
package ua.telviro.ui.product.pane;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.HostProvider;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.view.fullheight.FullHeightExpandableListView;

public final class ProductInfoPane$$InjectAdapter extends Binding<ProductInfoPane> implements MembersInjector<ProductInfoPane> {


    private Binding<RestApi> restApi;
    private Binding<HostProvider> hostProvider;
    private Binding<DeepLinkDispatcher> mDeepLinkDispatcher;
    private Binding<FullHeightExpandableListView> supertype;


    public ProductInfoPane$$InjectAdapter() {
        // The null first argument gives no provide key, so this binding only injects members into
        // an existing instance. false marks it as not a singleton.
        super(null, "members/ua.telviro.ui.product.pane.ProductInfoPane", false, ua.telviro.ui.product.pane.ProductInfoPane.class);
    }

    @Override
    public void attach(Linker linker) {
        restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", ua.telviro.ui.product.pane.ProductInfoPane.class, getClass().getClassLoader());
        hostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", ua.telviro.ui.product.pane.ProductInfoPane.class, getClass().getClassLoader());
        mDeepLinkDispatcher = (Binding<DeepLinkDispatcher>) linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ua.telviro.ui.product.pane.ProductInfoPane.class, getClass().getClassLoader());
        // The superclass is requested by its members key, so its own injected fields are filled on
        // the same object.
        supertype = (Binding<FullHeightExpandableListView>) linker.requestBinding("members/ua.telviro.ui.view.fullheight.FullHeightExpandableListView", ua.telviro.ui.product.pane.ProductInfoPane.class, getClass().getClassLoader(), false, true);
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        injectMembersBindings.add(restApi);
        injectMembersBindings.add(hostProvider);
        injectMembersBindings.add(mDeepLinkDispatcher);
        injectMembersBindings.add(supertype);

    }

    @Override
    public void injectMembers(ProductInfoPane object) {
        object.restApi = restApi.get();
        object.hostProvider = hostProvider.get();
        object.mDeepLinkDispatcher = mDeepLinkDispatcher.get();
        // The pane's own fields are set first, and the superclass members injection then runs on
        // that same instance.
        supertype.injectMembers(object);
    }

}
