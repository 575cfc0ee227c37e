/*
 * Wires NewBasketFragment into a Dagger ObjectGraph. attach asks the linker for the
 * BasketController binding and the BaseFragment members binding, and getDependencies reports both
 * as member-injection dependencies. get builds a fragment with its no-argument constructor and
 * runs injectMembers on it. injectMembers uses the !! operator on both bindings, so attach must
 * have resolved them first.
 */
package ua.telviro.ui.basket

import dagger.MembersInjector
import dagger.internal.Binding
import dagger.internal.Linker
import javax.inject.Provider
import ua.telviro.data.basket.BasketController
import ua.telviro.ui.main.BaseFragment

class `NewBasketFragment$$InjectAdapter` : Binding<ua.telviro.ui.basket.NewBasketFragment>("ua.telviro.ui.basket.NewBasketFragment", "members/ua.telviro.ui.basket.NewBasketFragment", false, ua.telviro.ui.basket.NewBasketFragment::class.java), Provider<ua.telviro.ui.basket.NewBasketFragment>, MembersInjector<ua.telviro.ui.basket.NewBasketFragment> {
        private var basketController: Binding<BasketController>? = null
	private var supertype: Binding<BaseFragment>? = null
        @Suppress("UNCHECKED_CAST")
        override fun attach(linker: Linker) {
            // If the linker returns null here, attach stops early and supertype is never
            // requested.
            basketController = linker.requestBinding("ua.telviro.data.basket.BasketController", ua.telviro.ui.basket.NewBasketFragment::class.java, ua.telviro.ui.basket.`NewBasketFragment$$InjectAdapter`::class.java.classLoader) as Binding<BasketController>? ?: return
            // The "members/" key asks for the members injector of the superclass, not for a way to
            // construct BaseFragment.
            supertype = linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", ua.telviro.ui.basket.NewBasketFragment::class.java, ua.telviro.ui.basket.`NewBasketFragment$$InjectAdapter`::class.java.classLoader, false, true) as Binding<BaseFragment>? ?: return
        }

        override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>) {
            // Both bindings go in the members set only, because the constructor used by get takes
            // no arguments.
            injectMembersBindings.add(basketController)
            injectMembersBindings.add(supertype)
        }

        override fun get(): ua.telviro.ui.basket.NewBasketFragment {
            val result = ua.telviro.ui.basket.NewBasketFragment()
            injectMembers(result)
            return result
        }

        override fun injectMembers(`object`: ua.telviro.ui.basket.NewBasketFragment) {
            // This class's field is set first, then BaseFragment's injected fields are filled
            // through the supertype binding.
            `object`.basketController = basketController!!.get()
            supertype!!.injectMembers(`object`)
         }

}
