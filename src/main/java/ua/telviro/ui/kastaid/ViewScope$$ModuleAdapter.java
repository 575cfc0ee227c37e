/*
 * Describes the ViewScope module to the object graph. It lists the four view and dialog classes
 * whose members it may inject, declares no static injections or included modules, and builds new
 * module instances on request.
 */
package ua.telviro.ui.kastaid;

import dagger.internal.ModuleAdapter;

public final class ViewScope$$ModuleAdapter extends ModuleAdapter<ViewScope> {
  private static final String[] INJECTS = {
      "members/ua.telviro.ui.kastaid.NortazoIDView",
      "members/ua.telviro.ui.kastaid.ConditionItem",
      "members/ua.telviro.ui.kastaid.SelfieView",
      "members/ua.telviro.ui.kastaid.NortazoIdActivateDialog",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public ViewScope$$ModuleAdapter() {
    super(ViewScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, false);
  }

  @Override
  public ViewScope newModule() {
    return new ViewScope();
  }
}
