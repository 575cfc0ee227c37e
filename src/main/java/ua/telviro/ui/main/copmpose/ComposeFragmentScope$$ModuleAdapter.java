package ua.telviro.ui.main.copmpose;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;

import javax.inject.Provider;

/**
 * Registers provideFragment for ComposeFragmentScope and pulls in BaseFragmentScope through
 * INCLUDES.
 */
public final class ComposeFragmentScope$$ModuleAdapter extends ModuleAdapter<ComposeFragmentScope> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      ua.telviro.ui.main.BaseFragmentScope.class,
  };

  public ComposeFragmentScope$$ModuleAdapter() {
    super(ua.telviro.ui.main.copmpose.ComposeFragmentScope.class, INJECTS, STATIC_INJECTIONS, true /*overrides*/, INCLUDES, false /*seal*/, true /*library*/);
  }

  @Override public void getBindings(BindingsGroup bindings, ComposeFragmentScope module) {
    // The key must match the generic type at the injection sites character for character.
    bindings.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>", new ProvideFragmentProvidesAdapter(module));
  }

  /**
   * A {@link ProvidesBinding} which implements {@link Provider}, so it
   * can be used as a {@code Provider} or {@code Lazy} injection. Using
   * {@link Provider} or {@link Lazy} can allow circularly dependent
   * object graphs to be broken.
   */
  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseComposeFragment>> implements Provider<WeakReference<BaseComposeFragment>> {
    private final ComposeFragmentScope module;

    public ProvideFragmentProvidesAdapter(ComposeFragmentScope module) {
      // The true marks a singleton, so one WeakReference is shared within each fragment graph.
      super("java.lang.ref.WeakReference<ua.telviro.ui.main.copmpose.BaseComposeFragment>", true, "ua.telviro.ui.main.copmpose.ComposeFragmentScope", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override public WeakReference<BaseComposeFragment> get() {
      return module.provideFragment();
    }
  }
}
