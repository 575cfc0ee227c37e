/*
 * Registers the two provider methods of FinalFragmentModuleScope with the Dagger linker under
 * string keys, one for StoryMenuController and one for MenuController. In attach, each nested
 * adapter asks the linker for its dependency, reports it from getDependencies, and in get calls
 * the module method with the resolved value. The MenuController adapter depends on the
 * StoryMenuController key, so a request for the interface is routed through the first adapter and
 * both resolve to the same instance. attach must run before get, because get dereferences the
 * stored binding with !!.
 */
package ua.telviro.ui.srories.view

import dagger.internal.Binding
import dagger.internal.BindingsGroup
import dagger.internal.Linker
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding
import java.lang.ref.WeakReference
import javax.inject.Provider
import ua.telviro.ui.MenuController
import ua.telviro.ui.main.BaseFragment
import ua.telviro.ui.srories.view.StoryMenuController.FinalFragmentModuleScope

/**
 * The flags passed here line up with the module annotation: overrides true, complete false and
 * library true. The module declares no injectable types, static injections or includes.
 */
class `StoryMenuController$FinalFragmentModuleScope$$ModuleAdapter` :
    ModuleAdapter<FinalFragmentModuleScope>(FinalFragmentModuleScope::class.java, INJECTS,
        STATIC_INJECTIONS, true, INCLUDES, false, true) {
  /**
   * Both adapters wrap the one module instance passed in, so both provider methods run on the same
   * object.
   */
  override fun getBindings(grouping: BindingsGroup, module: FinalFragmentModuleScope) {
    grouping.contributeProvidesBinding("ua.telviro.ui.srories.view.StoryMenuController",
        ProvideStoryMenuControllerProvidesAdapter(module))
    grouping.contributeProvidesBinding("ua.telviro.ui.MenuController",
        ProvideMenuControllerProvidesAdapter(module))
  }

  override fun newModule(): FinalFragmentModuleScope = FinalFragmentModuleScope()

  companion object {
    private val INJECTS = arrayOf<String>()

    private val STATIC_INJECTIONS = arrayOf<Class<*>>()

    private val INCLUDES = arrayOf<Class<*>>()
  }

  class ProvideStoryMenuControllerProvidesAdapter(
    private val module: FinalFragmentModuleScope
  ) : ProvidesBinding<StoryMenuController>(
      "ua.telviro.ui.srories.view.StoryMenuController",
      true,
      "ua.telviro.ui.srories.view.StoryMenuController.FinalFragmentModuleScope",
      "provideStoryMenuController"), Provider<StoryMenuController> {
    private var fragment: Binding<WeakReference<BaseFragment>>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // Looks up the WeakReference<BaseFragment> binding by its key; a null answer leaves the
      // field null.
      fragment =
          linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", FinalFragmentModuleScope::class.java, ProvideStoryMenuControllerProvidesAdapter::class.java.classLoader) as Binding<WeakReference<BaseFragment>>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings.add(fragment)
    }

    /**
     * Passes the resolved fragment reference to the module, which also turns on the fragment's
     * options menu.
     */
    override fun get(): StoryMenuController = module.provideStoryMenuController(fragment!!.get())
  }

  class ProvideMenuControllerProvidesAdapter(
    private val module: FinalFragmentModuleScope
  ) : ProvidesBinding<MenuController>("ua.telviro.ui.MenuController", true,
      "ua.telviro.ui.srories.view.StoryMenuController.FinalFragmentModuleScope",
      "provideMenuController"), Provider<MenuController> {
    private var menuController: Binding<StoryMenuController>? = null

    init {
      setLibrary(true)
    }

    @Suppress("UNCHECKED_CAST")
    override fun attach(linker: Linker) {
      // Requests the StoryMenuController key instead of building a controller, so the interface
      // binding reuses that binding's instance.
      menuController =
          linker.requestBinding("ua.telviro.ui.srories.view.StoryMenuController", FinalFragmentModuleScope::class.java, ProvideMenuControllerProvidesAdapter::class.java.classLoader) as Binding<StoryMenuController>? ?: return
    }

    override fun getDependencies(getBindings: MutableSet<Binding<*>?>,
        injectMembersBindings: MutableSet<Binding<*>?>) {
      getBindings.add(menuController)
    }

    override fun get(): MenuController = module.provideMenuController(menuController!!.get())
  }
}
