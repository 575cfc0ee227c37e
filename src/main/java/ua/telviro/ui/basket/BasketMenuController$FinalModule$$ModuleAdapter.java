/*
 * Registers BasketMenuController.FinalModule with Dagger's runtime. The adapter states the
 * module's flags (overriding, incomplete, library, with no injects or includes). It contributes
 * one provider under the unqualified MenuController key. That provider asks the linker for the
 * BaseActivity binding in attach, reports it as its only dependency, and on get passes the
 * resolved activity to the module's provideMenuController.
 */
package ua.telviro.ui.basket;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.MenuController;

public final class BasketMenuController$FinalModule$$ModuleAdapter extends ModuleAdapter<BasketMenuController.FinalModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BasketMenuController$FinalModule$$ModuleAdapter() {
    // The flag order is overrides, then complete, then library, matching the module's @Module
    // attributes.
    super(BasketMenuController.FinalModule.class, INJECTS, STATIC_INJECTIONS,
        true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, BasketMenuController.FinalModule module) {
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }

  @Override public BasketMenuController.FinalModule newModule() {
    return new BasketMenuController.FinalModule();
  }

  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> {
    private final BasketMenuController.FinalModule module;
    private Binding<BaseActivity> activity;

    public ProvideMenuControllerProvidesAdapter(BasketMenuController.FinalModule module) {
      // The true argument marks the binding as a singleton, matching @Singleton on the provider
      // method.
      super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.basket.BasketMenuController.FinalModule", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // attach must run before get or getDependencies, because both of them use activity.
      activity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", BasketMenuController.FinalModule.class, ProvideMenuControllerProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(activity);
    }

    @Override
    public MenuController get() {
      return module.provideMenuController(activity.get());
    }
  }
}
