/*
 * Dagger 1 module adapter for ProfileMenuController.FinalFragmentModuleScope. It declares no
 * injects, static injections or includes, and its flags match the annotation: overrides, not
 * complete, library. getBindings registers one provider for MenuController. That provider resolves
 * WeakReference<BaseFragment> and AuthController in attach and lists them as provision
 * dependencies. On get it passes their values to provideMenuController. newModule lets the graph
 * create the module itself.
 */
package ua.telviro.ui.profile

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.data.auth.AuthController
import ua.telviro.ui.MenuController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.profile.ProfileMenuController.FinalFragmentModuleScope

/**
 * A manifest of {@code @Provides} methods for [ProfileMenuController.FinalFragmentModuleScope].
 */
class `ProfileMenuController$FinalFragmentModuleScope$$ModuleAdapter` : ModuleAdapter<FinalFragmentModuleScope>(
    FinalFragmentModuleScope::class.java, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true) {

  companion object {
    private val INJECTS: Array<String> = arrayOf(
    )

    private val STATIC_INJECTIONS: Array<Class<*>> = arrayOf(
    )

    private val INCLUDES: Array<Class<*>> = arrayOf(
    )
  }


  /**
   * A {@code javax.inject.Provider} implementation for {@link FinalFragmentModuleScope#provideMenuController}.
   */
  class ProvideMenuControllerProvidesAdapter(private val module: FinalFragmentModuleScope) : ProvidesBinding<MenuController>("ua.telviro.ui.MenuController",
    true, "ua.telviro.ui.profile.ProfileMenuController.FinalFragmentModuleScope", "provideMenuController"), Provider<MenuController> {
    /**
     * Null until attach resolves them; get dereferences both with !!.
     */
    private var fragment: Binding<WeakReference<BaseFragment>>? = null
    private var authController: Binding<AuthController>? = null

    init {
      setLibrary(true)
    }

    override fun get(): MenuController {
      // The true singleton flag means provideMenuController runs once per graph, so
      // setHasOptionsMenu is called once.
      return module.provideMenuController(fragment!!.get(), authController!!.get())
    }

    override fun attach(linker: Linker) {
      // This key string must equal the one FragmentScope's adapter registers, or the fragment
      // reference stays unresolved.
      fragment = linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", FinalFragmentModuleScope::class.java, ProvideMenuControllerProvidesAdapter::class.java.getClassLoader()) as Binding<WeakReference<BaseFragment>>? ?: return
      authController = linker.requestBinding("ua.telviro.data.auth.AuthController", FinalFragmentModuleScope::class.java, ProvideMenuControllerProvidesAdapter::class.java.getClassLoader()) as Binding<AuthController>? ?: return
    }

    /**
     * Both go into getBindings because they are arguments of the provider method, not injected
     * fields.
     */
    override fun getDependencies(getBindings: MutableSet<Binding<*>?>, injectMembersBindings: MutableSet<Binding<*>?>?) {
      getBindings.add(fragment)
      getBindings.add(authController)
    }
  }

  override fun getBindings(map: BindingsGroup, module: FinalFragmentModuleScope) {
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", ProvideMenuControllerProvidesAdapter(module))
  }

  /**
   * FragmentScope's instance is built by fragmentScope with a fragment; this module has a
   * no-argument constructor, so the adapter can create it.
   */
  override fun newModule(): FinalFragmentModuleScope {
      return FinalFragmentModuleScope()
  }
}
