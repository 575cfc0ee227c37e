/*
 * Describes ActivityViewScope to Dagger's runtime. It injects MarketListView and
 * MarketExpandableListView, includes no modules, has no bindings of its own, and is marked neither
 * complete nor library; newModule lets the runtime create it without arguments.
 */
package ua.telviro.ui.market;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of {@link ActivityViewScope}.
 *
 */
@SuppressWarnings("unused")
public final class ActivityViewScope$$ModuleAdapter extends ModuleAdapter<ActivityViewScope> {
  private static final String[] INJECTS = { "members/ua.telviro.ui.market.MarketListView", "members/ua.telviro.ui.market.MarketExpandableListView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityViewScope$$ModuleAdapter() {
    super(ActivityViewScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public ActivityViewScope newModule() {
    return new ActivityViewScope();
  }
}
