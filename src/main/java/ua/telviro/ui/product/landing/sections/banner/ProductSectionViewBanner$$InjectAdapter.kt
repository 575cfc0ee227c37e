/*
 * Members injector for ProductSectionViewBanner. attach asks the linker for the RestApi binding by
 * its key. getDependencies reports that binding as a members-injection dependency, and
 * injectMembers writes the instance it supplies into the view's restApi field. attach has to run
 * first, because the other two methods read the lateinit field it sets.
 */
package ua.telviro.ui.product.landing.sections.banner

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.RestApi

class `ProductSectionViewBanner$$InjectAdapter` : Binding<ProductSectionViewBanner>(
    null, "members/ua.telviro.ui.product.landing.sections.banner.ProductSectionViewBanner", false,
    ProductSectionViewBanner::class.java
), MembersInjector<ProductSectionViewBanner> {
    private lateinit var restApi: Binding<RestApi>
    override fun attach(linker: Linker) {
        restApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            ProductSectionViewBanner::class.java,
            `ProductSectionViewBanner$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>>?,
        injectMembersBindings: MutableSet<Binding<*>>
    ) {
        injectMembersBindings.add(restApi)
    }

    override fun injectMembers(`object`: ProductSectionViewBanner) {
        `object`.restApi = restApi.get()
    }
}
