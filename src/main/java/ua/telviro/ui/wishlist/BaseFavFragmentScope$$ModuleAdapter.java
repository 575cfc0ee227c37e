/*
 * Registers BaseFavFragmentScope with Dagger 1's object graph at runtime. The constructor passes
 * the module's metadata: member-injection keys for the two cash-back fragments, the included
 * BaseFragmentScope, and complete=false and library=true, as in the module annotation. getBindings
 * then contributes one provider, which returns the module's weak fragment reference.
 */
package ua.telviro.ui.wishlist;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.lang.ref.WeakReference;

import ua.telviro.ui.cashback.BaseCashBackFragment;
import ua.telviro.ui.main.BaseFragmentScope;

public final class BaseFavFragmentScope$$ModuleAdapter extends ModuleAdapter<BaseFavFragmentScope> {
  /**
   * Keys prefixed with members/ request field injection into those classes.
   */
  private static final String[] INJECTS = { "members/ua.telviro.ui.cashback.available.MainAccountCashBackFragment", "members/ua.telviro.ui.cashback.transit.TransitCashBackFragment" };

  private static final Class<?>[] STATIC_INJECTIONS = { };

  private static final Class<?>[] INCLUDES = { BaseFragmentScope.class };

  public BaseFavFragmentScope$$ModuleAdapter() {
    super(BaseFavFragmentScope.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override
  public void getBindings(BindingsGroup map, BaseFavFragmentScope module) {
    // The key string must match the requested type exactly, generic arguments included, or lookups
    // for WeakReference<BaseCashBackFragment> will not find this binding.
    map.contributeProvidesBinding("java.lang.ref.WeakReference<ua.telviro.ui.cashback.BaseCashBackFragment>", new ProvideFragmentProvidesAdapter(module));
  }

  public static final class ProvideFragmentProvidesAdapter extends ProvidesBinding<WeakReference<BaseCashBackFragment>> {
    private final BaseFavFragmentScope module;

    public ProvideFragmentProvidesAdapter(BaseFavFragmentScope module) {
      // The true flag marks the binding as singleton, matching @Singleton on provideFragment; the
      // last two arguments name the source module and its method.
      super("java.lang.ref.WeakReference<ua.telviro.ui.cashback.BaseCashBackFragment>", true, "ua.telviro.ui.wishlist.BaseFavFragmentScope", "provideFragment");
      this.module = module;
      setLibrary(true);
    }

    @Override
    public WeakReference<BaseCashBackFragment> get() {
      return module.provideFragment();
    }
  }
}
