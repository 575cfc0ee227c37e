/*
 * Describes the done-package FragmentScope module to Dagger 1. It lists DoneCashBackFragment
 * members as the injectable type, includes BaseFragmentScope, and marks the module as incomplete
 * and library. getBindings registers one ProvidesBinding per provider method, keyed by the full
 * type string. Each binding's get calls straight into the module instance.
 */
package ua.telviro.ui.cashback.done

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

class `FragmentScope$$ModuleAdapter` : ModuleAdapter<ua.telviro.ui.cashback.done.FragmentScope>(ua.telviro.ui.cashback.done.FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    override fun getBindings(binding: BindingsGroup, module: ua.telviro.ui.cashback.done.FragmentScope) {
        // Key strings must match the requested type exactly, generic arguments included, or the
        // linker cannot match these bindings.
        binding.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ua.telviro.ui.cashback.done.`FragmentScope$$ModuleAdapter`.ProvideFragmentProvidesAdapter(module))
        binding.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ua.telviro.ui.cashback.done.`FragmentScope$$ModuleAdapter`.ProvideTitleViewProvidesAdapter(module))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.cashback.done.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {
        init {
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.cashback.done.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }

        /**
         * May return null, because provideTitleView always does.
         */
        override fun get(): BaseTitleToolbar? {
            return module.provideTitleView()
        }
    }

    companion object {
        private val INJECTS = arrayOf("members/ua.telviro.ui.cashback.done.DoneCashBackFragment")
        private val STATIC_INJECTIONS: Array<Class<*>> = arrayOf()
        private val INCLUDES: Array<Class<*>> = arrayOf(BaseFragmentScope::class.java)
    }
}
