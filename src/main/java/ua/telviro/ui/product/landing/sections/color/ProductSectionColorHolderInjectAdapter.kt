/*
 * Performs Dagger member injection for ProductSectionColorHolder. attach asks the Linker to
 * resolve DeepLinkDispatcher and HostProvider by class name, with this adapter's class loader.
 * getDependencies lists both as member-injection dependencies, and injectMembers sets them on a
 * tile. attach has to come first, because the other two methods read lateinit fields that only
 * attach fills.
 */
package ua.telviro.ui.product.landing.sections.color

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

/**
 * A binding for method and field injections on {@code ProductSectionColorHolder}.
 */
class `ProductSectionColorHolder$$InjectAdapter`() : Binding<ProductSectionColorHolder>(null,
    "members/ua.telviro.ui.product.landing.sections.color.ProductSectionColorHolder",
    false,
    ProductSectionColorHolder::class.java), MembersInjector<ProductSectionColorHolder> {

    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>

    override fun attach(linker: Linker) {
        // A null result ends attach early and leaves this field and hostProvider uninitialized.
        // Any later access then throws.
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            ProductSectionColorHolder::class.java,
            `ProductSectionColorHolder$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            ProductSectionColorHolder::class.java,
            `ProductSectionColorHolder$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<HostProvider>? ?: return
    }

    /**
     * scBindings is never touched, because the holder takes only member injection.
     */
    override fun getDependencies(
        scBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
    }

    override fun injectMembers(target: ProductSectionColorHolder) {
        // Each call gets fresh values from the bindings. Whether they are shared instances depends
        // on how the bindings are scoped.
        target.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        target.hostProvider = hostProvider.get()
    }
}
