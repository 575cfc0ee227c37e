/*
 * Dagger member-injection adapter that fills the three injected fields of
 * ProductSectionViewSupplier. attach must run first: it asks the linker for the RestApi,
 * DeepLinkDispatcher and HostProvider bindings and keeps them in fields. getDependencies then
 * reports those bindings to the graph, and injectMembers copies each binding's current value into
 * the target object.
 */
package ua.telviro.ui.product.landing.sections.supplier

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher
import ua.telviro.data.rest.RestApi

/**
 * It is keyed only as members, with a null provide key, so it fills instances that already exist
 * and never constructs one.
 */
@Suppress("UNCHECKED_CAST")
class `ProductSectionViewSupplier$$InjectAdapter` : Binding<ProductSectionViewSupplier>(null, "members/ua.telviro.ui.product.landing.sections.supplier.ProductSectionViewSupplier", false, ProductSectionViewSupplier::class.java), MembersInjector<ProductSectionViewSupplier> {
    private var restApi: Binding<RestApi>? = null
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var hostProvider: Binding<HostProvider>? = null

    override fun attach(linker: Linker) {
        // If the linker returns null, attach stops at that request, and this field and the ones
        // after it stay null.
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", ProductSectionViewSupplier::class.java, `ProductSectionViewSupplier$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ProductSectionViewSupplier::class.java, `ProductSectionViewSupplier$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", ProductSectionViewSupplier::class.java, `ProductSectionViewSupplier$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
    }

    /**
     * All three bindings go into injectMembersBindings rather than getBindings, because they feed
     * field injection and not a constructor.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(restApi!!)
        injectMembersBindings.add(mDeepLinkDispatcher!!)
        injectMembersBindings.add(hostProvider!!)
    }

    override fun injectMembers(`object`: ProductSectionViewSupplier) {
        `object`.restApi = restApi!!.get()
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        `object`.hostProvider = hostProvider!!.get()
    }
}
