/*
 * Registers the two FinalFragmentModuleScope provider methods with the Dagger object graph.
 * getBindings contributes one provides binding for each, keyed by type name. Each binding requests
 * its dependencies from the Linker in attach, reports them in getDependencies, and in get calls
 * the matching module method with the resolved values. The unqualified MenuController depends on
 * CampaignsCategoryMenuController, which in turn needs the SecondMenuController-qualified
 * MenuController and a WeakReference to the BaseFragment, so the fragment's menu controller is the
 * category controller wrapping the qualified one.
 */
package ua.telviro.ui.campaigns;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.ui.MenuController;
import ua.telviro.ui.campaigns.CampaignsCategoryMenuController.FinalFragmentModuleScope;
import ua.telviro.ui.main.BaseFragment;

/**
 * A manager of Dagger modules and provide method dependencies for
 * {@code ua.telviro.ui.campaigns.CampaignsCategoryMenuController.FinalFragmentModuleScope}.
 */
public final class CampaignsCategoryMenuController$FinalFragmentModuleScope$$ModuleAdapter extends ModuleAdapter<FinalFragmentModuleScope> {
  /**
   * The module declares no injection targets, static injections or included modules, so all three
   * arrays are empty.
   */
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { };

  public CampaignsCategoryMenuController$FinalFragmentModuleScope$$ModuleAdapter() {
    // The flags mirror the @Module annotation: overrides lets these bindings replace ones from the
    // parent graph, and complete=false allows dependencies that are supplied elsewhere.
    super(FinalFragmentModuleScope.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, FinalFragmentModuleScope module) {
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", new CampaignsCategoryMenuController$FinalFragmentModuleScope$$ModuleAdapter.ProvideMenuControllerProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.campaigns.CampaignsCategoryMenuController", new CampaignsCategoryMenuController$FinalFragmentModuleScope$$ModuleAdapter.ProvideCampaignsCategoryMenuControllerProvidesAdapter(module));
  }

  @Override public FinalFragmentModuleScope newModule() {
    return new FinalFragmentModuleScope();
  }

  /**
   * Provides an instance of {@code ua.telviro.ui.MenuController} suitable for use
   * by {@link FinalFragmentModuleScope}.
   * @see FinalFragmentModuleScope#provideMenuController(CampaignsCategoryMenuController)
   */
  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> {
    private final FinalFragmentModuleScope module;
    private Binding<CampaignsCategoryMenuController> campaignsCategoryMenuController;

    public ProvideMenuControllerProvidesAdapter(FinalFragmentModuleScope module) {
      // The true argument marks the binding as singleton, matching @Singleton on
      // provideMenuController.
      super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.campaigns.CampaignsCategoryMenuController.FinalFragmentModuleScope", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // Requested under the unqualified type key, so it resolves to the
      // CampaignsCategoryMenuController binding that getBindings contributes next to this one.
      campaignsCategoryMenuController = (Binding<CampaignsCategoryMenuController>) linker.requestBinding("ua.telviro.ui.campaigns.CampaignsCategoryMenuController", FinalFragmentModuleScope.class, CampaignsCategoryMenuController$FinalFragmentModuleScope$$ModuleAdapter.ProvideMenuControllerProvidesAdapter.class.getClassLoader());
    }

    /**
     * Only getBindings is filled, because this binding injects no members.
     */
    @Override public void getDependencies(Set<Binding<?>> getBindings,
                                          Set<Binding<?>> injectMembersBindings) {
      getBindings.add(campaignsCategoryMenuController);
    }

    @Override public MenuController get() {
      // attach must have run first; until then the dependency binding is null.
      return module.provideMenuController(campaignsCategoryMenuController.get());
    }
  }

  /**
   * Provides an instance of {@code ua.telviro.ui.campaigns.CampaignsCategoryMenuController} suitable for use
   * by {@link FinalFragmentModuleScope}.
   * @see FinalFragmentModuleScope#provideCampaignsCategoryMenuController(MenuController, WeakReference)
   */
  public static final class ProvideCampaignsCategoryMenuControllerProvidesAdapter extends ProvidesBinding<CampaignsCategoryMenuController> {
    private final FinalFragmentModuleScope module;
    private Binding<MenuController> menuController;
    private Binding<WeakReference<BaseFragment>> fragment;

    public ProvideCampaignsCategoryMenuControllerProvidesAdapter(FinalFragmentModuleScope module) {
      super("ua.telviro.ui.campaigns.CampaignsCategoryMenuController", true, "ua.telviro.ui.campaigns.CampaignsCategoryMenuController.FinalFragmentModuleScope", "provideCampaignsCategoryMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key carries the SecondMenuController qualifier, so the wrapped controller is a
      // different binding from the unqualified MenuController this module provides, and the two
      // providers do not depend on each other in a loop.
      menuController = (Binding<MenuController>) linker.requestBinding("@ua.telviro.annotations.SecondMenuController()/ua.telviro.ui.MenuController", FinalFragmentModuleScope.class, CampaignsCategoryMenuController$FinalFragmentModuleScope$$ModuleAdapter.ProvideCampaignsCategoryMenuControllerProvidesAdapter.class.getClassLoader());
      fragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", FinalFragmentModuleScope.class, CampaignsCategoryMenuController$FinalFragmentModuleScope$$ModuleAdapter.ProvideCampaignsCategoryMenuControllerProvidesAdapter.class.getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings,
                                          Set<Binding<?>> injectMembersBindings) {
      getBindings.add(menuController);
      getBindings.add(fragment);
    }

    @Override public CampaignsCategoryMenuController get() {
      // Hands the resolved wrapped controller and fragment reference to the module method, which
      // also turns on the fragment's options menu.
      return module.provideCampaignsCategoryMenuController(menuController.get(), fragment.get());
    }
  }
}
