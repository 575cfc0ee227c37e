/*
 * Registers the ActivityScope module with Dagger at runtime. It lists the types the module injects
 * and the modules it includes, and it contributes one binding that supplies the BaseActivity held
 * by the module instance.
 */
package ua.telviro.ui.profile;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
  private static final String[] INJECTS = {
      "members/ua.telviro.ui.profile.ProfileActivity"
  };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {
      BaseActivityScope.class
  };

  public ActivityScope$$ModuleAdapter() {
    // The flags mirror the module annotation: not overriding, not complete, and marked as a
    // library.
    super(ua.telviro.ui.profile.ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ua.telviro.ui.profile.ActivityScope module) {
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<ua.telviro.ui.BaseActivity> implements Provider<ua.telviro.ui.BaseActivity> {
    private final ua.telviro.ui.profile.ActivityScope module;

    public ProvideActivityProvidesAdapter(ua.telviro.ui.profile.ActivityScope module) {
      // Keyed by BaseActivity and marked singleton, so a graph reuses one instance. The last two
      // arguments name the providing module and method.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.profile.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public ua.telviro.ui.BaseActivity get() {
      return module.provideActivity();
    }
  }

}
