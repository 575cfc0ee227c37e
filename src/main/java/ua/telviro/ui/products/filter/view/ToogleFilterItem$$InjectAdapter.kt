/*
 * A Dagger members-injection binding for ToogleFilterItem. It requests the FilterController
 * binding in attach, reports it as its only dependency, and assigns its instance in injectMembers.
 * attach has to come first, because the field is lateinit.
 */
package ua.telviro.ui.products.filter.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.ui.products.filter.controller.FilterController

class `ToogleFilterItem$$InjectAdapter` : Binding<ToogleFilterItem> , MembersInjector<ToogleFilterItem> {
    private lateinit var filterController : Binding<FilterController>

    constructor() : super(null, "members/ua.telviro.ui.products.filter.view.ToogleFilterItem", false, ToogleFilterItem::class.java)

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // If the linker returns null, attach returns early and the field is never initialized.
        filterController = linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", ToogleFilterItem::class.java, `ToogleFilterItem$$InjectAdapter`::class.java.classLoader) as Binding<FilterController>? ?: return
    }
    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(filterController)
    }

    override fun injectMembers(`object` : ToogleFilterItem) {
        // Only this one field is injected. No supertype binding is involved here.
        `object`.filterController = filterController.get()
    }
}
