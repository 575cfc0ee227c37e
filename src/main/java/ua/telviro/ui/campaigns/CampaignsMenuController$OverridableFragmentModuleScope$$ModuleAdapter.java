/*
 * Registers, for the OverridableFragmentModuleScope module, one provider of the MenuController
 * qualified by SecondMenuController, and builds that controller on request. The adapter
 * constructor hands the module's flags to the Dagger runtime, and getBindings adds a single
 * ProvideMenuControllerProvidesAdapter under the qualified type key. That binding must be attached
 * before get is called. In attach it asks the Linker for the weak fragment reference,
 * AuthController and NavigationFragmentController bindings, getDependencies reports those three,
 * and get passes their current values to provideMenuController.
 */
package ua.telviro.ui.campaigns;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.data.fragments.NavigationFragmentController;
import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;

/**
 * A manager of modules and provides a registry of bindings.
 */
@SuppressWarnings("ALL")
public final class CampaignsMenuController$OverridableFragmentModuleScope$$ModuleAdapter extends ModuleAdapter<CampaignsMenuController.OverridableFragmentModuleScope> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {  };
  
  public CampaignsMenuController$OverridableFragmentModuleScope$$ModuleAdapter() {
    // With overrides true, this module's binding replaces one with the same key in the graph it is
    // added to. With complete false, dependencies the module does not provide may come from that
    // parent graph.
    super(CampaignsMenuController.OverridableFragmentModuleScope.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }
  
  @Override
  public void getBindings(BindingsGroup map, CampaignsMenuController.OverridableFragmentModuleScope module) {
    // The Linker finds bindings by this exact string, so it must match the qualifier annotation
    // and the type of the provider method's return.
    map.contributeProvidesBinding("@ua.telviro.annotations.SecondMenuController()/ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }
  
  @Override
  public CampaignsMenuController.OverridableFragmentModuleScope newModule() {
    return new CampaignsMenuController.OverridableFragmentModuleScope();
  }
  
  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> {
    private final CampaignsMenuController.OverridableFragmentModuleScope module;
    private Binding<WeakReference<BaseFragment>> fragment;
    private Binding<AuthController> authController;
    private Binding<NavigationFragmentController> nfc;
    
    public ProvideMenuControllerProvidesAdapter(CampaignsMenuController.OverridableFragmentModuleScope module) {
      // The second argument marks the binding as singleton, matching @Singleton on
      // provideMenuController, so the graph reuses the first controller it builds.
      super("@ua.telviro.annotations.SecondMenuController()/ua.telviro.ui.MenuController", true, "ua.telviro.ui.campaigns.CampaignsMenuController.OverridableFragmentModuleScope", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }
    
    @Override
    public void attach(Linker linker) {
      // The module class is passed as the requester of each dependency. The returned bindings are
      // only usable once the Linker has finished linking.
      fragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", CampaignsMenuController.OverridableFragmentModuleScope.class, getClass().getClassLoader());
      authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", CampaignsMenuController.OverridableFragmentModuleScope.class, getClass().getClassLoader());
      nfc = (Binding<NavigationFragmentController>) linker.requestBinding("ua.telviro.data.fragments.NavigationFragmentController", CampaignsMenuController.OverridableFragmentModuleScope.class, getClass().getClassLoader());
    }
    
    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragment);
      getBindings.add(authController);
      getBindings.add(nfc);
    }
    
    @Override
    public MenuController get() {
      // Each call reads the dependencies' current values, so the fields set in attach must not be
      // null here.
      return module.provideMenuController(fragment.get(), authController.get(), nfc.get());
    }
  }
}
