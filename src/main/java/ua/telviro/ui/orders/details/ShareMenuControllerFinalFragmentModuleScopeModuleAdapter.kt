/*
 * Registers FinalFragmentModuleScope with the Dagger 1 runtime graph: getBindings contributes one
 * binding under the MenuController key, and newModule creates the module instance. That binding
 * has attach resolve the WeakReference<BaseFragment> binding through the linker, reports it from
 * getDependencies, and on get passes its value to provideMenuController. get relies on attach
 * having run first, since the fragment binding is null until then and the !! would throw.
 */
package ua.telviro.ui.orders.details

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.MenuController
import ua.telviro.ui.main.BaseFragment

// Dagger looks this adapter up at runtime by the module's binary name plus "$$ModuleAdapter"
class `ShareMenuController$FinalFragmentModuleScope$$ModuleAdapter` :
    ModuleAdapter<ShareMenuController.FinalFragmentModuleScope>(ShareMenuController.FinalFragmentModuleScope::class.java, INJECTS,
        STATIC_INJECTIONS, true, INCLUDES, false, true) {
    override fun getBindings(
        grouper: BindingsGroup,
        module: ShareMenuController.FinalFragmentModuleScope
    ) {
        grouper.contributeProvidesBinding("ua.telviro.ui.MenuController", ProvideMenuControllerProvidesAdapter(module))
    }

    override fun newModule(): ShareMenuController.FinalFragmentModuleScope {
        return ShareMenuController.FinalFragmentModuleScope()
    }

    class ProvideMenuControllerProvidesAdapter(private val module: ShareMenuController.FinalFragmentModuleScope) :
        ProvidesBinding<MenuController?>("ua.telviro.ui.MenuController", true, "ua.telviro.ui.orders.details.ShareMenuController.FinalFragmentModuleScope", "provideMenuController"),
        Provider<MenuController?> {
        private var fragment: Binding<WeakReference<BaseFragment>>? = null

        init {
            // Mirrors library = true on the module annotation, which the adapter's constructor
            // flags also carry.
            setLibrary(true)
        }

        override fun attach(linker: Linker) {
            // The key string must match the one under which the WeakReference binding is
            // registered in the graph.
            fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
                ShareMenuController.FinalFragmentModuleScope::class.java,
                ProvideMenuControllerProvidesAdapter::class.java.getClassLoader()) as Binding<WeakReference<BaseFragment>>? ?: return
        }

        override fun getDependencies(
            getBindings: MutableSet<Binding<*>?>,
            injectMembersBindings: MutableSet<Binding<*>?>
        ) {
            // Listing the fragment binding here lets the graph link and check it together with
            // this binding.
            getBindings.add(fragment)
        }

        override fun get(): MenuController {
            return module.provideMenuController(fragment!!.get())
        }
    }

    companion object {
        private val INJECTS = arrayOf<String>()
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>()
    }
}
