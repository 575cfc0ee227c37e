/*
 * Dagger 1 members injector that puts a RestApi into an existing ProductDeliveryViewPagerView.
 * attach asks the linker for the RestApi binding, getDependencies reports it, and injectMembers
 * reads an instance from it into the view's restApi field.
 */
package ua.telviro.ui.product.landing.sections.delivery

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.RestApi

/**
 * Members injector that supplies the injected fields of [ProductDeliveryViewPagerView].
 */
class `ProductDeliveryViewPagerView$$InjectAdapter` : Binding<ProductDeliveryViewPagerView?>(null, "members/ua.telviro.ui.product.landing.sections.delivery.ProductDeliveryViewPagerView", false, ProductDeliveryViewPagerView::class.java), MembersInjector<ProductDeliveryViewPagerView?> {
    private var restApi: Binding<RestApi>? = null

    override fun injectMembers(productDeliveryViewPagerView: ProductDeliveryViewPagerView?) {
        // Throws if the view is null or attach has not yet stored the binding.
        productDeliveryViewPagerView!!.restApi = restApi!!.get()
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // A null from the linker leaves restApi null.
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", ProductDeliveryViewPagerView::class.java, `ProductDeliveryViewPagerView$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>?) {
        injectMembersBindings!!.add(restApi)
    }
}
