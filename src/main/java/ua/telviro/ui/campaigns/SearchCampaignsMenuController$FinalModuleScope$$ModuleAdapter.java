/*
 * Runtime adapter for the FinalModuleScope Dagger module. It contributes one provider binding for
 * MenuController and creates the module instance. In attach the provider resolves the
 * Basket-qualified MenuController and the BaseActivity, lists both as construction dependencies,
 * and on get passes their current values to provideMenuController. Because the module overrides,
 * this MenuController binding replaces one from the parent graph.
 */
package ua.telviro.ui.campaigns;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.MenuController;

public final class SearchCampaignsMenuController$FinalModuleScope$$ModuleAdapter extends ModuleAdapter<SearchCampaignsMenuController.FinalModuleScope> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public SearchCampaignsMenuController$FinalModuleScope$$ModuleAdapter() {
    // The flags match the module annotation: overrides is true, complete is false, and library is
    // true.
    super(SearchCampaignsMenuController.FinalModuleScope.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, SearchCampaignsMenuController.FinalModuleScope module) {
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }

  @Override
  public SearchCampaignsMenuController.FinalModuleScope newModule() {
    return new SearchCampaignsMenuController.FinalModuleScope();
  }

  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> implements Provider<MenuController> {
    private final SearchCampaignsMenuController.FinalModuleScope module;
    private Binding<MenuController> menuController;
    private Binding<BaseActivity> activity;

    public ProvideMenuControllerProvidesAdapter(SearchCampaignsMenuController.FinalModuleScope module) {
      // The true flag marks the binding as a singleton, matching @Singleton on the provider
      // method.
      super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.campaigns.SearchCampaignsMenuController.FinalModuleScope", "provideMenuController");
      this.module = module;
      // As a library binding, it is not reported as unused when the graph is validated.
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The key carries the Basket qualifier, so this is the controller being wrapped and not the
      // MenuController this binding provides. Without the qualifier, the binding would depend on
      // itself.
      menuController = (Binding<MenuController>) linker.requestBinding("@ua.telviro.annotations.Basket()/ua.telviro.ui.MenuController", SearchCampaignsMenuController.FinalModuleScope.class, getClass().getClassLoader());
      activity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", SearchCampaignsMenuController.FinalModuleScope.class, getClass().getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both go into getBindings because they are arguments of the provider method, not injected
      // fields.
      getBindings.add(menuController);
      getBindings.add(activity);
    }

    @Override
    public MenuController get() {
      return module.provideMenuController(menuController.get(), activity.get());
    }
  }
}
