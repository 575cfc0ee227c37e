/*
 * Registers the three provider methods of FragmentScope with Dagger's runtime graph, each as a
 * binding keyed by a type-name string. getBindings adds one ProvidesBinding per method, and each
 * binding's get() calls back into the module instance it was built with. The superclass arguments
 * repeat the @Module settings: the injected fragment classes, no static injections,
 * BaseFragmentScope as an include, and the module marked incomplete and a library.
 */
package ua.telviro.ui.profile.address

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference

import javax.inject.Provider

import ua.telviro.data.checkuot.CheckoutState
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

// Dagger finds this adapter by the module's class name followed by "$$ModuleAdapter"
class `FragmentScope$$ModuleAdapter` :
    ModuleAdapter<FragmentScope?>(
        FragmentScope::class.java,
        INJECTS,
        STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*complete*/,
        true /*library*/
    ) {

    /**
     * Keys are plain strings that must match the keys Dagger forms for the requested types,
     * generic arguments included as in the WeakReference key; a spelling difference means the
     * binding is not found.
     */
    override fun getBindings(
        map: BindingsGroup,
        module: FragmentScope?
    ) {
        map.contributeProvidesBinding(
            "ua.telviro.data.checkuot.CheckoutState",
            ProvideProfileCheckoutStateProvidesAdapter(module)
        )
        map.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            ProvideFragmentProvidesAdapter(module)
        )
        map.contributeProvidesBinding(
            "ua.telviro.ui.view.BaseTitleToolbar",
            ProvideTitleViewProvidesAdapter(module)
        )
    }

    class ProvideProfileCheckoutStateProvidesAdapter(private val mModule: FragmentScope?) :
        ProvidesBinding<CheckoutState?>(
            "ua.telviro.data.checkuot.CheckoutState",
            true /*singleton*/,
            "ua.telviro.ui.profile.address.FragmentScope",
            "provideProfileCheckoutState"
        ),
        Provider<CheckoutState?> {
        init {
            // Marks the binding as a library binding, matching library = true on the module, so it
            // may go unused without error.
            setLibrary(true)
        }

        override fun get(): CheckoutState? {
            // The module given to the constructor must be non-null, or this throws
            // NullPointerException on first lookup.
            return mModule!!.provideProfileCheckoutState()
        }
    }

    class ProvideFragmentProvidesAdapter(private val mModule: FragmentScope?) :
        ProvidesBinding<WeakReference<BaseFragment?>?>(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
            true /*singleton*/,
            "ua.telviro.ui.profile.address.FragmentScope",
            "provideFragment"
        ),
        Provider<WeakReference<BaseFragment?>?> {
        init {
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment?>? {
            return mModule!!.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val mModule: FragmentScope?) :
        ProvidesBinding<BaseTitleToolbar?>(
            "ua.telviro.ui.view.BaseTitleToolbar",
            true /*singleton*/,
            "ua.telviro.ui.profile.address.FragmentScope",
            "provideTitleView"
        ),
        Provider<BaseTitleToolbar?> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar? {
            return mModule!!.provideTitleView()
        }
    }

    companion object {
        /**
         * Empty array, since the module declares no static injections.
         */
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>?>(0)
        /**
         * The members/ prefix makes these member-injection keys for the three fragments listed in
         * the module's injects.
         */
        private val INJECTS = arrayOf<String?>(
            "members/ua.telviro.ui.profile.address.ProfileAddressesFragment",
            "members/ua.telviro.ui.profile.address.AddressProfileMapEditFragment",
            "members/ua.telviro.ui.profile.address.AddressEditFragment"
        )
        private val INCLUDES = arrayOf<Class<*>?>(
            BaseFragmentScope::class.java
        )
    }
}
