/*
 * Registers the ActivityViewScope module with Dagger: OrdersView members are its one injection
 * target, it has no static injections or includes, and newModule supplies fresh instances.
 */
package ua.telviro.ui.orders;

import dagger.internal.ModuleAdapter;

public final class ActivityViewScope$$ModuleAdapter extends ModuleAdapter<ActivityViewScope> {
  private static final String[] INJECTS = { "members/ua.telviro.ui.orders.OrdersView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityViewScope$$ModuleAdapter() {
    super(ActivityViewScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public ActivityViewScope newModule() {
    return new ActivityViewScope();
  }
}
