/*
 * Registers the three provider methods of SwipeToRefreshModule as bindings in a BindingsGroup,
 * each under a string key. getBindings creates one nested adapter per method and hands it the
 * module instance. Each adapter's get calls straight back into that method, so the module, not the
 * adapter, builds the objects. The two scroll-listener keys carry a ForSwipe qualifier prefix,
 * while the controller key is the bare type name, and a consumer's requested key must match these
 * strings exactly.
 */
package ua.telviro.ui.tools

import dagger.internal.BindingsGroup
import dagger.internal.ModuleAdapter
import dagger.internal.ProvidesBinding

/**
 * Adapter that registers the provides bindings of {@link SwipeToRefreshModule}.
 */

class `SwipeToRefreshModule$$ModuleAdapter` : ModuleAdapter<SwipeToRefreshModule> {
  companion object {

    private val INJECTS = arrayOf<String>(
    )
    private val STATIC_INJECTIONS = arrayOf<Class<*>>(
    )
    private val INCLUDES = arrayOf<Class<*>>(
    )
  }
  /**
   * No injectable types, static injections or included modules are declared, and the two trailing
   * flags match the module's complete = false and library = true.
   */
  constructor() : super(SwipeToRefreshModule::class.java, INJECTS, STATIC_INJECTIONS,
      false, INCLUDES, false, true)

  override fun getBindings(
    map: BindingsGroup,
    module: SwipeToRefreshModule
  ) {
      // A qualified key is the qualifier annotation, a slash, then the binary type name with $
      // before nested classes; ${'$'} keeps Kotlin from reading $ as a string template.
      map.contributeProvidesBinding("@ua.telviro.ui.tools.SwipeToRefreshModule${'$'}ForSwipe()/android.widget.AbsListView${'$'}OnScrollListener", ProvideListenerProvidesAdapter(module))
      map.contributeProvidesBinding("@ua.telviro.ui.tools.SwipeToRefreshModule${'$'}ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule${'$'}OnRecyclerScrollListener", ProvideRecyclerListenerProvidesAdapter(module))
      // This key has no qualifier, so the RefreshController binding is looked up by type alone.
      map.contributeProvidesBinding("ua.telviro.ui.tools.SimpleRefreshModule${'$'}RefreshController", ProvideSwipeControllerProvidesAdapter(module))
  }

  /**
   * A {@link Binding <android.widget.AbsListView.OnScrollListener>}
   * implementation which
   * delegates to the {@link SwipeToRefreshModule} module methods
   * to provide an instance of {@link android.widget.AbsListView.OnScrollListener}.
   *
   */

  class ProvideListenerProvidesAdapter : ProvidesBinding<android.widget.AbsListView.OnScrollListener>, javax.inject.Provider<android.widget.AbsListView.OnScrollListener> {
    private val module: SwipeToRefreshModule

    constructor(module: SwipeToRefreshModule) : super("@ua.telviro.ui.tools.SwipeToRefreshModule${'$'}ForSwipe()/android.widget.AbsListView${'$'}OnScrollListener", true, "ua.telviro.ui.tools.SwipeToRefreshModule", "provideListener") {
      this.module = module
      // Marks the binding as library-level, in line with the module's library = true.
      setLibrary(true)
    }

    override fun get(): android.widget.AbsListView.OnScrollListener {
      return this.module.provideListener()
    }
  }

  /**
   * A {@link Binding < SwipeToRefreshModule.OnRecyclerScrollListener >}
   * implementation which
   * delegates to the {@link SwipeToRefreshModule} module methods
   * to provide an instance of {@link ua.telviro.ui.tools.SwipeToRefreshModule.OnRecyclerScrollListener}.
   *
   */

  class ProvideRecyclerListenerProvidesAdapter : ProvidesBinding<ua.telviro.ui.tools.SwipeToRefreshModule.OnRecyclerScrollListener>, javax.inject.Provider<ua.telviro.ui.tools.SwipeToRefreshModule.OnRecyclerScrollListener> {
    private val module: SwipeToRefreshModule

    /**
     * Uses the same key string that getBindings registers for this adapter.
     */
    constructor(module: SwipeToRefreshModule) : super("@ua.telviro.ui.tools.SwipeToRefreshModule${'$'}ForSwipe()/ua.telviro.ui.tools.SwipeToRefreshModule${'$'}OnRecyclerScrollListener", true, "ua.telviro.ui.tools.SwipeToRefreshModule", "provideRecyclerListener") {
      this.module = module
      setLibrary(true)
    }

    override fun get(): ua.telviro.ui.tools.SwipeToRefreshModule.OnRecyclerScrollListener {
      return this.module.provideRecyclerListener()
    }
  }

  /**
   * A {@link Binding <ua.telviro.ui.tools.SimpleRefreshModule.RefreshController>}
   * implementation which
   * delegates to the {@link SwipeToRefreshModule} module methods
   * to provide an instance of {@link ua.telviro.ui.tools.SimpleRefreshModule.RefreshController}.
   *
   */

  class ProvideSwipeControllerProvidesAdapter : ProvidesBinding<ua.telviro.ui.tools.SimpleRefreshModule.RefreshController>, javax.inject.Provider<ua.telviro.ui.tools.SimpleRefreshModule.RefreshController> {
    private val module: SwipeToRefreshModule

    /**
     * Unqualified key, the same one getBindings uses for the controller.
     */
    constructor(module: SwipeToRefreshModule) : super("ua.telviro.ui.tools.SimpleRefreshModule${'$'}RefreshController", true, "ua.telviro.ui.tools.SwipeToRefreshModule", "provideSwipeController") {
      this.module = module
      setLibrary(true)
    }

    override fun get(): ua.telviro.ui.tools.SimpleRefreshModule.RefreshController {
      return this.module.provideSwipeController()
    }
  }
}
