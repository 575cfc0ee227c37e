/*
 * Describes the FragmentScope module to Dagger's runtime: SearchFragment is its one injectable
 * type, it includes BaseFragmentScope, and it is a library module. getBindings registers two
 * provider bindings keyed by type string. Each adapter keeps the module instance given to
 * getBindings, and its get() calls the matching @Provides method.
 */
package ua.telviro.ui.search;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.view.BaseTitleToolbar;

/**
 * A manifest of {@link FragmentScope}'s members.
 */
public final class FragmentScope$$ModuleAdapter extends ModuleAdapter<FragmentScope> {
  private static final String[] INJECTS = { 
    "members/ua.telviro.ui.search.SearchFragment",
  };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
    BaseFragmentScope.class,
  };

  public FragmentScope$$ModuleAdapter() {
    // The last two flags mean the module is not complete and is a library. The constructor of
    // FragmentScope is private, so the instance comes from its fragmentScope factories and not
    // from this adapter.
    super(FragmentScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, FragmentScope module) {
    // Keys must equal the type strings Dagger builds for injection sites, so
    // WeakReference<BaseFragment> is a different key from BaseFragment.
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", new ProvideTitleViewProvidesAdapter(module));
  }

  /**
   * A {@code Binding<WeakReference<BaseFragment>>} implementation backed by
   * {@link FragmentScope#provideFragment()}.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseFragment>> implements Provider<WeakReference<BaseFragment>> {
    private final FragmentScope module;

    public ProvideFragmentProvidesAdapter(FragmentScope module) {
      // Arguments are the binding key, a singleton flag set from @Singleton, and the module and
      // method that identify where the binding comes from.
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.search.FragmentScope", "provideFragment");
      this.module = module;
      // A library binding is not reported when nothing injects it, which matches library = true on
      // the module.
      setLibrary(true);
    }

    @Override
    public WeakReference<BaseFragment> get() {
      // Because this binding is a singleton, Dagger keeps the first result and reuses it.
      return module.provideFragment();
    }
  }

  /**
   * A {@code Binding<BaseTitleToolbar>} implementation backed by
   * {@link FragmentScope#provideTitleView()}.
   */
  public static final class ProvideTitleViewProvidesAdapter extends ProvidesBinding<BaseTitleToolbar> implements Provider<BaseTitleToolbar> {
    private final FragmentScope module;

    public ProvideTitleViewProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.search.FragmentScope", "provideTitleView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BaseTitleToolbar get() {
      // provideTitleView returns null, so this binding supplies null for BaseTitleToolbar.
      return module.provideTitleView();
    }
  }
}
