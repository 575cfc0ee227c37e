/*
 * Registers the Dagger 1 bindings of ActivityScope and turns each of its provider methods into a
 * Binding. getBindings adds five adapters to the group, each under a string key for the type it
 * yields. When the graph needs one of those types, the adapter's get calls the matching method on
 * the ActivityScope instance it was built with. Only the BuyController adapter has inputs: the
 * linker must call attach before get so that its three binding fields are set, and getDependencies
 * reports them for graph checks.
 */
package ua.telviro.ui.product;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;
import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.basket.BasketController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.BaseActivityScope;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.view.TitleToolbar;

/**
 * A manifest of {@code @Provides} methods for {@link ActivityScope}.
 */
public final class ActivityScope$$ModuleAdapter extends ModuleAdapter<ActivityScope> {
  /**
   * The members/ prefix makes this a members-injection key, the same key ProductDetailsActivity's
   * inject adapter is registered under.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.product.ProductDetailsActivity", };
  private static final Class<?>[] STATIC_INJECTIONS = { };

  public ActivityScope$$ModuleAdapter() {
    // The flags match the module annotation: no overrides, not complete, library. INCLUDES is
    // declared further down, but as a static field it is set when the class loads, before any
    // constructor runs.
    super(ActivityScope.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES,
        false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, ActivityScope module) {
    // The linker matches bindings by these strings, so each key must equal what a consumer
    // requests character for character; the WeakReference key includes its type argument.
    map.contributeProvidesBinding("ua.telviro.ui.BaseActivity",
        new ProvideActivityProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.main.BaseFragment", new ProvideNullFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbar", new ProvideTitleToolbarProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.product.BuyController", 
        new ProvideBuyControllerProvidesAdapter(module));
  }

  private static final Class<?>[] INCLUDES = new Class<?>[] {
      BaseActivityScope.class
  };

  /**
   * A {@code @Provides} method's link which can satisfy a dependency on
   * {@link ActivityScope#provideActivity()}.
   */
  public static final class ProvideActivityProvidesAdapter extends ProvidesBinding<BaseActivity>
      implements Provider<BaseActivity> {
    private final ActivityScope module;

    public ProvideActivityProvidesAdapter(ActivityScope module) {
      // The arguments are the key, the singleton flag (true, matching @Singleton on the method),
      // and the module class and method that supply the value; setLibrary(true) allows the binding
      // to go unused.
      super("ua.telviro.ui.BaseActivity", true, "ua.telviro.ui.product.ActivityScope", "provideActivity");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseActivity get() {
      return module.provideActivity();
    }
  }

  /**
   * A {@code @Provides} method's link which can satisfy a dependency on
   * {@link ActivityScope#provideBuyController(AuthController, BasketController, RestApi)}.
   */
  public static final class ProvideBuyControllerProvidesAdapter extends ProvidesBinding<BuyController>
      implements Provider<BuyController> {
    private final ActivityScope module;
    private Binding<AuthController> authController;
    private Binding<BasketController> basketController;
    private Binding<RestApi> apiService;

    public ProvideBuyControllerProvidesAdapter(ActivityScope module) {
      super("ua.telviro.ui.product.BuyController", true, "ua.telviro.ui.product.ActivityScope", "provideBuyController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Until attach runs these three fields are null, and get dereferences them, so linking must
      // come first.
      authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", ActivityScope.class, getClass().getClassLoader());
      basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", ActivityScope.class, getClass().getClassLoader());
      // The @Named qualifier is part of the key, so this picks the RestApi bound as AuthRestApi,
      // matching the qualified parameter of provideBuyController.
      apiService = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", ActivityScope.class, getClass().getClassLoader());
    }

    @Override public BuyController get() {
      // Reads the three inputs in parameter order and passes them to the module method.
      return module.provideBuyController(authController.get(), basketController.get(), apiService.get());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // These are added as get-time dependencies, not members-injection ones, because they are
      // passed as method arguments.
      getBindings.add(authController);
      getBindings.add(basketController);
      getBindings.add(apiService);
    }
  }

  public static final class ProvideNullFragmentProvidesAdapter extends ProvidesBinding<BaseFragment> implements Provider<BaseFragment> {
    private final ActivityScope module;

    public ProvideNullFragmentProvidesAdapter(ActivityScope module) {
      super("ua.telviro.ui.main.BaseFragment", true, "ua.telviro.ui.product.ActivityScope", "provideNullFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseFragment get() {
      // Whatever the module returns, here null, is what the graph supplies for BaseFragment.
      return module.provideNullFragment();
    }
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseFragment>> implements Provider<WeakReference<BaseFragment>> {
    private final ActivityScope module;

    public ProvideFragmentProvidesAdapter(ActivityScope module) {
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.product.ActivityScope", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public WeakReference<BaseFragment> get() {
      // The reference holds null, so get() on it returns null.
      return module.provideFragment();
    }
  }

  public static final class ProvideTitleToolbarProvidesAdapter extends ProvidesBinding<TitleToolbar> implements Provider<TitleToolbar> {
    private final ActivityScope module;

    public ProvideTitleToolbarProvidesAdapter(ActivityScope module) {
      super("ua.telviro.ui.view.TitleToolbar", true, "ua.telviro.ui.product.ActivityScope", "provideTitleToolbar");
      this.module = module;
      setLibrary(true);
    }

    @Override public TitleToolbar get() {
      return module.provideTitleToolbar();
    }
  }
}
