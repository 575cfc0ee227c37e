/*
 * Dagger adapter describing BaseComposeFragmentScope, which overrides other bindings, is a library
 * module, and has no includes or static injections. It creates the module with the no-argument
 * constructor.
 */
package ua.telviro.ui.main.copmpose;

import dagger.internal.ModuleAdapter;

public final class BaseComposeFragmentScope$$ModuleAdapter extends ModuleAdapter<BaseComposeFragmentScope> {
  /**
   * The "members/" key asks for field injection into BaseComposeFragment.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.main.copmpose.BaseComposeFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BaseComposeFragmentScope$$ModuleAdapter() {
    super(ua.telviro.ui.main.copmpose.BaseComposeFragmentScope.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*seal*/, true /*library*/);
  }

  @Override
  public BaseComposeFragmentScope newModule() {
    return new BaseComposeFragmentScope();
  }
}
