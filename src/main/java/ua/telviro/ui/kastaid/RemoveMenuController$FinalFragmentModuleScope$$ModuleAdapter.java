/*
 * Registers with Dagger's runtime graph the single MenuController provider of
 * RemoveMenuController.FinalFragmentModuleScope. newModule creates the module instance, and
 * getBindings contributes one ProvidesBinding keyed by the MenuController type name. That binding
 * follows a fixed order: attach asks the linker for the WeakReference<BaseFragment> binding,
 * getDependencies reports it, and get passes its value to the module's provideMenuController. The
 * fragment reference is not provided here, so it has to come from the graph this module is added
 * to.
 */
package ua.telviro.ui.kastaid;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.ui.MenuController;
import ua.telviro.ui.main.BaseFragment;

/**
 * A manager of Dagger modules and their mapping to entry points.
 */
public final class RemoveMenuController$FinalFragmentModuleScope$$ModuleAdapter extends ModuleAdapter<RemoveMenuController.FinalFragmentModuleScope> {
  /**
   * All three arrays are empty: the module includes no other modules and declares no entry points
   * or static injections.
   */
  private static final Class<?>[] INCLUDES = new Class<?>[] {
  };
  private static final String[] INJECTS = new String[] {
  };
  private static final Class<?>[] STATIC_INJECTIONS = new Class<?>[] {
  };

  public RemoveMenuController$FinalFragmentModuleScope$$ModuleAdapter() {
    // The flags match the module annotation: it overrides bindings of its parent graph, is
    // incomplete because its fragment reference comes from that parent, and is a library, so
    // unused bindings are not reported.
    super(RemoveMenuController.FinalFragmentModuleScope.class, INJECTS, STATIC_INJECTIONS, true /* overrides */, INCLUDES, false /* complete */, true /* library */);
  }

  @Override public RemoveMenuController.FinalFragmentModuleScope newModule() {
    return new RemoveMenuController.FinalFragmentModuleScope();
  }

  @Override public void getBindings(BindingsGroup map, RemoveMenuController.FinalFragmentModuleScope module) {
    // The key string must equal the key that injection sites use for MenuController, or they will
    // not find this provider.
    map.contributeProvidesBinding("ua.telviro.ui.MenuController", new ProvideMenuControllerProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding<ua.telviro.ui.MenuController>} implementation which satisfies
   * Dagger's infrastructure requirements including: Scoping.
   */
  public static final class ProvideMenuControllerProvidesAdapter extends ProvidesBinding<MenuController>  {
    private final RemoveMenuController.FinalFragmentModuleScope module;
    /**
     * Stays null until attach runs, so get must not be called before linking.
     */
    private Binding<WeakReference<BaseFragment>> fragment;

    public ProvideMenuControllerProvidesAdapter(RemoveMenuController.FinalFragmentModuleScope module) {
      // The true argument marks the binding as singleton, matching @Singleton on the provider
      // method, so the graph reuses one MenuController.
      super("ua.telviro.ui.MenuController", true, "ua.telviro.ui.kastaid.RemoveMenuController.FinalFragmentModuleScope", "provideMenuController");
      this.module = module;
      setLibrary(true);
    }

    @Override public void attach(Linker linker) {
      // The key string must match exactly the key under which the parent graph provides the weak
      // fragment reference, or linking fails.
      fragment = (Binding<WeakReference<BaseFragment>>) linker.requestBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", RemoveMenuController.FinalFragmentModuleScope.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      getBindings.add(fragment);
    }

    @Override public MenuController get() {
      // Hands over the WeakReference itself, not the fragment it holds.
      return module.provideMenuController(fragment.get());
    }
  }
}
