/*
 * Describes NewProfileFragmentScope to Dagger 1 at runtime. The superclass constructor receives
 * the injects, static injections and includes arrays, plus the same overrides, complete and
 * library flags as the @Module annotation. getBindings registers a single provides binding. That
 * binding's get forwards each request to the module instance's provideFragment.
 */
package ua.telviro.ui.profile.compose

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.copmpose.BaseComposeFragment
import ua.telviro.ui.main.copmpose.BaseComposeFragmentScope

class `NewProfileFragmentScope$$ModuleAdapter` :
    ModuleAdapter<NewProfileFragmentScope>(
        NewProfileFragmentScope::class.java, INJECTS,
        STATIC_INJECTIONS, /*overrides=*/false,
        INCLUDES,  /*complete=*/false,  /*library=*/true
    ) {
    class ProvideFragmentProvidesAdapter(
        private val module: NewProfileFragmentScope
    ) : ProvidesBinding<WeakReference<BaseComposeFragment>?>(
        "java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>",
        true, "ua.telviro.ui.profile.compose.NewProfileFragmentScope", "provideFragment"
    ), Provider<WeakReference<BaseComposeFragment>?> {
        init {
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseComposeFragment> {
            return module.provideFragment()
        }
    }

    override fun getBindings(
        map: BindingsGroup,
        module: NewProfileFragmentScope
    ) {
        // Contributes under the same key string as the one ProvideFragmentProvidesAdapter
        // declares, so lookups for the fragment reference resolve to it.
        map.contributeProvidesBinding(
            "java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>",
            ProvideFragmentProvidesAdapter(module)
        )
    }

    companion object {
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.profile.compose.NewProfileFragment",
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        /**
         * Pulls BaseComposeFragmentScope bindings into this module, as the includes list of the
         * annotation does.
         */
        private val INCLUDES = arrayOf<Class<*>>(
            BaseComposeFragmentScope::class.java
        )
    }
}
