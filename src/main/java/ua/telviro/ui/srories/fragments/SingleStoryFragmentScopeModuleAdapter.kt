/*
 * Registers SingleStoryFragmentScope's single provider with the Dagger 1 runtime, passing the same
 * includes, injects, complete false and library true as its @Module annotation. getBindings
 * contributes one singleton ProvidesBinding keyed by the string form of
 * WeakReference<SingleStoryFragment>. That binding's get() calls provideFragment on the module
 * instance it was given.
 */
package ua.telviro.ui.srories.fragments

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragmentScope

class `SingleStoryFragmentScope$$ModuleAdapter` :
    ModuleAdapter<SingleStoryFragmentScope>(SingleStoryFragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    override fun getBindings(mapBindings: BindingsGroup, includes: SingleStoryFragmentScope) {
        // The generic argument is part of the key, so this binding is distinct from the
        // WeakReference<ua.telviro.ui.main.BaseFragment> key.
        mapBindings.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.srories.fragments.SingleStoryFragment>", ProvideFragmentProvidesAdapter(includes))
    }
    class ProvideFragmentProvidesAdapter(private val module: SingleStoryFragmentScope) : ProvidesBinding<WeakReference<SingleStoryFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.srories.fragments.SingleStoryFragment>", true, "ua.telviro.ui.srories.fragments.SingleStoryFragmentScope", "provideFragment"), Provider<WeakReference<SingleStoryFragment>> {
        init {
            setLibrary(true)
        }
        override fun get(): WeakReference<SingleStoryFragment> {
            return module.provideFragment()
        }
    }
    companion object {
        private val INJECTS = arrayOf("members/ua.telviro.ui.srories.fragments.SingleStoryFragment",)
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java,)
    }
}
