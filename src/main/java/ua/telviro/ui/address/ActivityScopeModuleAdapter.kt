/*
 * Describes ActivityScope to Dagger without reading its annotations: the constructor passes the
 * injects list, static injections and includes, plus flags matching complete = false and library =
 * true, and getBindings registers one ProvidesBinding per provider method under its string key.
 * Each binding forwards get() to the module instance it was created with.
 */
package ua.telviro.ui.address

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

import java.lang.ref.WeakReference
import javax.inject.Provider

import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope
import ua.telviro.ui.main.BaseFragment

// Dagger looks this adapter up by the module's class name plus "$$ModuleAdapter".
class `ActivityScope$$ModuleAdapter` : ModuleAdapter<ActivityScope>(
    ActivityScope::class.java,
    INJECTS,
    STATIC_INJECTIONS,
    false,
    INCLUDES,
    false,
    true,
) {
    class ProvideActivityProvidesAdapter(private val module: ActivityScope) : ProvidesBinding<BaseActivity>(
        "ua.telviro.ui.BaseActivity",
        true,
        "ua.telviro.ui.address.ActivityScope",
        "provideActivity",
    ), Provider<BaseActivity> {

        /**
         * Mirrors library = true, so Dagger does not report this binding when nothing in the graph
         * asks for it.
         */
        init { setLibrary(true) }

        override fun get(): BaseActivity {
            return module.provideActivity()
        }
    }

    class ProvideNoFragmentProvidesAdapter(private val module: ActivityScope) : ProvidesBinding<WeakReference<BaseFragment>>(
        "java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.address.ActivityScope", "provideNoFragment",
    ), Provider<WeakReference<BaseFragment>> {
        init { setLibrary(true) }
        override fun get(): WeakReference<BaseFragment> = module.provideNoFragment()
    }

    /**
     * Each key must equal the key string given to that binding's constructor; Dagger matches
     * injection points by these strings.
     */
    override fun getBindings(graph: BindingsGroup, module: ActivityScope) {
        graph.contributeProvidesBinding(
            "ua.telviro.ui.BaseActivity",
            ProvideActivityProvidesAdapter(module),
        )
        graph.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideNoFragmentProvidesAdapter(module))
    }

    companion object {
        /**
         * The members/ prefix makes this a members-injection key: Dagger fills
         * EditAddressActivity's injected fields rather than constructing the activity.
         */
        private val INJECTS = arrayOf<String>("members/ua.telviro.ui.address.EditAddressActivity")
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(BaseActivityScope::class.java)
    }
}
