package ua.telviro.ui.main;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

import ua.telviro.ui.view.BaseTitleToolbar;

/**
 * Registers FragmentScope's two provider methods under their type keys so the graph can resolve
 * them without reflection.
 */
public final class FragmentScope$$ModuleAdapter extends ModuleAdapter<FragmentScope> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  /**
   * Must match the includes in the module annotation, or BaseFragmentScope bindings are not
   * loaded.
   */
  private static final Class<?>[] INCLUDES = {
      ua.telviro.ui.main.BaseFragmentScope.class,
  };

  public FragmentScope$$ModuleAdapter() {
    // The flags mirror the annotation: overrides true, library true, not sealed, with no injected
    // members.
    super(ua.telviro.ui.main.FragmentScope.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*seal*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup bindings, FragmentScope module) {
    // The key strings must equal the full generic type names exactly, or injection points will not
    // match these bindings.
    bindings.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", new ProvideFragmentProvidesAdapter(module));
    bindings.contributeProvidesBinding("ua.telviro.ui.view.BaseTitleToolbar", new ProvideTitleViewProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}, so it
   * can be used as a {@code Provider} or {@code Lazy} injection. Using
   * {@link Provider} or {@link Lazy} can allow circularly dependent
   * object graphs to be broken.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseFragment>> implements Provider<WeakReference<BaseFragment>> {
    private final FragmentScope module;

    public ProvideFragmentProvidesAdapter(FragmentScope module) {
      // The true marks the binding as singleton, matching @Singleton, so the provider runs once
      // per graph.
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.BaseFragment>", true, "ua.telviro.ui.main.FragmentScope", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public WeakReference<BaseFragment> get() {
      return module.provideFragment();
    }
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}, so it
   * can be used as a {@code Provider} or {@code Lazy} injection. Using
   * {@link Provider} or {@link Lazy} can allow circularly dependent
   * object graphs to be broken.
   */
  public static final class ProvideTitleViewProvidesAdapter extends ProvidesBinding<BaseTitleToolbar> implements Provider<BaseTitleToolbar> {
    private final FragmentScope module;

    public ProvideTitleViewProvidesAdapter(FragmentScope module) {
      super("ua.telviro.ui.view.BaseTitleToolbar", true, "ua.telviro.ui.main.FragmentScope", "provideTitleView");
      this.module = module;
      setLibrary(true);
    }

    @Override public BaseTitleToolbar get() {
      return module.provideTitleView();
    }
  }
}
