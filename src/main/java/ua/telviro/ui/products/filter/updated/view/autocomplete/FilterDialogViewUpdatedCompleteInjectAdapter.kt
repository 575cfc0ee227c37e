/*
 * Injects the restApi field of FilterDialogViewUpdatedComplete through the dagger Binding and
 * MembersInjector contract. attach asks the linker for the RestApi binding by its class name,
 * getDependencies lists it as a members-injection dependency, and injectMembers assigns the bound
 * instance to the view's field. attach must run before injectMembers, because injectMembers
 * dereferences the stored binding with !!.
 */
package ua.telviro.ui.products.filter.updated.view.autocomplete

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.rest.RestApi

class `FilterDialogViewUpdatedComplete$$InjectAdapter` : Binding<FilterDialogViewUpdatedComplete>(null, "members/ua.telviro.ui.products.filter.updated.view.autocomplete.FilterDialogViewUpdatedComplete", false,
    FilterDialogViewUpdatedComplete::class.java), MembersInjector<FilterDialogViewUpdatedComplete> {
    private var restApi: Binding<RestApi>? = null

    override fun attach(linker: Linker) {
        restApi = linker.requestBinding("ua.telviro.data.rest.RestApi", FilterDialogViewUpdatedComplete::class.java,
            `FilterDialogViewUpdatedComplete$$InjectAdapter`::class.java.classLoader) as Binding<RestApi>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>?, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(restApi)
    }

    override fun injectMembers(`object`: FilterDialogViewUpdatedComplete?) {
        `object`!!.restApi = restApi!!.get()
    }
}
