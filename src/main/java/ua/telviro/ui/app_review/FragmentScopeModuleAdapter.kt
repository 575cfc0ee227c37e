/*
 * Dagger 1 adapter for FragmentScope. It declares the same injects, includes and library and
 * complete flags as the module annotation, and registers one binding per @Provides method. Each
 * binding is keyed by the type string Dagger 1 uses and calls straight into the module instance it
 * was built with.
 */
package ua.telviro.ui.app_review

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

// Dagger 1 finds this adapter by the module's class name plus "$$ModuleAdapter"
class `FragmentScope$$ModuleAdapter`() : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    companion object {
        /**
         * The "members/" prefix marks a members-injection key, so SendReviewFragment's injected
         * fields can be filled from this graph.
         */
        private val INJECTS = arrayOf("members/ua.telviro.ui.app_review.SendReviewFragment")

        private val STATIC_INJECTIONS = arrayOf<Class<*>>()

        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java)
    }

    override fun getBindings(map: BindingsGroup, module: FragmentScope) {
        // These key strings must match the provided types character for character, or lookups for
        // those types will not find these bindings.
        map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.app_review.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            setLibrary(true)
        }

        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.app_review.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar {
            return module.provideTitleView()
        }
    }
}
