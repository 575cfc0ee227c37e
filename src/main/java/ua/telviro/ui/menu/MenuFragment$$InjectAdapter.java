/*
 * Wires MenuFragment into Dagger's object graph. attach looks up bindings by string key for the
 * two controllers and for the BaseFragment members, and getDependencies reports them to the
 * linker. get or injectMembers then fill a fragment from those bindings. attach has to run first,
 * because the three binding fields stay null until it does.
 */
package ua.telviro.ui.menu;

import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import ua.telviro.data.auth.AuthController;
import ua.telviro.ui.main.BaseFragment;
import ua.telviro.ui.products.filter.controller.FilterController;

public final class MenuFragment$$InjectAdapter extends Binding<MenuFragment> {
  private Binding<AuthController> authController;
  private Binding<FilterController> filterController;
  private Binding<BaseFragment> supertype;

  public MenuFragment$$InjectAdapter() {
    // The first key lets the graph build a new MenuFragment through get, the members/ key covers
    // field injection of an existing instance, and false marks the binding as not a singleton.
    super("ua.telviro.ui.menu.MenuFragment", "members/ua.telviro.ui.menu.MenuFragment", false, MenuFragment.class);
  }

  /**
   * Used internally to link bindings/providers together.
   */
  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    authController = (Binding<AuthController>) linker.requestBinding("ua.telviro.data.auth.AuthController", MenuFragment.class, getClass().getClassLoader());
    filterController = (Binding<FilterController>) linker.requestBinding("ua.telviro.ui.products.filter.controller.FilterController", MenuFragment.class, getClass().getClassLoader());
    // The members/ key asks for BaseFragment's field injection rather than an instance, so
    // injectMembers can pass the same object up to the base class.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", MenuFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectBindings) {
    injectBindings.add(authController);
    injectBindings.add(filterController);
    injectBindings.add(supertype);
  }

  /**
   * Returns an instance of {@link MenuFragment}. This
   * will inject dependencies of {@link MenuFragment}.
   */
  @Override
  public MenuFragment get() {
    MenuFragment result = new MenuFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(MenuFragment object) {
    object.authController = authController.get();
    object.filterController = filterController.get();
    // Base-class fields are injected after this class's two fields.
    supertype.injectMembers(object);
  }

}
