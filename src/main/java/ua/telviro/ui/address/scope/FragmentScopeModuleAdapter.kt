/*
 * Registers FragmentScope's two @Provides methods with a Dagger 1 graph, each through a binding
 * class that calls back into the module. getBindings adds both bindings under string keys, and
 * those keys must match the provided types exactly. The constructor arguments repeat the @Module
 * settings.
 */
package ua.telviro.ui.address.scope

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * The arguments are the module class, the injection keys, the static injections, overrides =
 * false, the includes, complete = false and library = true.
 */
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(
    FragmentScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true
) {
    /**
     * ProvidesBinding for "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>"
     */
    class ProvideFragmentProvidesAdapter
    /**
     * The key string must match the one used in getBindings. The true argument marks the binding
     * as a singleton.
     */
    constructor(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>(
        "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
        true,
        "ua.telviro.ui.address.scope.FragmentScope",
        "provideFragment"
    ), Provider<WeakReference<BaseFragment>> {
        init {
            // A library binding is not flagged when nothing in the graph uses it.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    /**
     * ProvidesBinding for "ua.telviro.ui.view.BaseTitleToolbar"
     */
    class ProvideTitleViewProvidesAdapter
    constructor(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>(
        "ua.telviro.ui.view.BaseTitleToolbar",
        true,
        "ua.telviro.ui.address.scope.FragmentScope",
        "provideTitleView"
    ), Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        // This passes through the module's null, even though the Provider is declared for a
        // non-null type.
        override fun get(): BaseTitleToolbar? {
            return module.provideTitleView()
        }
    }

    override fun getBindings(
        bindings: BindingsGroup,
        module: FragmentScope
    ) {
        // Both bindings share the single module instance passed in, so they read the same fragment
        // reference.
        bindings.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(module)
        )
        bindings.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(module)
        )
    }

    companion object {
        /**
         * The "members/" keys request members injection for each fragment. They must match the
         * injects list on FragmentScope.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.address.offices.PostOfficesFragment",
            "members/ua.telviro.ui.address.city.WarehouseCityFragment",
            "members/ua.telviro.ui.address.city.WarehouseSearchCityFragment",
            "members/ua.telviro.ui.address.city.WarehouseSearchStreetFragment"
        )
        /**
         * This is an empty array because the module asks for no static injections.
         */
        private val STATIC_INJECTIONS: Array<Class<*>?> = arrayOfNulls(0)
        private val INCLUDES = arrayOf<Class<*>>(
            BaseFragmentScope::class.java
        )
    }
}
