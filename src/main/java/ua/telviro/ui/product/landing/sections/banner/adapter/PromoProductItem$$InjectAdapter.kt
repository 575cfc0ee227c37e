/*
 * Members injector for PromoProductItem. attach asks the linker for the DeepLinkDispatcher binding
 * by its key. getDependencies reports that binding as a members-injection dependency, and
 * injectMembers writes the supplied dispatcher into the view's mDeepLinkDispatcher field. attach
 * must run before the other two methods, because both read the lateinit field that only attach
 * sets.
 */
package ua.telviro.ui.product.landing.sections.banner.adapter

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.fragments.DeepLinkDispatcher

class `PromoProductItem$$InjectAdapter` : Binding<PromoProductItem>(
    null, "members/ua.telviro.ui.product.landing.sections.banner.adapter.PromoProductItem", false,
    PromoProductItem::class.java
), MembersInjector<PromoProductItem> {
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>

    override fun attach(linker: Linker) {
        this.mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            PromoProductItem::class.java,
            `PromoProductItem$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>?,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings.add(this.mDeepLinkDispatcher)
    }

    override fun injectMembers(`object`: PromoProductItem) {
        `object`.mDeepLinkDispatcher = this.mDeepLinkDispatcher.get()
    }
}
