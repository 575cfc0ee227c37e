/*
 * Dagger 1 members injector for ProductSectionViewColor that sets its deep-link dispatcher and
 * host provider fields. It can only inject an existing instance, not create one: it passes no
 * provide key and does not implement Provider. attach looks up both bindings through the linker,
 * getDependencies hands them to the graph, and injectMembers copies a value from each into the
 * view.
 */
package ua.telviro.ui.product.landing.sections.color

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

/**
 * Members injector that supplies the injected fields of [ProductSectionViewColor].
 */
class `ProductSectionViewColor$$InjectAdapter` : Binding<ProductSectionViewColor?>(null, "members/ua.telviro.ui.product.landing.sections.color.ProductSectionViewColor", false, ProductSectionViewColor::class.java), MembersInjector<ProductSectionViewColor?> {
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var hostProvider: Binding<HostProvider>? = null

    override fun injectMembers(productSectionViewColor: ProductSectionViewColor?) {
        // Both the target and the bindings are asserted non-null, so calling this before attach
        // has stored them throws.
        productSectionViewColor!!.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        productSectionViewColor.hostProvider = hostProvider!!.get()
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ProductSectionViewColor::class.java, `ProductSectionViewColor$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", ProductSectionViewColor::class.java, `ProductSectionViewColor$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        injectMembersBindings!!.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
    }
}
