/*
 * Registers FragmentScope's two provider methods with the Dagger 1 object graph. getBindings adds
 * one binding per key: a weak reference to the base fragment and a BaseTitleToolbar. Each binding
 * is backed by a small adapter that calls the matching method on the module instance. The
 * companion arrays list the fragments that get members injection, an empty set of static
 * injections and the included BaseFragmentScope, matching FragmentScope's @Module annotation.
 */
package ua.telviro.ui.brands

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * The boolean flags match the module annotation: it does not override other bindings, it is not
 * complete and it is a library module.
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

    override fun getBindings(
        graph: BindingsGroup?,
        includes: FragmentScope?,
    ) {
        // Keys are type names written as strings and must match exactly the keys that injection
        // sites ask for. The graph argument is asserted non-null.
        graph!!.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(includes)
        )
        graph.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(includes)
        )
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope?) :
        ProvidesBinding<WeakReference<BaseFragment?>?>(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true,
            "ua.telviro.ui.brands.FragmentScope", "provideFragment"
        ), Provider<WeakReference<BaseFragment?>?> {

        init {
            // As a library binding, it is not reported as unused when nothing injects it.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment?> {
            // Throws if this adapter was created without a module instance.
            return module!!.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope?) :
        ProvidesBinding<BaseTitleToolbar?>(
            "ua.telviro.ui.view.BaseTitleToolbar", true,
            "ua.telviro.ui.brands.FragmentScope", "provideTitleView"
        ), Provider<BaseTitleToolbar?> {

        public override fun get(): BaseTitleToolbar? {
            return module!!.provideTitleView()
        }

        init {
            setLibrary(true)
        }
    }

    companion object {
        /**
         * These are the members-injection keys for the three fragments listed in the module's
         * injects.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.brands.BrandsFragment",
            "members/ua.telviro.ui.supplier.contacts.SupplierContactsFragment",
            "members/ua.telviro.ui.supplier.info.SupplierInfoFragment"
        )

        private val STATIC_INJECTIONS = arrayOf<Class<*>>()

        private val INCLUDES = arrayOf<Class<*>>(
            BaseFragmentScope::class.java
        )
    }
}
