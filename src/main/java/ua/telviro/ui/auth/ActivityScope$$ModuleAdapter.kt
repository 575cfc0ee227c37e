/*
 * Dagger module adapter that registers ActivityScope's provideActivity method as the binding for
 * BaseActivity. getBindings wraps the module in ProvideActivityProvidesAdapter, whose get() calls
 * back into that same module instance, and the companion arrays list what the module injects and
 * includes.
 */
package ua.telviro.ui.auth

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import javax.inject.Provider
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

// Dagger looks this adapter up by the module's class name followed by "$$ModuleAdapter".
class `ActivityScope$$ModuleAdapter` : ModuleAdapter<ActivityScope>(
    ActivityScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true
) {

    override fun getBindings(
        injectableTypeBinder: BindingsGroup,
        module: ActivityScope
    ) {
        // The key must spell the fully qualified BaseActivity type that injection points request,
        // or they will not resolve to this binding.
        injectableTypeBinder.contributeProvidesBinding(
            "ua.telviro.ui.BaseActivity",
            ProvideActivityProvidesAdapter(module)
        )
    }

    /**
     * Provides Dagger with a [javax.inject.Provider] for [ActivityScope]'s method
     * `provideActivity()`.
     */
    class ProvideActivityProvidesAdapter(private val module: ActivityScope?) :
        ProvidesBinding<BaseActivity?>("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.auth.ActivityScope", "provideActivity"),
        Provider<BaseActivity?> {

        init {
            // Marks the binding as library, in line with library = true on the module.
            setLibrary(true)
        }

        override fun get(): BaseActivity? {
            return module!!.provideActivity()
        }
    }

    companion object {
        /**
         * Members-injection keys for the two activities named in the module's injects, each
         * prefixed with members/.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.auth.NewAuthActivity",
            "members/ua.telviro.ui.auth.AuthActivity"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        /**
         * Pulls BaseActivityScope's bindings in with this module's.
         */
        private val INCLUDES = arrayOf<Class<*>>(
            BaseActivityScope::class.java
        )
    }
}
