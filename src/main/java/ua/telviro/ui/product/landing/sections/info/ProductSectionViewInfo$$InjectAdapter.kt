/*
 * Fills the two injected fields of ProductSectionViewInfo through the dagger Binding and
 * MembersInjector contracts. attach must run first because it asks the Linker for both bindings by
 * their type keys. getDependencies then reports them as member-injection dependencies, and
 * injectMembers copies each binding's value into the view.
 */
package ua.telviro.ui.product.landing.sections.info

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

class `ProductSectionViewInfo$$InjectAdapter` : Binding<ProductSectionViewInfo?>(
        null, "members/ua.telviro.ui.product.landing.sections.info.ProductSectionViewInfo",
        false, ProductSectionViewInfo::class.java), MembersInjector<ProductSectionViewInfo?> {

    /**
     * Both stay null until attach runs, so injectMembers throws on the !! if it is called before
     * attach.
     */
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var hostProvider: Binding<HostProvider>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher",
                ProductSectionViewInfo::class.java, `ProductSectionViewInfo$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>?
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider",
                ProductSectionViewInfo::class.java, `ProductSectionViewInfo$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>?
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
    }

    /**
     * A null obj throws at the !!, so callers must pass the view instance.
     */
    override fun injectMembers(obj: ProductSectionViewInfo?) {
        obj!!.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        obj.hostProvider = hostProvider!!.get()
    }

}
