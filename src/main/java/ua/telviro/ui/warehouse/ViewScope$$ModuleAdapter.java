package ua.telviro.ui.warehouse;

import dagger.internal.ModuleAdapter;

/**
 * A manager of modules and provides adapters of Dagger internals.
 *
 * Generated for {@link ua.telviro.ui.warehouse.ViewScope}.
 */
public final class ViewScope$$ModuleAdapter extends ModuleAdapter<ViewScope> {
  /**
   * Must match the injects list on ViewScope's annotation.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.warehouse.WarehousesView", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {  };

  public ViewScope$$ModuleAdapter() {
    // Not overrides, sealed or library, matching the annotation's defaults.
    super(ViewScope.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*seal*/,
        false /*library*/);
  }

  @Override
  public ViewScope newModule() {
    // ViewScope needs no arguments, so the adapter can create it by itself.
    return new ViewScope();
  }
}
