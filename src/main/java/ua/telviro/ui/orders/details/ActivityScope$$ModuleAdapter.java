/*
 * Registers the two provider methods of the order-details activity module with Dagger 1's runtime
 * graph. The constructor declares the module's metadata: it injects members of
 * OrderDetailsActivity, includes BaseActivityScope, and is marked incomplete and library.
 * getBindings adds one binding per provider method, each keyed by the exact type string that
 * injectors ask the linker for. Each binding keeps the module instance and forwards get() to the
 * matching module method.
 */
package ua.telviro.ui.orders.details;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;
import ua.telviro.ui.main.BaseFragment;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityScope}.
 */
public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
  /**
   * The "members/" prefix is the key for member injection, the same key an inject adapter requests
   * for OrderDetailsActivity.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.orders.details.OrderDetailsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { BaseActivityScope.class, };

  public ActivityScope$$ModuleAdapter() {
    // complete=false lets this module depend on bindings it does not provide itself, and
    // library=true keeps unused bindings from being reported.
    super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, ActivityScope module) {
    // The key strings must match the requested keys character for character, generics included, or
    // linking fails to find them.
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", new ProvideNullFragmentProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity>
      implements Provider<BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ActivityScope module) {
      // The true marks this binding as a singleton, matching @Singleton on the module method; the
      // last two strings name the module and the method.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.orders.details.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseActivity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code @Provides} method's binding.
   */
  public static final class ProvideNullFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseFragment>>
      implements Provider<WeakReference<BaseFragment>> {
    private final ActivityScope module;

    public ProvideNullFragmentProvidesAdapter(ActivityScope module) {
      // Singleton as well, so the graph keeps the one value that provideNullFragment returns.
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.orders.details.ActivityScope", "provideNullFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public WeakReference<BaseFragment> get() {
      return module.provideNullFragment();
    }
  }
}
