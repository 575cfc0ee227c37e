/*
 * Registers two providers with a dependency graph for the photo screen's fragment module.
 * getBindings adds one binding per provider method, each keyed by the exact type string that
 * consumers request. Each nested binding holds the module instance and calls back into it on every
 * get(). The companion arrays list the injected member key and the included base module.
 */
package ua.telviro.ui.profile.photo

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * The trailing flags follow the module's own declaration: no overrides, complete false, library
 * true.
 */
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {

    override fun getBindings(db: BindingsGroup, module: FragmentScope) {
        // The key is the full generic type name, so a request for a bare WeakReference would not
        // match this binding.
        db.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
        db.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
    }

    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.profile.photo.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

        init {
            // Flags this binding as belonging to a library module, in line with library = true on
            // FragmentScope.
            setLibrary(true)
        }

        /**
         * Delegates straight to the module, so each call builds a fresh reference unless the graph
         * caches the singleton.
         */
        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }

    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.profile.photo.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {

        init {
            setLibrary(true)
        }

        override fun get(): BaseTitleToolbar {
            return module.provideTitleView()
        }
    }

    companion object {
        /**
         * Uses the "members/" key form that the fragment's inject adapter registers under.
         */
        private val INJECTS = arrayOf(
                "members/ua.telviro.ui.profile.photo.UserPhotoFragment"
        )
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(
                BaseFragmentScope::class.java
        )
    }
}
