/*
 * Describes the ActivityScope module to Dagger 1: it injects ProductListDeepLinkActivity, includes
 * BaseActivityScope, and is a library module that is not complete and does not override.
 * getBindings registers the one provides binding, which answers requests for BaseActivity by
 * calling the module's provideActivity.
 */
package ua.telviro.ui.products;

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
  private static final String[] INJECTS = { "members/ua.telviro.ui.products.ProductListDeepLinkActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { BaseActivityScope.class, };

  public ActivityScope$$ModuleAdapter() {
    super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityScope module) {
    // BaseActivity is keyed by its class name, so requests for BaseActivity in this graph resolve
    // to this adapter.
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link ActivityScope#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity>
      implements Provider<BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ActivityScope module) {
      // Passing true marks the binding as singleton, matching @Singleton on provideActivity.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.products.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseActivity get() {
      return module.provideActivity();
    }
  }
}
