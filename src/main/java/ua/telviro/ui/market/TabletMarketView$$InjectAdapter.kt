/*
 * Wires TabletMarketView into a Dagger 1 object graph as a members injector. attach looks up the
 * bindings for the activity, the weak fragment reference and the AbsMarketView members,
 * getDependencies reports them to the graph, and injectMembers uses them, so attach must run
 * before injectMembers.
 */
package ua.telviro.ui.market

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.ui.BaseActivity
import ua.telviro.ui.main.BaseFragment

class `TabletMarketView$$InjectAdapter`() :
    Binding<TabletMarketView>(
        null,
        "members/ua.telviro.ui.market.TabletMarketView",
        false,
        TabletMarketView::class.java
    ), MembersInjector<TabletMarketView> {
    private lateinit var activity: Binding<BaseActivity>
    private lateinit var fragment: Binding<WeakReference<BaseFragment?>>

    private lateinit var supertype: Binding<AbsMarketView>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
        // Each lookup ends with ?: return, so a null result stops attach at that point and leaves
        // this and every later lateinit field uninitialized.
        activity = linker.requestBinding(
            "ua.telviro.ui.BaseActivity",
            TabletMarketView::class.java, `TabletMarketView$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<BaseActivity>? ?: return
        fragment = linker.requestBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            TabletMarketView::class.java, `TabletMarketView$$InjectAdapter`::class.java.getClassLoader()
        ) as Binding<WeakReference<BaseFragment?>>? ?: return
        supertype = linker.requestBinding(
            ("members/ua.telviro.ui.market.AbsMarketView"), TabletMarketView::class.java,
            `TabletMarketView$$InjectAdapter`::class.java.getClassLoader(), false, true
        ) as Binding<AbsMarketView>? ?: return
    }

    override fun getDependencies(
        getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>
    ) {
        injectMembersBindings.add(activity)
        injectMembersBindings.add(fragment)
        injectMembersBindings.add(supertype)
    }

    /**
     * Fills the two subclass fields first, then hands the same object to the AbsMarketView binding
     * so the superclass's own members are injected too.
     */
    override fun injectMembers(`object`: TabletMarketView) {
        `object`.activity = activity.get()
        `object`.fragment = fragment.get()
        supertype.injectMembers(`object`)
    }
}
