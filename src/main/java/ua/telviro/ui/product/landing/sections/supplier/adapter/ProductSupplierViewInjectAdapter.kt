/*
 * Members injector for ProductSupplierView. attach requests the DeepLinkDispatcher and
 * HostProvider bindings and the members binding for the ConstraintLayout supertype.
 * getDependencies reports all three to the linker. injectMembers sets both fields and then passes
 * the view to the supertype binding. Each `?: return` in attach stops at the first null result and
 * leaves the later fields null, and injectMembers then throws on its non-null assertions; attach
 * must therefore complete before any injection.
 */
package ua.telviro.ui.product.landing.sections.supplier.adapter

import androidx.constraintlayout.widget.ConstraintLayout

import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

/**
 * Members injector for [ProductSupplierView].
 */
class `ProductSupplierView$$InjectAdapter` :
    Binding<ProductSupplierView>(
        null,
        "members/ua.telviro.ui.product.landing.sections.supplier.adapter.ProductSupplierView",
        false,
        ProductSupplierView::class.java
    ) {
    private var hostProvider: Binding<HostProvider>? = null
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    private var supertype: Binding<ConstraintLayout>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        mDeepLinkDispatcher =
            linker.requestBinding(
                "ua.telviro.data.fragments.DeepLinkDispatcher",
                ProductSupplierView::class.java,
                `ProductSupplierView$$InjectAdapter`::class.java.classLoader
            ) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider =
            linker.requestBinding(
                "ua.telviro.data.HostProvider",
                ProductSupplierView::class.java,
                `ProductSupplierView$$InjectAdapter`::class.java.classLoader
            ) as Binding<HostProvider>? ?: return
        // The "members/" key asks for the ConstraintLayout members injector rather than for a
        // provider of instances.
        supertype = linker.requestBinding(
            "members/androidx.constraintlayout.widget.ConstraintLayout",
            ProductSupplierView::class.java,
            `ProductSupplierView$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as Binding<ConstraintLayout>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>?,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        // All three bindings are reported as members-injection dependencies, so the linker
        // resolves them before injectMembers runs.
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: ProductSupplierView) {
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
        `object`.hostProvider = hostProvider!!.get()
        // The supertype injection runs after both fields are set and receives the same view
        // instance.
        supertype!!.injectMembers(`object`)
    }
}
