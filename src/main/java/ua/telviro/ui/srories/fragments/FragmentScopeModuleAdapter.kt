/*
 * Registers FragmentScope's two provider methods with the Dagger 1 runtime. The constructor passes
 * the same facts as the @Module annotation: the three fragments to inject, no static injections,
 * overrides false, BaseFragmentScope as an include, complete false and library true. getBindings
 * wraps the given module instance in one ProvidesBinding per @Provides method, each keyed by the
 * string form of its return type. When a binding is asked for a value, its get() calls straight
 * into the module, so the singleton flag passed to ProvidesBinding has to match @Singleton on the
 * method.
 */
package ua.telviro.ui.srories.fragments

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

class `FragmentScope$$ModuleAdapter` :
    ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true) {
    override fun getBindings(mapBindings: BindingsGroup, includes: FragmentScope) {
        // The key must match exactly what injection sites request, generic argument included, or
        // the binding stays unresolved.
        mapBindings.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(includes))
        mapBindings.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(includes))
    }
    class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.srories.fragments.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {
        init {
            // Library bindings are not reported as errors when nothing in the graph uses them.
            setLibrary(true)
        }
        override fun get(): WeakReference<BaseFragment> {
            return module.provideFragment()
        }
    }
    class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.srories.fragments.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {
        init {
            setLibrary(true)
        }
        override fun get(): BaseTitleToolbar {
            return module.provideTitleView()
        }
    }
    companion object {
        private val INJECTS = arrayOf("members/ua.telviro.ui.srories.fragments.StoriesFragment",
        "members/ua.telviro.ui.srories.fragments.TakePhotoStoryFragment",
        "members/ua.telviro.ui.srories.fragments.UploadStoryFragment",)
        private val STATIC_INJECTIONS = arrayOf<Class<*>>()
        private val INCLUDES = arrayOf<Class<*>>(BaseFragmentScope::class.java,)
    }
}
