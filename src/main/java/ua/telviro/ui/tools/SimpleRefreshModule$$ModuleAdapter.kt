/*
 * Registers SimpleRefreshModule's one provider with the Dagger object graph. getBindings adds a
 * binding under the RefreshController key that calls provideSwipeController when asked. The
 * constructor flags match the module annotation: not an override module, not complete, a library.
 * The injects, static-injection and include arrays are empty.
 */
package ua.telviro.ui.tools

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import javax.inject.Provider

@Suppress("CanSealedSubClassBeObject")
class `SimpleRefreshModule$$ModuleAdapter` : ModuleAdapter<SimpleRefreshModule>(SimpleRefreshModule::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    override fun getBindings(group: BindingsGroup, module: SimpleRefreshModule) {
        // The key is the nested type's binary name, with $ separating RefreshController from its
        // outer class.
        group.contributeProvidesBinding("ua.telviro.ui.tools.SimpleRefreshModule\$RefreshController", ProvideSwipeControllerProvidesAdapter(module))
    }

    class ProvideSwipeControllerProvidesAdapter(private val module: SimpleRefreshModule) : ProvidesBinding<SimpleRefreshModule.RefreshController>("ua.telviro.ui.tools.SimpleRefreshModule\$RefreshController", true, "ua.telviro.ui.tools.SimpleRefreshModule", "provideSwipeController"), Provider<SimpleRefreshModule.RefreshController> {

        init {
            // Library bindings are not reported when nothing uses them.
            setLibrary(true)
        }

        override fun get(): SimpleRefreshModule.RefreshController {
            return module.provideSwipeController()
        }

    }

    companion object {

        private val INJECTS = arrayOf<String>(
        )
        
        private val STATIC_INJECTIONS = arrayOf<Class<*>>(
        )
        
        private val INCLUDES = arrayOf<Class<*>>(
        )

    }

}
