/*
 * Supplies a RestApi to ProductSectionViewSizeDescription through Dagger's Binding and Linker API.
 * attach must run first, since it resolves the RestApi binding. getDependencies then reports that
 * binding for member injection, and injectMembers writes the bound instance into the view's
 * restApi field.
 */
package ua.telviro.ui.product.landing.sections.size.description

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.data.rest.RestApi

class `ProductSectionViewSizeDescription$$InjectAdapter` : Binding<ProductSectionViewSizeDescription>(
    null,
    "members/ua.telviro.ui.product.landing.sections.size.description.ProductSectionViewSizeDescription",
    false,
    ProductSectionViewSizeDescription::class.java
), MembersInjector<ProductSectionViewSizeDescription> {
    private var restApi: Binding<RestApi>? = null

    override fun attach(linker: Linker) {
        restApi = linker.requestBinding(
            "ua.telviro.data.rest.RestApi",
            ProductSectionViewSizeDescription::class.java,
            `ProductSectionViewSizeDescription$$InjectAdapter`::class.java.classLoader
        ) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings.add(restApi)
    }

    override fun injectMembers(`object`: ProductSectionViewSizeDescription) {
        // The !! throws if attach has not stored a binding, because restApi stays null until then.
        `object`.restApi = restApi!!.get()
    }
}
