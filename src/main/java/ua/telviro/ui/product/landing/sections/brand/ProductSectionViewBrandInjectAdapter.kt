/*
 * Performs Dagger member injection for ProductSectionViewBrand, filling its two injected fields.
 * attach asks the Linker for a binding for each dependency by fully qualified class name.
 * getDependencies reports both as member-injection dependencies, and injectMembers copies each
 * binding's instance into the view. attach must run before the other two methods, because they
 * read lateinit fields that only attach sets.
 */
package ua.telviro.ui.product.landing.sections.brand

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

/**
 * A binding for field and method injections on {@code ProductSectionViewBrand}
 */
class `ProductSectionViewBrand$$InjectAdapter`() : Binding<ProductSectionViewBrand>(null,
    "members/ua.telviro.ui.product.landing.sections.brand.ProductSectionViewBrand",
    false,
    ProductSectionViewBrand::class.java), MembersInjector<ProductSectionViewBrand> {
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>

    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns at once, leaving this field and hostProvider
        // unset. Later reads would then throw UninitializedPropertyAccessException.
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            ProductSectionViewBrand::class.java,
            `ProductSectionViewBrand$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            ProductSectionViewBrand::class.java,
            `ProductSectionViewBrand$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        // Both dependencies count only as member-injection dependencies, and getBindings is left
        // empty.
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
    }

    override fun injectMembers(target: ProductSectionViewBrand) {
        // Runs from ViewScope inject in onFinishInflate and assigns the view's public lateinit
        // fields directly.
        target.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        target.hostProvider = hostProvider.get()
    }
}
