/*
 * Dagger module adapter for FragmentScope. It gives the graph the module's injection targets, its
 * included BaseFragmentScope and its flags. It also registers the module's two provides bindings
 * under their type keys. The graph passes a FragmentScope instance to getBindings, and each nested
 * binding keeps that instance and calls the matching module method from get.
 */
package ua.telviro.ui.kastaid;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;

import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.main.BaseFragmentScope;
import ua.telviro.ui.view.BaseTitleToolbar;

/**
 * Registers this module's two bindings under their type keys so the graph can resolve them for
 * NortazoIDFragment and SelfieFragment.
 */
public final class FragmentScope$$ModuleAdapter extends ModuleAdapter<FragmentScope> {
  /**
   * The keys use the "members/" prefix with fully qualified class names, matching the injects list
   * on the module annotation.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.kastaid.NortazoIDFragment", "members/ua.telviro.ui.kastaid.SelfieFragment" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = {
      BaseFragmentScope.class,
  };

  public FragmentScope$$ModuleAdapter() {
    // With complete set to false, the module may rely on bindings that it does not provide itself.
    // With library set to true, a provided binding that no injection target uses is allowed.
    super(FragmentScope.class, INJECTS, STATIC_INJECTIONS, false /*overrides*/, INCLUDES, false /*complete*/, true /*library*/);
  }

  @Override
  public void getBindings(BindingsGroup map, FragmentScope module) {
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", new ProvideFragmentProvidesAdapter(module));
    map.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", new ProvideTitleViewProvidesAdapter(module));
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseFragment>> {
    private final FragmentScope module;

    public ProvideFragmentProvidesAdapter(FragmentScope module) {
      // The true argument marks the binding as a singleton, matching @Singleton on
      // provideFragment, so one graph asks the module for it only once.
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.kastaid.FragmentScope", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public WeakReference<BaseFragment> get() {
      return module.provideFragment();
    }
  }

  public static final class ProvideTitleViewProvidesAdapter extends ProvidesBinding<BaseTitleToolbar> {
    private final FragmentScope module;

    public ProvideTitleViewProvidesAdapter(FragmentScope module) {
      // This binding is also a singleton, so every injection within one graph shares a single
      // toolbar instance.
      super("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.kastaid.FragmentScope", "provideTitleView");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public BaseTitleToolbar get() {
      return module.provideTitleView();
    }
  }
}
