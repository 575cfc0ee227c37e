/*
 * Registers BasketMenuController.OverridableModule with Dagger's runtime and matches the
 * FinalModule adapter except for its key. The provider is contributed under MenuController
 * qualified by @SecondMenuController, so it does not collide with an unqualified MenuController
 * binding in the same graph. The provider resolves BaseActivity through the linker in attach and
 * builds the controller from it in get.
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

public final class BasketMenuController$OverridableModule$$ModuleAdapter extends ModuleAdapter<BasketMenuController.OverridableModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public BasketMenuController$OverridableModule$$ModuleAdapter() {
    super(BasketMenuController.OverridableModule.class, INJECTS, STATIC_INJECTIONS,
        true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, BasketMenuController.OverridableModule module) {
    // The key string is the qualifier annotation, then a slash, then the type. A consumer must
    // request this exact qualified key to receive this controller.
    map.contributeProvidesBinding("@ua.telviro.annotations.SecondMenuController()/ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }

  @Override public BasketMenuController.OverridableModule newModule() {
    return new BasketMenuController.OverridableModule();
  }

  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> {
    private final BasketMenuController.OverridableModule module;
    private Binding<BaseActivity> activity;

    public ProvideMenuControllerProvidesAdapter(BasketMenuController.OverridableModule module) {
      super("@ua.telviro.annotations.SecondMenuController()/ua.telviro.ui.MenuController", true, "ua.telviro.ui.basket.BasketMenuController.OverridableModule", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // Only BaseActivity is requested, so get throws NullPointerException if attach has not set
      // activity first.
      activity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", BasketMenuController.OverridableModule.class, ProvideMenuControllerProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(activity);
    }

    @Override
    public MenuController get() {
      // The singleton flag passed to super lets the graph reuse one controller instead of calling
      // this for each injection.
      return module.provideMenuController(activity.get());
    }
  }
}
