/*
 * Connects the FinalFragmentModuleScope module to Dagger's runtime graph. getBindings registers
 * one provider under the MenuController key, and newModule creates the module instance that
 * provider calls. The Linker must call attach before get, because attach fills the weak-fragment
 * binding that get reads.
 */
package ua.telviro.ui.product;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;

public final class ProductMenuController$FinalFragmentModuleScope$$ModuleAdapter extends ModuleAdapter<ProductMenuController.FinalFragmentModuleScope> {
  /**
   * All three lists are empty because the module injects no classes, has no static injections and
   * includes no other modules.
   */
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public ProductMenuController$FinalFragmentModuleScope$$ModuleAdapter() {
    super(ProductMenuController.FinalFragmentModuleScope.class, INJECTS, STATIC_INJECTIONS,
        true /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup map, ProductMenuController.FinalFragmentModuleScope module) {
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }

  @Override public ProductMenuController.FinalFragmentModuleScope newModule() {
    return new ProductMenuController.FinalFragmentModuleScope();
  }

  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> {
    private final ProductMenuController.FinalFragmentModuleScope module;
    private Binding<WeakReference<BaseFragment>> fragment;

    public ProvideMenuControllerProvidesAdapter(ProductMenuController.FinalFragmentModuleScope module) {
      // The key must match the one used in getBindings. The true flag marks the binding as a
      // singleton, matching @Singleton on the module method.
      super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.product.ProductMenuController.FinalFragmentModuleScope", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void attach(Linker linker) {
      // The key spells out the full generic type, so only a binding for
      // WeakReference<BaseFragment> satisfies it.
      fragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", ProductMenuController.FinalFragmentModuleScope.class, ProvideMenuControllerProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the fragment binding lets the graph link and check it before this provider is
      // used.
      getBindings.add(fragment);
    }

    @Override
    public MenuController get() {
      // Unwraps the linked binding and passes the WeakReference itself to the module, which
      // dereferences it.
      return module.provideMenuController(fragment.get());
    }
  }
}
