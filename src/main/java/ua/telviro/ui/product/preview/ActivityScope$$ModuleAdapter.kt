/*
 * Registers the ActivityScope module with the Dagger 1 runtime without reflection. It lists the
 * injected members and included modules, and it contributes one BaseActivity binding, keyed by
 * that class name, whose provider calls the module's provideActivity.
 */
package ua.telviro.ui.product.preview

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import javax.inject.Provider

import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

/**
 * The boolean arguments mirror the module annotation: not overriding, not complete, and a library
 * module.
 */
class `ActivityScope$$ModuleAdapter` : ModuleAdapter<ActivityScope>(
    ActivityScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true
) {
    override fun getBindings(bindingsGroup: BindingsGroup, module: ActivityScope) {
        bindingsGroup.contributeProvidesBinding(
            "ua.telviro.ui.BaseActivity",
            ProvideActivityProvidesAdapter(module)
        )
    }

    class ProvideActivityProvidesAdapter(private val module: ActivityScope) :
        ProvidesBinding<BaseActivity>(
            "ua.telviro.ui.BaseActivity",
            true,
            "ua.telviro.ui.product.preview.ActivityScope",
            "provideActivity"
        ), Provider<BaseActivity> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseActivity {
            return module.provideActivity()
        }
    }

    companion object {
        /**
         * The "members/" key asks for members injection into the preview activity.
         */
        private val INJECTS = arrayOf(
            "members/ua.telviro.ui.product.preview.ProductImagePreviewActivity"
        )
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOf<Class<*>?>(
            BaseActivityScope::class.java
        )
    }
}
