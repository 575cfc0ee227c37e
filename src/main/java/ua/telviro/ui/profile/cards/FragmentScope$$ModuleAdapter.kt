/*
 * Tells Dagger 1 what the FragmentScope module offers without using reflection. getBindings
 * registers one ProvidesBinding for each @Provides method, under the same string keys the module's
 * consumers request. Each binding's get calls straight into the module instance passed in, so the
 * graph reuses that one FragmentScope. The companion arrays feed the superclass constructor.
 */
package ua.telviro.ui.profile.cards

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference

import javax.inject.Provider

import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(
    FragmentScope::class.java,
    INJECTS,
    STATIC_INJECTIONS, false, INCLUDES, false, true) {

    class ProvideFragmentProvidesAdapter(private val module:FragmentScope)
        : ProvidesBinding<WeakReference<BaseFragment>>(
        "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
        true,
        "ua.telviro.ui.profile.cards.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            // Dagger does not report library bindings when nothing in the graph uses them.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module:FragmentScope)
        : ProvidesBinding<BaseTitleToolbar>(
        "ua.telviro.ui.view.BaseTitleToolbar",
        true,
        "ua.telviro.ui.profile.cards.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar {
            return module.provideTitleView()
        }
    }

    override fun getBindings(map:BindingsGroup, module:FragmentScope) {
        // Each key must match the fully qualified type string requested elsewhere, generics
        // included, or the lookup misses.
        map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
                ProvideFragmentProvidesAdapter(module))
        map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar",
                ProvideTitleViewProvidesAdapter(module))
    }

    companion object {
        /**
         * The members/ prefix keys the field-injection bindings of the two fragments this module
         * injects.
         */
        private val INJECTS = arrayOf<String>(
                "members/ua.telviro.ui.profile.cards.BankCardsFragment",
                "members/ua.telviro.ui.profile.cards.NortazoIDRecomendFragment"
        )

        private val STATIC_INJECTIONS = arrayOf<Class<*>>(

        )

        private val INCLUDES = arrayOf<Class<*>>(
                BaseFragmentScope::class.java
        )
    }
}
