/*
 * Registers the ActivityViewScope module with Dagger's runtime. It names BlackDetailsView as the
 * only members-injection target, declares no static injections or includes, and creates a new
 * module instance whenever one is requested.
 */
package ua.telviro.ui.black;

import dagger.internal.ModuleAdapter;

public final class ActivityViewScope$$ModuleAdapter extends ModuleAdapter<ActivityViewScope> {
  private static final String[] INJECTS = { "members/ua.telviro.ui.black.BlackDetailsView", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ActivityViewScope$$ModuleAdapter() {
    // The flag arguments match the annotation on ActivityViewScope: the module neither overrides
    // bindings, nor is complete, nor is a library.
    super(ActivityViewScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override public ActivityViewScope newModule() {
    return new ActivityViewScope();
  }
}
