/*
 * Registers FragmentScope's two provider methods with the Dagger 1 graph and tells Dagger which
 * fragments the module injects and which module it pulls in. getBindings adds one ProvidesBinding
 * per provider method, each keyed by the type string the graph looks up. Each binding's get()
 * calls back into the module instance handed to the adapter. The constructor flags match the
 * module annotation: not overriding, incomplete and library.
 */
package ua.telviro.ui.orders.details

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference

import javax.inject.Provider

import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

// Dagger locates this adapter by the "$$ModuleAdapter" suffix on the module's class name.
class `FragmentScope$$ModuleAdapter`
/**
 * Creates a new module adapter.
 */
    : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/) {
    // Both bindings wrap the same module instance, so they read the same weak fragment reference.
    override fun getBindings(
        graph: BindingsGroup,
        module: FragmentScope
    ) {
        // The key must equal the full generic type string that injection points of
        // WeakReference<BaseFragment> resolve to, or those requests find no binding.
        graph.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(
                module
            )
        )
        graph.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(
                module
            )
        )
    }

    /**
     * A Binding representing a factory for FragmentScope.provideFragment().
     * @see FragmentScope.provideFragment
     */
    class ProvideFragmentProvidesAdapter(module: FragmentScope?) :
        ProvidesBinding<WeakReference<BaseFragment>>(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            true,
            "ua.telviro.ui.orders.details.FragmentScope",
            "provideFragment"
        ), Provider<WeakReference<BaseFragment>> {
        private val module: FragmentScope?

        init {
            this.module = module
            // Matches the module's library flag, so the graph's validation does not report this
            // binding if nothing uses it.
            setLibrary(true)
        }

        /**
         * {@inheritDoc}
         */
        override fun get(): WeakReference<BaseFragment> {
            // The !! throws if the adapter was built with a null module; the true passed to the
            // superclass marks the binding singleton, so the graph can cache the first reference
            // returned.
            return module!!.provideFragment()
        }
    }

    /**
     * A Binding representing a factory for FragmentScope.provideTitleView().
     * @see FragmentScope.provideTitleView
     */
    class ProvideTitleViewProvidesAdapter(module: FragmentScope?) :
        ProvidesBinding<BaseTitleToolbar>(
            "ua.telviro.ui.view.BaseTitleToolbar",
            true,
            "ua.telviro.ui.orders.details.FragmentScope",
            "provideTitleView"
        ), Provider<BaseTitleToolbar> {
        private val module: FragmentScope?

        init {
            this.module = module
            setLibrary(true)
        }

        /**
         * {@inheritDoc}
         */
        override fun get(): BaseTitleToolbar {
            // Delegates to provideTitleView, which builds the toolbar from the module's weakly
            // held fragment.
            return module!!.provideTitleView()
        }
    }

    companion object {
        /**
         * The "members/" prefix marks these classes as targets for field injection through the
         * graph.
         */
        private val INJECTS =
            arrayOf("members/ua.telviro.ui.orders.details.OrderCancelFragment", "members/ua.telviro.ui.orders.details.OrderDetailsFragment")

        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        /**
         * Mirrors the annotation's includes, so BaseFragmentScope's bindings join this module's
         * graph.
         */
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
    }
}
