/*
 * Describes the ActivityScope module to Dagger: the two activity classes it may inject, its
 * inclusion of BaseActivityScope, and a single binding that supplies BaseActivity by calling the
 * module's provideActivity.
 */
package ua.telviro.ui.warehouse;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityScope}.
 */
public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
  /**
   * Keys with the members/ prefix request field injection into these classes, not construction.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.warehouse.WarehouseMapActivity", "members/ua.telviro.ui.warehouse.WarehouseActivity", };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { BaseActivityScope.class, };

  public ActivityScope$$ModuleAdapter() {
    // The first false says the module overrides nothing. The last two flags mirror complete =
    // false and library = true on the module annotation.
    super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityScope module) {
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link ua.telviro.ui.warehouse.ActivityScope#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity> implements Provider<BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ActivityScope module) {
      // true marks the binding as a singleton, matching @Singleton on provideActivity.
      // setLibrary(true) keeps it from being reported if nothing uses it.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.warehouse.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseActivity get() {
      return module.provideActivity();
    }
  }
}
