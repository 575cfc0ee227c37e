/*
 * Dagger members injector that fills the deep-link dispatcher and host provider fields of
 * ProductSectionViewDescription. attach looks up both bindings through the linker, and
 * getDependencies reports them as members-injection dependencies. injectMembers then copies their
 * current values into a view, so attach must have succeeded before injectMembers runs.
 */
package ua.telviro.ui.product.landing.sections.description

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

/**
 * Members injector for [ProductSectionViewDescription]; Dagger finds it by its class name.
 */
class `ProductSectionViewDescription$$InjectAdapter` : Binding<ProductSectionViewDescription>(null, "members/ua.telviro.ui.product.landing.sections.description.ProductSectionViewDescription", false, ProductSectionViewDescription::class.java), MembersInjector<ProductSectionViewDescription> {
    private var hostProvider: Binding<HostProvider>? = null
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null
    override fun attach(linker: Linker) {
        // Requested first, so if the linker returns null here, attach returns before the host
        // provider is ever requested and both fields stay null.
        mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ProductSectionViewDescription::class.java, `ProductSectionViewDescription$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", ProductSectionViewDescription::class.java, `ProductSectionViewDescription$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        // Both bindings are added to the members-injection set, and either one may still be null
        // if attach returned early.
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
    }

    override fun injectMembers(`object`: ProductSectionViewDescription) {
        // A binding left null by attach makes the !! throw a NullPointerException here.
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher?.get()!!
        `object`.hostProvider = hostProvider?.get()!!
    }
}
