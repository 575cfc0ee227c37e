/*
 * Plugs the ActivityScope module into Dagger's runtime lookup. The constructor passes up the
 * module class, the members key of the one class it injects, and its included BaseActivityScope
 * module. getBindings then registers a single provides binding under the BaseActivity class name.
 * That binding keeps the module instance and answers every request through provideActivity.
 */
package ua.telviro.ui.checkout;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ua.telviro.ui.checkout.ActivityScope> {
  private static final Class<?>[] INCLUDES = new Class<?>[] { ua.telviro.ui.BaseActivityScope.class };
  private static final String[] INJECTS = new String[] { "members/ua.telviro.ui.checkout.CheckoutActivity" };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {  };

  public ActivityScope$$ModuleAdapter() {
    // The three flags follow the @Module attributes in this order: overrides false, complete false
    // and library true.
    super(ua.telviro.ui.checkout.ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ua.telviro.ui.checkout.ActivityScope module) {
    // The string key must match the requested type's name exactly; a lookup for BaseActivity finds
    // this binding only through that name.
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@code dagger.internal.Binding} to create {@code ua.telviro.ui.BaseActivity} instances with
   * {@link ua.telviro.ui.checkout.ActivityScope#provideActivity}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<ua.telviro.ui.BaseActivity> implements Provider<ua.telviro.ui.BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ua.telviro.ui.checkout.ActivityScope module) {
      // The arguments are the provided key, singleton true (from @Singleton), and the module and
      // method names used in error messages.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.checkout.ActivityScope", "provideActivity");
      this.module = module;
      // Library mode stops this binding from being reported as unused when nothing in the graph
      // asks for BaseActivity.
      setLibrary(true);
    }

    @Override
    public ua.telviro.ui.BaseActivity get() {
      return module.provideActivity();
    }
  }
}
