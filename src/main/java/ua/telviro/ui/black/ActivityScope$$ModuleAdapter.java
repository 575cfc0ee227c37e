/*
 * Registers three provides bindings for the ActivityScope module. The keys are BaseActivity,
 * BaseFragment and BuyController. Each adapter keeps the module instance it was given, and its get
 * calls the matching provides method on that instance. The BuyController adapter also needs two
 * dependencies, and these must be linked in attach before get is called. The constructor lists the
 * two activities whose members this module injects, and pulls in BaseActivityScope as an included
 * module.
 */
package ua.telviro.ui.black;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.product.BuyController;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityScope}.
 */
public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
  /**
   * The "members/" prefix makes these member-injection keys, so the two activities have their
   * fields injected rather than being provided as values.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.black.BlackActivity", "members/ua.telviro.ui.black.BlackDetailsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { BaseActivityScope.class };

  public ActivityScope$$ModuleAdapter() {
    // Overrides is false, so a key that is also bound by another module in the same graph counts
    // as a conflict instead of replacing that binding.
    super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES /*includes*/, false /*injectableTypesCompleteHint*/, true /*legacyIncludesHint*/);
  }

  /**
   * The keys carry no qualifier, so any plain request for these three types in this graph is
   * answered by this module's instance and the activity it holds.
   */
  @Override public void getBindings(BindingsGroup bindings, ActivityScope module) {
    bindings.contributeProvidesBinding("ua.telviro.ui.BaseActivity", new ProvideActivityProvidesAdapter(module));
    bindings.contributeProvidesBinding("ua.telviro.ui.main.BaseFragment", new ProvideNullFragmentProvidesAdapter(module));
    bindings.contributeProvidesBinding("ua.telviro.ui.product.BuyController", new ProvideBuyControllerProvidesAdapter(module));
  }

  /**
   * A {@code @Provides} method for {@link ActivityScope#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity> implements Provider<BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ActivityScope module) {
      // The true argument marks the binding as singleton, matching @Singleton on the method.
      // setLibrary(true) mirrors library = true, so the graph does not report the binding when
      // nothing uses it.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.black.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseActivity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code @Provides} method for {@link ActivityScope#provideBuyController(AuthController, RestApi)}.
   */
  public static final class ProvideBuyControllerProvidesAdapter extends ProvidesBinding<BuyController> implements Provider<BuyController> {
    private final ActivityScope module;
    /**
     * Both fields stay null until attach runs, so get depends on the linker having attached this
     * binding first.
     */
    private Binding<AuthController> authController;
    private Binding<RestApi> apiService;

    public ProvideBuyControllerProvidesAdapter(ActivityScope module) {
      super("ua.telviro.ui.product.BuyController", true, "ua.telviro.ui.black.ActivityScope", "provideBuyController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", ActivityScope.class, getClass().getClassLoader());
      // The key carries the AuthRestApi name, so only a RestApi bound under that qualifier can
      // satisfy it.
      apiService = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", ActivityScope.class, getClass().getClassLoader());
    }

    @Override public BuyController get() {
      return module.provideBuyController(authController.get(), apiService.get());
    }

    /**
     * Lists both as provision dependencies so graph validation can check that each one is bound.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authController);
      getBindings.add(apiService);
    }
  }

  /**
   * A {@code @Provides} method for {@link ActivityScope#provideNullFragment()}.
   */
  public static final class ProvideNullFragmentProvidesAdapter extends ProvidesBinding<BaseFragment> implements Provider<BaseFragment> {
    private final ActivityScope module;

    public ProvideNullFragmentProvidesAdapter(ActivityScope module) {
      super("ua.telviro.ui.main.BaseFragment", true, "ua.telviro.ui.black.ActivityScope", "provideNullFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseFragment get() {
      // provideNullFragment returns null, so a BaseFragment injected from this graph is null.
      return module.provideNullFragment();
    }
  }
}
