/*
 * Registers BaseActivityScope's three @Provides methods with the Dagger 1 graph and names the
 * classes whose members it may inject. Each binding object keeps the module and resolves its
 * dependency keys through the linker in attach. It reports those keys in getDependencies for graph
 * validation, and in get it pulls each dependency and calls the module method. The BaseActivity
 * key these bindings request is not bound here; ActivityScope provides it and includes this
 * module.
 */
package ua.telviro.ui;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.HostProvider;
import ua.telviro.data.auth.AuthController;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.fragments.DeepLinkDispatcher;
import ua.telviro.data.rest.BranchIORestApi;
import ua.telviro.data.rest.ESputnikRestApi;
import ua.telviro.data.rest.RestApi;
import ua.telviro.ui.freebank.FreeBankController;
import ua.telviro.ui.view.TitleView;

/**
 * Contributes the {@code @Provides} bindings of {@link BaseActivityScope}.
 */
public final class BaseActivityScope$$ModuleAdapter extends ModuleAdapter<BaseActivityScope> {
  /**
   * Members-injection keys for BaseActivity, SplashActivity and DeepLinkingActivity. They let the
   * graph inject fields of those classes through this module.
   */
  private static final String[] INJECTS = {
      "members/ua.telviro.ui.BaseActivity",
      "members/ua.telviro.ui.SplashActivity",
      "members/ua.telviro.ui.DeepLinkingActivity",
  };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
  };

  public BaseActivityScope$$ModuleAdapter() {
    // The flags mirror the annotation: overrides on, complete off, library on.
    super(BaseActivityScope.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public BaseActivityScope newModule() {
    return new BaseActivityScope();
  }

  @Override
  public void getBindings(BindingsGroup map, BaseActivityScope module) {
    // Each key is the provided type's full name. MenuController's key names the declared return
    // type, not the class of the returned object.
    map.contributeProvidesBinding("ua.telviro.ui.view.TitleView", new ProvideTitleViewProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.data.fragments.DeepLinkDispatcher", new ProvideDeepLinkDispatcherProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }

  /**
   * Provides a singleton binding for the {@code @Provides}-annotated method
   * {@link BaseActivityScope#provideTitleView(BaseActivity)}.
   */
  public static final class ProvideTitleViewProvidesAdapter extends ProvidesBinding<TitleView> implements Provider<TitleView> {
    private final BaseActivityScope module;
    private Binding<BaseActivity> baseActivity;

    public ProvideTitleViewProvidesAdapter(BaseActivityScope module) {
      // The true flag makes the binding a singleton, so one TitleView is reused for every request
      // in this graph.
      super("ua.telviro.ui.view.TitleView", true, "ua.telviro.ui.BaseActivityScope", "provideTitleView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Resolved in attach; calling get before attach would dereference a null field.
      baseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", BaseActivityScope.class, ProvideTitleViewProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(baseActivity);
    }

    @Override
    public TitleView get() {
      return module.provideTitleView(baseActivity.get());
    }
  }

  /**
   * Provides a singleton binding for the {@code @Provides}-annotated method
   * {@link BaseActivityScope#provideDeepLinkDispatcher(BaseActivity, RestApi, ESputnikRestApi, BranchIORestApi, BranchIORestApi, AuthController, ConfigController, FreeBankController,
   * HostProvider)}.
   */
  public static final class ProvideDeepLinkDispatcherProvidesAdapter extends ProvidesBinding<DeepLinkDispatcher> implements Provider<DeepLinkDispatcher> {
    private final BaseActivityScope module;
    private Binding<BaseActivity> baseActivity;
    private Binding<RestApi> restApi;
    private Binding<ESputnikRestApi> shortLinkRestApi;
    private Binding<BranchIORestApi> branchIORestApi;
    private Binding<BranchIORestApi> branchIOMirrorRestApi;
    private Binding<AuthController> authController;
    private Binding<ConfigController> configController;
    private Binding<FreeBankController> freeBankController;
    private Binding<HostProvider> hostProvider;

    public ProvideDeepLinkDispatcherProvidesAdapter(BaseActivityScope module) {
      // Singleton binding: provideDeepLinkDispatcher runs once, and its nine dependencies are
      // pulled only for that call.
      super("ua.telviro.data.fragments.DeepLinkDispatcher", true, "ua.telviro.ui.BaseActivityScope", "provideDeepLinkDispatcher");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      baseActivity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", BaseActivityScope.class, ProvideDeepLinkDispatcherProvidesAdapter.class.getClassLoader());
      restApi = (Binding<RestApi>) linker.requestBinding("ua.telviro.data.rest.RestApi", BaseActivityScope.class, ProvideDeepLinkDispatcherProvidesAdapter.class.getClassLoader());
      shortLinkRestApi = (Binding<ESputnikRestApi>) linker.requestBinding("ua.telviro.data.rest.ESputnikRestApi", BaseActivityScope.class, ProvideDeepLinkDispatcherProvidesAdapter.class.getClassLoader());
      branchIORestApi = (Binding<BranchIORestApi>) linker.requestBinding("ua.telviro.data.rest.BranchIORestApi", BaseActivityScope.class, ProvideDeepLinkDispatcherProvidesAdapter.class.getClassLoader());
      // The mirror API has the same type as the plain BranchIORestApi and is told apart only by
      // the Named qualifier written into the key. This string must match the @Named value on the
      // providing side.
      branchIOMirrorRestApi = (Binding<BranchIORestApi>) linker.requestBinding("@javax.inject.Named(value=BranchIORestAdapterMirror)/ua.telviro.data.rest.BranchIORestApi", BaseActivityScope.class, ProvideDeepLinkDispatcherProvidesAdapter.class.getClassLoader());
      authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", BaseActivityScope.class, ProvideDeepLinkDispatcherProvidesAdapter.class.getClassLoader());
      configController = (Binding<ConfigController>) linker.requestBinding("ua.telviro.data.config.ConfigController", BaseActivityScope.class, ProvideDeepLinkDispatcherProvidesAdapter.class.getClassLoader());
      freeBankController = (Binding<FreeBankController>) linker.requestBinding("ua.telviro.ui.freebank.FreeBankController", BaseActivityScope.class, ProvideDeepLinkDispatcherProvidesAdapter.class.getClassLoader());
      hostProvider = (Binding<HostProvider>) linker.requestBinding("ua.telviro.data.HostProvider", BaseActivityScope.class, ProvideDeepLinkDispatcherProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // All nine bindings are listed so graph validation sees every dependency; a binding left out
      // here would not be checked.
      getBindings.add(baseActivity);
      getBindings.add(restApi);
      getBindings.add(shortLinkRestApi);
      getBindings.add(branchIORestApi);
      getBindings.add(branchIOMirrorRestApi);
      getBindings.add(authController);
      getBindings.add(configController);
      getBindings.add(freeBankController);
      getBindings.add(hostProvider);
    }

    @Override
    public DeepLinkDispatcher get() {
      // Arguments must follow provideDeepLinkDispatcher's parameter order. The two BranchIORestApi
      // values share a type, so a swap would still compile.
      return module.provideDeepLinkDispatcher(baseActivity.get(), restApi.get(), shortLinkRestApi.get(), branchIORestApi.get(), branchIOMirrorRestApi.get(), authController.get(), configController.get(), freeBankController.get(), hostProvider.get());
    }
  }

  /**
   * Provides a singleton binding for the {@code @Provides}-annotated method
   * {@link BaseActivityScope#provideMenuController()}.
   */
  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> implements Provider<MenuController> {
    private final BaseActivityScope module;

    public ProvideMenuControllerProvidesAdapter(BaseActivityScope module) {
      // Singleton binding with no dependencies, so there is no attach or getDependencies override.
      super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.BaseActivityScope", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public MenuController get() {
      return module.provideMenuController();
    }
  }
}
