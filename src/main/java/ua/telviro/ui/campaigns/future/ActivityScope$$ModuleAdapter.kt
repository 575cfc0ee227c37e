/*
 * Adds to a Dagger 1 object graph a binding for BaseActivity whose get method calls the module's
 * provideActivity. The module adapter names what the module works with: members injection of
 * FutureCampaignsActivity and the included BaseActivityScope. getBindings then gives the graph a
 * single provides binding keyed by the class name of BaseActivity.
 */
package ua.telviro.ui.campaigns.future

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import javax.inject.Provider
import ua.telviro.ui.BaseActivity
import ua.telviro.ui.BaseActivityScope

class `ActivityScope$$ModuleAdapter` : ModuleAdapter<ActivityScope>(ActivityScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    override fun getBindings(graph: BindingsGroup, module: ActivityScope) {
        graph.contributeProvidesBinding("ua.telviro.ui.BaseActivity", ProvideActivityProvidesAdapter(module))
    }

    class ProvideActivityProvidesAdapter(private val module: ActivityScope) : ProvidesBinding<BaseActivity>("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.campaigns.future.ActivityScope", "provideActivity"), Provider<BaseActivity> {
        init {
            setLibrary(true)
        }

        override fun get(): BaseActivity {
            return module.provideActivity()
        }
    }

    companion object {
        /**
         * The "members/" prefix makes this the key for injecting fields into
         * FutureCampaignsActivity.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.campaigns.future.FutureCampaignsActivity")
        private val STATIC_INJECTIONS = arrayOfNulls<Class<*>>(0)
        private val INCLUDES = arrayOf<Class<*>>(BaseActivityScope::class.java)
    }
}
