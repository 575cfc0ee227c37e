/*
 * Exposes the provider methods of FragmentScope to a Dagger 1 object graph as eight bindings, each
 * registered under a string key that names the provided type. getBindings hands every adapter the
 * same FragmentScope instance, so all bindings read the same module state. The linker first calls
 * attach on each adapter, which looks up the bindings it needs by key and stores them in fields.
 * It then reads getDependencies to learn the dependency edges. Only after that does it call get(),
 * which pulls each dependency and passes it in to the matching module method.
 */
package ua.telviro.ui.campaigns.landing;

import android.app.Application;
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
import ua.telviro.data.profile.ProfileController;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.landing.loader.LandingLoader;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.product.BuyController;
import ua.telviro.ui.product.landing.BuyLandingController;
import ua.telviro.ui.products.filter.controller.FilterController;
import ua.telviro.ui.view.BaseTitleToolbar;
import ua.telviro.ui.view.TitleToolbar;
import ua.telviro.ui.view.TitleToolbarWhite;

/**
 * A manifest of {@code @Provides} methods for FragmentScope.
 * <p>
 * Each {@code @Provides T method(1…n args)} is converted to {@code ProvidesBinding<T>} and
 * included in the result of {@code getBindings}.
 */
public final class FragmentScope$$ModuleAdapter extends ModuleAdapter<FragmentScope> {
  /**
   * The "members/" prefix marks a members-injection key, so the graph built with this module is
   * expected to inject fields of CampaignLandingFragment; it mirrors the injects list on the
   * Kotlin module annotation.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.campaigns.landing.CampaignLandingFragment" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Pulling in BaseFragmentScope adds its bindings to every graph that uses this module.
   */
  private static final Class<?>[] INCLUDES = { BaseFragmentScope.class };

  public FragmentScope$$ModuleAdapter() {
    // complete=false lets these bindings depend on keys that no module here provides, such as
    // RestApi, AuthController or Application, which must come from a parent graph; library=true
    // stops bindings that nothing requests from being reported as unused.
    super(FragmentScope.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  /**
   * Each key string must match exactly the key a consumer requests. TitleToolbar and
   * BaseTitleToolbar are separate keys, so a request for one never resolves to the other's
   * binding.
   */
  @Override public void getBindings(BindingsGroup map, FragmentScope module) {
    // The key carries the generic argument, so only requests for WeakReference<BaseFragment>
    // resolve here, not a bare WeakReference.
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbarWhite", new ProvideWhiteTitleViewProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.landing.loader.LandingLoader", new ProvideLandingLoaderProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.products.filter.controller.FilterController", new ProvideFilterControllerProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.product.BuyController", new ProvideBuyControllerProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.product.landing.BuyLandingController", new ProvideBuyLandingControllerProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbar", new ProvideTitleViewProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", new ProvideBaseTitleViewProvidesAdapter(module));
  }

  /**
   * A ProvidesBinding which implements Provider.get() by calling
   * {@link FragmentScope#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseFragment>> implements Provider<WeakReference<BaseFragment>> {
    private final FragmentScope module;

    public ProvideFragmentProvidesAdapter(FragmentScope module) {
      // The arguments are the key, true to mark the binding as singleton (matching @Singleton on
      // the Kotlin method), and the module class and method names that identify the binding's
      // source.
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.campaigns.landing.FragmentScope", "provideFragment");
      this.module = module;
      // Marks this binding as library as well, so it is not flagged when nothing in the graph uses
      // it.
      setLibrary(true);
    }

    /**
     * Nothing is cached here; each call invokes the module method again.
     */
    @Override public WeakReference<BaseFragment> get() {
      return module.provideFragment();
    }
  }

  /**
   * A ProvidesBinding which implements Provider.get() by calling
   * {@link FragmentScope#provideWhiteTitleView()}.
   */
  public static final class ProvideWhiteTitleViewProvidesAdapter extends ProvidesBinding<TitleToolbarWhite> implements Provider<TitleToolbarWhite> {
    private final FragmentScope module;

    public ProvideWhiteTitleViewProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.view.TitleToolbarWhite", true, "ua.telviro.ui.campaigns.landing.FragmentScope", "provideWhiteTitleView");
      this.module = module;
      setLibrary(true);
    }

    @Override public TitleToolbarWhite get() {
      return module.provideWhiteTitleView();
    }
  }

