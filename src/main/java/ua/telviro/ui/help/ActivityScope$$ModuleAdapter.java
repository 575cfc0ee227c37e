/*
 * Describes the ActivityScope module to Dagger's runtime. It names HelpActivity as the type it
 * injects and BaseActivityScope as an included module, and it registers one binding that serves
 * the BaseActivity held by a given module instance. The constructor flags mark the module as not
 * complete and as a library, so bindings it cannot resolve, or that go unused, are allowed.
 */
package ua.telviro.ui.help;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

/**
 * A manifest of {@link ActivityScope}.
 *
 */
@SuppressWarnings("unused")
public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
  private static final String[] INJECTS = { "members/ua.telviro.ui.help.HelpActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      BaseActivityScope.class, 
  };

  public ActivityScope$$ModuleAdapter() {
    super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public void getBindings(BindingsGroup map, ActivityScope module) {
    // Registered under the BaseActivity key; each lookup of that key is answered by the adapter
    // below, which calls back into this module instance.
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code @Provides}-annotated module method.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity>
      implements Provider<BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ActivityScope module) {
      // The singleton flag is true, matching @Singleton on provideActivity.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.help.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseActivity get() {
      return module.provideActivity();
    }
  }
}
