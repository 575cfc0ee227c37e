/*
 * Registers the four @Provides methods of ActivityScope with the Dagger 1 object graph under
 * string keys: BaseActivity, a WeakReference of BaseFragment, MainActivity and TitleToolbar.
 * getBindings gives the graph one binding object per key. Each binding holds the module instance
 * and calls its matching method from get(). Only the TitleToolbar binding has a dependency: the
 * linker resolves the BaseActivity key in attach before get runs, and this same module supplies
 * that key through provideActivity.
 */
package ua.telviro.ui;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;
import java.util.Set;

import javax.inject.Provider;

import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.MainActivity;
import ua.telviro.ui.view.TitleToolbar;

/**
 * Contributes the {@code @Provides} bindings of {@link ActivityScope}.
 */
public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
  /**
   * There are no injectable members and no static injections. BaseActivityScope is included so its
   * bindings join the graph together with this module.
   */
  private static final String[] INJECTS = {
  };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
    BaseActivityScope.class,
  };

  /**
   * The flags mirror the module annotation: overrides on, complete off, library on. No newModule
   * is defined, so instances come from ActivityScope.activityScope, the only code able to call the
   * private constructor.
   */
  public ActivityScope$$ModuleAdapter() {
    super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, ActivityScope module) {
    // Keys are fully qualified type names, with generic arguments spelled out, and they must match
    // the keys consumers request exactly.
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", new ProvideNullFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.main.MainActivity", new ProvideNullMainActivityProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbar", new ProvideMainTitleViewProvidesAdapter(module));
  }

  /**
   * Provides a singleton binding for the {@code @Provides}-annotated method
   * {@link ActivityScope#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity> implements Provider<BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ActivityScope module) {
      // The true flag marks the binding as singleton, matching @Singleton, so the graph reuses the
      // first result. setLibrary(true) keeps the binding from being reported as unused.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BaseActivity get() {
      return module.provideActivity();
    }
  }

  /**
   * Provides a singleton binding for the {@code @Provides}-annotated method
   * {@link ActivityScope#provideNullFragment()}.
   */
  public static final class ProvideNullFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseFragment>> implements Provider<WeakReference<BaseFragment>> {
    private final ActivityScope module;

    public ProvideNullFragmentProvidesAdapter(ActivityScope module) {
      // Singleton binding keyed by the full generic type, so a request for a raw WeakReference
      // would not match it.
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.ActivityScope", "provideNullFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public WeakReference<BaseFragment> get() {
      return module.provideNullFragment();
    }
  }

  /**
   * Provides a singleton binding for the {@code @Provides}-annotated method
   * {@link ActivityScope#provideNullMainActivity()}.
   */
  public static final class ProvideNullMainActivityProvidesAdapter extends ProvidesBinding<MainActivity> implements Provider<MainActivity> {
    private final ActivityScope module;

    public ProvideNullMainActivityProvidesAdapter(ActivityScope module) {
      // Singleton binding for MainActivity; get simply returns whatever the module method yields.
      super("ua.telviro.ui.main.MainActivity", true, "ua.telviro.ui.ActivityScope", "provideNullMainActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MainActivity get() {
      return module.provideNullMainActivity();
    }
  }

  /**
   * Provides an unscoped binding for the {@code @Provides}-annotated method
   * {@link ActivityScope#provideMainTitleView(BaseActivity)}.
   */
  public static final class ProvideMainTitleViewProvidesAdapter extends ProvidesBinding<TitleToolbar> implements Provider<TitleToolbar> {
    private final ActivityScope module;
    private Binding<BaseActivity> baseActivity;

    public ProvideMainTitleViewProvidesAdapter(ActivityScope module) {
      // The false flag makes this binding unscoped, so every request calls provideMainTitleView
      // again.
      super("ua.telviro.ui.view.TitleToolbar", false, "ua.telviro.ui.ActivityScope", "provideMainTitleView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // attach must run before get, because get dereferences this field. It resolves the
      // BaseActivity key through the linker using this class's class loader.
      baseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", ActivityScope.class, ProvideMainTitleViewProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the dependency lets graph validation check that BaseActivity is bound.
      getBindings.add(baseActivity);
    }

    @Override
    public TitleToolbar get() {
      return module.provideMainTitleView(baseActivity.get());
    }
  }
}
