/*
 * Fills the two @Inject fields of ProductSectionViewDeliveryBlack through Dagger 1's linker-based
 * Binding API. attach has to run first: it looks up bindings by key for DeepLinkDispatcher,
 * HostProvider and ConstraintLayout's members binding. getDependencies then reports all three as
 * members-injection dependencies, and injectMembers copies the resolved instances into the view
 * before handing off to the supertype binding.
 */
package ua.telviro.ui.product.landing.sections.delivery

import androidx.constraintlayout.widget.ConstraintLayout
import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

/**
 * The provide key is null and only a members key is set, so this binding injects an existing
 * instance and never constructs one; it is not a singleton.
 */
class `ProductSectionViewDeliveryBlack$$InjectAdapter` : Binding<ProductSectionViewDeliveryBlack>(null,  "members/ua.telviro.ui.product.landing.sections.delivery.ProductSectionViewDeliveryBlack", false,  ProductSectionViewDeliveryBlack::class.java), MembersInjector<ProductSectionViewDeliveryBlack> {

        private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
        private lateinit var hostProvider: Binding<HostProvider>
        private lateinit var supertype: Binding<ConstraintLayout>

        override fun attach(linker: Linker ) {
            // A null result ends attach early and leaves the later lateinit fields unassigned;
            // getDependencies and injectMembers read all of them, so they depend on a completed
            // attach.
            mDeepLinkDispatcher = linker.requestBinding("ua.telviro.data.fragments.DeepLinkDispatcher", ProductSectionViewDeliveryBlack::class.java, `ProductSectionViewDeliveryBlack$$InjectAdapter`::class.java.classLoader) as Binding<DeepLinkDispatcher>? ?: return
            hostProvider = linker.requestBinding("ua.telviro.data.HostProvider", ProductSectionViewDeliveryBlack::class.java, `ProductSectionViewDeliveryBlack$$InjectAdapter`::class.java.classLoader) as Binding<HostProvider>? ?: return
            // The supertype lookup passes mustHaveInjections false and library true, so
            // ConstraintLayout needs no @Inject members of its own.
            supertype = linker.requestBinding("members/androidx.constraintlayout.widget.ConstraintLayout", ProductSectionViewDeliveryBlack::class.java, `ProductSectionViewDeliveryBlack$$InjectAdapter`::class.java.classLoader, false, true) as Binding<ConstraintLayout>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?> ) {
            injectMembersBindings.add(mDeepLinkDispatcher)
            injectMembersBindings.add(hostProvider)
            injectMembersBindings.add(supertype)
        }

        override fun injectMembers(instance: ProductSectionViewDeliveryBlack ) {
            instance.mDeepLinkDispatcher = mDeepLinkDispatcher.get()
            instance.hostProvider = hostProvider.get()
            // The subclass fields are set first, then the supertype binding injects whatever
            // ConstraintLayout declares.
            supertype.injectMembers(instance)
        }

}
