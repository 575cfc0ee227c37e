/*
 * A Dagger members-injection binding for PriceFilterView. attach requests the FilterController
 * binding and the HorizontalRangeSeekBar members binding from the linker. getDependencies reports
 * both as members-injection dependencies. injectMembers sets mFilterController and then lets the
 * supertype binding inject inherited members. attach has to run before the other two methods,
 * because both fields are lateinit.
 */
package ua.telviro.ui.products.filter.view

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.HorizontalRangeSeekBar

class `PriceFilterView$$InjectAdapter` : Binding<PriceFilterView>(null, "members/ua.telviro.ui.products.filter.view.PriceFilterView", false, PriceFilterView::class.java), MembersInjector<PriceFilterView> {
    private lateinit var mFilterController : Binding<FilterController>
    private lateinit var supertype : Binding<HorizontalRangeSeekBar<*>>

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker?) {
        // If the linker returns null, attach returns early, leaving this field unset and supertype
        // never requested.
        mFilterController = linker!!.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", PriceFilterView::class.java, `PriceFilterView$$InjectAdapter`::class.java.classLoader) as Binding<FilterController>? ?: return
        supertype = linker!!.requestBinding("members/ua.telviro.ui.view.HorizontalRangeSeekBar", PriceFilterView::class.java, `PriceFilterView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<HorizontalRangeSeekBar<*>>? ?: return
    }

    override fun getDependencies(getBindings : MutableSet<Binding<*>>?, injectMembersBindings : MutableSet<Binding<*>>?) {
        injectMembersBindings!!.add(mFilterController)
        injectMembersBindings!!.add(supertype)
    }

    override fun injectMembers(`object` : PriceFilterView?) {
        // Requires a non-null target, since !! throws on null. The class's own field is set before
        // the inherited members are injected.
        `object`!!.mFilterController = mFilterController.get()
        supertype.injectMembers(`object`)
    }

}
