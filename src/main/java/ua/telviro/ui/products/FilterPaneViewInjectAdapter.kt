/*
 * Provides the Dagger members-injection binding for FilterPaneView, which has one dependency.
 * attach asks the linker for the FilterController binding by key, getDependencies reports it as an
 * injected-member dependency, and injectMembers assigns its instance to the view's field, so
 * attach must run first.
 */
package ua.telviro.ui.products

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.ui.products.filter.controller.FilterController

class `FilterPaneView$$InjectAdapter` : Binding<FilterPaneView>(
    null,
    "members/ua.telviro.ui.products.FilterPaneView",
    false,
    FilterPaneView::class.java
), MembersInjector<FilterPaneView> {

    private lateinit var filterController: Binding<FilterController>

    override fun attach(linker: Linker) {
        filterController = linker.requestBinding(
            "ua.telviro.ui.products.filter.controller.FilterController",
            FilterPaneView::class.java,
            `FilterPaneView$$InjectAdapter`::class.java.classLoader
        ) as Binding<FilterController>? ?: return
    }

    override fun getDependencies(set: MutableSet<Binding<*>?>, set1: MutableSet<Binding<*>?>) {
        set1.add(filterController)
    }

    override fun injectMembers(view: FilterPaneView) {
        view.filterController = filterController.get()
    }
}
