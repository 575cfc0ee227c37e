package ua.telviro.ui.basket;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

import ua.telviro.data.basket.BasketController;
import ua.telviro.ui.main.BaseFragment;

/**
 * A binding representing {@link ua.telviro.ui.basket.MultiBasketFragment}'s members.
 * Note that this not bind its dependencies, and only should be used to inject
 * instances of {@code MultiBasketFragment}.
 */
public final class MultiBasketFragment$$InjectAdapter extends Binding<MultiBasketFragment>
    implements MembersInjector<MultiBasketFragment>, Provider<MultiBasketFragment> {
  private Binding<BasketController> basketController;
  private Binding<BaseFragment> supertype;

  public MultiBasketFragment$$InjectAdapter() {
    // Not a singleton. Members key is the "members/" form of the class name.
    super("ua.telviro.ui.basket.MultiBasketFragment", "members/ua.telviro.ui.basket.MultiBasketFragment", false, MultiBasketFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override
  public void attach(Linker linker) {
    // Resolved by type name at link time, so renaming BasketController or its package breaks this
    // lookup.
    basketController = (Binding<BasketController>) linker.requestBinding("ua.telviro.data.basket.BasketController", MultiBasketFragment.class, getClass().getClassLoader());
    // Links BaseFragment's own field injections.
    supertype = (Binding<BaseFragment>) linker.requestBinding("members/ua.telviro.ui.main.BaseFragment", MultiBasketFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Returns a new instance with its members injected.
   */
  @Override
  public MultiBasketFragment get() {
    // Relies on MultiBasketFragment's no-arg constructor.
    MultiBasketFragment result = new MultiBasketFragment();
    injectMembers(result);
    return result;
  }

  /**
   * Injects dependencies into the fields of {@code object}.
   */
  @Override
  public void injectMembers(MultiBasketFragment object) {
    // Own field first, then the superclass's fields.
    object.basketController = basketController.get();
    supertype.injectMembers(object);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(basketController);
    injectMembersBindings.add(supertype);
  }

}
