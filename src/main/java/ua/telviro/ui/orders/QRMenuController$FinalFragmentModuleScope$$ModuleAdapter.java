/*
 * Registers the Dagger 1 binding that supplies a MenuController from the module's
 * provideMenuController method, built from the BaseFragment binding found in the enclosing graph.
 * The adapter flags match the module annotation: overriding, incomplete and library.
 */
package ua.telviro.ui.orders;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;

/**
 * A manager of modules and is responsible for instantiating, linking, and
 * retrieving bindings defined by the methods on {@code FinalFragmentModuleScope}.
 *
 * Generated code.
 */
public final class QRMenuController$FinalFragmentModuleScope$$ModuleAdapter extends
        ModuleAdapter<QRMenuController.FinalFragmentModuleScope> {
  private static final String[] INJECTS = new String[] { };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] { };
  private static final Class<?>[] INCLUDES = new Class<?>[] { };

  public QRMenuController$FinalFragmentModuleScope$$ModuleAdapter() {
    // Arguments in order are the module class, injectable types, static injections, overrides
    // true, includes, complete false and library true.
    super(QRMenuController.FinalFragmentModuleScope.class, INJECTS, STATIC_INJECTIONS, true, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, QRMenuController.FinalFragmentModuleScope module) {
    // The key is the MenuController type name, so an injection of MenuController in this graph
    // resolves to this binding.
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }

  @Override
  public QRMenuController.FinalFragmentModuleScope newModule() {
    return new QRMenuController.FinalFragmentModuleScope();
  }

  /**
   * The module method {@link ua.telviro.ui.orders.QRMenuController.FinalFragmentModuleScope#provideMenuController}.
   */
  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController> implements Provider<MenuController> {
    private final QRMenuController.FinalFragmentModuleScope module;
    private Binding<BaseFragment> fragment;

    public ProvideMenuControllerProvidesAdapter(QRMenuController.FinalFragmentModuleScope module) {
      // The true flag marks the binding as singleton, matching the @Singleton on the module
      // method.
      super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.orders.QRMenuController.FinalFragmentModuleScope", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public void attach(Linker linker) {
      // Must run before get, since get reads the fragment binding resolved here.
      fragment = (Binding<BaseFragment>) linker.requestBinding("ua.telviro.ui.main.BaseFragment", QRMenuController.FinalFragmentModuleScope.class, getClass().getClassLoader());
    }

    @Override
    public MenuController get() {
      // Each call runs the module method, which also turns on the fragment's options menu.
      return module.provideMenuController(fragment.get());
    }

    @Override
    public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Reporting the fragment binding lets the graph check and link it as a dependency.
      getBindings.add(fragment);
    }
  }
}
