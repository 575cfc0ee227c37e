/*
 * Registers FragmentScope's single provider with Dagger's binding map. getBindings contributes an
 * adapter under the WeakReference key, and that adapter calls provideFragment on the module
 * instance when the binding is resolved. The companion arrays describe which members this module
 * injects and which modules it includes.
 */
package ua.telviro.ui.orders.compose.fragment

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference

import javax.inject.Provider

import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

/**
 * A manifest of {@code @Provides} methods for FragmentScope.
 */
class `FragmentScope$$ModuleAdapter` :
    ModuleAdapter<FragmentScope?>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    /**
     * Wraps one module instance; the key string, singleton flag, declaring class and method name
     * passed up identify this binding.
     */
    class ProvideFragmentProvidesAdapter(private val module: FragmentScope?) :
        ProvidesBinding<WeakReference<BaseComposeFragment>>(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>",
            true,
            "ua.telviro.ui.orders.compose.fragment.FragmentScope",
            "provideFragment"
        ), Provider<WeakReference<BaseComposeFragment>> {

        init {
            setLibrary(true)
        }

        /**
         * Needs a non-null module; a null one throws NullPointerException here, not at
         * registration.
         */
        override fun get() : WeakReference<BaseComposeFragment> =
            module!!.provideFragment()
    }

    override fun getBindings(
        map: BindingsGroup,
        module: FragmentScope?
    ) {
        // The key must match the one passed to ProvidesBinding above.
        map.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>",
            ProvideFragmentProvidesAdapter(
                module
            )
        )
    }

    companion object {
        /**
         * Member-injection key for the fragment this module is declared to inject.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.orders.compose.fragment.NewOrdersFragment"
        )
        /**
         * Empty, so there are no static injections.
         */
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOf<Class<*>?>(BaseComposeFragmentScope::class.java)
    }
}
