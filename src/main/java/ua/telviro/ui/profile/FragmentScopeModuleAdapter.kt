/*
 * Dagger 1 module adapter for FragmentScope, passed in place of reflection. The constructor flags
 * mirror the annotation: no override, not complete, library. getBindings registers one
 * ProvidesBinding per @Provides method under its string key. Each binding only calls the matching
 * method on the module instance it was built with.
 */
package ua.telviro.ui.profile

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.main.BaseFragmentScope
import ua.telviro.ui.view.BaseTitleToolbar

/**
 * A manifest of {@code @Provides} methods for FragmentScope.
 */
class `FragmentScope$$ModuleAdapter` : ModuleAdapter<FragmentScope>(FragmentScope::class.java, INJECTS,
    STATIC_INJECTIONS, false, INCLUDES, false, true) {

  companion object {
    private val INJECTS: Array<String> = arrayOf(
        "members/ua.telviro.ui.profile.ProfileMenuFragment",
        "members/ua.telviro.ui.profile.ProfileInfoFragment",
        "members/ua.telviro.ui.profile.ChangePasswordFragment",
        "members/ua.telviro.ui.profile.ChangePasswordByEmailFragment"
    )

    /**
     * Empty because the module declares no static injections.
     */
    private val STATIC_INJECTIONS: Array<Class<*>> = arrayOf(
    )

    /**
     * Mirrors includes = BaseFragmentScope, so its bindings join the same graph.
     */
    private val INCLUDES: Array<Class<*>> = arrayOf(
        BaseFragmentScope::class.java
    )
  }


  /**
   * A {@code javax.inject.Provider} implementation for {@link FragmentScope#provideFragment}.
   */
  class ProvideFragmentProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<WeakReference<BaseFragment>>("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>",
    true, "ua.telviro.ui.profile.FragmentScope", "provideFragment"), Provider<WeakReference<BaseFragment>> {

    init {
      // Library bindings are not reported as unused when nothing in the graph requests them.
      setLibrary(true)
    }

    override fun get(): WeakReference<BaseFragment> {
      return module.provideFragment()
    }
  }

  /**
   * A {@code javax.inject.Provider} implementation for {@link FragmentScope#provideTitleView}.
   */
  class ProvideTitleViewProvidesAdapter(private val module: FragmentScope) : ProvidesBinding<BaseTitleToolbar>("ua.telviro.ui.view.BaseTitleToolbar",
    true, "ua.telviro.ui.profile.FragmentScope", "provideTitleView"), Provider<BaseTitleToolbar> {

    init {
      setLibrary(true)
    }

    override fun get(): BaseTitleToolbar {
      return module.provideTitleView()
    }
  }

  override fun getBindings(map: BindingsGroup, module: FragmentScope) {
    // These key strings must match the requested keys exactly; the WeakReference key is the one
    // ProfileMenuController's adapter asks for when it builds the menu controller.
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProvideFragmentProvidesAdapter(module))
    map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", ProvideTitleViewProvidesAdapter(module))
  }
}
