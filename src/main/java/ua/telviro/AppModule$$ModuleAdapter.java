/*
 * Describes AppModule to Dagger's object graph: one type whose members it can inject, no static
 * injections, five included modules and a single binding. getBindings registers, under the key
 * "android.app.Application", a binding whose get calls provideApplication on the AppModule
 * instance passed in. Every request for Application therefore goes back to that module.
 */
package ua.telviro;

import android.app.Application;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import ua.telviro.data.DataModule;
import ua.telviro.data.profile.ProfileModule;
import ua.telviro.service.ServiceModule;
import ua.telviro.ui.basket.expire.ExpireModule;
import ua.telviro.utils.AnalyticsUtils;

/**
 * A manifest of {@code @Provides} methods for {@link AppModule}.
 */
public final class AppModule$$ModuleAdapter extends ModuleAdapter<AppModule> {
  /**
   * The "members/" prefix marks a key for injecting the fields of ConfigController, matching the
   * injects list on AppModule.
   */
  private static final String[] INJECTS = {
      "members/ua.telviro.data.config.ConfigController",
  };

  private static final Class<?>[] STATIC_INJECTIONS = {
  };

  private static final Class<?>[] INCLUDES = {
      DataModule.class, ServiceModule.class, ExpireModule.class, AnalyticsUtils.GTMModule.class, ProfileModule.class,
  };

  public AppModule$$ModuleAdapter() {
    super(AppModule.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, true /*complete*/, false /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, AppModule module) {
    map.contributeProvidesBinding("android.app.Application", new ProvideApplicationProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link AppModule#provideApplication()}.
   */
  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<Application> implements Provider<Application> {
    private final AppModule module;

    public ProvideApplicationProvidesAdapter(AppModule module) {
      // The true argument marks the binding as a singleton, matching @Singleton on
      // provideApplication; the last two arguments name the module class and its method.
      super("android.app.Application", true, "ua.telviro.AppModule", "provideApplication");
      this.module = module;
      setLibrary(false);
    }

    @Override
    public Application get() {
      return module.provideApplication();
    }
  }
}
