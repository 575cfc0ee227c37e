/*
 * Adapts the FinalFragmentModuleScope module for the object graph. getBindings registers one
 * provides binding under the MenuController key. In attach, that binding asks the linker for the
 * WeakReference<BaseFragment> binding and then reports it as its only dependency. On get, it
 * passes the resolved reference to provideMenuController. attach must run before get, because get
 * reads the fragment binding that attach fills in.
 */
package ua.telviro.ui.orders;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;

public final class OrderMenuController$FinalFragmentModuleScope$$ModuleAdapter extends ModuleAdapter<OrderMenuController.FinalFragmentModuleScope> {
  private static final String[] INJECTS = {
  };

  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };

  public OrderMenuController$FinalFragmentModuleScope$$ModuleAdapter() {
    // The module lists nothing to inject, include or inject statically; its only job is to supply
    // the menu controller binding.
    super(OrderMenuController.FinalFragmentModuleScope.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, OrderMenuController.FinalFragmentModuleScope module) {
    // This key string must match the one that consumers request for MenuController, or they will
    // not resolve to this provider.
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }

  @Override
  public OrderMenuController.FinalFragmentModuleScope newModule() {
    return new OrderMenuController.FinalFragmentModuleScope();
  }

  /**
   * A {@link ProvidesBinding @Provides} method's binding.
   */
  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> {
    private final OrderMenuController.FinalFragmentModuleScope module;

    private Binding<WeakReference<BaseFragment>> fragment;

    public ProvideMenuControllerProvidesAdapter(OrderMenuController.FinalFragmentModuleScope module) {
      super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.orders.OrderMenuController.FinalFragmentModuleScope", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // The dependency is requested by its full generic type name, so it links only to a binding
      // registered under exactly that WeakReference key.
      fragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", OrderMenuController.FinalFragmentModuleScope.class, ProvideMenuControllerProvidesAdapter.class.getClassLoader());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragment);
    }

    @Override
    public MenuController get() {
      // Returns whatever the module builds from the currently resolved fragment reference; this
      // adapter does no caching of its own.
      return module.provideMenuController(fragment.get());
    }
  }
}
