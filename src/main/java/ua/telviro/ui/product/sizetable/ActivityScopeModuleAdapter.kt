/*
 * A module adapter for ActivityScope. It passes the same injects, includes, complete = false and
 * library = true as the annotation. It contributes one binding, keyed by the BaseActivity class
 * name, that calls provideActivity on the module instance.
 */
package ua.telviro.ui.product.sizetable

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import javax.inject.Provider

import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

// Dagger locates this adapter by its class name.
class `ActivityScope$$ModuleAdapter` : ModuleAdapter<ActivityScope>(
    ActivityScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true
) {
    override fun getBindings(
        group: BindingsGroup,
        scope: ActivityScope
    ) {
        group.contributeProvidesBinding(
            "ua.telviro.ui.BaseActivity",
            ProvideActivityProvidesAdapter(scope)
        )
    }

    class ProvideActivityProvidesAdapter(private val module: ActivityScope)
        : ProvidesBinding<BaseActivity>("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.product.sizetable.ActivityScope", "provideActivity")
        , Provider<BaseActivity> {

        init {
            setLibrary(true)
        }

        override fun get() = module.provideActivity()
    }

    companion object {
        /**
         * The members/ prefix makes this a members-injection key for SizeTableActivity.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.product.sizetable.SizeTableActivity"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(
            BaseActivityScope::class.java
        )
    }
}
