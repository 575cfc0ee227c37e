/*
 * Dagger 1 module adapter for ViewScope: it hands the runtime the module's injectable member keys
 * and creates module instances.
 */
package ua.telviro.ui.address.offices.map

import dagger.internal.ModuleAdapter

class `ViewScope$$ModuleAdapter` : ModuleAdapter<ViewScope>(ViewScope::class.java, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false) {

  /**
   * Returns a new ViewScope each time, and ViewScope holds no state.
   */
  public override fun newModule() = ViewScope()

  companion object {
    // The "members/" keys name the classes whose fields this module can inject: the same four
    // classes listed in ViewScope's injects.
    private val INJECTS = arrayOf(
        "members/ua.telviro.ui.address.offices.map.PostOfficesMapView",
        "members/ua.telviro.ui.address.offices.list.PostOfficesListView",
        "members/ua.telviro.ui.address.offices.list.PostOfficeListItem",
        "members/ua.telviro.ui.address.offices.details.address.PostOfficeDetailsAddress"
    )

    // No static injections and no included modules, matching the plain @Module declaration.
    private val STATIC_INJECTIONS = emptyArray<Class<*>>()

    private val INCLUDES = emptyArray<Class<*>>()
  }
}
