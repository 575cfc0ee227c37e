/*
 * Injects the members of NewProductFiltersView. attach looks up bindings by key for the
 * controller, the weak fragment reference and the BetterViewAnimator superclass, and
 * getDependencies reports all three. injectMembers copies the first two into the view's fields and
 * then delegates to the superclass binding.
 */
package ua.telviro.ui.products

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import java.lang.ref.WeakReference

import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.products.filter.controller.FilterController
import ua.telviro.ui.view.BetterViewAnimator

class `NewProductFiltersView$$InjectAdapter` : Binding<NewProductFiltersView>(null, "members/ua.telviro.ui.products.NewProductFiltersView", false, NewProductFiltersView::class.java), MembersInjector<NewProductFiltersView> {
    private lateinit var filterController: Binding<FilterController>
    private lateinit var baseFragment: Binding<WeakReference<BaseFragment>>
    private lateinit var supertype: Binding<BetterViewAnimator>

    override fun attach(linker: Linker) {
        // If the linker returns null for any binding, attach returns early and the later bindings
        // are not requested.
        filterController = linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", NewProductFiltersView::class.java, `NewProductFiltersView$$InjectAdapter`::class.java.classLoader) as Binding<FilterController>? ?: return
        baseFragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", NewProductFiltersView::class.java, `NewProductFiltersView$$InjectAdapter`::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
        // The members/ key requests BetterViewAnimator's members injector rather than an instance.
        supertype = linker.requestBinding("members/ua.telviro.ui.view.BetterViewAnimator", NewProductFiltersView::class.java, `NewProductFiltersView$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BetterViewAnimator>? ?: return
    }

    /**
     * All three bindings go into the second set; the first set is left unchanged.
     */
    override fun getDependencies(injectMembersBindings: MutableSet<Binding<*>>, injectMembersBindings2: MutableSet<Binding<*>>) {
        injectMembersBindings2.add(filterController as Binding<*>)
        injectMembersBindings2.add(baseFragment as Binding<*>)
        injectMembersBindings2.add(supertype as Binding<*>)
    }

    /**
     * The view's own fields are set before the superclass members are injected.
     */
    override fun injectMembers(view: NewProductFiltersView) {
        view.filterController = filterController.get()
        view.baseFragment = baseFragment.get()
        supertype.injectMembers(view)
    }
}
