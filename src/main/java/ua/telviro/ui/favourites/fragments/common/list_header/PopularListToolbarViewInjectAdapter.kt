/*
 * The class below resolves the single injected field of PopularListToolbarView. attach asks the
 * Linker for a NavigationFragmentController binding, getDependencies reports it as a
 * members-injection dependency, and injectMembers copies its current value into the view. attach
 * must have run before injectMembers.
 */
package ua.telviro.ui.favourites.fragments.common.list_header

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker

import ua.telviro.data.fragments.NavigationFragmentController

/**
 * Dagger injector that sets the injected fields of [PopularListToolbarView].
 *
 * This class is purely an implementation detail of Dagger.
 * Do not reference this class directly.
 */
class `PopularListToolbarView$$InjectAdapter`: Binding<PopularListToolbarView>(null, "members/ua.telviro.ui.favourites.fragments.common.list_header.PopularListToolbarView", false, PopularListToolbarView::class.java), MembersInjector<PopularListToolbarView> {

    private var navigationController : Binding<NavigationFragmentController>? = null;

    override fun attach(linker: Linker) {
        // A null from requestBinding leaves the field null, and attach returns.
        navigationController = linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", PopularListToolbarView::class.java, `PopularListToolbarView$$InjectAdapter`::class.java.classLoader) as Binding<NavigationFragmentController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
        injectMembersBindings.add(navigationController)
    }

    override fun injectMembers(`object`: PopularListToolbarView) {
        // The !! throws NullPointerException if attach did not resolve the binding.
        `object`.navigationController = navigationController!!.get()
    }

}
