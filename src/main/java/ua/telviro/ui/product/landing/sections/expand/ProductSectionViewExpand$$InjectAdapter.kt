/*
 * Dagger members injector for ProductSectionViewExpand. attach resolves a single RestApi binding,
 * getDependencies reports it as a members-injection dependency, and injectMembers assigns its
 * value to the view's restApi field.
 */
package ua.telviro.ui.product.landing.sections.expand

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.RestApi

/**
 * Members injector for [ProductSectionViewExpand]; Dagger finds it by its class name.
 */
class `ProductSectionViewExpand$$InjectAdapter` : Binding<ProductSectionViewExpand>(null, "members/ua.telviro.ui.product.landing.sections.expand.ProductSectionViewExpand", false, ProductSectionViewExpand::class.java), MembersInjector<ProductSectionViewExpand> {
    private var restApi: Binding<RestApi>? = null
    override fun attach(linker: Linker) {
        // A null result makes attach return early and leaves restApi null.
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", ProductSectionViewExpand::class.java, `ProductSectionViewExpand$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(restApi)
    }

    override fun injectMembers(`object`: ProductSectionViewExpand) {
        // Throws a NullPointerException through !! if attach left the binding null.
        `object`.restApi = restApi?.get()!!
    }
}
