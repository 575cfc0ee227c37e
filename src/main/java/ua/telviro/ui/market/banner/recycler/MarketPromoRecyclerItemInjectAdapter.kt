/*
 * Dagger members-injection binding that fills MarketPromoRecyclerItem's deep link dispatcher and
 * host provider fields. The linker first calls attach, which looks up the two field bindings by
 * key and also the CardView members binding. getDependencies then reports all three as
 * members-injection dependencies. Later, injectMembers sets both fields from their bindings and
 * runs the supertype's injection on the same object.
 */
package ua.telviro.ui.market.banner.recycler

import androidx.cardview.widget.CardView

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.HostProvider
import ua.telviro.data.fragments.DeepLinkDispatcher

class `MarketPromoRecyclerItem$$InjectAdapter` : Binding<MarketPromoRecyclerItem>(
    null,
    "members/ua.telviro.ui.market.banner.recycler.MarketPromoRecyclerItem",
    false,
    MarketPromoRecyclerItem::class.java
), MembersInjector<MarketPromoRecyclerItem> {
    private lateinit var mDeepLinkDispatcher: Binding<DeepLinkDispatcher>
    private lateinit var hostProvider: Binding<HostProvider>
    private lateinit var supertype: Binding<CardView>

    override fun attach(linker: Linker) {
        // If any request returns null, attach returns at that point and the remaining fields stay
        // unassigned.
        mDeepLinkDispatcher = linker.requestBinding(
            "ua.telviro.data.fragments.DeepLinkDispatcher",
            MarketPromoRecyclerItem::class.java,
            `MarketPromoRecyclerItem$$InjectAdapter`::class.java.classLoader
        ) as Binding<DeepLinkDispatcher>? ?: return
        hostProvider = linker.requestBinding(
            "ua.telviro.data.HostProvider",
            MarketPromoRecyclerItem::class.java,
            `MarketPromoRecyclerItem$$InjectAdapter`::class.java.classLoader
        ) as Binding<HostProvider>? ?: return
        // The CardView members binding is requested so that superclass member injection runs after
        // this class's own fields are set.
        supertype = linker.requestBinding(
            "members/androidx.cardview.widget.CardView",
            MarketPromoRecyclerItem::class.java,
            `MarketPromoRecyclerItem$$InjectAdapter`::class.java.classLoader,
            false,
            true
        ) as Binding<CardView>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>>, injectMembersBindings: MutableSet<Binding<*>>) {
        injectMembersBindings.add(mDeepLinkDispatcher)
        injectMembersBindings.add(hostProvider)
        injectMembersBindings.add(supertype)
    }

    override fun injectMembers(`object`: MarketPromoRecyclerItem) {
        // The get() results are asserted non-null because the target fields are non-null lateinit
        // properties.
        `object`.mDeepLinkDispatcher = mDeepLinkDispatcher.get()!!
        `object`.hostProvider = hostProvider.get()!!
        supertype.injectMembers(`object`)
    }
}
