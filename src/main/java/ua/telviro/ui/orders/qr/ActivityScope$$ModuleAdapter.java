/*
 * Adapts the qr ActivityScope module for the object graph. It declares OrderQRActivity as the
 * class whose members may be injected and includes BaseActivityScope. It registers one provides
 * binding that hands out the activity held by the module instance. This adapter does not override
 * newModule, because the module needs an activity in its constructor; the instance comes from
 * ActivityScope.activityScope.
 */
package ua.telviro.ui.orders.qr;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;

public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
  private static final String[] INJECTS = {
      "members/ua.telviro.ui.orders.qr.OrderQRActivity",
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
      BaseActivityScope.class,
  };

  public ActivityScope$$ModuleAdapter() {
    super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ActivityScope module) {
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ActivityScope module) {
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.orders.qr.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BaseActivity get() {
      // No dependencies are requested, so there is no attach step; get simply returns the activity
      // the module was built with.
      return module.provideActivity();
    }
  }
}
