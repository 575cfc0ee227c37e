/*
 * Members injector for ProductCashbackView. attach asks the linker for the DeepLinkDispatcher
 * binding by class name, getDependencies reports it as a members-injection dependency, and
 * injectMembers writes the provided instance into the view's field. attach must run before
 * injectMembers, because the non-null assertion throws while the field is still null.
 */
package ua.telviro.ui.product.landing.sections.summary.cashback

import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.fragments.DeepLinkDispatcher

/**
 * Members injector for [ProductCashbackView].
 */
class `ProductCashbackView$$InjectAdapter` :
    Binding<ProductCashbackView>(
        null,
        "members/ua.telviro.ui.product.landing.sections.summary.cashback.ProductCashbackView",
        false,
        ProductCashbackView::class.java
    ) {
    private var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>? = null

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // When requestBinding returns null, the elvis return leaves the field null.
        mDeepLinkDispatcher =
            linker.requestBinding(
                "ua.telviro.data.fragments.DeepLinkDispatcher",
                ProductCashbackView::class.java,
                `ProductCashbackView$$InjectAdapter`::class.java.classLoader
            ) as Binding<DeepLinkDispatcher>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>?,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings.add(mDeepLinkDispatcher)
    }

    override fun injectMembers(`object`: ProductCashbackView) {
        // Each call writes the instance that the binding provides at that moment into the view.
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher!!.get()
    }
}
