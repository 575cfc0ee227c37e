/*
 * Dagger module adapter for ViewScope. It lists OrdersView members injection as its only entry
 * point, with no static injections or includes, and newModule builds a fresh ViewScope.
 */
package ua.telviro.ui.orders;

import dagger.internal.ModuleAdapter;

public final class ViewScope$$ModuleAdapter extends ModuleAdapter<ViewScope> {
  private static final String[] INJECTS = { "members/ua.telviro.ui.orders.OrdersView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { };

  public ViewScope$$ModuleAdapter() {
    super(ViewScope.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public ViewScope newModule() {
    return new ViewScope();
  }
}
