/*
 * Fills ProductSectionViewPromo's injected fields for Dagger's runtime Linker. attach looks up the
 * bindings for DeepLinkDispatcher, HostProvider and the ConstraintLayout members by their string
 * keys. getDependencies reports those bindings, and injectMembers copies resolved instances into
 * the view, then runs the supertype's member injection. attach has to complete before the other
 * methods, because they read its lateinit fields.
 */
package ua.telviro.ui.product.landing.sections.promo

import androidx.constraintlayout.widget.ConstraintLayout
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

/**
 * The null provide key plus the "members/" key register this adapter only to inject fields into an
 * existing view, not to create one; false marks it as non-singleton.
 */
class `ProductSectionViewPromo$$InjectAdapter` : Binding<ProductSectionViewPromo>(
    null,
    "members/ua.telviro.ui.product.landing.sections.promo.ProductSectionViewPromo",
    false,
    ProductSectionViewPromo::class.java
) {
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>
    private lateinit var supertype: Binding<ConstraintLayout>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If any lookup returns null, attach returns at once and the remaining lookups are not
        // made.
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            ProductSectionViewPromo::class.java,
            `ProductSectionViewPromo$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            ProductSectionViewPromo::class.java,
            `ProductSectionViewPromo$$InjectAdapter`::class.java.classLoader
        ) as Binding<HostProvider>? ?: return
        supertype = linker.requestBinding(
            "members/androidx.constraintlayout.widget.ConstraintLayout",
            ProductSectionViewPromo::class.java,
            `ProductSectionViewPromo$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as Binding<ConstraintLayout>? ?: return
    }

    override fun getDependencies(
        get: MutableSet<Binding<*>>,
        injectMembers: MutableSet<Binding<*>>
    ) {
        // All three bindings are listed as members-injection dependencies; none is added to the
        // get set.
        injectMembers.add(mDeepLinkDispatcher)
        injectMembers.add(hostProvider)
        injectMembers.add(supertype)
    }

    override fun injectMembers(`object`: ProductSectionViewPromo) {
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
        `object`.hostProvider = hostProvider.get()
        // The supertype's injection runs after this class's own fields are assigned.
        supertype.injectMembers(`object`)
    }
}
