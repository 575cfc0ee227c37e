/*
 * Connects the FinalModuleScope module to Dagger's runtime graph. getBindings registers one
 * MenuController provider that needs two other bindings: the MenuController qualified with
 * @SecondMenuController and the BaseActivity. attach must resolve both before get runs, and
 * getDependencies reports both so the graph links them first.
 */
package ua.telviro.ui.product;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import ua.telviro.ui.BaseActivity;
import ua.telviro.ui.MenuController;

public final class ProductMenuController$FinalModuleScope$$ModuleAdapter extends ModuleAdapter<ProductMenuController.FinalModuleScope> {
  /**
   * Empty because the module injects no classes, has no static injections and includes no other
   * modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ProductMenuController$FinalModuleScope$$ModuleAdapter() {
    super(ProductMenuController.FinalModuleScope.class, INJECTS, STATIC_INJECTIONS,
        true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, ProductMenuController.FinalModuleScope module) {
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }

  @Override public ProductMenuController.FinalModuleScope newModule() {
    return new ProductMenuController.FinalModuleScope();
  }

  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> {
    private final ProductMenuController.FinalModuleScope module;
    private Binding<MenuController> menuController;
    private Binding<BaseActivity> activity;

    public ProvideMenuControllerProvidesAdapter(ProductMenuController.FinalModuleScope module) {
      // Same key and singleton flag as the @Singleton provider method, with the module class and
      // method named for error reporting.
      super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.product.ProductMenuController.FinalModuleScope", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The qualifier is part of the key string. The unqualified MenuController key is the one
      // this provider registers under, so the qualifier keeps the wrapped controller separate from
      // the result.
      menuController = (Binding<MenuController>) linker.requestBinding("@ua.telviro.annotations.SecondMenuController()/ua.telviro.ui.MenuController", ProductMenuController.FinalModuleScope.class, ProvideMenuControllerProvidesAdapter.class.getClassLoader());
      activity = (Binding<BaseActivity>) linker.requestBinding("ua.telviro.ui.BaseActivity", ProductMenuController.FinalModuleScope.class, ProvideMenuControllerProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Both dependencies are reported so they are linked before get can call them.
      getBindings.add(menuController);
      getBindings.add(activity);
    }

    @Override
    public MenuController get() {
      // The argument order matches provideMenuController(model, activity): the wrapped controller
      // first, then the activity.
      return module.provideMenuController(menuController.get(), activity.get());
    }
  }
}
