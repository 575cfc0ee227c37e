/*
 * Registers FragmentScope's two provider methods with a Dagger 1 binding group, each under a
 * type-string key. A graph that includes this module can then resolve a weak fragment reference
 * and a title toolbar. getBindings adds one binding per key, and each binding's get calls the
 * matching FragmentScope method on the module it was given. The companion arrays are passed to the
 * superclass constructor.
 */
package ua.telviro.ui.address

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    override fun getBindings(mapBinding: BindingsGroup?, module: FragmentScope?) {
        // Both !! calls throw if the group or the module is null. Each key string must equal the
        // key that other adapters request, such as the WeakReference key that PersonView's adapter
        // asks the linker for.
        mapBinding!!.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", `FragmentScope$$ModuleAdapter`.ProvideFragmentProvidesAdapter(module!!))
        mapBinding!!.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", `FragmentScope$$ModuleAdapter`.ProvideTitleViewProvidesAdapter(module!!))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.address.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            // Marks the binding as a library binding, matching library = true on the module
            // annotation.
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.address.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar {
            return module.provideTitleView()
        }
    }

    companion object {
        /**
         * Members-injection keys for the two fragment types listed in the module's injects.
         * INCLUDES brings in BaseFragmentScope's bindings as well.
         */
        private val INJECTS = arrayOf(
                "members/ua.telviro.ui.address.BaseAddressEditFragment",
                "members/ua.telviro.ui.address.choose.ChooseDeliveryTypeFragment"
        )
        private val STATIC_INJECTIONS = emptyArray<Class<*>>()
        private val INCLUDES = arrayOf(BaseFragmentScope::class.java)
    }
}
