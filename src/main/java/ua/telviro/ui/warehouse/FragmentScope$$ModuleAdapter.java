/*
 * Registers FragmentScope's four @Provides methods with Dagger 1's graph under their type-name
 * keys. It declares WarehousesFragment as a member-injection entry point and BaseFragmentScope as
 * an included module. Each nested adapter holds the module instance and calls its provider method
 * from get(). Only the TitleToolbar adapter has a dependency: the linker resolves the
 * CollapsingToolbarLayout binding in attach, and get() then feeds that value to
 * provideTitleToolbar. All four are marked singleton and library bindings.
 */
package ua.telviro.ui.warehouse;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;
import java.util.Set;

import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.view.BaseTitleToolbar;
import ua.telviro.ui.view.TitleToolbar;

/**
 * A manager of modules and provides adapters of Dagger internals.
 *
 * Generated for {@link ua.telviro.ui.warehouse.FragmentScope}.
 */
public final class FragmentScope$$ModuleAdapter extends ModuleAdapter<FragmentScope> {
  /**
   * The "members/" prefix keys a members-injection binding, meaning WarehousesFragment's injected
   * fields are populated from this graph.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.warehouse.WarehousesFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = {  };
  private static final Class<?>[] INCLUDES = {
    BaseFragmentScope.class,
  };

  public FragmentScope$$ModuleAdapter() {
    // As a library module, bindings nobody requests are not reported as errors during graph
    // validation.
    super(FragmentScope.class, INJECTS, STATIC_INJECTIONS,
        false /*overrides*/,
        INCLUDES,
        false /*seal*/,
        true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, FragmentScope module) {
    // Keys are fully qualified type strings, generics included, so a request must use exactly this
    // text to reach the binding.
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("com.google.android.material.appbar.CollapsingToolbarLayout", new ProvideMapToolbarProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.TitleToolbar", new ProvideTitleToolbarProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", new ProvideBaseTitleToolbarProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements Dagger's
   * semantics for a {@code @Provides} method in a module.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseFragment>> {
    private final FragmentScope module;

    public ProvideFragmentProvidesAdapter(FragmentScope module) {
      // Arguments are the key, singleton true to match @Singleton, and the module class and method
      // names used in Dagger's diagnostics.
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.warehouse.FragmentScope", "provideFragment");
      this.module = module;
      // Also marks the individual binding as library so it can go unused.
      setLibrary(true);
    }

    @Override 
    public WeakReference<BaseFragment> get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements Dagger's
   * semantics for a {@code @Provides} method in a module.
   */
  public static final class ProvideMapToolbarProvidesAdapter extends ProvidesBinding<CollapsingToolbarLayout> {
    private final FragmentScope module;

    public ProvideMapToolbarProvidesAdapter(FragmentScope module) {
      super("com.google.android.material.appbar.CollapsingToolbarLayout", true, "ua.telviro.ui.warehouse.FragmentScope", "provideMapToolbar");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public CollapsingToolbarLayout get() {
      return module.provideMapToolbar();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements Dagger's
   * semantics for a {@code @Provides} method in a module.
   */
  public static final class ProvideTitleToolbarProvidesAdapter extends ProvidesBinding<TitleToolbar> {
    private final FragmentScope module;
    /**
     * Null until attach runs; the linker must attach this binding before get() is called.
     */
    private Binding<CollapsingToolbarLayout> mapToolbar;

    public ProvideTitleToolbarProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.view.TitleToolbar", true, "ua.telviro.ui.warehouse.FragmentScope", "provideTitleToolbar");
      this.module = module;
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Looks the dependency up by the same key string under which the CollapsingToolbarLayout
      // adapter was contributed in getBindings.
      mapToolbar = (Binding<CollapsingToolbarLayout>) linker.requestBinding("com.google.android.material.appbar.CollapsingToolbarLayout", FragmentScope.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
      // Declaring the dependency lets Dagger link and validate it as part of this binding's graph.
      getBindings.add(mapToolbar);
    }

    @Override
    public TitleToolbar get() {
      // The toolbar layout arrives through the singleton binding, so this reuses the one inflated
      // instance rather than inflating again.
      return module.provideTitleToolbar(mapToolbar.get());
    }
  }

  /**
   * A {@link ProvidesBinding} which implements Dagger's
   * semantics for a {@code @Provides} method in a module.
   */
  public static final class ProvideBaseTitleToolbarProvidesAdapter extends ProvidesBinding<BaseTitleToolbar> {
    private final FragmentScope module;

    public ProvideBaseTitleToolbarProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.warehouse.FragmentScope", "provideBaseTitleToolbar");
      this.module = module;
      setLibrary(true);
    }

    @Override 
    public BaseTitleToolbar get() {
      return module.provideBaseTitleToolbar();
    }
  }
}