  /**
   * A ProvidesBinding which implements Provider.get() by calling
   * {@link FragmentScope#provideLandingLoader(RestApi, AuthController)}.
   */
  public static final class ProvideLandingLoaderProvidesAdapter extends ProvidesBinding<LandingLoader> implements Provider<LandingLoader> {
    private final FragmentScope module;

    /**
     * Both fields stay null until attach runs, so calling get() before linking throws a
     * NullPointerException.
     */
    private Binding<RestApi> restApi;
    private Binding<AuthController> authController;

    public ProvideLandingLoaderProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.landing.loader.LandingLoader", true, "ua.telviro.ui.campaigns.landing.FragmentScope", "provideLandingLoader");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // The class passed as the second argument records who required the binding. The class loader
      // lets the linker locate adapter classes for the requested key.
      restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", FragmentScope.class, getClass().getClassLoader());
      authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope.class, getClass().getClassLoader());
    }

    /**
     * Both dependencies are parameters of the provider method, so they go into getBindings;
     * injectMembersBindings is left untouched because this binding injects no fields.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(restApi);
      getBindings.add(authController);
    }

    @Override public LandingLoader get() {
      // Arguments are read in the module method's parameter order: restApi first, then
      // authController.
      return module.provideLandingLoader(restApi.get(), authController.get());
    }
  }

  /**
   * A ProvidesBinding which implements Provider.get() by calling
   * {@link FragmentScope#provideFilterController(Application, RestApi, ProfileController)}.
   */
  public static final class ProvideFilterControllerProvidesAdapter extends ProvidesBinding<FilterController> implements Provider<FilterController> {
    private final FragmentScope module;

    /**
     * Application is not provided by this module, so under complete=false it must come from the
     * parent graph.
     */
    private Binding<Application> application;
    private Binding<RestApi> restApi;
    private Binding<ProfileController> profileController;

    public ProvideFilterControllerProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.products.filter.controller.FilterController", true, "ua.telviro.ui.campaigns.landing.FragmentScope", "provideFilterController");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Three lookups, one for each parameter of provideFilterController.
      application = (Binding<Application>) linker.requestBinding("android.app.Application", FragmentScope.class, getClass().getClassLoader());
      restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", FragmentScope.class, getClass().getClassLoader());
      profileController = (Binding<ProfileController>) linker.requestBinding("ua.telviro.data.profile.ProfileController", FragmentScope.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(application);
      getBindings.add(restApi);
      getBindings.add(profileController);
    }

    @Override public FilterController get() {
      // Each dependency's get() runs at the moment this binding is asked for a FilterController.
      return module.provideFilterController(application.get(), restApi.get(), profileController.get());
    }
  }

  /**
   * A ProvidesBinding which implements Provider.get() by calling
   * {@link FragmentScope#provideBuyController(AuthController, BasketController, RestApi)}.
   */
  public static final class ProvideBuyControllerProvidesAdapter extends ProvidesBinding<BuyController> implements Provider<BuyController> {
    private final FragmentScope module;

    private Binding<AuthController> authController;
    private Binding<BasketController> basketController;
    /**
     * This field holds the qualified RestApi binding requested in attach, not the plain one used
     * by the loader and filter bindings.
     */
    private Binding<RestApi> apiService;

    public ProvideBuyControllerProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.product.BuyController", true, "ua.telviro.ui.campaigns.landing.FragmentScope", "provideBuyController");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope.class, getClass().getClassLoader());
      basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope.class, getClass().getClassLoader());
      // The qualifier prefix in the key makes this lookup distinct from the unqualified RestApi
      // key used elsewhere in this file. The two keys can therefore resolve to different RestApi
      // instances. It mirrors @Named("AuthRestApi") on the Kotlin parameter.
      apiService = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authController);
      getBindings.add(basketController);
      getBindings.add(apiService);
    }

    @Override public BuyController get() {
      // The order here is auth, basket, api, matching provideBuyController's signature.
      return module.provideBuyController(authController.get(), basketController.get(), apiService.get());
    }
  }

  /**
   * A ProvidesBinding which implements Provider.get() by calling
   * {@link FragmentScope#provideBuyLandingController(AuthController, RestApi, BasketController)}.
   */
  public static final class ProvideBuyLandingControllerProvidesAdapter extends ProvidesBinding<BuyLandingController> implements Provider<BuyLandingController> {
    private final FragmentScope module;

    private Binding<AuthController> authController;
    /**
     * Same qualified RestApi as the BuyController binding; the field order differs only to follow
     * this provider's parameter list.
     */
    private Binding<RestApi> apiService;
    private Binding<BasketController> basketController;

    public ProvideBuyLandingControllerProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.product.landing.BuyLandingController", true, "ua.telviro.ui.campaigns.landing.FragmentScope", "provideBuyLandingController");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", FragmentScope.class, getClass().getClassLoader());
      // Uses the same "AuthRestApi" qualified key as the BuyController binding, so both
      // controllers share the same RestApi source.
      apiService = (Binding<RestApi>) linker.requestBinding("@javax.inject.Named(value=AuthRestApi)/ua.telviro.data.rest.RestApi", FragmentScope.class, getClass().getClassLoader());
      basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", FragmentScope.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(authController);
      getBindings.add(apiService);
      getBindings.add(basketController);
    }

    @Override public BuyLandingController get() {
      // Argument order differs from the BuyController binding (auth, api, basket), following
      // provideBuyLandingController's parameters; swapping them would not compile, since
      // BasketController and RestApi are distinct types.
      return module.provideBuyLandingController(authController.get(), apiService.get(), basketController.get());
    }
  }

  /**
   * A ProvidesBinding which implements Provider.get() by calling
   * {@link FragmentScope#provideTitleView()}.
   */
  public static final class ProvideTitleViewProvidesAdapter extends ProvidesBinding<TitleToolbar> implements Provider<TitleToolbar> {
    private final FragmentScope module;

    public ProvideTitleViewProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.view.TitleToolbar", true, "ua.telviro.ui.campaigns.landing.FragmentScope", "provideTitleView");
      this.module = module;
      setLibrary(true);
    }

    @Override public TitleToolbar get() {
      // No dependencies, so this adapter has no attach or getDependencies override and needs no
      // linking step before get().
      return module.provideTitleView();
    }
  }

  /**
   * A ProvidesBinding which implements Provider.get() by calling
   * {@link FragmentScope#provideBaseTitleView(TitleToolbar)}.
   */
  public static final class ProvideBaseTitleViewProvidesAdapter extends ProvidesBinding<BaseTitleToolbar> implements Provider<BaseTitleToolbar> {
    private final FragmentScope module;

    private Binding<TitleToolbar> titleToolbar;

    public ProvideBaseTitleViewProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.campaigns.landing.FragmentScope", "provideBaseTitleView");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Requests the TitleToolbar key contributed by this same module. When that binding is
      // singleton, BaseTitleToolbar resolves to the same toolbar object rather than a second one.
      titleToolbar = (Binding<TitleToolbar>) linker.requestBinding("ua.telviro.ui.view.TitleToolbar", FragmentScope.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(titleToolbar);
    }

    @Override public BaseTitleToolbar get() {
      // The module method returns its argument unchanged, so this yields exactly what the
      // TitleToolbar binding produced.
      return module.provideBaseTitleView(titleToolbar.get());
    }
  }
}
