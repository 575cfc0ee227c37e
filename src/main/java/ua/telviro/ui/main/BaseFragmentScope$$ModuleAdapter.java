/*
 * Lets Dagger load BaseFragmentScope as a module. It lists BaseFragment's members key as its one
 * injection target, has no static injections or includes, and carries the overrides, incomplete
 * and library flags. newModule returns a new instance.
 */
package ua.telviro.ui.main;

import dagger.internal.ModuleAdapter;

public final class BaseFragmentScope$$ModuleAdapter extends ModuleAdapter<BaseFragmentScope> {
  private static final String[] INJECTS = {
      "members/ua.telviro.ui.main.BaseFragment",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
  };

  public BaseFragmentScope$$ModuleAdapter() {
    super(BaseFragmentScope.class,
        INJECTS,
        STATIC_INJECTIONS,
        true /* overrides */,
        INCLUDES,
        false /* complete */,
        true /* library */);
  }

  @Override
  public BaseFragmentScope newModule() {
    return new BaseFragmentScope();
  }
}
