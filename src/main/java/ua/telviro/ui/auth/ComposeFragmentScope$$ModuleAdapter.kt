/*
 * Dagger module adapter that binds a WeakReference to BaseComposeFragment through
 * ComposeFragmentScope's provideFragment method. getBindings registers
 * ProvideFragmentProvidesAdapter under the full generic type name, and that adapter's get()
 * delegates to the module instance it was given.
 */
package ua.telviro.ui.auth

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

/**
 * A module adapter for ComposeFragmentScope.
 */
class `ComposeFragmentScope$$ModuleAdapter`
/**
 * Creates a new module adapter.
 */
    : ModuleAdapter<ComposeFragmentScope>(
    ComposeFragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true
) {
    override fun getBindings(
        injectableTypeBinder: BindingsGroup,
        module: ComposeFragmentScope
    ) {
        // The key includes the generic argument, so only requests for
        // WeakReference<BaseComposeFragment> resolve here, not a raw WeakReference.
        injectableTypeBinder.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>",
            ProvideFragmentProvidesAdapter(module)
        )
    }

    /**
     * Provides Dagger with a [javax.inject.Provider] for [ComposeFragmentScope]'s method
     * `provideFragment()`.
     */
    class ProvideFragmentProvidesAdapter(private val module: ComposeFragmentScope?) :
        ProvidesBinding<WeakReference<BaseComposeFragment>>(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>",
            true,
            "ua.telviro.ui.auth.ComposeFragmentScope",
            "provideFragment"
        ), Provider<WeakReference<BaseComposeFragment>> {
        init {
            // Library binding, in line with library = true on the module.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseComposeFragment> {
            // Returns the module's one stored reference each time rather than wrapping the
            // fragment again.
            return module!!.provideFragment()
        }

    }

    companion object {
        /**
         * Only GetOffersFragment is member-injected through this module.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.auth.gdpr.GetOffersFragment"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        /**
         * Pulls BaseComposeFragmentScope's bindings in with this module's.
         */
        private val INCLUDES = arrayOf<Class<*>>(
            BaseComposeFragmentScope::class.java
        )
    }
}
