/*
 * Dagger members-injection binding for MarketPromoRecyclerView, whose only injected field is the
 * filter controller. attach resolves the controller binding through the linker, and
 * getDependencies reports it for members injection. injectMembers then assigns the resolved
 * instance to the view's field.
 */
package ua.telviro.ui.market.banner.recycler

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.ui.products.filter.controller.FilterController

class `MarketPromoRecyclerView$$InjectAdapter` : Binding<MarketPromoRecyclerView>(
    null, "members/ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView",
    false, ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView::class.java
), MembersInjector<ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView> {
    private lateinit var filterController: Binding<FilterController>

    override fun attach(linker: Linker) {
        // A null result from the request makes attach return at once, leaving the field
        // unassigned.
        filterController = linker.requestBinding(
            "ua.telviro.ui.products.filter.controller.FilterController",
            MarketPromoRecyclerView::class.java, `MarketPromoRecyclerView$$InjectAdapter`::class.java.classLoader
        ) as Binding<FilterController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(filterController)
    }

    override fun injectMembers(`object`: ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerView) {
        // No supertype injection follows, so this is the only field set on the view.
        `object`.filterController = filterController.get()
    }
}
